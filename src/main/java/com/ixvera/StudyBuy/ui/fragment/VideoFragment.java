/*
 * Video home screen: one request fills four header images and a horizontal channel list, and
 * another fills a two-column grid of recommended videos page by page. Every onResume resets to
 * page 1, reloads both requests and sets the click and refresh listeners again. Pull-to-refresh
 * reloads page 1 and load-more asks for the next page. When a response arrives, the shared pageNo
 * field decides whether the results replace or extend tujianBeans, the list the grid adapter
 * displays. Tapping a video checks login and a cached permission flag before opening the detail
 * screen, and the header areas open their own screens.
 */
package com.ixvera.StudyBuy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.LazyBaseFragments;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.VideoClassifyBean;
import com.ixvera.StudyBuy.po.VideoHotTujianBean;
import com.ixvera.StudyBuy.ui.adapter.VideoClassifyAdapter;
import com.ixvera.StudyBuy.ui.adapter.VideoHotTuijianAdapter;
import com.ixvera.StudyBuy.ui.home.activty.StoreDetailActivity;
import com.ixvera.StudyBuy.ui.home.activty.VideoSearchActivity;
import com.ixvera.StudyBuy.ui.video.OnlineVideoActivity;
import com.ixvera.StudyBuy.ui.video.VideDetailActivity;
import com.ixvera.StudyBuy.ui.video.VideoActualCombatZoneActivity;
import com.ixvera.StudyBuy.ui.video.VideoCharacteristicActivity;
import com.ixvera.StudyBuy.ui.video.VideoClassifyActivity;
import com.ixvera.StudyBuy.ui.video.bean.ViedeoIconBean;
import com.ixvera.StudyBuy.utils.DialogUtil;
import com.ixvera.StudyBuy.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.ACache;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 视频首页
 */
public class VideoFragment extends LazyBaseFragments {

    @BindView(R.id.ll_shizhan) LinearLayout ll_shizhan;
    @BindView(R.id.rl_online ) RelativeLayout  rl_online;
    @BindView(R.id.rl_zhuanti ) RelativeLayout  rl_zhuanti;
    @BindView(R.id.iv_video_search) ImageView iv_video_search;
    @BindView(R.id.iv_shizhan_pic) ImageView iv_shizhan_pic;
    @BindView(R.id.iv_online) ImageView iv_online;
    @BindView(R.id.iv_video_banner) ImageView iv_video_banner;
    @BindView(R.id.iv_teshe) ImageView iv_teshe;

    /**
     * These are looked up in initView with findViewById rather than bound, so they are set only
     * after initView runs.
     */
    private RecyclerView rv_kecheng_classify;
    private RecyclerView rv_hot_tujian;
    private VideoClassifyAdapter classifyAdapter;
    private VideoClassifyBean videoClassifyBean;
    private List<VideoClassifyBean> videoClassifyBeans;
    private List<String> mStrings;
    @BindView(R.id.srf_layout)SmartRefreshLayout srf_layout;
    private VideoHotTuijianAdapter tuijianAdapter;
    private VideoHotTujianBean tujianBean;
    /**
     * This is the backing list handed to tuijianAdapter in initData. initRecommend changes it in
     * place and then notifies the adapter, so it must stay the same list object.
     */
    private List<VideoHotTujianBean.RecordsBean> tujianBeans;
    /**
     * The 1-based page of recommendations. It is reset to 1 on resume and on refresh, raised by
     * load-more, and lowered again when that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    /**
     * The cache is read for the videopermissions flag that gates the video detail screen.
     */
    private ACache aCache;
    private DialogUtil dialogUtil;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // The layout is inflated without a parent. The root is also kept in mRootView, which
        // initView uses for its lookups.
        mRootView = inflater.inflate(R.layout.fragment_video, null);

        return mRootView;
    }

    @Override
    public void initView() {
        rv_kecheng_classify = mRootView.findViewById(R.id.rv_kecheng_classify);
        rv_hot_tujian = mRootView.findViewById(R.id.rv_hot_tujian);
        aCache = ACache.get(mContext);
    }

    @Override
    public void initData() {
        // This must run after initView, which sets rv_hot_tujian. The adapter gets the same list
        // object that initRecommend later fills.
        tujianBeans = new ArrayList<>();
        rv_hot_tujian.setLayoutManager(new GridLayoutManager(mContext,2));
        tuijianAdapter = new VideoHotTuijianAdapter(R.layout.item_video_hot_tuijian, tujianBeans);
        rv_hot_tujian.setHasFixedSize(true);
        rv_hot_tujian.setAdapter(tuijianAdapter);
        // Clicks on a grid item's child views arrive here, and only the ll_video_tuijian child
        // acts.
        tuijianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // The record comes from the adapter's data, which is tujianBeans, at the clicked
                // position.
                final VideoHotTujianBean.RecordsBean bean = (VideoHotTujianBean.RecordsBean) adapter.getData().get(position);
                if (view.getId() == R.id.ll_video_tuijian){
                    if (LoginCheckUtils.checkUserIsLogin(mContext)) {
                        // Permission flag "0" builds a dialog whose confirm action opens
                        // StoreDetailActivity. Flag "1" opens the detail screen with the record's
                        // id. Any other value does nothing.
                        if (aCache.getAsString("videopermissions").equals("0")) {
                            dialogUtil = new DialogUtil(mContext, new DialogUtil.OnItemClickListner() {
                                @Override
                                public void onClik() {
                                    MyApplication.openActivity(mContext, StoreDetailActivity.class);
                                }
                            });
                            dialogUtil.setTitle("在商场下单确认收货才可以 免费看视频哦！");
                            dialogUtil.setCansel("取消");
                            dialogUtil.setSure("狂商场");
                        } else if (aCache.getAsString("videopermissions").equals("1")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("videoId", bean.getId());
                            MyApplication.openActivity(mContext, VideDetailActivity.class, bundle);
                        }
                    }else {
                        // Users who are not logged in get the login dialog, and no screen opens.
                        LoginCheckUtils.showLoginDialog(mContext, false);
                    }


                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the fragment always starts from page 1, so the next successful response
        // replaces the grid content instead of appending to it.
        pageNo = 1;
        initIcon();
        initRecommend();
        // setOnClickListener replaces any earlier listener, so repeated resumes leave one click
        // handler per view.
        initLister();
    }

    private void initLister() {
        ll_shizhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VideoActualCombatZoneActivity.class);
                // The actual-combat screen is opened with type 1.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        rl_zhuanti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, VideoCharacteristicActivity.class);
                startActivity(intent);
            }
        });

        rl_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(mContext, OnlineVideoActivity.class);
                Bundle bundle = new Bundle();
                // The online screen gets an empty channelId rather than a channel taken from the
                // list.
                bundle.putString("channelId","");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        iv_video_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, VideoSearchActivity.class));
            }
        });

        srf_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so that the response replaces the list.
                pageNo = 1;
                initRecommend();
            }
        });

        srf_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request (a failed request takes it back); with
                // pageSize 15, page 3 asks for items 31 to 45.
                pageNo++ ;
                initRecommend();
            }
        });
    }

    /**
     * 热门推荐
     */
    private void initRecommend(){
        // pageNo and pageSize are sent as parameters of a GET. The callbacks read pageNo when the
        // response arrives, so they act on the field's value at that moment, not at request time.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_RECOMMENTLIST)
                .addParam("pageNo",pageNo)
                .addParam("pageSize",pageSize)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String message) {
                        // This closes the shared loading dialog if one is showing; this method
                        // opens none itself.
                        StyledDialogUtils.getInstance().dismissLoading();
                        VideoHotTujianBean bean = JSONUtils.jsonString2Bean(json,VideoHotTujianBean.class);

                        // Page 1 replaces the list and ends a refresh. A later page is appended
                        // and ends the load-more, or, if it comes back empty, marks that no more
                        // data exists. Example: 15 items on page 1 and 7 on page 2 leave 22 items;
                        // an empty page 3 shows the no-more state and the list stays at 22.
                        if (pageNo == 1) {
                            tujianBeans.clear();
                            tujianBeans.addAll(bean.getRecords());
                            srf_layout.finishRefresh();
                        } else {
                            if (bean.getRecords().size() != 0) {
                                tujianBeans.addAll(bean.getRecords());
                                srf_layout.finishLoadMore();
                            } else {
                                srf_layout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // This is called in every branch because the list was changed in place.
                        tuijianAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // This undoes the load-more increment. Page 1 is never lowered, so a
                        // failed refresh stays on page 1. Both finish calls run because either a
                        // refresh or a load-more may be pending.
                        if (pageNo > 1) pageNo--;
                        srf_layout.finishRefresh();
                        srf_layout.finishLoadMore();
                        ToastUtils.show(mContext,message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (pageNo > 1) pageNo--;
                        srf_layout.finishRefresh();
                        srf_layout.finishLoadMore();
                        ToastUtils.show(mContext,mContext.getString(R.string.toast_service_error));
                    }
                });
    }
    /**
     * 获取首页各个icon的图标
     *
     */
    private void initIcon(){
        // One GET with no parameters returns the header image paths and the channel list.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_INDEX)
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String json, String message) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Each image path is turned into a full URL by createPhotoUrl and loaded with
                // banner_default as the fallback image.
                ViedeoIconBean bean = JSONUtils.jsonString2Bean(json,ViedeoIconBean.class);

                //实战专区
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getVideoActualIndex()),iv_shizhan_pic,mContext,R.mipmap.banner_default);
                //在线实战
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getVideoOnlineIndex()),iv_online,mContext,R.mipmap.banner_default);
                //视频首页banner图
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getVideoTop()),iv_video_banner,mContext,R.mipmap.banner_default);
                //特色专题
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getVideoThemeIndex()),iv_teshe,mContext,R.mipmap.banner_default);
                //类别模块
                rv_kecheng_classify.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
                // A new layout manager and adapter are built on every success, so each resume
                // replaces the channel list instead of updating the old adapter.
                classifyAdapter = new VideoClassifyAdapter(R.layout.item_video_classify, bean.getChannels());
                rv_kecheng_classify.setAdapter(classifyAdapter);
                classifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        ViedeoIconBean.ChannelsBean bean = (ViedeoIconBean.ChannelsBean) adapter.getData().get(position);

                        // Only the ll_enter child opens the channel screen, passing the channel's
                        // id and its name as the title.
                        if (view.getId() == R.id.ll_enter) {
                            Bundle bundle = new Bundle();
                            bundle.putString("channelId", bean.getId());
                            bundle.putString("titlename", bean.getChannelName());
                            MyApplication.openActivity(mContext, VideoClassifyActivity.class, bundle);
                        }
                    }
                });


            }

            @Override
            public void onError(int code, String message) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Errors only show a toast; the header images and channel list keep whatever they
                // showed before.
                ToastUtils.show(mContext,message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext,mContext.getString(R.string.toast_service_error));
            }
        });

    }

}
