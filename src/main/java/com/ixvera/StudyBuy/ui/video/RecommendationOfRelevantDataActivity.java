/*
 * Shows the books linked to one id as a three-column grid and opens a book's goods detail on tap.
 * initData builds the grid and the refresh handler, shows the loading dialog and calls loadBooks.
 * Every later pull-to-refresh calls loadBooks again, and each successful response replaces the
 * whole list, so results are never paged.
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
import com.ixvera.StudyBuy.ui.adapter.VideoTujianBookAdapter;
import com.ixvera.StudyBuy.ui.home.activty.GoodsDetailActivity;
import com.ixvera.StudyBuy.ui.video.bean.VideoDetailBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 相关图书：一个视频的，或一个专题的（专题详情把专题 id 放在 "video_id" 里）
 */
public class RecommendationOfRelevantDataActivity extends BaseActivity {

    /**
     * The adapter is built on this same list, so updates are made by clearing and refilling it in
     * place, followed by a notify.
     */
    private final List<VideoDetailBean.GoodsListBean> books = new ArrayList<>();
    private VideoTujianBookAdapter adapter;
    private SmartRefreshLayout srf_layout;
    private TextView tv_no_data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initData() {
        initTitle("相关图书");
        srf_layout = findViewById(R.id.srf_layout);
        tv_no_data = findViewById(R.id.tv_no_data);
        RecyclerView rv = findViewById(R.id.rlv_list);
        // Three books per row.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new VideoTujianBookAdapter(R.layout.item_video_tujian_book, books);
        rv.setAdapter(adapter);
        // position indexes books directly, which holds because the adapter shows exactly this
        // list.
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("goods_id", books.get(position).getId());
            MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
        });
        // The request carries no page parameters, so pulling up would have nothing further to
        // fetch.
        srf_layout.setEnableLoadMore(false);
        srf_layout.setOnRefreshListener(refreshLayout -> loadBooks());
        StyledDialogUtils.getInstance().loading(mContext);
        loadBooks();
    }

    private void loadBooks() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.VIDEO_GOODS_LIST)
                .addParam("videoId", getIntent().getStringExtra("video_id"))
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String message) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Clearing first makes a refresh replace rather than append: 4 books
                        // followed by a refresh that returns 4 still shows 4.
                        books.clear();
                        books.addAll(JSONUtils.jsonString2Beans(json, VideoDetailBean.GoodsListBean.class));
                        // Ends a pull-to-refresh started by the user; the first load is covered by
                        // the loading dialog instead.
                        srf_layout.finishRefresh();
                        // An empty result makes the no-data text visible; any book hides it.
                        tv_no_data.setVisibility(books.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Both failure paths only close the dialog and show a toast, leaving the
                        // previous books in place.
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
