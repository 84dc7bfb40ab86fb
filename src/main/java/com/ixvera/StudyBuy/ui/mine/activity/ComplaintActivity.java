/*
 * Lets the user file a complaint on one order. The typed reason is checked for blank and then
 * posted together with the order id from the launching intent. In the request callback the screen
 * shows the message, sets RESULT_OK and closes.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.ui.mine.MineRequest;

/**
 * 申请投诉："orderId" 订单的投诉原因（必填），提交成功后 RESULT_OK，订单详情重新加载
 */
public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.edt_complaint)
    EditText edtComplaint;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initData() {
        initTitle("申请投诉");
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // The text is trimmed, so a reason made only of spaces counts as empty and is rejected
        // below without any request.
        String content = edtComplaint.getText().toString().trim();
        if (content.isEmpty()) {
            toast("请填写投诉原因");
            return;
        }
        // "orderId" is read from the intent at submit time, so the caller must put it there when
        // opening this screen.
        MineRequest.send(mContext, BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_COMPLAINT)
                .addParam("orderId", getIntent().getStringExtra("orderId"))
                .addParam("content", content)
                .post(), (data, msg) -> {
            toast(msg);
            setResult(RESULT_OK);
            finish();
        });
    }
}
