/*
 * Shows a two-column, paged grid of videos filtered by the intent's channelId, type and subjectId
 * extras, with subclasses changing only the title. pageNo is the shared state: a pull-down resets
 * it to 1, a pull-up increments it, and loadVideos sends it. onSuccess then uses it to choose
 * between replacing the list, appending to it or ending load-more. A tap on a video goes through
 * openVideo, which checks login and the cached viewing permission before opening the detail
 * screen.
 */
package com.ixvera.StudyBuy.ui.video;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.VideoHotTujianBean;
import com.ixvera.StudyBuy.ui.adapter.VideoHotTuijianAdapter;
import com.ixvera.StudyBuy.ui.home.activty.StoreDetailActivity;
import com.ixvera.StudyBuy.utils.DialogUtil;
import com.ixvera.StudyBuy.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.ACache;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 一个频道的视频，标题是频道名（"titlename"）。在线实战、实战专区和专题的更多视频也是这个列表：
 * 按打开时给的 "channelId"、"type"、"subjectId" 分页取视频
 */
public class VideoClassifyActivity extends BaseActivity {

    private final List<VideoHotTujianBean.RecordsBean> videos = new ArrayList<>();
    private VideoHotTuijianAdapter adapter;
    private SmartRefreshLayout srf_layout;
    private TextView tv_no_data;
    /**
     * One-based number of the page last requested; page 1 means replace, and higher pages append.
     */
    private int pageNo = 1;
    /**
     * With 15 per page, page 3 asks for items 31 to 45.
     */
    private int pageSize = 15;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    /**
     * Subclasses override this with fixed titles; the base reads the titlename extra, which is
     * null when the intent lacks it.
     */
    protected String getTitleName() {
        return getIntent().getStringExtra("titlename");
    }

    @Override
    protected void initData() {
        initTitle(getTitleName());
        srf_layout = findViewById(R.id.srf_layout);
        tv_no_data = findViewById(R.id.tv_no_data);
        RecyclerView rv = findViewById(R.id.rlv_list);
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new VideoHotTuijianAdapter(R.layout.item_video_hot_tuijian, videos);
        rv.setAdapter(adapter);
        // Fires for child views the adapter marks clickable, not for the row as a whole.
        adapter.setOnItemChildClickListener((a, view, position) -> openVideo(videos.get(position).getId()));
        srf_layout.setOnRefreshListener(refreshLayout -> {
            // Reset before loading so onSuccess treats the response as a fresh first page.
            pageNo = 1;
            loadVideos();
        });
        srf_layout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, so pageNo already names the page being fetched when
            // onSuccess compares it with 1.
            pageNo++;
            loadVideos();
        });
        StyledDialogUtils.getInstance().loading(mContext);
        loadVideos();
    }

    /** 和视频首页的推荐一样：先要登录，没有看视频的权限时提示去商城下单 */
    private void openVideo(String videoId) {
        // Read before the login check. Only the exact strings 0 and 1 lead anywhere, so a missing
        // value leaves a logged-in tap without effect.
        String permissions = ACache.get(mContext).getAsString("videopermissions");
        if (!LoginCheckUtils.checkUserIsLogin(mContext)) {
            LoginCheckUtils.showLoginDialog(mContext, false);
        } else if ("0".equals(permissions)) {
            DialogUtil dialogUtil = new DialogUtil(mContext, () -> MyApplication.openActivity(mContext, StoreDetailActivity.class));
            dialogUtil.setTitle("在商场下单确认收货才可以 免费看视频哦！");
            dialogUtil.setCansel("取消");
            dialogUtil.setSure("狂商场");
        } else if ("1".equals(permissions)) {
            Bundle bundle = new Bundle();
            bundle.putString("videoId", videoId);
            MyApplication.openActivity(mContext, VideDetailActivity.class, bundle);
        }
    }

    private void loadVideos() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_LIST)
                .addParam("channelId", getIntent().getStringExtra("channelId"))
                .addParam("type", getIntent().getIntExtra("type", 0))
                .addParam("subjectId", getIntent().getStringExtra("subjectId"))
                .addParam("pageNo", pageNo)
                .addParam("pageSize", pageSize)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        VideoHotTujianBean bean = JSONUtils.jsonString2Bean(json, VideoHotTujianBean.class);
                        // Example: after a refresh pageNo is 1, so 15 new records replace
                        // everything; on page 2 the same 15 records would be appended, making 30.
                        if (pageNo == 1) {
                            videos.clear();
                            videos.addAll(bean.getRecords());
                            srf_layout.finishRefresh();
                        } else if (bean.getRecords().size() != 0) {
                            videos.addAll(bean.getRecords());
                            srf_layout.finishLoadMore();
                        } else {
                            srf_layout.finishLoadMoreWithNoMoreData();
                        }
                        // Checked after every successful page, so the no-data text shows only when
                        // the combined list is empty.
                        tv_no_data.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Errors leave the list and pageNo as they were before the callback.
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
}
