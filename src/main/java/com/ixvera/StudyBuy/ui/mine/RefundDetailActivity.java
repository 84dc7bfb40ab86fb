/*
 * Loads one refund record, using the "orderId" extra as the id, through MineRequest.send, then
 * parses it into RefundListBean.RecorBean. The shared showRecord fills the goods row and the
 * refund amount. The status, reason and time go into the three bound views. showRecord finds its
 * views through the activity it is given, so every screen that calls it needs those ids in its
 * layout.
 */
package com.ixvera.StudyBuy.ui.mine;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.ui.mine.bean.RefundListBean;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;

/**
 * 退款详情："orderId" 是退款记录的 id；显示退款状态、商品、金额、原因和申请时间
 */
public class RefundDetailActivity extends BaseActivity {

    /** 退款状态 "1"～"8" 的文字，同退款列表 */
    private static final String[] STATES = {"", "申请中", "退款失败", "退款成功", "已撤销", "待卖家审核", "待寄回", "待卖家收货", "待卖家退款"};

    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void initData() {
        initTitle("退款详情");
        MineRequest.send(mContext, BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_REFUNDDETAIL)
                .addParam("id", getIntent().getStringExtra("orderId"))
                .get(), (data, msg) -> {
            RefundListBean.RecorBean bean = JSONUtils.jsonString2Bean(data, RefundListBean.RecorBean.class);
            // Goods row and refund amount are filled first, then the fields that only this screen
            // has.
            showRecord(mContext, bean);
            // The status is parsed as an int and used as the index. Example: "5" selects "待卖家审核".
            // A value that is not numeric or falls outside 0–8 throws here.
            tvRefundStatus.setText(STATES[Integer.parseInt(bean.getRefundStatus())]);
            tvRefundReason.setText(bean.getRefundReason());
            tvRefundTime.setText(bean.getCreateTime());
        });
    }

    /**
     * 退款记录的商品行（item_order_child_recv）和退款金额 tv_refund_money，申请退款页也用
     */
    public static void showRecord(Activity activity, RefundListBean.RecorBean bean) {
        // Uses activity.findViewById, so the caller's layout must include the goods-row ids and
        // tv_refund_money.
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getGoodsPicture()), activity.findViewById(R.id.iv_mine_goods_image), activity, R.mipmap.ic_default_shape);
        ((TextView) activity.findViewById(R.id.tv_mine_goods_name)).setText(bean.getGoodsName());
        ((TextView) activity.findViewById(R.id.tv_mine_sort)).setText(bean.getSkuName());
        ((TextView) activity.findViewById(R.id.tv_mine_price)).setText("¥" + ArithUtils.saveSecond(bean.getPrice()));
        ((TextView) activity.findViewById(R.id.tv_mine_num)).setText("x" + bean.getNum());
        ((TextView) activity.findViewById(R.id.tv_refund_money)).setText("¥" + ArithUtils.saveSecond(bean.getRefundMoney()));
    }
}
