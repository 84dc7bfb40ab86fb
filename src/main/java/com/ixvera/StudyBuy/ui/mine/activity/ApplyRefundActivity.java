/*
 * initData keeps the "orderGoodsId" extra and requests the refund-detail endpoint with it as "id",
 * then shows the goods row and amount through RefundDetailActivity.showRecord. On submit, the
 * checked radio button's text becomes the reason, and together with the id, the mode and the
 * trimmed note it is posted through MineRequest.send.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.ui.mine.MineRequest;
import com.ixvera.StudyBuy.ui.mine.RefundDetailActivity;
import com.ixvera.StudyBuy.ui.mine.bean.RefundListBean;
import com.ixvera.commoncore.utils.JSONUtils;

/**
 * 申请退款："orderGoodsId" 的商品行和退款金额，选一个退款原因（必选）、填说明，提交后退款申请中。
 * refundMode 1 仅退款（没有时也是），2 退货退款
 */
public class ApplyRefundActivity extends BaseActivity {

    @BindView(R.id.rg_refund_reason)
    RadioGroup rgRefundReason;
    @BindView(R.id.edt_refund_note)
    EditText edtRefundNote;

    /**
     * Set in initData and reused by the submit request, so submit relies on initData having run.
     */
    private String orderGoodsId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    protected void initData() {
        initTitle("申请退款");
        orderGoodsId = getIntent().getStringExtra("orderGoodsId");
        MineRequest.send(mContext, BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_REFUNDDETAIL)
                .addParam("id", orderGoodsId)
                .get(), (data, msg) -> {
            RefundDetailActivity.showRecord(mContext, JSONUtils.jsonString2Bean(data, RefundListBean.RecorBean.class));
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById returns
        // null for that id, which is the check below.
        RadioButton reason = findViewById(rgRefundReason.getCheckedRadioButtonId());
        if (reason == null) {
            toast("请选择退款原因");
            return;
        }
        MineRequest.send(mContext, BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_APPLYREFUND)
                .addParam("orderGoodsId", orderGoodsId)
                .addParam("refundMode", getIntent().getIntExtra("refundMode", 1))
                .addParam("reason", reason.getText().toString())
                .addParam("note", edtRefundNote.getText().toString().trim())
                .post(), (data, msg) -> {
            // On success the server message is shown and the screen closes. Failures are toasted
            // inside send and keep the screen open.
            toast(msg);
            finish();
        });
    }
}
