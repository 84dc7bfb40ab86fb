/*
 * Shows one order's detail screen and runs the actions its status allows. Each onResume reloads
 * the order by the id passed in the intent: onIniData stores the reply in orderDetailBean and
 * totalPrice, starts a payment countdown, and hands the data to onInitView, which relabels three
 * shared buttons per status, and to onInitListview for the goods list. onClick then branches on
 * that same status to cancel, delete, buy again, confirm receipt, or open the logistics,
 * evaluation or complaint screens, or it opens the payment sheet built in goPay. goPay posts the
 * chosen payment type to the server and routes the reply to Alipay, WeChat or balance payment. A
 * listener registered in initData and removed in onDestroy reacts to payment results reported
 * through PayListenerUtils.
 */
package com.ixvera.StudyBuy.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.StudyBuy.MainActivity;
import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.MineOrderDetailBean;
import com.ixvera.StudyBuy.po.order.PayResultBean;
import com.ixvera.StudyBuy.popup.CancelOrderPopup;
import com.ixvera.StudyBuy.popup.PwdPopup;
import com.ixvera.StudyBuy.ui.adapter.MineOrderDetailAdapter;
import com.ixvera.StudyBuy.ui.home.activty.PaySucessActivity;
import com.ixvera.StudyBuy.ui.mine.activity.ComplaintActivity;
import com.ixvera.StudyBuy.ui.mine.activity.EvaluateOrderListActivity;
import com.ixvera.StudyBuy.ui.mine.activity.LogisticsActivity;
import com.ixvera.StudyBuy.ui.mine.bean.PersonDataBean;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.ixvera.StudyBuy.utils.ConversionStringUtils;
import com.ixvera.StudyBuy.utils.DensityUtil;
import com.ixvera.StudyBuy.utils.PayListenerUtils;
import com.ixvera.StudyBuy.utils.PayPasswordView;
import com.ixvera.StudyBuy.utils.PayResultListener;
import com.ixvera.StudyBuy.utils.TextViewTimeCountUtil;
import com.ixvera.StudyBuy.widget.StatusBarHeightView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 我的订单详情
 */
public class MineOrderDetailActivity extends BaseActivity {

    @BindView(R.id.sbv)
    StatusBarHeightView sbv;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.iv_order_icon)
    ImageView ivOrderIcon;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_money)
    TextView mTvOrderMoney;
    @BindView(R.id.tv_order_pay_way)
    TextView mTvOrderPayWay;
    @BindView(R.id.tv_order_pay_time)
    TextView mTvOrderPayTime;
    @BindView(R.id.tv_order_remarck)
    TextView mTvOrderRemarck;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_mobile)
    TextView tvOrderMobile;
    @BindView(R.id.tv_order_location)
    TextView tvOrderLocation;
    @BindView(R.id.iv_order_arroe)
    ImageView ivOrderArroe;
    @BindView(R.id.iv_order_location)
    ImageView ivOrderLocation;
    @BindView(R.id.riv_shop_heder)
    RoundedImageView rivShopHeder;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_order_discount)
    TextView tvOrderDiscount;
    @BindView(R.id.tv_friegt_price)
    TextView tvFriegtPrice;
    @BindView(R.id.tv_mine_delete_order)
    TextView tvMineDeleteOrder;
    @BindView(R.id.tv_mine_look_detail)
    TextView tvMineLookDetail;
    @BindView(R.id.tv_mine_go_pay)
    TextView tvMineGoPay;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.rv_order_detail)
    RecyclerView rvOrderDetail;
    /**
     * Rebuilt by onInitListview on every reload, with the order status passed to it along with the
     * goods.
     */
    private MineOrderDetailAdapter orderDetailAdapter;
    /**
     * Latest order parsed by onIniData. onClick, goPay and the WeChat and Alipay choices read its
     * status, ids and amount, so they depend on at least one successful load.
     */
    private MineOrderDetailBean orderDetailBean;
    /**
     * Order id from the launching intent's "orderId" extra. It is the key for the detail query and
     * is passed on to the buy-again request and to the logistics and complaint screens.
     */
    private String orderId;
    IWXAPI api;
    /**
     * Amount handed to the payment-success screen. It is set from paymoney on every load and read
     * by all three success paths: the PayListenerUtils listener, Alipay and balance payment.
     */
    private double totalPrice;
    private Timer mTimer;
    private TimerTask mTimerTask;
    @BindView(R.id.timer)
    Chronometer chronometer;
    private CancelOrderPopup mCancelOrderPopup;
    private PwdPopup mPwdPopup;
    private Chronometer payChronometer;
    @BindView(R.id.ll_daojishi)
    LinearLayout ll_daojishi;
    @BindView(R.id.tv_daojishi)
    TextView tv_daojishi;

    /**
     * Payment method picked in the goPay sheet, using the same codes onInitView shows for
     * paymenttype: 1 is balance, 2 is Alipay, 3 is WeChat.
     */
    private int paytype = 1;
    private Map<TextView, TextViewTimeCountUtil> mHashMap = new HashMap<>();
    private boolean isshow = false;
    @BindView(R.id.ll_bianhao)
    LinearLayout llBianhao;
    @BindView(R.id.ll_pay_money)
    LinearLayout llPayMoney;
    @BindView(R.id.ll_pay_status)
    LinearLayout llPayStatus;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.ll_remarck)
    LinearLayout llRemarck;
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    @BindView(R.id.view)
    View view;
    /**
     * Payment deadline in the unit dateTimeToSeconds returns; both onIniData and goPay overwrite
     * it.
     */
    long orderEndTime;
    private PersonDataBean mDataBean;
    /**
     * Kept so that onDestroy can remove the same instance initData registered with the
     * PayListenerUtils singleton.
     */
    private PayResultListener mPayResultListener;

    public void initView() {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_order_detail;
    }

    /**
     * Reads the order id and registers the payment-result listener; the order detail itself is
     * fetched in onResume. The listener's success path sends totalPrice to the success screen, so
     * it relies on a detail having loaded before a payment finishes.
     */
    @Override
    protected void initData() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        orderId = getIntent().getStringExtra("orderId");
        // Assigning the field inside the addListener call keeps the stored listener and the
        // registered one the same object, which removeListener in onDestroy needs in order to find
        // it.
        PayListenerUtils.getInstance(mContext).addListener(mPayResultListener = new PayResultListener() {
            @Override
            public void onPaySuccess() {
                toast("支付成功");
                Bundle bundle = new Bundle();
                bundle.putString("money", String.valueOf(totalPrice));
                MyApplication.openActivity(mContext, PaySucessActivity.class, bundle);
            }

            @Override
            public void onPayError() {
                toast("支付失败");
            }

            @Override
            public void onPayCancel() {
                toast("取消支付");
            }
        });
    }

    /**
     * Loads the order by orderId and refreshes the whole screen from it. It is called from
     * onResume, after a cancellation, after a receipt confirmation and after the complaint screen
     * returns, so each call must overwrite the views and countdown left by the previous one. A
     * null parse result leaves the screen as it was. Server errors and network failures only show
     * a toast.
     */
    private void onIniData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_QUERYBYORDERID)
                .addParam("id", orderId)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {

                                           @Override
                                           public void onSuccess(String response, String message) {
                                               orderDetailBean = JSONUtils.jsonString2Bean(response, MineOrderDetailBean.class);
                                               if (orderDetailBean != null) {
                                                   totalPrice = orderDetailBean.getPaymoney();
                                                   // 获取当前系统时间
                                                   long timeCurrent = Long.parseLong(ConversionStringUtils.dateTimeToSeconds(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()))));
                                                   orderEndTime = Long.parseLong(ConversionStringUtils.dateTimeToSeconds(orderDetailBean.getLastpaytime()));
                                                   // Remaining seconds until lastpaytime. For example,
                                                   // a deadline 30 minutes away gives 1800; the first
                                                   // tick lowers it to 1799 and shows 00:29:59. The
                                                   // value is held in a one-element array so the tick
                                                   // listener can decrement it. A deadline already past
                                                   // gives a negative count, which the listener shows
                                                   // as 00:00:00 before stopping on the first tick.
                                                   final int[] time = {(int) (orderEndTime - timeCurrent)};
                                                   // The base is set to the remaining seconds, but the
                                                   // visible text comes from the tick listener below,
                                                   // which replaces the chronometer's own text after
                                                   // each tick.
                                                   chronometer.setBase(time[0]);
                                                   chronometer.start();
                                                   // A new listener replaces the one from an earlier
                                                   // load, so after a reload only the newest counter
                                                   // array drives the text.
                                                   chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
                                                       @Override
                                                       public void onChronometerTick(Chronometer chronometer) {
                                                           // 每次回调剩余秒数减一
                                                           time[0]--;
                                                           // getStringTime reads the count as seconds, the unit
                                                           // dateTimeToSeconds gives both times in.
                                                           chronometer.setText(getStringTime(Math.max(time[0], 0)));
                                                           // 停止倒计时
                                                           if (time[0] <= 0) {
                                                               chronometer.stop();
                                                           }
                                                       }
                                                   });
                                                   storeName.setText(orderDetailBean.getShopname());
                                                   ImageUtils.getPic(NetUrlUtils.createPhotoUrl(orderDetailBean.getShoplogo()), rivShopHeder, mContext, R.mipmap.ic_default_header);
                                                   // onInitView sets the status-dependent views and the
                                                   // price and payment rows; onInitListview then
                                                   // rebuilds the goods list with the same status.
                                                   onInitView(orderDetailBean);
                                                   onInitListview(orderDetailBean.getOrdergoodslist(), orderDetailBean.getOrderstatus());
                                               }
                                           }

                                           @Override
                                           public void onError(int errorCode, String message) {
                                               ToastUtils.show(mContext, message);
                                           }

                                           @Override
                                           public void onFailure(Call call, IOException e) {
                                               ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                                           }
                                       }

        );
    }

    /**
     * Creates a new layout manager and adapter on each call instead of updating the old adapter,
     * so every load replaces the list entirely.
     */
    private void onInitListview(List<MineOrderDetailBean.Ordergoodslist> goods, int status) {
        rvOrderDetail.setLayoutManager(new LinearLayoutManager(mContext));
        orderDetailAdapter = new MineOrderDetailAdapter(R.layout.item_order_detail, goods, status);
        rvOrderDetail.setAdapter(orderDetailAdapter);
    }

    /**
     * Maps orderstatus to the status text, the icon, the countdown row and the labels and
     * visibility of the three bottom buttons, then fills the address, price and payment rows. Each
     * case sets only the views it names. llBianhao, llPayMoney, llPayStatus and llPayTime are made
     * visible in statuses 2 to 4 and are not hidden anywhere here. The yellow style that status 5
     * gives tvMineLookDetail is not undone either. So on a reload with a new status, the views the
     * new case leaves out keep what the layout or an earlier call gave them.
     */
    private void onInitView(MineOrderDetailBean data) {
        switch (data.getOrderstatus()) {
            case 0:
                tvOrderStatus.setText("订单已取消");
                ivOrderIcon.setImageResource(R.mipmap.order_cansel);
                tvMineGoPay.setVisibility(View.VISIBLE);
                tvMineLookDetail.setVisibility(View.VISIBLE);
                tvMineDeleteOrder.setVisibility(View.GONE);
                ll_daojishi.setVisibility(View.GONE);
                tvMineGoPay.setText("删除订单");
                tvMineLookDetail.setText("重新购买");
                break;
            // Status 1, awaiting payment, is the only case that shows the countdown row. onClick
            // maps its two buttons to goPay and to the cancel-reason popup.
            case 1:
                tvOrderStatus.setText("订单待付款");
                ivOrderIcon.setImageResource(R.mipmap.obligation);
                tvMineGoPay.setText("去付款");
                tvMineLookDetail.setText("取消订单");
                tvMineDeleteOrder.setVisibility(View.GONE);
                tvMineGoPay.setVisibility(View.VISIBLE);
                tvMineLookDetail.setVisibility(View.VISIBLE);
                ll_daojishi.setVisibility(View.VISIBLE);
                llRemarck.setVisibility(View.VISIBLE);
                break;
            // Status 2, awaiting shipment, hides all three action buttons and shows the order
            // number, amount, payment method and time rows.
            case 2:
                tvOrderStatus.setText("订单待发货");
                ivOrderIcon.setImageResource(R.mipmap.order_detail_img);
                tvMineGoPay.setText("确认收货");
                tvMineLookDetail.setVisibility(View.GONE);
                tvMineDeleteOrder.setVisibility(View.GONE);
                tvMineGoPay.setVisibility(View.GONE);
                ll_daojishi.setVisibility(View.GONE);
                llRemarck.setVisibility(View.VISIBLE);
                llBianhao.setVisibility(View.VISIBLE);
                llPayMoney.setVisibility(View.VISIBLE);
                llPayStatus.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                break;
            // Status 3, awaiting receipt: the main button asks for confirmation before
            // confirmReceipt, and the second button opens LogisticsActivity.
            case 3:
                tvOrderStatus.setText("订单待收货");
                ivOrderIcon.setImageResource(R.mipmap.order_wait_for_receiving);
                tvMineGoPay.setText("确认收货");
                tvMineLookDetail.setText("查看配送详情");
                tvMineDeleteOrder.setVisibility(View.GONE);
                tvMineGoPay.setVisibility(View.VISIBLE);
                tvMineLookDetail.setVisibility(View.VISIBLE);
                ll_daojishi.setVisibility(View.GONE);
                llRemarck.setVisibility(View.VISIBLE);
                llBianhao.setVisibility(View.VISIBLE);
                llPayMoney.setVisibility(View.VISIBLE);
                llPayStatus.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                break;
            // Status 4, awaiting evaluation: the main button opens EvaluateOrderListActivity, and
            // the second opens LogisticsActivity.
            case 4:
                tvOrderStatus.setText("订单待评价");
                ivOrderIcon.setImageResource(R.mipmap.wait_evaluated);
                tvMineGoPay.setVisibility(View.VISIBLE);
                tvMineDeleteOrder.setVisibility(View.GONE);
                tvMineLookDetail.setVisibility(View.VISIBLE);
                tvMineGoPay.setText("评价");
                tvMineLookDetail.setText("查看配送详情");
                ll_daojishi.setVisibility(View.GONE);
                ll_daojishi.setVisibility(View.GONE);
                llRemarck.setVisibility(View.VISIBLE);
                llBianhao.setVisibility(View.VISIBLE);
                llPayMoney.setVisibility(View.VISIBLE);
                llPayStatus.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);
                break;

            // Status 5 is the only case that shows tvMineDeleteOrder, here labelled as delivery
            // details. onClick sends it to LogisticsActivity, while tvMineLookDetail becomes the
            // complaint button with a yellow outline and text.
            case 5:
                tvOrderStatus.setText("订单已完成");
                ivOrderIcon.setImageResource(R.mipmap.order_remain);
                tvMineLookDetail.setVisibility(View.VISIBLE);
                tvMineDeleteOrder.setVisibility(View.VISIBLE);
                tvMineGoPay.setVisibility(View.GONE);
                ll_daojishi.setVisibility(View.GONE);
                tvMineLookDetail.setText("申请投诉");
                tvMineGoPay.setText("评价");
                tvMineDeleteOrder.setText("查看配送详情");
                tvMineLookDetail.setBackgroundResource(R.drawable.shape_corner_stroke_yellow);
                tvMineLookDetail.setTextColor(Color.parseColor("#FF8900"));
                llRemarck.setVisibility(View.VISIBLE);
                break;
            // Status 6, closed, leaves no action button visible.
            case 6:
                tvOrderStatus.setText("订单已关闭");
                ivOrderIcon.setImageResource(R.mipmap.order_cansel);
                tvMineLookDetail.setVisibility(View.GONE);
                tvMineDeleteOrder.setVisibility(View.GONE);
                tvMineGoPay.setVisibility(View.GONE);
                ll_daojishi.setVisibility(View.GONE);
                llRemarck.setVisibility(View.VISIBLE);
                break;
        }
        totalPrice = data.getPaymoney();
        tvOrderName.setText(data.getRecivername());
        tvOrderMobile.setText(data.getRecivertelephone());
        // The three area parts and the detailed address are joined with full-width spaces.
        tvOrderLocation.setText(data.getAreap() + "　" + data.getAreac() + "　" + data.getAreax() + "　" + data.getDetailedaddress());
        tvGoodsPrice.setText(   "￥" + data.getGoodsmoney());
        // A zero coupon reduction hides both the coupon row and the view bound to R.id.view.
        // Otherwise the amount is shown with a minus sign and two-place formatting from
        // ArithUtils.saveSecond.
        if (data.getRemissioncouponmoney() == 0) {
            rl_coupon.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            tvOrderDiscount.setText("-¥" + ArithUtils.saveSecond(data.getRemissioncouponmoney()));
            rl_coupon.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }
        // Freight, total and paid amount go through ArithUtils.saveSecond. The goods price above
        // is concatenated as the raw number.
        tvFriegtPrice.setText("¥" + ArithUtils.saveSecond(data.getShippingmoney()));
        tvPrice.setText("¥" + ArithUtils.saveSecond(data.getPaymoney()));
        mTvOrderRemarck.setText(data.getBuyermessage());
        mTvOrderNumber.setText(data.getOrderno());
        mTvOrderMoney.setText(ArithUtils.saveSecond(data.getPaymoney()) + "元");
        mTvOrderPayTime.setText(data.getCreatetime() + "");
        // Codes 1, 2 and 3 match the paytype values used in goPay. Any other value leaves the
        // earlier text of the payment-method row in place.
        switch (data.getPaymenttype()) {
            case 1:
                mTvOrderPayWay.setText("余额支付");
                break;
            case 2:
                mTvOrderPayWay.setText("支付宝");
                break;
            case 3:
                mTvOrderPayWay.setText("微信");
                break;
        }
    }

    /**
     * One handler serves the back arrow and the three bottom buttons. The button cases read
     * orderDetailBean's status, so they assume onIniData has already loaded an order, and their
     * branches follow the labels onInitView gave each button for that status.
     */
    @OnClick({2131297393, 2131297918, R.id.iv_left, 2131297299, 2131297795, 2131296788, 2131296789, 2131297786,
            2131297783, 2131296958, 2131297782, 2131296787, 2131297259, 2131297471, 2131297666, 2131297778, 2131297658,
            2131297684, 2131297813, R.id.tv_mine_go_pay, R.id.tv_mine_look_detail, R.id.tv_mine_delete_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_mine_delete_order:
                // onInitView shows this button only in status 5, labelled as delivery details, and
                // the case 5 branch below opens the logistics screen for it.
                switch (orderDetailBean.getOrderstatus()) {
                    // Status 4 shows the cancel-reason popup; the chosen reason code goes to
                    // cancelOrder, which reloads the screen on success.
                    case 4:
                        mCancelOrderPopup = new CancelOrderPopup(mContext, new CancelOrderPopup.OnCancelReasonOnClick() {
                            @Override
                            public void onCancelCallback(String code) {
                                cancelOrder(orderDetailBean.getId(), code);
                            }
                        });
                        mCancelOrderPopup.showAtLocation(tvMineDeleteOrder, Gravity.CENTER, 0, 0);
                        break;
                    case 5:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + orderId);
                        MyApplication.openActivity(mContext, LogisticsActivity.class, bundle);
                        break;

                }
                break;
            case R.id.tv_mine_look_detail:
                // This shared button's action follows the label onInitView gave it: status 0 is
                // buy again, 1 is cancel order, 3 and 4 are delivery details and 5 is a complaint. Adding
                // or renumbering a status means changing both places.
                switch (orderDetailBean.getOrderstatus()) {
                    case 0:
                        payAgin(orderId);
                        break;
                    case 1:
                        mCancelOrderPopup = new CancelOrderPopup(mContext, new CancelOrderPopup.OnCancelReasonOnClick() {
                            @Override
                            public void onCancelCallback(String code) {
                                cancelOrder(orderDetailBean.getId(), code);
                            }
                        });
                        mCancelOrderPopup.showAtLocation(tvMineDeleteOrder, Gravity.CENTER, 0, 0);
                        break;
                    case 3:
                    case 4:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + orderId);
                        MyApplication.openActivity(mContext, LogisticsActivity.class, bundle);
                        break;
                    case 5:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("orderId",orderId);
                        MyApplication.openActivityForResult(mContext, ComplaintActivity.class, bundle1,16);
                        break;
                }
                break;
            case R.id.tv_mine_go_pay:
                // The main button's action per status: 0 deletes after confirmation, 1 opens the
                // payment sheet, 2 and 3 confirm receipt after confirmation, and 4 and 5 open the
                // evaluation list for the order.
                switch (orderDetailBean.getOrderstatus()) {
                    case 0:
                        MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "确定要删除该订单吗", "确定", "取消")
                                .setOnOkButtonClickListener((baseDialog, v) -> {
                                    deletOrder();
                                    return false;
                                }).show();
                        break;
                    // goPay receives the server id, the order number and the payment deadline,
                    // which drives the sheet's own countdown.
                    case 1:
                        goPay(orderDetailBean.getId(), orderDetailBean.getOrderno(), orderDetailBean.getLastpaytime());
                        break;
                    case 2:
                    case 3:
                        MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "确定货物已收到吗？", "确定", "取消")
                                .setOnOkButtonClickListener((baseDialog, v) -> {
                                    confirmReceipt(orderDetailBean);
                                    return false;
                                }).show();
                        break;
                    case 4:
                        Bundle bundlees = new Bundle();
                        // The evaluation list gets the id from the loaded bean, while the
                        // logistics and complaint screens get the intent's orderId.
                        bundlees.putString("orderId", orderDetailBean.getId());
                        MyApplication.openActivity(mContext, EvaluateOrderListActivity.class, bundlees);
                        break;
                    case 5:
                        Bundle bundelss = new Bundle();
                        bundelss.putString("orderId", orderDetailBean.getId());
                        MyApplication.openActivity(mContext, EvaluateOrderListActivity.class, bundelss);
                        break;
                }
                break;
        }
    }


    /**
     * Posts a buy-again request for the given order id. On success it toasts the server message
     * and opens MainActivity with the extra rePay set to "3". The loading dialog shown first is
     * dismissed on success, on error and on network failure.
     */
    private void payAgin(String orderid) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_BUYAGAIN)
                .addParam("id", orderid)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String response, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, message);
                        Log.e("服务器返回的数据:", response);
                        Bundle bundle = new Bundle();
                        bundle.putString("rePay", "3");
                        MyApplication.openActivity(mContext, MainActivity.class, bundle);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        ToastUtils.show(mContext, message);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * 确认收货
     *
     * @param item
     */
    private void confirmReceipt(MineOrderDetailBean item) {
        // Shows a loading dialog and posts the receipt confirmation. On success it reloads the
        // detail so the new status relabels the buttons; on a server error or a network failure it
        // closes the screen instead.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_AFFIRM)
                .addParam("id", item.getId())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String response, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, message);
                        onIniData();

                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        ToastUtils.show(mContext, message);
                        StyledDialogUtils.getInstance().dismissLoading();
                        finish();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                        StyledDialogUtils.getInstance().dismissLoading();
                        finish();
                    }
                });
    }


    /**
     * 删除订单
     */
    private void deletOrder() {
        // Deletes the loaded order by its server id behind a loading dialog. On success the screen
        // closes; errors leave it open with a toast.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_DELETE)
                .addParam("id", orderDetailBean.getId())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String response, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, message);
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        ToastUtils.show(mContext, message);
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                        StyledDialogUtils.getInstance().dismissLoading();
                    }
                });
    }

    /**
     * 去支付
     *
     * @param orderId
     * @param orderNo
     * @param lastPayTime
     */
    private void goPay(String orderId, String orderNo, String lastPayTime) {
        // Builds the bottom payment sheet: the amount, a countdown to lastPayTime, three
        // payment-method icons and a confirm button. The chosen method is held in paytype.
        // Confirming dismisses the sheet and posts the order to ORDER_PAY, and the reply is routed
        // by paytype to alipay, wxPay or balancePay. Each call creates a new Dialog with its own
        // views and listeners.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_pay, null);
        TextView tvOrderSure = inflate.findViewById(R.id.tv_order_sure);
        payChronometer = inflate.findViewById(R.id.timer);
        ImageView iv_pay_balance = inflate.findViewById(R.id.iv_pay_balance);
        ImageView iv_pay_weChat = inflate.findViewById(R.id.iv_pay_weChat);
        ImageView iv_pay_alipay = inflate.findViewById(R.id.iv_pay_alipay);
        TextView tvPayMoney = inflate.findViewById(R.id.tv_pay_money);
        final ImageView ivDismissPopu = inflate.findViewById(R.id.iv_dissmis_popu);
        LinearLayout llTimeTitle = inflate.findViewById(R.id.ll_time_title);
        final Dialog alertDialog = new Dialog(mContext, R.style.dialog01);
        alertDialog.setContentView(inflate);
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.take_photo_anim);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Width is the full display width and height is 472dp converted to pixels, so the
        // bottom-anchored sheet spans the screen on any density.
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = DensityUtil.dip2px(mContext, 472);//设置高度
        alertDialog.getWindow().setAttributes(lp);
        alertDialog.setCancelable(true);
        ivDismissPopu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        tvPayMoney.setText("￥" + ArithUtils.saveSecond(orderDetailBean.getPaymoney()));
        llTimeTitle.setVisibility(View.GONE);
        // 获取当前系统时间
        long timeCurrent = Long.parseLong(ConversionStringUtils.dateTimeToSeconds(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()))));

        // Same conversion as in onIniData: both timestamps go through dateTimeToSeconds so that their
        // difference is comparable.
        orderEndTime = Long.parseLong(ConversionStringUtils.dateTimeToSeconds(lastPayTime));
        // Same countdown scheme as in onIniData, but on the sheet's own chronometer with its own
        // counter, so it runs apart from the screen's countdown.
        final int[] time = {(int) (orderEndTime - timeCurrent)};
        payChronometer.setBase(time[0]);
        payChronometer.start();
        payChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // 每次回调剩余秒数减一
                time[0]--;
                chronometer.setText(getStringTime(Math.max(time[0], 0)));
                // 停止倒计时
                if (time[0] <= 0) {
                    chronometer.stop();
                }
            }
        });
        // Balance is the default each time the sheet opens, so a method picked in an earlier sheet
        // does not carry over into paytype.
        paytype = 1;

        iv_pay_balance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_pay_balance.setImageResource(R.mipmap.shopcar_cotent_select);
                iv_pay_weChat.setImageResource(R.mipmap.checkbox_unselect);
                iv_pay_alipay.setImageResource(R.mipmap.checkbox_unselect);
                paytype = 1;
            }
        });
        iv_pay_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat, like Alipay below, can be chosen only when the amount is not zero. A
                // zero-amount order therefore stays on balance payment, the value paytype was
                // reset to above.
                if (orderDetailBean.getPaymoney() != 0.0) {
                    iv_pay_balance.setImageResource(R.mipmap.checkbox_unselect);
                    iv_pay_weChat.setImageResource(R.mipmap.shopcar_cotent_select);
                    iv_pay_alipay.setImageResource(R.mipmap.checkbox_unselect);
                    paytype = 3;
                }

            }
        });

        iv_pay_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetailBean.getPaymoney() != 0.0) {
                    iv_pay_balance.setImageResource(R.mipmap.checkbox_unselect);
                    iv_pay_weChat.setImageResource(R.mipmap.checkbox_unselect);
                    iv_pay_alipay.setImageResource(R.mipmap.shopcar_cotent_select);
                    paytype = 2;
                }

            }
        });

        // The sheet is dismissed before the request goes out. The request sends paytype, the order
        // number, the order id and an empty openId.
        tvOrderSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.ORDER_PAY)
                        .addParam("paymentType", paytype)
                        .addParam("orderNo", orderNo)
                        .addParam("orderId", orderId)
                        .addParam("openId", "")
                        .post().build().enqueue(mContext, new BaseCallBack<String>() {

                            @Override
                            public void onSuccess(String response, String message) {
                                // Each branch parses the reply as PayResultBean but reads a
                                // different field: aliMsg for Alipay, wechatMsg for WeChat, and
                                // payMoney for balance, which then goes on to the password check.
                                if (paytype == 2) {
                                    PayResultBean aliPayBean = JSONUtils.jsonString2Bean(response, PayResultBean.class);
                                    alipay(aliPayBean.getAliMsg());
                                } else if (paytype == 3) {
                                    PayResultBean wxPayBean = JSONUtils.jsonString2Bean(response, PayResultBean.class);
                                    wxPay(wxPayBean.getWechatMsg());
                                } else if (paytype == 1) {
                                    PayResultBean payBean = JSONUtils.jsonString2Bean(response, PayResultBean.class);
                                    balancePay(orderId, orderNo, payBean.getPayMoney());

                                }
                            }

                            @Override
                            public void onError(int errorCode, String message) {
                                ToastUtils.show(mContext, message);
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                            }
                        });
            }
        });
    }
    /**
     * Formats a second count as hours, minutes and seconds with two digits each. For example, 3725
     * is 1 hour, 2 minutes and 5 seconds, shown as 01:02:05. Hours do not wrap at 24, so 90000
     * shows as 25:00:00. Both callers clamp the count at zero first.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    /**
     * Fetches the user's profile to learn whether a pay password is set before asking for one. If
     * isSetPayPassword is "0", it offers to open AccountSecurityActivity. Otherwise it shows the
     * password popup with the amount and, once the password is complete, passes it to withdraw. A
     * null profile leads to no dialog at all.
     */
    private void balancePay(String orderId, String orderNo, double payMoney) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_PERSON_DATA)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String response, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mDataBean = JSONUtils.jsonString2Bean(response, PersonDataBean.class);
                        if (mDataBean != null) {
                            if (mDataBean.getIsSetPayPassword().equals("0")) {
                                try {
                                    MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "您还没有设置支付密码，是否去设置？", "确定", "取消")
                                            .setOnOkButtonClickListener((baseDialog, v) -> {
                                                startActivity(new Intent(mContext, AccountSecurityActivity.class));
                                                return false;
                                            }).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // The popup is stored in mPwdPopup so the completion callback can
                                // dismiss it before the payment request starts.
                                mPwdPopup = new PwdPopup(mContext, new PayPasswordView.PasswordFullListener() {
                                    @Override
                                    public void passwordFull(String password) {
                                        if (mPwdPopup != null) {
                                            mPwdPopup.dismiss();
                                        }
                                        withdraw(password, orderId, orderNo, payMoney);
                                    }
                                }, "" + payMoney);
                                mPwdPopup.showAtLocation(tvMineGoPay, Gravity.BOTTOM, 0, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                    }
                });
    }

    /**
     * 余额支付
     *
     * @param password
     */
    private void withdraw(String password, String orderId, String orderNo, double money) {
        // Posts the balance payment with the entered password behind a loading dialog, which is
        // dismissed on every outcome. On success the success screen gets totalPrice, the amount
        // from the latest detail load.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_BALANCEPAY)
                .addParam("orderNo", orderNo)
                .addParam("orderId", orderId)
                .addParam("payPassWord", password)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String response, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, message);
                        Bundle bundle = new Bundle();
                        bundle.putString("money", String.valueOf(totalPrice));
                        MyApplication.openActivity(mContext, PaySucessActivity.class, bundle);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                    }
                });
    }

    private void wxPay(PayResultBean.WechatMsgBean wxPayBean) {
        LogUtils.e("TAG", "WxPayBean=" + JSONUtils.toJsonString(wxPayBean));
        // A new IWXAPI is created and registered with the app id on each payment, before the
        // request is sent.
        api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppid();
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepayid();
        // packageValue is the fixed value that WeChat app payment expects. The other fields come
        // from the server's signed reply and must be passed on unchanged for the signature to
        // match.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp = wxPayBean.getTimestamp();
        request.sign = wxPayBean.getSign();
        // sendReq only hands the request to the WeChat app; the payment outcome is not returned to
        // this method.
        api.sendReq(request);
    }

    /**
     * 支付宝支付
     *
     * @param orderInfo
     */
    private void alipay(String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow finishes, so it runs on a new thread. The
        // result map is handed back to the UI thread before any toast or screen change.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A resultStatus of "9000" is Alipay's success code. Every other status,
                        // failures included, gets the cancel toast.
                        if (result.get("resultStatus").equals("9000")) {
                            // 支付成功跳转到支付结果页面
                            toast("支付成功！");
                            Bundle bundle = new Bundle();
                            bundle.putString("money", String.valueOf(totalPrice));
                            MyApplication.openActivity(mContext, PaySucessActivity.class, bundle);
                            // After opening the success page, this detail screen closes.
                            mContext.finish();
                        } else {
                            toast("支付取消！");
                        }
                    }
                });
            }
        };
        new Thread(payRunnable).start();

    }

    /**
     * 取消订单
     */
    private void cancelOrder(String orderId, String orderCode) {
        // Posts the cancellation with the reason code picked in CancelOrderPopup, without a
        // loading dialog. On success it reloads so the new status relabels the buttons; the server
        // message is not toasted on success.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_CANCEL)
                .addParam("id", orderId)
                .addParam("code", orderCode)
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                             @Override
                             public void onSuccess(String response, String message) {
                                 onIniData();

                             }

                             @Override
                             public void onError(int errorCode, String message) {
                                 ToastUtils.show(mContext, message);
                             }

                             @Override
                             public void onFailure(Call call, IOException e) {
                                 ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                             }
                         }
                );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 16 is the one onClick uses to open the complaint screen. The detail is
        // reloaded whatever result code comes back, and onResume reloads it once more.
        if (requestCode == 16) {
            onIniData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call is the first load of the order. It also refreshes the status each time the
        // user returns from the logistics, evaluation, payment, settings or complaint screens.
        onIniData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener from the PayListenerUtils singleton, so that later payment
        // results no longer reach this finished activity.
        PayListenerUtils.getInstance(mContext).removeListener(mPayResultListener);
    }
}
