/*
 * Shows the user's personal area. On every resume it checks login: when logged in it fetches the
 * profile over HTTP into mDataBean, and when logged out it clears mDataBean and shows the default
 * avatar and "未登录". Whether the request succeeds, errors or fails, refreshItem rebuilds the
 * function list from the index-aligned imges and names arrays, keeping the first row only when the
 * profile's distribution flag is 1, and installs a fresh adapter and click listener. The row
 * listener shifts positions back to full-array indices so that one switch serves both list shapes.
 * Header and shortcut taps go through onClick, and both the rows and the header taps require login
 * before they do anything.
 */
package com.ixvera.StudyBuy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.LazyBaseFragments;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.MineRecycleBean;
import com.ixvera.StudyBuy.popup.WornPopup;
import com.ixvera.StudyBuy.ui.adapter.MineReclerAdaper;
import com.ixvera.StudyBuy.ui.mine.DistributionYardsActivity;
import com.ixvera.StudyBuy.ui.mine.MineCouponActivity;
import com.ixvera.StudyBuy.ui.mine.MineOrderActivity;
import com.ixvera.StudyBuy.ui.mine.MinePersonDataActivity;
import com.ixvera.StudyBuy.ui.mine.MineSettingActivity;
import com.ixvera.StudyBuy.ui.mine.MineWelfareCenterActivity;
import com.ixvera.StudyBuy.ui.mine.MyWalletActivity;
import com.ixvera.StudyBuy.ui.mine.activity.CollectionActivity;
import com.ixvera.StudyBuy.ui.mine.activity.HelpListActivity;
import com.ixvera.StudyBuy.ui.mine.activity.HistoryActivity;
import com.ixvera.StudyBuy.ui.mine.activity.IntellectualPropertyActivity;
import com.ixvera.StudyBuy.ui.mine.activity.MessageActivity;
import com.ixvera.StudyBuy.ui.mine.activity.SettledFailActivity;
import com.ixvera.StudyBuy.ui.mine.activity.SettledInFirstActivity;
import com.ixvera.StudyBuy.ui.mine.activity.ShopTotalActivity;
import com.ixvera.StudyBuy.ui.mine.bean.PersonDataBean;
import com.ixvera.StudyBuy.utils.IMChatUtils;
import com.ixvera.StudyBuy.utils.LoginCheckUtils;
import com.ixvera.StudyBuy.widget.StatusBarHeightView;
import com.ixvera.commoncore.utils.ACache;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Description: 首页-我的
 */
public class MineFragment extends LazyBaseFragments {

    @BindView(R.id.iv_mine_bg)
    ImageView ivMineBg;

    @BindView(R.id.sbv_mine)
    StatusBarHeightView sbvMine;
    @BindView(R.id.rl_mine_header)
    RelativeLayout rlMineHeader;

    @BindView(R.id.tv_order_tab)
    TextView tvOrderTab;//全部订单
    @BindView(R.id.tv_collect)
    TextView tvCollect;//收藏
    @BindView(R.id.tv_card_voucher)
    TextView tvCardVoucher;//卡券

    @BindView(R.id.tv_car_message_center)
    TextView tvCarMessageCenter;//消息中心

    @BindView(R.id.ll_mine_order)
    LinearLayout llMineOrder;       //订单model
    @BindView(R.id.iv_mine_masking)
    ImageView ivMineMasking;

    @BindView(R.id.iv_mine_service)
    ImageView ivMineService;

    @BindView(R.id.tv_mine_introduce)
    TextView tvMineIntroduce;
    @BindView(R.id.iv_mine_wether) //福利中心
            ImageView ivMineWether;

    @BindView(R.id.tv_name)
    TextView tvName;//用户昵称

    @BindView(R.id.rv_mine_recler)
    RecyclerView rv_mine_recler;    //具体功能
    @BindView(R.id.iv_mine_setting)//设置
            ImageView iv_mine_setting;  //设置


    @BindView(R.id.riv_img_header)
    RoundedImageView riv_img_header;                   //头像


    /**
     * Row icons, index-aligned with names. Both arrays must keep the same length and order,
     * because refreshItem reads imges[i] and names[i] together and the click switch treats index 0
     * as the row that needs the profile's distribution data and index 3 as the shop-application
     * row.
     */
    private int[] imges = {
            R.mipmap.mine_gradings_img,
            R.mipmap.mine_wallet_img,
            R.mipmap.mine_historys_img,
            R.mipmap.mine_joins_investment_img,
            R.mipmap.mine_knowledge_img,
            R.mipmap.mine_helps_center_img

    };

    /**
     * Row labels, in the same length and order as imges.
     */
    private String[] names = {
            "我的分销码",
            "我的钱包",
            "浏览记录",
            "招商加盟",
            "知识产权投诉",
            "反馈与帮助"

    };
    /**
     * Replaced by a new instance on every refreshItem call, together with its click listener.
     */
    private MineReclerAdaper mineReclerAdaper;
    /**
     * Backing list for the adapter. It is created once in initView and cleared and refilled by
     * refreshItem, so initView must run before any refresh.
     */
    private List<MineRecycleBean> mineRecycleBeans;
    /**
     * Scratch reference reused while filling the list; each row still gets its own new bean.
     */
    private MineRecycleBean mineRecycleBean;
    /**
     * Latest profile from the server. It is null when logged out, before the first answer, or when
     * parsing returned null, and every null check in the list and click code reads it.
     */
    private PersonDataBean mDataBean;
    /**
     * Kept in a field so that the popup's own callbacks can dismiss it.
     */
    private WornPopup mWornPopup;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, so layout params declared on the XML root are not applied
        // against a container.
        mRootView = inflater.inflate(R.layout.fragment_mine, null);
        return mRootView;
    }

    @Override
    public void initView() {
        mineRecycleBeans = new ArrayList<>();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the header and list reflect a login or logout
        // done on another screen.
        if (LoginCheckUtils.checkUserIsLogin(mContext)) {
            getPersonData();
        } else {
            // Clearing the profile makes refreshItem drop the distribution row and pass an empty
            // status to the adapter.
            mDataBean = null;
            riv_img_header.setImageResource(R.mipmap.ic_default_header);
            tvName.setText("未登录");
            refreshItem();
        }
    }

    /**
     * Each of the three outcomes dismisses the loading dialog and then rebuilds the list. On an
     * error or failure mDataBean keeps whatever it held before, so the list is redrawn with the
     * previous profile, or with none.
     */
    private void getPersonData() {
        //获取个人中心
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_PERSON_DATA).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String message) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The list is rebuilt after the parse, null or not, so it always matches mDataBean.
                mDataBean = JSONUtils.jsonString2Bean(json, PersonDataBean.class);
                if (mDataBean != null) {
                    // The stored avatar path is turned into a full URL, and the default header
                    // image serves as the placeholder.
                    ImageUtils.getPic(NetUrlUtils.createPhotoUrl(mDataBean.getAvatar()), riv_img_header, mContext, R.mipmap.ic_default_header);
                    // Concatenating with "" turns a null nickname into the text "null"; the
                    // preference writes below behave the same way.
                    tvName.setText(mDataBean.getNickname() + "");
                    MyApplication.mPreferenceProvider.setPhoto("" + mDataBean.getAvatar());
                    MyApplication.mPreferenceProvider.setUserName("" + mDataBean.getNickname());
                    // The video rows read the permission from the cache, as the login answer leaves it.
                    ACache.get(mContext).put("videopermissions", mDataBean.getVideoPermissions());
                }
                refreshItem();
            }

            @Override
            public void onError(int code, String message) {
                StyledDialogUtils.getInstance().dismissLoading();
                refreshItem();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                refreshItem();
            }
        });
    }

    private void refreshItem() {

        // The list is cleared first, so repeated refreshes never stack duplicate rows.
        mineRecycleBeans.clear();
        // With distribution == 1 all six icon/name pairs are added (indices 0 to 5). A null
        // profile or any other flag value takes the else branch.
        if (mDataBean != null && mDataBean.getDistribution() == 1) {
            for (int i = 0; i < imges.length; i++) {
                mineRecycleBean = new MineRecycleBean();
                mineRecycleBean.setIcon(imges[i]);
                mineRecycleBean.setName(names[i]);
                mineRecycleBeans.add(mineRecycleBean);
            }
        } else {
            // The loop starts at 1 and so skips the first pair, giving five rows that hold array
            // indices 1 to 5.
            for (int i = 1; i < imges.length; i++) {
                mineRecycleBean = new MineRecycleBean();
                mineRecycleBean.setIcon(imges[i]);
                mineRecycleBean.setName(names[i]);
                mineRecycleBeans.add(mineRecycleBean);
            }
        }
        // A new layout manager and adapter are set on each call, so the shown rows always come
        // from the list just built.
        rv_mine_recler.setLayoutManager(new LinearLayoutManager(mContext));
        mineReclerAdaper = new MineReclerAdaper(R.layout.item_mine_recycler, mineRecycleBeans);

        // The adapter receives the shop-application status from the profile, or an empty string
        // when there is no profile.
        if (mDataBean != null) {
            mineReclerAdaper.setmStatus(mDataBean.getApplyShopStatus());
        } else {
            mineReclerAdaper.setmStatus("");
        }

        rv_mine_recler.setAdapter(mineReclerAdaper);
        mineReclerAdaper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the user is not logged in, checkLoginShowDialog returns false and the tap
                // is dropped before any screen opens.
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                // Without distribution the first item is hidden, so shift to the full list's index
                if (mDataBean == null || mDataBean.getDistribution() != 1) {
                    // For example, in the five-row list a tap on position 0 becomes 1 (wallet),
                    // and a tap on position 4 becomes 5 (help).
                    ++position;
                }
                switch (position) {
                    case 0:
                        if (mDataBean == null) {
                            getPersonData();
                            ToastUtils.show(mContext, getString(R.string.toast_service_error));
                            return;
                        }
                        // The distribution screen receives the nickname, avatar and QR code as
                        // strings, and a null field arrives as "null".
                        Bundle bundle = new Bundle();
                        bundle.putString("name", mDataBean.getNickname() + "");
                        bundle.putString("header", mDataBean.getAvatar() + "");
                        bundle.putString("qrCode", mDataBean.getDistributionQrcode() + "");
                        MyApplication.openActivity(mContext, DistributionYardsActivity.class, bundle);
                        break;
                    case 1:
                        MyApplication.openActivity(mContext, MyWalletActivity.class);
                        break;
                    case 2:
                        MyApplication.openActivity(mContext, HistoryActivity.class);
                        break;
                    case 3:
                        if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                            return;
                        }
                        // Without a profile the application status is unknown, so the profile is
                        // requested again and the user is asked to retry.
                        if (mDataBean == null) {
                            ToastUtils.show(mContext, getString(R.string.toast_service_error));
                            getPersonData();
                            return;
                        }
                        // The status decides the outcome: "1" stops with a toast, "-1" opens the
                        // failure screen and "2" opens the shop screen. Any other value, including
                        // empty or null, falls through to the agreement popup.
                        if ("1".equals(mDataBean.getApplyShopStatus())) { //审核中
                            ToastUtils.show(mContext, "审核中");
                            return;
                        }
                        if ("-1".equals(mDataBean.getApplyShopStatus())) { //入驻失败
                            MyApplication.openActivity(mContext, SettledFailActivity.class);
                            return;
                        }
                        if ("2".equals(mDataBean.getApplyShopStatus())) { //查看店铺
                            MyApplication.openActivity(mContext, ShopTotalActivity.class);
                            return;
                        }
                        // submit dismisses the popup and then opens the first settle-in screen,
                        // while cancel only dismisses it.
                        mWornPopup = new WornPopup(mContext, new WornPopup.OnWornCallback() {
                            @Override
                            public void submit() {
                                mWornPopup.dismiss();
                                MyApplication.openActivity(mContext, SettledInFirstActivity.class);
                            }

                            @Override
                            public void cancel() {
                                mWornPopup.dismiss();
                            }
                        });
                        mWornPopup.setButton("拒绝", "同意");
                        // The popup is shown centered with zero offsets, using the settings icon
                        // as its parent view.
                        mWornPopup.showAtLocation(iv_mine_setting, Gravity.CENTER, 0, 0);
                        break;
                    case 4:
                        MyApplication.openActivity(mContext, IntellectualPropertyActivity.class);
                        break;
                    case 5:
                        MyApplication.openActivity(mContext, HelpListActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * One handler serves every header and shortcut id listed here, and each tap requires login
     * first. tv_customer has no field in this class and is reached only through this listener.
     */
    @OnClick({R.id.iv_mine_setting, R.id.iv_mine_wether, R.id.tv_name, R.id.tv_order_tab, R.id.tv_collect, R.id.tv_card_voucher, R.id.tv_car_message_center, R.id.riv_img_header, R.id.tv_customer})
    public void onClick(View view) {
        if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_mine_setting:
                startActivity(new Intent(mContext, MineSettingActivity.class));
                break;
            case R.id.iv_mine_wether://福利中心
                startActivity(new Intent(mContext, MineWelfareCenterActivity.class));
                break;
            // The name and the avatar both open the personal data screen.
            case R.id.tv_name:
            case R.id.riv_img_header:
                startActivity(new Intent(mContext, MinePersonDataActivity.class));
                break;
            case R.id.tv_order_tab://全部订单
                startActivity(new Intent(mContext, MineOrderActivity.class));
                break;
            case R.id.tv_collect://收藏
                MyApplication.openActivity(mContext, CollectionActivity.class);
                break;
            case R.id.tv_card_voucher://优惠券
                startActivity(new Intent(mContext, MineCouponActivity.class));
                break;
            case R.id.tv_car_message_center://消息中心
                MyApplication.openActivity(mContext, MessageActivity.class);
                break;
            case R.id.tv_customer://平台客服
                // Opens a customer chat titled 平台客服 through IMChatUtils.
                IMChatUtils.chatCustomer(mContext,"","平台客服","",null);
                break;
        }
    }

}
