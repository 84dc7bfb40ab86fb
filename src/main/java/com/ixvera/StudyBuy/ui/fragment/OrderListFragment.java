/*
 * Shows a paged list of the user's orders, filtered by a status index passed in the fragment
 * arguments, and lets each row's buttons act on the order according to its status: buy again, pay,
 * view details, confirm receipt, evaluate or delete. getData fetches pages into recordsBeans, the
 * list the adapter shares, and mPage decides whether a reply replaces that list or extends it.
 * Pull-to-refresh, onResume and each successful order action reset mPage to 1 and reload. Paying
 * opens a bottom dialog with a countdown to the pay deadline, and the server's ORDER_PAY reply
 * leads to Alipay on a worker thread, a WeChat request, or a password popup for balance payment.
 * WeChat results arrive through a listener that initData registers and onDestroy removes.
 */
package com.ixvera.StudyBuy.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.ixvera.StudyBuy.MainActivity;
import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.LazyBaseFragments;
import com.ixvera.StudyBuy.config.Constants;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.order.PayResultBean;
import com.ixvera.StudyBuy.popup.PwdPopup;
import com.ixvera.StudyBuy.ui.adapter.MineOrderAdapter;
import com.ixvera.StudyBuy.ui.home.activty.PaySucessActivity;
import com.ixvera.StudyBuy.ui.mine.AccountSecurityActivity;
import com.ixvera.StudyBuy.ui.mine.MineOrderDetailActivity;
import com.ixvera.StudyBuy.ui.mine.activity.EvaluateOrderListActivity;
import com.ixvera.StudyBuy.ui.mine.bean.MineOrderBean;
import com.ixvera.StudyBuy.ui.mine.bean.PersonDataBean;
import com.ixvera.StudyBuy.utils.ConversionStringUtils;
import com.ixvera.StudyBuy.utils.DensityUtil;
import com.ixvera.StudyBuy.utils.PayListenerUtils;
import com.ixvera.StudyBuy.utils.PayPasswordView;
import com.ixvera.StudyBuy.utils.PayResultListener;
import com.ixvera.StudyBuy.utils.TextViewTimeCountUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * mContext and mRootView come from LazyBaseFragments; mContext is used as an activity below
 * (window manager, runOnUiThread, finish).
 */
public class OrderListFragment  extends LazyBaseFragments {



    /**
     * Bound by ButterKnife; it gets its layout manager and adapter in initData.
     */
    @BindView(R.id.rlv_order)
    RecyclerView rlvOrder;

    /**
     * Parsed reply of the latest successful getData call, overwritten on each one.
     */
    private MineOrderBean mineOrderBean;




    /**
     * 刷新控件
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 无数据
     */
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Status filter read from the "index" argument. At 0 no orderStatus parameter is sent, at 7
     * orderStatus 0 is sent, and any other value is sent as it is.
     */
    private int mType = 0;


    /**
     * Same list instance the adapter holds, so getData clears and fills it in place and then
     * notifies the adapter instead of assigning a new list.
     */
    private List<MineOrderBean.RecordsBean> recordsBeans;
    private MineOrderAdapter mineOrderAdapter;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    /**
     * One-based page number. It is set to 1 for a fresh load and raised by load-more.
     */
    private int mPage = 1;

    private Timer mTimer;
    private TimerTask mTimerTask;
    private Map<TextView, TextViewTimeCountUtil> mHashMap = new HashMap<>();


    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with no parent and kept in the base class's mRootView.
        mRootView = inflater.inflate(R.layout.fragment_order_list, null);
        return mRootView;
    }

    @Override
    public void initView() {

        // Assumes the fragment was created with an arguments bundle; a bundle with no "index" key
        // yields 0, the unfiltered list.
        mType = getArguments().getInt("index", 0);


    }

    @Override
    public void initData() {
        // Created before the adapter so that the adapter and getData work on one shared list.
        recordsBeans = new ArrayList<>();
        initRefreshLayout();
        rlvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        mineOrderAdapter = new MineOrderAdapter(R.layout.item_mine_order, recordsBeans);


        rlvOrder.setAdapter(mineOrderAdapter);
        rlvOrder.setFocusable(false);
        mineOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Kept in a field, so the confirm-dialog callbacks below read whatever row was
                // tapped last when their OK button is pressed.
                recordsBean = (MineOrderBean.RecordsBean) baseAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_mine_go_pay:

                        int orderStatus = recordsBean.getOrderStatus();
                        // Status codes choose the main button's action: 0 buy again, 1 pay, 2 open
                        // detail, 3 confirm receipt, 4 evaluate, 5 and 6 delete. Any other status
                        // does nothing.
                        switch (orderStatus) {
                            case 0:
                                payAgin(recordsBean.getId());
                                break;
                            case 1:
                                // Passes the amount and the pay deadline string so the pay dialog
                                // can show the sum and count down to the deadline.
                                goPay(recordsBean.getId(), recordsBean.getOrderNo(), recordsBean.getPayMoney(),recordsBean.getPayEndTime());
                                break;
                            case 2:
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId", recordsBean.getId());
                                MyApplication.openActivity(mContext, MineOrderDetailActivity.class, bundle);
                                break;
                            case 3:
                                //确认收货
                                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "确定货物已收到吗？", "确定", "取消")
                                        .setOnOkButtonClickListener((dialog, v) -> {
                                            confirmReceipt(recordsBean);
                                            return false;
                                        }).show();
                                break;
                            case 4:
                                //去评价
                                Bundle bundl = new Bundle();
                                bundl.putString("orderId", recordsBean.getId());
                                MyApplication.openActivity(mContext, EvaluateOrderListActivity.class, bundl);
                                break;
                            case 5:
                            case 6:
                                //删除订单
                                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "确定要删除该订单吗", "确定", "取消")
                                        .setOnOkButtonClickListener((dialog, v) -> {
                                            deletOrder(recordsBean);
                                            return false;
                                        }).show();
                                break;
                        }
                        break;
                    case R.id.tv_mine_look_detail:

                        int orderStatu = recordsBean.getOrderStatus();
                        // Every status listed except 2 opens the detail page from this button;
                        // status 2 reaches the detail page through the main button instead.
                        if (orderStatu == 0 || orderStatu == 1 || orderStatu == 3 || orderStatu == 4 || orderStatu == 5 || orderStatu == 6) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", recordsBean.getId());
                            MyApplication.openActivity(mContext, MineOrderDetailActivity.class, bundle);
                        }
                        break;
                    // A tap on the row body opens the detail page whatever the status.
                    case R.id.ll_mine_order:
                        Bundle detail = new Bundle();
                        detail.putString("orderId", recordsBean.getId());
                        MyApplication.openActivity(mContext, MineOrderDetailActivity.class, detail);
                        break;
                    case R.id.tv_mine_delete_order:
                        //删除订单
                        if (recordsBean.getOrderStatus() == 0) {
                            MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "确定要删除该订单吗", "确定", "取消")
                                    .setOnOkButtonClickListener((dialog, v) -> {
                                        deletOrder(recordsBean);
                                        return false;
                                    }).show();

                        }
                        break;

                }
            }
        });


        // Hooks this fragment into payment results, which the WeChat flow delivers through
        // PayListenerUtils rather than through wxPay.
        PayListenerUtils.getInstance(getActivity()).addListener(mPayResultListener);
    }

    /**
     * 删除订单
     */
    private void deletOrder(MineOrderBean.RecordsBean recordsBean) {
        // Posts only the order id. On success it does not dismiss the loading dialog itself;
        // getData shows it again and dismisses it when the reload answers.
        String id = recordsBean.getId();
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().post();
        builder.url(NetUrlUtils.ORDER_DELETE);
        builder.addParam("id", id);
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {


            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.show(mContext, msg);
                // Back to page 1 so the reload replaces the list and the deleted order disappears,
                // instead of being appended to.
                mPage = 1;
                getData();

            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, e.getMessage());
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmReceipt(MineOrderBean.RecordsBean recordsBean) {
        // Posts the order id to ORDER_AFFIRM; on success it reloads page 1 so the row shows its
        // new status.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_AFFIRM)
                .addParam("id", recordsBean.getId())
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                mPage = 1;
                getData();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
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
     * 再次购买
     */
    private void payAgin(String id) {
        // Posts the order id to ORDER_BUYAGAIN. On success the reply data is only logged, and
        // MainActivity opens with "rePay" set to "3".
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_BUYAGAIN)
                .addParam("id", id)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                Log.e("服务器返回的数据:", data);
                Bundle bundle = new Bundle();
                bundle.putString("rePay", "3");
                MyApplication.openActivity(mContext, MainActivity.class, bundle);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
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
     * mPwdPopup is kept so the password callback can dismiss it; api is the WeChat handle made in
     * wxPay; orderEndTime is the deadline in seconds set by goPay.
     */
    private PwdPopup mPwdPopup;
    IWXAPI api;
    long orderEndTime;

    /**
     * 去支付
     */
    private void goPay(String orderId, String orderno, double payMoney,String payEndTime) {
        // A fresh dialog view is inflated on each call, while chronometer, money and paytype are
        // fields overwritten here and read by the callbacks and pay paths that follow.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_pay, null);
        TextView tvOrderSure = view.findViewById(R.id.tv_order_sure);
        TextView tvPayMoney = view.findViewById(R.id.tv_pay_money);
        ImageView ivPayBalanceView = view.findViewById(R.id.iv_pay_balance);
        ImageView iv_pay_weChat = view.findViewById(R.id.iv_pay_weChat);
        ImageView iv_pay_alipay = view.findViewById(R.id.iv_pay_alipay);
        ImageView ivDismissPopu = view.findViewById(R.id.iv_dissmis_popu);
        chronometer = view.findViewById(R.id.timer);
        // Stored for the Alipay and WeChat success paths, which show the amount of the most
        // recently opened pay dialog.
        money = payMoney;

        // Each opening resets the choice to balance payment, type 1.
        paytype = 1;

        Dialog alertDialog = new Dialog(mContext, R.style.dialog01);
        alertDialog.setContentView(view);
        Window window = alertDialog.getWindow();
        window.setWindowAnimations(R.style.take_photo_anim);
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        // Full display width and a fixed 472dp height, anchored to the bottom with the slide
        // animation set above.
        params.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        params.height = DensityUtil.dip2px(mContext, 472);
        alertDialog.getWindow().setAttributes(params);
        alertDialog.setCancelable(true);
        alertDialog.show();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        // Current time and payEndTime both go through ConversionStringUtils.dateTimeToSeconds, so
        // their difference is in seconds, as the countdown formatter takes it.
        long nowSeconds = Long.parseLong(ConversionStringUtils.dateTimeToSeconds(sdf.format(date)));
        // One-element array so the anonymous tick listener can decrement a local it captures.
        int[] time = new int[1];
        orderEndTime = Long.parseLong(ConversionStringUtils.dateTimeToSeconds(payEndTime));

        // Seconds left until the deadline. For example, a deadline of 10:30:00 at 10:00:00 gives
        // 1800, so the first tick shows 1799 as "00:29:59". A past deadline gives a negative
        // count, which the first tick shows as 00:00:00 before stopping.
        time[0] = (int) (orderEndTime - nowSeconds);
        chronometer.setBase(time[0]);
        chronometer.start();
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Counts down once per tick, and the shown text comes from this counter and not
                // from the chronometer's elapsed time.
                time[0]--;
                chronometer.setText(getStringTime(Math.max(time[0], 0)));
                if (time[0] <= 0) {
                    chronometer.stop();
                }

            }
        });


        ivDismissPopu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });





        // The raw double is shown as Java prints it, so 12.5 reads "12.5".
        tvPayMoney.setText("" + payMoney);

        ivPayBalanceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivPayBalanceView.setImageResource(R.mipmap.shopcar_cotent_select);

                iv_pay_weChat.setImageResource(R.mipmap.checkbox_unselect);
                iv_pay_alipay.setImageResource(R.mipmap.checkbox_unselect);
                paytype = 1;
            }
        });
        iv_pay_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // WeChat can be chosen only for a nonzero amount; at 0 the earlier choice, balance
                // by default, stays selected.
                if (payMoney != 0) {
                    ivPayBalanceView.setImageResource(R.mipmap.checkbox_unselect);

                    iv_pay_weChat.setImageResource(R.mipmap.shopcar_cotent_select);
                    iv_pay_alipay.setImageResource(R.mipmap.checkbox_unselect);
                    paytype = 3;
                }

            }
        });


        iv_pay_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same rule as WeChat: at an amount of 0, Alipay cannot be selected.
                if (payMoney != 0) {
                    ivPayBalanceView.setImageResource(R.mipmap.checkbox_unselect);

                    iv_pay_weChat.setImageResource(R.mipmap.checkbox_unselect);
                    iv_pay_alipay.setImageResource(R.mipmap.shopcar_cotent_select);
                    paytype = 2;
                }

            }
        });


        tvOrderSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int type = paytype;
                // Sends the chosen payment type with the order number and id; openId is always
                // sent empty from this screen.
                BaseOkHttpClient.newBuilder()
                        .url(NetUrlUtils.ORDER_PAY)
                        .addParam("paymentType", type)
                        .addParam("orderNo", orderno)
                        .addParam("orderId", orderId)
                        .addParam("openId", "")
                        .post()
                        .build().enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The reply is read by the type sent, even if the user changes the
                        // selection before it arrives.
                        if (type == 2) {
                            PayResultBean payResultBean = JSONUtils.jsonString2Bean(data, PayResultBean.class);
                            alipay(payResultBean.getAliMsg(), payMoney);
                        } else if (type == 3) {
                            PayResultBean payResultBean = JSONUtils.jsonString2Bean(data, PayResultBean.class);
                            wxPay(payResultBean.getWechatMsg(), payMoney);
                        } else if (type == 1) {
                            PayResultBean payResultBean = JSONUtils.jsonString2Bean(data, PayResultBean.class);
                            balancePay(orderId, orderno, payMoney);
                        }
                        // The dialog closes only after a successful reply. On error or failure it
                        // stays open so another method can be tried.
                        alertDialog.dismiss();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.show(mContext, msg);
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
     * 获取时间字符串
     */
    private String getStringTime(int time) {
        // 计算剩余小时
        int hours = time / (60 * 60);
        // 计算剩余分钟
        int minutes = (time % (60 * 60)) / 60;
        // 计算剩余秒
        int second = time % 60;

        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as "01:02:05". Hours
        // do not wrap at 24, so 90000 shows as "25:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, second);
    }

    /**
     * 余额支付
     */
    private void balancePay(String orderId, String orderno, double payMoney) {
        // Balance payment first loads the user's profile to learn whether a pay password exists. A
        // "0" leads to a prompt for the security settings; otherwise a password popup opens, and a
        // fully entered password calls withdraw.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_PERSON_DATA)
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // If the reply does not parse to a bean, nothing further happens and no prompt or
                // popup appears.
                mDataBean = JSONUtils.jsonString2Bean(data, PersonDataBean.class);
                if (mDataBean != null) {
                    //支付密码 0未设置
                    if (mDataBean.getIsSetPayPassword().equals("0")) {
                        try {
                            MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "您还没有设置支付密码，是否去设置？", "确定", "取消")
                                    .setOnOkButtonClickListener((dialog, view1) -> {
                                        startActivity(new Intent(mContext, AccountSecurityActivity.class));
                                        return false;
                                    }).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // passwordFull fires once the password view is filled; the popup closes
                        // before the balance request goes out.
                        mPwdPopup = new PwdPopup(mContext, new PayPasswordView.PasswordFullListener() {
                            @Override
                            public void passwordFull(String password) {
                                if (mPwdPopup != null) {
                                    mPwdPopup.dismiss();
                                }
                                withdraw(password, orderId, orderno, payMoney);
                            }
                        }, "" + payMoney);
                        // rlvOrder only supplies the window to attach to; the popup sits at the
                        // screen bottom.
                        mPwdPopup.showAtLocation(rlvOrder, Gravity.BOTTOM, 0, 0);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    private void withdraw(String payPassword, String orderId, String orderNo, double payMoney) {
        // Posts the order number, id and entered password to ORDER_BALANCEPAY. On success it opens
        // the success page with the amount as a string, for example 12.5 as "12.5".
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_BALANCEPAY)
                .addParam("orderNo", orderNo)
                .addParam("orderId", orderId)
                .addParam("payPassWord", payPassword)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
                Bundle bundle = new Bundle();
                bundle.putString("money", String.valueOf(payMoney));
                MyApplication.openActivity(mContext, PaySucessActivity.class, bundle);
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }

    private void wxPay(PayResultBean.WechatMsgBean textWxPay, double payMoney) {
        // Builds the WeChat request from fields the server prepared and signed; the result is not
        // returned here but comes through mPayResultListener.
        LogUtils.e("TAG", "WxPayBean=" + JSONUtils.toJsonString(textWxPay));
        api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        PayReq req = new PayReq();

// 应用ID
        req.appId = textWxPay.getAppid();
//商户号
        req.partnerId = textWxPay.getPartnerid();
//具体交易会话
        req.prepayId = textWxPay.getPrepayid();
//交易包
        req.packageValue = "Sign=WXPay";
//随机数
        req.nonceStr = textWxPay.getNoncestr();
//时间戳
        req.timeStamp = textWxPay.getTimestamp();
//签名
        req.sign = textWxPay.getSign();
//发起微信支付请求
        api.sendReq(req);
    }

    private void alipay(String aliMsg, double payMoney) {
        // The order string comes from the server's ORDER_PAY reply and is handed to the Alipay SDK
        // unchanged.
        String orderInfo = aliMsg;   // 订单信息

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // back to the UI thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String resultStatus = result.get("resultStatus");
                        // "9000" is Alipay's success status. On success the page opens with the
                        // money field and the host activity finishes; any other status is shown as
                        // a cancellation.
                        if (resultStatus.equals("9000")) {
                            toast("支付成功！");
                            Bundle bundle = new Bundle();
                            bundle.putString("money", String.valueOf(money));
                            MyApplication.openActivity(mContext, PaySucessActivity.class, bundle);
                            mContext.finish();
                        } else {
                            toast("支付取消！");
                        }

                    }
                });
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * mDataBean holds the last loaded profile, recordsBean the row of the latest child click, and
     * money the amount of the latest pay dialog.
     */
    private PersonDataBean mDataBean;
    private MineOrderBean.RecordsBean recordsBean;
    private double money;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so returning from detail, payment or evaluation shows
        // current statuses.
        mPage = 1;
        getData();

    }

    private  void getData(){
        StyledDialogUtils.getInstance().loading(mContext);
        // Builds a GET for ORDER_LIST with the status filter and paging parameters, then replaces
        // or extends the list depending on mPage.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .get()
                .url(NetUrlUtils.ORDER_LIST);
        if (mType != 0) {
            if (mType != 0) {
                // Index 7 maps to orderStatus 0, while index 3, for instance, sends orderStatus 3
                // unchanged.
                if (mType == 7) {
                    builder.addParam("orderStatus",0);
                }else{
                    builder.addParam("orderStatus",mType);
                }
            }

        }
        // Both paging values are sent as strings; the page size comes from Constants.page_size.
        builder.addParam("pageNo", "" + mPage)
                .addParam("pageSize", "" + Constants.page_size);

        builder.build()
                .enqueue(mContext, new BaseCallBack<String>() {


                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        mineOrderBean = JSONUtils.jsonString2Bean(data, MineOrderBean.class);
                        // Page 1 replaces the list. A non-empty page hides the empty view; an
                        // empty one shows it and marks that there is no more to load.
                        if (mPage == 1) {
                            refreshLayout.finishRefresh();
                            if (mineOrderBean.getRecords() != null && mineOrderBean.getRecords().size() > 0) {
                                recordsBeans.clear();
                                recordsBeans.addAll(mineOrderBean.getRecords());
                                llytNoData.setVisibility(View.GONE);
                            } else {
                                recordsBeans.clear();
                                llytNoData.setVisibility(View.VISIBLE);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Later pages append their records. An empty page ends load-more
                            // without changing the rows already shown.
                            if (mineOrderBean.getRecords() != null && mineOrderBean.getRecords().size() > 0) {
                                refreshLayout.finishLoadMore();
                                recordsBeans.addAll(mineOrderBean.getRecords());
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // One notify covers every branch above, since all of them edit the shared
                        // list in place.
                        mineOrderAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // A failed first page empties the list and shows the empty view. A failed
                        // later page keeps the rows already shown and takes mPage back.
                        if (mPage == 1) {
                            recordsBeans.clear();
                            mineOrderAdapter.notifyDataSetChanged();
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                        } else {
                            mPage--;
                            refreshLayout.finishLoadMore();

                        }

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (mPage == 1) {
                            recordsBeans.clear();
                            mineOrderAdapter.notifyDataSetChanged();
                            llytNoData.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                        } else {
                            mPage--;
                            refreshLayout.finishLoadMore();

                        }

                    }
                });
    }

    /**
     * 刷新控件初始化和监听
     */
    private void initRefreshLayout() {
        // The empty view stays hidden until the first reply decides whether there are rows.
        llytNoData.setVisibility(View.GONE);
        // 刷新和加载更多
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Refresh restarts from page 1, so its reply clears the list before filling it.
            mPage = 1;
            getData();
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Raised before the request so getData asks for the next page.
            mPage++;
            getData();
        });
    }




    /**
     * Payment type sent to ORDER_PAY: 1 balance, 2 Alipay, 3 WeChat, as goPay's reply handler
     * reads them.
     */
    private int paytype = 1;
    /**
     * Countdown view of the most recently opened pay dialog, assigned in goPay.
     */
    private Chronometer chronometer;

    /**
     * 支付结果
     */
    PayResultListener mPayResultListener = new PayResultListener() {
        @Override
        public void onPaySuccess() {
            // Shows the amount in money, which belongs to the latest pay dialog, then reloads page
            // 1 so the paid order's new status appears.
            Bundle bundle = new Bundle();
            bundle.putString("money", String.valueOf(money));
            MyApplication.openActivity(mContext, PaySucessActivity.class, bundle);
            mPage = 1;
            getData();
        }

        @Override
        public void onPayError() {
            toast("支付失败");
        }

        @Override
        public void onPayCancel() {
            toast("取消支付");
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in initData so PayListenerUtils stops calling into this
        // fragment after it is destroyed.
        PayListenerUtils.getInstance(getActivity()).removeListener(mPayResultListener);
    }
}
