/*
 * Sets a six-character payment password. A tap on submit checks the first field's length and
 * compares it with the confirmation field. It then posts only the first value and closes the
 * screen in the callback.
 */
package com.ixvera.StudyBuy.ui.mine;

import android.widget.EditText;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;

/**
 * 账户与安全：设置余额支付用的6位支付密码（输入两次）
 */
public class AccountSecurityActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initData() {
        initTitle("账户与安全");
        EditText password = findViewById(R.id.et_pay_password);
        EditText again = findViewById(R.id.et_pay_password_again);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String pwd = password.getText().toString();
            // Only the length is checked, and the text is not trimmed. For example, "12345" fails
            // and "123456" passes. The second field must then match it character for character.
            if (pwd.length() != 6) {
                toast("请输入6位数字支付密码");
                return;
            }
            if (!pwd.equals(again.getText().toString())) {
                toast("两次输入的支付密码不一致");
                return;
            }
            MineRequest.send(mContext, BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_SET_PAY_PASSWORD)
                    .addParam("payPassword", pwd).post(), (data, msg) -> {
                toast(msg);
                finish();
            });
        });
    }
}
