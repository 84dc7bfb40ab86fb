/*
 * Resets a forgotten password in two server calls. The first sends an SMS code to the entered
 * mobile number. The second submits the mobile, code and new password, and closes the screen in
 * its callback. Both calls read their fields fresh and trimmed at tap time and validate before any
 * request is made; the first failing check shows a toast and stops.
 */
package com.ixvera.StudyBuy.ui.login.activity;

import android.widget.EditText;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.ui.mine.MineRequest;
import com.ixvera.StudyBuy.utils.TimerUtil;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.StringUtils;

/**
 * 忘记密码：手机号、短信验证码和新密码，重设后关闭，用新密码登录
 */
public class ForgetPasswordActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initData() {
        initTitle("忘记密码");
        findViewById(R.id.tv_forget_get_code).setOnClickListener(v -> getVerification());
        findViewById(R.id.tv_forget_enter).setOnClickListener(v -> resetPassword());
    }

    /**
     * Reads an EditText by id and trims it, so input made only of spaces counts as empty in the
     * checks below.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    /**
     * 与注册相同的检查，依次：手机号、格式、验证码、密码、长度
     */
    private void resetPassword() {
        String mobile = text(R.id.et_forget_mobile);
        String code = text(R.id.et_forget_code);
        String password = text(R.id.et_forget_pass);
        if (StringUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(mobile)) {
            toast("请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            toast("请输入密码");
            return;
        }
        // Length is counted after trimming. For example, 13 typed characters ending in a space
        // count as 12 and pass, while 5 or 13 real characters are rejected.
        if (password.length() < 6 || password.length() > 12) {
            toast("密码为6~12位");
            return;
        }
        // The callback passed to MineRequest.send shows the server's message and closes the
        // screen. It is the only place this screen finishes after a reset.
        MineRequest.send(mContext, BaseOkHttpClient.newBuilder().url(NetUrlUtils.LOGIN_FORGET_PASSWORD)
                .addParam("mobile", mobile)
                .addParam("captcha", code)
                .addParam("password", password)
                .post(), (data, msg) -> {
            toast(msg);
            finish();
        });
    }

    private void getVerification() {
        String mobile = text(R.id.et_forget_mobile);
        if (StringUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(mobile)) {
            toast("请输入正确的手机号!");
            return;
        }
        MineRequest.send(mContext, BaseOkHttpClient.newBuilder().url(NetUrlUtils.SEND_MESSAGE)
                .addParam("mobile", mobile)
                .addParam("event", "forget")
                .post(), (data, msg) -> {
            toast(msg);
            // The countdown helper is attached to the get-code button only inside the send
            // callback, so a number rejected by the local checks never starts it. A new TimerUtil
            // is built each time a code is sent.
            new TimerUtil(findViewById(R.id.tv_forget_get_code)).timers();
        });
    }
}
