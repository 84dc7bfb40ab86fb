/*
 * Builds the home screen: a banner carousel, a category tab strip, a rotating search hint, up to
 * four category shortcuts, red-packet cards, a horizontal video list and a paged two-column grid
 * of recommended goods. initView sizes the banner and the status-bar spacer. initData then
 * attaches the recommend adapter to the shared recommendBeans list and starts separate
 * asynchronous requests for top data, the recommend page, red-packet status, the video zone and,
 * when logged in, the unread count. Each callback fills its own part of the layout.
 * Pull-to-refresh resets pageNo to 1 and repeats those requests, while load-more raises pageNo and
 * fetches only the next recommend page. Click handlers read homeTopBean and homeRedPacketBean from
 * the latest responses, and several check for null first because a click can arrive before the
 * data does.
 */
package com.ixvera.StudyBuy.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.StudyBuy.MainActivity;
import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.LazyBaseFragments;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.HomeOpenOneRedPacketBean;
import com.ixvera.StudyBuy.po.HomeRecommendBean;
import com.ixvera.StudyBuy.po.HomeRedPacketBean;
import com.ixvera.StudyBuy.po.HomeTopBean;
import com.ixvera.StudyBuy.po.HomeVideoBean;
import com.ixvera.StudyBuy.popup.OpenYinsiPopup;
import com.ixvera.StudyBuy.popup.ReadPacketPopup;
import com.ixvera.StudyBuy.ui.adapter.GlideImageLoaderHome;
import com.ixvera.StudyBuy.ui.adapter.HomeRecommentAdapter;
import com.ixvera.StudyBuy.ui.adapter.HomeVideoAdapter;
import com.ixvera.StudyBuy.ui.home.activty.ClassifyActivity;
import com.ixvera.StudyBuy.ui.home.activty.FreightVoucherActivity;
import com.ixvera.StudyBuy.ui.home.activty.GoodsDetailActivity;
import com.ixvera.StudyBuy.ui.home.activty.NewPersonRedPacketActivity;
import com.ixvera.StudyBuy.ui.home.activty.NewgiftBagActivity;
import com.ixvera.StudyBuy.ui.home.activty.NormalWebViewActivity;
import com.ixvera.StudyBuy.ui.home.activty.SearchActivity;
import com.ixvera.StudyBuy.ui.home.activty.StoreDetaiKingKongAreaActivity;
import com.ixvera.StudyBuy.ui.home.activty.StoreDetailActivity;
import com.ixvera.StudyBuy.ui.mine.activity.MessageActivity;
import com.ixvera.StudyBuy.ui.video.VideDetailActivity;
import com.ixvera.StudyBuy.utils.DensityUtil;
import com.ixvera.StudyBuy.utils.DialogUtil;
import com.ixvera.StudyBuy.utils.ITextBannerItemClickListener;
import com.ixvera.StudyBuy.utils.LoginCheckUtils;
import com.ixvera.StudyBuy.widget.MyTextView;
import com.ixvera.StudyBuy.widget.TextBannerView;
import com.ixvera.commoncore.utils.ACache;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 首页
 */
public class HomeFragment extends LazyBaseFragments implements DialogUtil.OnItemClickListner {
    /**
     * Image carousel filled by initHomeTop. It is also the anchor view for the privacy and
     * red-packet popups, which are shown at the screen center.
     */
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Container around the banner. initView sets its height to 0.4 of the screen width.
     */
    @BindView(R.id.rlyt_banner)
    RelativeLayout rlytBanner;
    /**
     * Rotating hot-search text fed from topSearchList. Its current text is passed to
     * SearchActivity. Its animation is started in onResume and stopped in onStop.
     */
    @BindView(R.id.tb_home_search_banner)
    TextBannerView tb_home_search_banner;
    /**
     * Shopping image loaded from shoppingImg when that value is not empty. Clicking it opens the
     * search screen, the same as tv_home_shopping_around.
     */
    @BindView(R.id.iv_home_shopping_center)
    ImageView iv_home_shopping_center;
    /**
     * The four shortcut images map to center category indexes as follows: sprint 0, mathematics 1,
     * english 2, simulation 3. The click cases in onClick use the same mapping.
     */
    @BindView(R.id.iv_home_sprint)
    ImageView iv_home_sprint;
    @BindView(R.id.iv_home_english)
    ImageView iv_home_english;
    @BindView(R.id.iv_home_mathematics)
    ImageView iv_home_mathematics;
    @BindView(R.id.iv_home_simulation)
    ImageView iv_home_simulation;
    /**
     * Slot for center category index 2. The switch in initHomeTop shows it when the list has three
     * or four entries.
     */
    @BindView(R.id.ll_home_english)
    LinearLayout ll_home_english;
    /**
     * Slot for center category index 3. The switch shows it only when the list has exactly four
     * entries.
     */
    @BindView(R.id.ll_home_simulate)
    LinearLayout ll_home_simulate;
    /**
     * Slot for center category index 0. The switch shows it for any list size from one to four.
     */
    @BindView(R.id.ll_home_sprint)
    LinearLayout ll_home_sprint;
    /**
     * Slot for center category index 1. The switch shows it when the list has two, three or four
     * entries.
     */
    @BindView(R.id.ll_home_mathematics)
    LinearLayout ll_home_mathematics;

    /**
     * Unread-message badge. It is hidden when the count is zero or below, and otherwise shows the
     * count text as received.
     */
    @BindView(R.id.mtv_num)
    MyTextView mtv_num;
    /**
     * Horizontal video list. Each successful video response replaces both its layout manager and
     * its adapter.
     */
    @BindView(R.id.rv_video)
    RecyclerView rv_video;
    /**
     * Recommended-goods grid. initView looks it up by id from mRootView instead of binding it with
     * an annotation, so it is null until initView has run.
     */
    private RecyclerView rv_hot_tuijian;

    /**
     * Hosts both pull-to-refresh and load-more. The matching finish calls are made in the
     * initHomeRecommend callbacks.
     */
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srf_layout;

    /**
     * Overlay image. initView sets its top margin to 30 dp.
     */
    @BindView(R.id.iv_mengban)
    ImageView ivMengban;
    /**
     * Button for opening the mystical red packet. It is visible when newMystical is 1, and its
     * click runs jumpShareRed after the login and data checks.
     */
    @BindView(R.id.iv_open_redpacket)
    ImageView iv_open_redpacket;
    /**
     * Share red-packet card. It is visible only when hasShareMoney is 1.
     */
    @BindView(R.id.rl_redpacket)
    RelativeLayout rl_redpacket;
    @BindView(R.id.rl_redpacket01)
    RelativeLayout rl_redpacket01;
    /**
     * Shows lastTimeDay. It is hidden together with tv_red_title and tv_day when that value is 0.
     */
    @BindView(R.id.tv_home_past)
    TextView tv_home_past;
    @BindView(R.id.tv_day)
    TextView tv_day;
    /**
     * tv_title is shown and ll_title hidden when newMystical is 1. Otherwise the reverse holds,
     * and tv_title01 shows newMysticalMoney.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title01)
    TextView tv_title01;
    /**
     * Shows shareMoney from the red-packet response.
     */
    @BindView(R.id.tv_title_three)
    TextView tv_title_three;
    /**
     * Shows redPacketMoney from the red-packet response.
     */
    @BindView(R.id.tv_title_foure)
    TextView tv_title_foure;

    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    /**
     * tv_content and tv_chakan get fixed texts. Their visibility flips with the newMystical state
     * in initHomeRedPacket.
     */
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_chakan)
    TextView tv_chakan;
    /**
     * Shown together with iv_open_redpacket while the mystical packet is unopened, and hidden
     * otherwise.
     */
    @BindView(R.id.tv_bottom)
    TextView tv_bottom;

    @BindView(R.id.tv_red_title)
    TextView tv_red_title;

    /**
     * Spacer whose height initView sets to the status bar height, so the content starts below the
     * bar.
     */
    @BindView(R.id.view_status)
    View viewStatus;
    /**
     * Text and enabled state depend on newFreight: 0 disables it. Its click opens
     * FreightVoucherActivity.
     */
    @BindView(R.id.tv_chakan_two)
    TextView tv_chakan_two;

    /**
     * Both tv_chakan_three and tv_chakan_foure open NewgiftBagActivity with the share image and
     * title from homeRedPacketBean.
     */
    @BindView(R.id.tv_chakan_three)
    TextView tv_chakan_three;
    @BindView(R.id.tv_chakan_foure)
    TextView tv_chakan_foure;
    @BindView(R.id.tv_content_foure)
    TextView tv_content_foure;
    @BindView(R.id.tv_content_three)
    TextView tv_content_three;

    @BindView(R.id.ll_title_foure)
    LinearLayout ll_title_foure;
    @BindView(R.id.ll_title_three)
    LinearLayout ll_title_three;


    @BindView(R.id.rl_redpacket_foure)
    RelativeLayout rl_redpacket_foure;

    /**
     * Tab strip looked up in initView. initHomeTop rebuilds it on every top-data response, with a
     * fixed first tab followed by the categories.
     */
    private TabLayout tbyHome;
    /**
     * Read from preferences in initData. When it is false, the privacy popup is shown once that
     * method has wired everything else.
     */
    private boolean privacyAgreed;
    // 数据
    private List<HomeRecommendBean.RecordsBean> recommendBeans;
    //头部
    private HomeTopBean homeTopBean;
    /**
     * Latest parsed red-packet response, or null until one has been parsed. onClick and
     * jumpShareRed read its share image and title.
     */
    private HomeRedPacketBean homeRedPacketBean;
    /**
     * Result of the claim request in jumpShareRed. It is passed on as a serializable extra named
     * data.
     */
    private HomeOpenOneRedPacketBean oneRedPacketBean;

    /**
     * Two-column grid layout for rv_hot_tuijian, created in initData.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Built once over recommendBeans. Paging changes only the list contents and then calls
     * notifyDataSetChanged.
     */
    private HomeRecommentAdapter recommentAdapter;
    /**
     * Replaced on each video response, together with the layout manager.
     */
    private HomeVideoAdapter videoAdapter;

    // 搜索集合
    private ArrayList<String> topSearchList = new ArrayList<>();

    /**
     * One-based page of the recommend list. Page 1 replaces the list and any higher page appends
     * to it. Load-more raises it, refresh resets it, and a failed load-more lowers it again.
     */
    private int pageNo = 1;
    /**
     * Page size sent with every recommend request: 20 items.
     */
    private int pageSize = 20;
    /**
     * Stores shareServiceRegulations from each successful red-packet response.
     */
    private String shareRegulations;
    /**
     * Opened in initData. Its videopermissions entry decides whether a video click opens the
     * player ("1") or prepares the prompt dialog ("0").
     */
    private ACache aCache;

    /**
     * Created when newMystical is 1. It is dismissed after a logged-in open, or in onDestroy.
     */
    private ReadPacketPopup readPacketPopup;
    /**
     * Prompt dialog that the video click paths build with listner as its click callback.
     */
    private DialogUtil dialogUtil;
    /**
     * Set to this in initData, so anonymous callbacks can pass the fragment to DialogUtil. Its
     * onClik then opens StoreDetailActivity.
     */
    private DialogUtil.OnItemClickListner listner;
    //隐私弹窗
    private OpenYinsiPopup yinsiPopup;

    /**
     * Fragments need a public no-argument constructor so that the framework can recreate them.
     */
    public HomeFragment() {
    }

    /**
     * Inflates the layout without a parent and keeps it in mRootView. initView later reads from
     * mRootView the views it looks up by id.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_home, null);

        return mRootView;
    }


    /**
     * Runs before initData, because that method needs rv_hot_tuijian to be set.
     */
    @Override
    public void initView() {
        tbyHome = mRootView.findViewById(R.id.tby_home);
        rv_hot_tuijian = mRootView.findViewById(R.id.rv_hot_tuijian);
        // banner 高度为屏幕宽度的 0.4 倍
        ViewGroup.LayoutParams layoutParams = rlytBanner.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The banner height follows the screen width. For example, a width of 1080 px gives
        // (int)(1080 * 0.4) = 432 px.
        layoutParams.height = (int) (MyApplication.getWidth() * 0.4);
        rlytBanner.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams params = viewStatus.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight(mContext);

        // The cast assumes that ivMengban's parent is a RelativeLayout. Any other parent makes it
        // throw ClassCastException.
        RelativeLayout.LayoutParams mengbanParams = (RelativeLayout.LayoutParams) ivMengban.getLayoutParams();
        // dip2px converts 30 dp to pixels for the current density, so the offset looks the same on
        // every screen.
        mengbanParams.topMargin = DensityUtil.dip2px(mContext, 30);
        ivMengban.setLayoutParams(mengbanParams);
    }

    /**
     * Only defers to the superclass. The view setup is done in initView and initData.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The order matters: the adapter is attached to recommendBeans before any request starts, so
     * the first recommend response can fill that list and notify the adapter.
     */
    @Override
    public void initData() {
        listner = this;
        aCache = ACache.get(mContext);
        // 第一次进入APP
        privacyAgreed = MyApplication.mPreferenceProvider.getPrivacyAgreed();

        // 数据
        recommendBeans = new ArrayList<>();
        // Two items per row in the recommend grid.
        gridLayoutManager = new GridLayoutManager(mContext, 2);
        rv_hot_tuijian.setLayoutManager(gridLayoutManager);
        recommentAdapter = new HomeRecommentAdapter(R.layout.item_home_hot_tuijian, recommendBeans);
        rv_hot_tuijian.setHasFixedSize(true);
        // Turns off the grid's own nested scrolling, so scroll gestures go to the enclosing
        // scrolling parent.
        rv_hot_tuijian.setNestedScrollingEnabled(false);
        rv_hot_tuijian.setAdapter(recommentAdapter);
        // The unread count needs a logged-in user. Otherwise the login dialog is shown with false,
        // while the public home data still loads.
        if (LoginCheckUtils.checkUserIsLogin(mContext)) {
            initmessageNum();
        } else {
            LoginCheckUtils.showLoginDialog(mContext, false);
        }
        // 获取顶部数据
        getTopData();
        // These four requests are independent, and their callbacks can arrive in any order.
        initHomeRecommend();
        initHomeRedPacket();
        initVideoZone();
        // 刷新
        srf_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // pageNo is reset before initHomeRecommend runs, because that method reads it when
                // the request is built. The response then takes the replace branch.
                pageNo = 1;
                // Refresh repeats every initial request except the unread count, which onResume
                // handles.
                getTopData();
                initVideoZone();
                initHomeRecommend();
                initHomeRedPacket();
            }
        });
        // 添加加载事件
        srf_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNo is raised before the request is sent, and initHomeRecommend reads it at
                // build time; a failed load-more takes it back.
                pageNo++;
                initHomeRecommend();
            }
        });
        //第一次进入APP
        if (!privacyAgreed) {
            yinsiPopup = new OpenYinsiPopup(mContext);
            yinsiPopup.showAtLocation(banner, Gravity.CENTER, 0, 0);
        }
    }


    // 获取顶部除了推荐之外的数据
    private void getTopData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_TOP_DATA).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                initHomeTop(data);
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

    //视频专区
    private void initVideoZone() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_VIDEO_RECOMMENTS).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Parses the body as a JSON array of HomeVideoBean.
                List<HomeVideoBean> videoBeanList = JSONUtils.jsonString2Beans(data, HomeVideoBean.class);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_video.setLayoutManager(layoutManager);
                videoAdapter = new HomeVideoAdapter(R.layout.item_home_video, videoBeanList);
                rv_video.setAdapter(videoAdapter);
                // The child-click listener belongs to the new adapter, so it is attached on every
                // response.
                videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The bean is read from the adapter's own data at the clicked position,
                        // not from a field.
                        HomeVideoBean homeVideoBean = (HomeVideoBean) adapter.getData().get(position);
                        switch (view.getId()) {
                            case R.id.ll_home_video:
                                if (LoginCheckUtils.checkUserIsLogin(mContext)) {
                                    // Requires login first. A cached value of "0" builds the
                                    // prompt dialog, "1" opens VideDetailActivity with the video
                                    // id, and any other value does nothing.
                                    if (aCache.getAsString("videopermissions").equals("0")) {
                                        dialogUtil = new DialogUtil(mContext, listner);
                                        dialogUtil.setTitle("在商场下单确认收货才可以 免费看视频哦！");
                                        dialogUtil.setCansel("取消");
                                        dialogUtil.setSure("狂商场");
                                    } else if (aCache.getAsString("videopermissions").equals("1")) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("videoId", homeVideoBean.getId());
                                        MyApplication.openActivity(mContext, VideDetailActivity.class, bundle);
                                    }
                                } else
                                    LoginCheckUtils.showLoginDialog(mContext, false);
                                break;
                            default:
                                break;
                        }
                    }
                });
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

    //红包
    private void initHomeRedPacket() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_REDPACKET).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                homeRedPacketBean = JSONUtils.jsonString2Bean(data, HomeRedPacketBean.class);
                if (null == homeRedPacketBean) return;
                shareRegulations = homeRedPacketBean.getShareServiceRegulations();
                // A lastTimeDay of 0 hides the countdown. A value such as 3 shows all three views,
                // with tv_home_past reading "3".
                if (0 == homeRedPacketBean.getLastTimeDay()) {
                    tv_home_past.setVisibility(View.GONE);
                    tv_red_title.setVisibility(View.GONE);
                    tv_day.setVisibility(View.GONE);
                } else {
                    tv_home_past.setVisibility(View.VISIBLE);
                    tv_red_title.setVisibility(View.VISIBLE);
                    tv_day.setVisibility(View.VISIBLE);
                    tv_home_past.setText(homeRedPacketBean.getLastTimeDay() + "");
                }

                // A newFreight of 0 shows the claimed text and disables the button. Any other
                // value re-enables it, so a refresh can restore it.
                if (homeRedPacketBean.getNewFreight() == 0) {
                    tv_chakan_two.setText("已领取");
                    tv_chakan_two.setEnabled(false);
                } else {
                    tv_chakan_two.setText("立即查看");
                    tv_chakan_two.setEnabled(true);
                }
                if (homeRedPacketBean != null) {
                    //第三个
                    tv_title_three.setText(homeRedPacketBean.getShareMoney() + "");
                    //第四个
                    tv_title_foure.setText(homeRedPacketBean.getRedPacketMoney() + "");

                    // A newMystical of 1 means the mystical packet is unopened. The popup is shown
                    // and the open button replaces the amount row. Any other value shows the
                    // amount and the claimed text.
                    if (homeRedPacketBean.getNewMystical() == 1) {
                        // If the user is not logged in, the popup stays open behind the login
                        // dialog. After a logged-in open, the claim request is sent and the popup
                        // is dismissed.
                        readPacketPopup = new ReadPacketPopup(mContext, new ReadPacketPopup.OnRedPacketlisner() {
                            @Override
                            public void openRedPacket() {
                                if (LoginCheckUtils.checkUserIsLogin(mContext)) {
                                    jumpShareRed();
                                    readPacketPopup.dismiss();
                                } else {
                                    LoginCheckUtils.showLoginDialog(mContext, false);
                                }
                            }
                        });
                        readPacketPopup.showAtLocation(banner, Gravity.CENTER, 0, 0);
                        tv_title.setVisibility(View.VISIBLE);
                        ll_title.setVisibility(View.GONE);
                        tv_title01.setText(homeRedPacketBean.getNewMysticalMoney() + "");
                        tv_title01.setVisibility(View.GONE);
                        iv_open_redpacket.setVisibility(View.VISIBLE);
                        tv_bottom.setVisibility(View.VISIBLE);
                        tv_content.setVisibility(View.GONE);
                        tv_content.setText("神秘红包");
                        tv_chakan.setVisibility(View.GONE);
                        tv_chakan.setText("已领取");
                    } else {
                        tv_title.setVisibility(View.GONE);
                        ll_title.setVisibility(View.VISIBLE);
                        // The amount is set in both branches, but it is visible only in this one.
                        tv_title01.setText(homeRedPacketBean.getNewMysticalMoney() + "");
                        tv_title01.setVisibility(View.VISIBLE);
                        iv_open_redpacket.setVisibility(View.GONE);
                        tv_bottom.setVisibility(View.GONE);
                        tv_content.setVisibility(View.VISIBLE);
                        tv_content.setText("神秘红包");
                        tv_chakan.setVisibility(View.VISIBLE);
                        tv_chakan.setText("已领取");
                    }
                    // The share card is shown only when hasShareMoney is exactly 1.
                    if (homeRedPacketBean.getHasShareMoney() == 1) {
                        rl_redpacket.setVisibility(View.VISIBLE);
                    } else {
                        rl_redpacket.setVisibility(View.GONE);
                    }
                }
            }

            // On error or failure only a toast is shown. homeRedPacketBean keeps its previous
            // value.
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

    //热推
    private void initHomeRecommend() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_RECOMMEND_LIST)
                .get().addParam("pageNo", pageNo)
                .addParam("pageSize", pageSize).build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                HomeRecommendBean hotTuijianBean = JSONUtils.jsonString2Bean(data, HomeRecommendBean.class);
                // Page 1 ends a refresh and replaces the list. For example, after 20 items on page
                // 1 and 15 on page 2, the grid holds 35 items. An empty page 3 then calls
                // finishLoadMoreWithNoMoreData and leaves the 35 items unchanged.
                if (pageNo == 1) {
                    srf_layout.finishRefresh();
                    // The adapter was constructed over recommendBeans, so the list is cleared and
                    // refilled in place. Assigning a new list would leave the adapter showing the
                    // old one.
                    recommendBeans.clear();
                    recommendBeans.addAll(hotTuijianBean.getRecords());
                } else {
                    // An empty page does not lower pageNo; only onError and onFailure do.
                    if (0 != hotTuijianBean.getRecords().size()) {
                        srf_layout.finishLoadMore();
                        recommendBeans.addAll(hotTuijianBean.getRecords());
                    } else {
                        srf_layout.finishLoadMoreWithNoMoreData();
                    }
                }
                recommentAdapter.notifyDataSetChanged();

                // adpter点击事件
                recommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        HomeRecommendBean.RecordsBean recordsBean = (HomeRecommendBean.RecordsBean) adapter.getData().get(position);
                        switch (view.getId()) {
                            case R.id.ll_enter_goods_detail:
                                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                                intent.putExtra("goods_id", recordsBean.getId());
                                mContext.startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                // The request may have come from refresh or from load-more, so both states are
                // finished. For example, a failed request for page 3 sets pageNo back to 2, and
                // the next load-more asks for page 3 again.
                if (pageNo > 1) pageNo--;
                srf_layout.finishRefresh();
                srf_layout.finishLoadMore();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (pageNo > 1) pageNo--;
                srf_layout.finishRefresh();
                srf_layout.finishLoadMore();
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }

    //消息
    private void initmessageNum() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_UNREADCOUNT).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                int unreadCount = Integer.parseInt(data);
                if (unreadCount <= 0) {
                    mtv_num.setVisibility(View.GONE);
                } else {
                    mtv_num.setVisibility(View.VISIBLE);
                    mtv_num.setText(data);
                }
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

    /**
     * 处理顶部数据
     *
     * @param data
     */
    private void initHomeTop(String data) {
        StyledDialogUtils.getInstance().dismissLoading();
        // Builds one image URL per banner entry through createPhotoUrl. It also builds one title
        // per entry, each a single space, so the titles list stays the same length as the images
        // list.
        homeTopBean = JSONUtils.jsonString2Bean(data, HomeTopBean.class);
        // banner 数据源
        List<String> bannerTitles = new ArrayList<>();
        List<Object> bannerUrls = new ArrayList<>();
        // 填充banner
        for (int m = 0; m < homeTopBean.getBannerList().size(); m++) {
            bannerUrls.add(NetUrlUtils.createPhotoUrl(homeTopBean.getBannerList().get(m).getImgUrl()));
        }
        for (int m = 0; m < homeTopBean.getBannerList().size(); m++) {
            bannerTitles.add(" ");
        }

        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoaderHome());
        banner.setImages(bannerUrls);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.setBannerTitles(bannerTitles);
        banner.isAutoPlay(true);
        // With auto-play on, the banner turns every 1500 ms.
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Dispatches on linkType: "1" opens goods detail with link as goods_id. "2"
                // repeats the video permission check with link as videoId. "3" opens a web view
                // with link as url and an empty title. Any other value does nothing.
                switch (homeTopBean.getBannerList().get(position).getLinkType()) {
                    case "1"://商品详情
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", homeTopBean.getBannerList().get(position).getLink());
                        MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
                        break;
                    case "2"://视频
                        if (LoginCheckUtils.checkUserIsLogin(mContext)) {
                            if (aCache.getAsString("videopermissions").equals("0")) {
                                dialogUtil = new DialogUtil(mContext, listner);
                                dialogUtil.setTitle("在商场下单确认收货才可以 免费看视频哦！");
                                dialogUtil.setCansel("取消");
                                dialogUtil.setSure("狂商场");
                            } else if (aCache.getAsString("videopermissions").equals("1")) {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("videoId", homeTopBean.getBannerList().get(position).getLink());
                                MyApplication.openActivity(mContext, VideDetailActivity.class, bundle1);
                            }
                        } else {
                            LoginCheckUtils.showLoginDialog(mContext, false);
                        }
                        break;
                    case "3"://H5
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("url", homeTopBean.getBannerList().get(position).getLink() + "");
                        bundle2.putString("title", "");
                        MyApplication.openActivity(mContext, NormalWebViewActivity.class, bundle2);
                        break;

                }
            }
        });

        // 设置tab集合
        final List<HomeTopBean.TopCategoryListBean> mTabs = new ArrayList<>();
        // 第0个为热搜
        HomeTopBean.TopCategoryListBean topCategoryListBean = new HomeTopBean.TopCategoryListBean();
        topCategoryListBean.setCategoryName("热搜");
        topCategoryListBean.setCategoryPic("");
        topCategoryListBean.setId("");
        topCategoryListBean.setLevel(0);
        mTabs.clear();
        mTabs.add(topCategoryListBean);
        // The list is final because the tab listener below reads it by position.
        mTabs.addAll(homeTopBean.getTopCategoryList());
        // Tabs are removed before they are rebuilt, so refreshing does not duplicate them.
        tbyHome.removeAllTabs();
        // Each tab gets its own inflated view. The first tab has a visible icon and bold 16 sp
        // text, and the others have a hidden icon that still takes space and normal 14 sp text.
        for (int i = 0; i < mTabs.size(); i++) {
            TabLayout.Tab tab = tbyHome.newTab();
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_tab, null);
            tab.setCustomView(inflate);
            tbyHome.addTab(tab);
            TextView tv_tab_view = inflate.findViewById(R.id.tv_tab_name);
            tv_tab_view.setText(mTabs.get(i).getCategoryName());
            if (i == 0) {
                inflate.findViewById(R.id.iv_tab_img).setVisibility(View.VISIBLE);
                ((TextView) inflate.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) inflate.findViewById(R.id.tv_tab_name)).setTextSize(16);
            } else {
                inflate.findViewById(R.id.iv_tab_img).setVisibility(View.INVISIBLE);
                ((TextView) inflate.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) inflate.findViewById(R.id.tv_tab_name)).setTextSize(14);
            }
        }
        // tab点击事件
        tbyHome.clearOnTabSelectedListeners();
        tbyHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final int position = tab.getPosition();
                if (position == 0) {
                    // 热搜不做处理
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("keywords", mTabs.get(position).getCategoryName());
                    MyApplication.openActivity(mContext, ClassifyActivity.class, bundle);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselection behaves like selection, so tapping the current category tab opens
            // ClassifyActivity again.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                final int position = tab.getPosition();
                if (position == 0) {
                    // 热搜不做处理
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("keywords", mTabs.get(position).getCategoryName());
                    MyApplication.openActivity(mContext, ClassifyActivity.class, bundle);
                }
            }
        });

        // 填充搜索轮播数据
        topSearchList.clear();
        for (int i = 0; i < homeTopBean.getTopSearchList().size(); i++) {
            topSearchList.add(homeTopBean.getTopSearchList().get(i));
        }
        // 设置数据到轮播
        tb_home_search_banner.setDatas(topSearchList);
        // 设置点击事件细节
        tb_home_search_banner.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String item, int currentPosition) {
                if (LoginCheckUtils.checkUserIsLogin(mContext)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("search_value", item);
                    MyApplication.openActivity(mContext, SearchActivity.class, bundle);
                } else {
                    LoginCheckUtils.showLoginDialog(mContext, false);
                }
            }
        });

        /**
         * 第二排按钮处理
         * 首页二级目录集合 只能为 1, 2, 3, 4 个 多了不要
         */
        if (homeTopBean.getCenterCategoryList().size() == 1) {
            iv_home_sprint.setVisibility(View.VISIBLE);
        }
        // The list size selects which slots are visible: 1 shows sprint, 2 adds mathematics, 3
        // adds english and 4 adds simulate. A size of 0 or above 4 leaves the layout's own
        // visibility.
        switch (homeTopBean.getCenterCategoryList().size()) {
            case 1:
                ll_home_sprint.setVisibility(View.VISIBLE);
                ll_home_english.setVisibility(View.GONE);
                ll_home_mathematics.setVisibility(View.GONE);
                ll_home_simulate.setVisibility(View.GONE);
                Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(NetUrlUtils.createPhotoUrl(homeTopBean.getCenterCategoryList().get(0).getCategoryPic()))).into(iv_home_sprint);
                break;
            case 2:
                ll_home_sprint.setVisibility(View.VISIBLE);
                ll_home_english.setVisibility(View.GONE);
                ll_home_mathematics.setVisibility(View.VISIBLE);
                ll_home_simulate.setVisibility(View.GONE);
                Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(NetUrlUtils.createPhotoUrl(homeTopBean.getCenterCategoryList().get(0).getCategoryPic()))).into(iv_home_sprint);
                Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(NetUrlUtils.createPhotoUrl(homeTopBean.getCenterCategoryList().get(1).getCategoryPic()))).into(iv_home_mathematics);
                break;
            case 3:
                ll_home_sprint.setVisibility(View.VISIBLE);
                ll_home_english.setVisibility(View.VISIBLE);
                ll_home_mathematics.setVisibility(View.VISIBLE);
                ll_home_simulate.setVisibility(View.GONE);
                Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(NetUrlUtils.createPhotoUrl(homeTopBean.getCenterCategoryList().get(0).getCategoryPic()))).into(iv_home_sprint);
                Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(NetUrlUtils.createPhotoUrl(homeTopBean.getCenterCategoryList().get(1).getCategoryPic()))).into(iv_home_mathematics);
                Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(NetUrlUtils.createPhotoUrl(homeTopBean.getCenterCategoryList().get(2).getCategoryPic()))).into(iv_home_english);
                break;
            case 4:
                ll_home_sprint.setVisibility(View.VISIBLE);
                ll_home_english.setVisibility(View.VISIBLE);
                ll_home_mathematics.setVisibility(View.VISIBLE);
                ll_home_simulate.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(homeTopBean.getCenterCategoryList().get(0).getCategoryPic())).into(iv_home_sprint);
                Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(homeTopBean.getCenterCategoryList().get(1).getCategoryPic())).into(iv_home_mathematics);
                Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(homeTopBean.getCenterCategoryList().get(2).getCategoryPic())).into(iv_home_english);
                Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(homeTopBean.getCenterCategoryList().get(3).getCategoryPic())).into(iv_home_simulation);
                break;
            default:
                break;
        }
        // Whenever the list is not empty, the first category image is loaded into iv_home_sprint
        // once more after the switch.
        if (homeTopBean.getCenterCategoryList().size() > 0) {
            Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(homeTopBean.getCenterCategoryList().get(0).getCategoryPic())).into(iv_home_sprint);
        }
        // 商场商品填充
        if (!StringUtils.isEmpty(homeTopBean.getShoppingImg())) {
            Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(homeTopBean.getShoppingImg())).placeholder(R.mipmap.banner_default).into(iv_home_shopping_center);
        }
    }

    /**
     * Handles every annotated view click, including those that need login or data that has already
     * loaded.
     */
    @OnClick({R.id.iv_home_messge, R.id.tv_more, R.id.iv_home_shopping_center, R.id.ll_home_sprint, R.id.ll_home_english,
            R.id.ll_home_simulate, R.id.ll_home_mathematics, R.id.tv_home_shopping_around, R.id.iv_open_redpacket, R.id.tv_chakan_two,
            R.id.tv_chakan_three, R.id.tv_chakan_foure, R.id.iv_classify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_home_messge://消息
                if (LoginCheckUtils.checkUserIsLogin(mContext)) {
                    MyApplication.openActivity(mContext, MessageActivity.class);
                } else {
                    LoginCheckUtils.showLoginDialog(mContext, false);
                }
                break;
            // Both views open SearchActivity with the text the search banner is showing at that
            // moment.
            case R.id.iv_home_shopping_center:
            case R.id.tv_home_shopping_around://跳转搜索页面
                if (LoginCheckUtils.checkUserIsLogin(mContext)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("search_value", tb_home_search_banner.getText());
                    MyApplication.openActivity(mContext, SearchActivity.class, bundle);
                } else {
                    LoginCheckUtils.showLoginDialog(mContext, false);
                }
                break;
            // iv_classify and tv_more reopen MainActivity with JumpPosition "1" or "2". Neither
            // checks login.
            case R.id.iv_classify:
                Bundle bundle = new Bundle();
                bundle.putString("JumpPosition", "1");
                MyApplication.openActivity(mContext, MainActivity.class, bundle);
                break;
            case R.id.tv_more:
                Bundle bundle1 = new Bundle();
                bundle1.putString("JumpPosition", "2");
                MyApplication.openActivity(mContext, MainActivity.class, bundle1);
                break;
            case R.id.ll_home_sprint:
                // Each category slot checks that the list is longer than its index, so a click
                // before the data arrives, or on a slot beyond the list, does nothing. Appending
                // "" turns a null value into the string "null".
                if (null != homeTopBean && null != homeTopBean.getCenterCategoryList() && homeTopBean.getCenterCategoryList().size() > 0) {
                    String category_id = homeTopBean.getCenterCategoryList().get(0).getId() + "";
                    String category_name = homeTopBean.getCenterCategoryList().get(0).getCategoryName() + "";
                    String short_name = homeTopBean.getCenterCategoryList().get(0).getShortName() + "";
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("category_id", category_id);
                    bundle2.putString("category_name", category_name);
                    bundle2.putString("short_name", short_name);
                    MyApplication.openActivity(mContext, StoreDetaiKingKongAreaActivity.class, bundle2);
                }
                break;
            case R.id.ll_home_english:
                if (null != homeTopBean && null != homeTopBean.getCenterCategoryList() && homeTopBean.getCenterCategoryList().size() > 2) {
                    String category_id = homeTopBean.getCenterCategoryList().get(2).getId();
                    String category_name = (homeTopBean.getCenterCategoryList().get(2).getCategoryName() + "");
                    String short_name = homeTopBean.getCenterCategoryList().get(2).getShortName() + "";
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("category_id", category_id);
                    bundle2.putString("category_name", category_name);
                    bundle2.putString("short_name", short_name);
                    MyApplication.openActivity(mContext, StoreDetaiKingKongAreaActivity.class, bundle2);
                }
                break;
            case R.id.ll_home_simulate:
                if (null != homeTopBean && null != homeTopBean.getCenterCategoryList() && homeTopBean.getCenterCategoryList().size() > 3) {
                    String category_id = homeTopBean.getCenterCategoryList().get(3).getId();
                    String category_name = (homeTopBean.getCenterCategoryList().get(3).getCategoryName() + "");
                    String short_name = homeTopBean.getCenterCategoryList().get(3).getShortName() + "";
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("category_id", category_id);
                    bundle2.putString("category_name", category_name);
                    bundle2.putString("short_name", short_name);
                    MyApplication.openActivity(mContext, StoreDetaiKingKongAreaActivity.class, bundle2);
                }
                break;
            case R.id.ll_home_mathematics:
                if (null != homeTopBean && null != homeTopBean.getCenterCategoryList() && homeTopBean.getCenterCategoryList().size() > 1) {
                    String category_id = "" + homeTopBean.getCenterCategoryList().get(1).getId();
                    String category_name = "" + (homeTopBean.getCenterCategoryList().get(1).getCategoryName());
                    String short_name = "" + homeTopBean.getCenterCategoryList().get(1).getShortName();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("category_id", category_id);
                    bundle2.putString("category_name", category_name);
                    bundle2.putString("short_name", short_name);
                    MyApplication.openActivity(mContext, StoreDetaiKingKongAreaActivity.class, bundle2);
                }
                break;
            // Unlike the other login prompts, this one passes true. Missing red-packet data
            // triggers a toast and a refetch, and the click ends there.
            case R.id.iv_open_redpacket:
                if (LoginCheckUtils.checkUserIsLogin(mContext)) {
                    if (null == homeRedPacketBean) {
                        ToastUtils.show(mContext, "数据获取异常，请稍后再试...");
                        initHomeRedPacket();
                        return;
                    }
                    //跳转领取红包界面
                    jumpShareRed();
                } else {
                    LoginCheckUtils.showLoginDialog(mContext, true);
                }
                break;
            // Opens the freight voucher screen directly, without a login or data check.
            case R.id.tv_chakan_two:
                Intent intent = new Intent(mContext, FreightVoucherActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_chakan_three:
                // Without red-packet data the click refetches it and ends. Otherwise it opens
                // NewgiftBagActivity with the share image and title.
                if (homeRedPacketBean == null) {
                    initHomeRedPacket();
                    ToastUtils.show(mContext, "数据异常，请稍后再试");
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("shareicon", homeRedPacketBean.getShareRedPacketImg());
                bundle2.putString("sharetile", homeRedPacketBean.getShareRedPacketTitle());
                MyApplication.openActivity(mContext, NewgiftBagActivity.class, bundle2);
                break;
            case R.id.tv_chakan_foure:
                if (homeRedPacketBean == null) {
                    initHomeRedPacket();
                    ToastUtils.show(mContext, "数据异常，请稍后再试");
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("shareicon", homeRedPacketBean.getShareRedPacketImg());
                bundle3.putString("sharetile", homeRedPacketBean.getShareRedPacketTitle());
                MyApplication.openActivity(mContext, NewgiftBagActivity.class, bundle3);
                break;
            default:
                break;
        }
    }

    //跳转领取红包页面
    private void jumpShareRed() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_GETNEWMYSTICAL).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                oneRedPacketBean = JSONUtils.jsonString2Bean(data, HomeOpenOneRedPacketBean.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", oneRedPacketBean);
                bundle.putString("shareicon", homeRedPacketBean.getShareRedPacketImg());
                bundle.putString("sharetile", homeRedPacketBean.getShareRedPacketTitle());
                MyApplication.openActivity(mContext, NewPersonRedPacketActivity.class, bundle);
                initHomeRedPacket();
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


    //第四个
    private void getFoureRedPacket() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_GETREDPACKET).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                initHomeRedPacket();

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

    /**
     * Restarts the search-text animation and refreshes the unread count for logged-in users, so
     * the badge updates when the user returns from other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        tb_home_search_banner.startViewAnimator();
        // 判断是否登录
        if (LoginCheckUtils.checkUserIsLogin(mContext)) {
            initmessageNum();
        }
    }

    /**
     * Stops the search-text animation that onResume starts.
     */
    @Override
    public void onStop() {
        super.onStop();
        banner.start();
        tb_home_search_banner.stopViewAnimator();
    }

    /**
     * Callback from DialogUtil, passed in through listner. It opens StoreDetailActivity.
     */
    @Override
    public void onClik() {
        MyApplication.openActivity(mContext, StoreDetailActivity.class);
    }

    /**
     * Public entry point that reloads only the red-packet status and cards.
     */
    public void refresh() {
        initHomeRedPacket();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popups are dismissed if they are still showing, so they do not outlive the fragment.
        if (readPacketPopup != null) {
            readPacketPopup.dismiss();
        }
        if (yinsiPopup != null) {
            yinsiPopup.dismiss();
        }
    }
}
