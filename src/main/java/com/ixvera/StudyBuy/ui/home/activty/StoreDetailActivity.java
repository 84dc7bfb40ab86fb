/*
 * Shows a two-column grid of goods loaded page by page from HOME_HOME_SHOPPING_LIST, with
 * pull-to-refresh going back to page 1 and load-more asking for the next page. initData sets up
 * the title bar, the grid, its adapter and the listeners, then calls onInitData for the first
 * page. onInitData sends pageNo and pageSize and, in the callback, reads pageNo again to choose
 * between replacing the list and appending to it. The recyclerBeans list is shared with the
 * adapter, so it is changed in place and the adapter is then told to redraw. Tapping an item's
 * body or its rush-buy button opens GoodsDetailActivity with that item's id under "goods_id".
 */
package com.ixvera.StudyBuy.ui.home.activty;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.StoreDetailRecyclerBean;
import com.ixvera.StudyBuy.ui.adapter.StoreDetailRecyclerAdapter;
import com.ixvera.StudyBuy.widget.TitlebarView;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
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
 * Describe:优学购商城
 */
public class StoreDetailActivity extends BaseActivity {
    /**
     * StoreDetailActivity_ViewBinding assigns these three views by id when the activity is bound
     * and sets them back to null on unbind.
     */
    @BindView(R.id.rv_storedetail_recycler)
    RecyclerView rv_storedetail_recycler;
    @BindView(R.id.tbv_storedetail_titlebar)
    TitlebarView tbvStoredetailTitlebar;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srf_layout;

    private StoreDetailRecyclerBean recyclerBean;
    /**
     * The same list object is handed to the adapter in initData, so it is cleared and refilled
     * rather than reassigned; a new list would leave the adapter showing the old one.
     */
    private List<StoreDetailRecyclerBean.Records> recyclerBeans;
    private StoreDetailRecyclerAdapter detailRecyclerAdapter;
    /**
     * The page index starts at 1. Refresh sets it to 1 and load-more raises it before the request,
     * and a failed request lowers it again for pages above 1. For example, after page 3 has
     * loaded, load-more asks for page 4, and if that fails pageNo returns to 3.
     */
    private int pageNo = 1;
    /**
     * The number of goods asked for on every page, sent as the pageSize parameter.
     */
    private int pageSize = 15;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_store_name;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext,true);
        initTtile();

        // The list must exist before the adapter is built on the next lines, because the adapter
        // keeps this reference.
        recyclerBeans = new ArrayList<>();
        // The grid has a span count of 2, so the goods fill two columns.
        rv_storedetail_recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        detailRecyclerAdapter = new StoreDetailRecyclerAdapter(R.layout.item_storedetail_recyler, recyclerBeans);
        rv_storedetail_recycler.setAdapter(detailRecyclerAdapter);
        detailRecyclerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getData returns the list the adapter was built with, so position indexes
                // recyclerBeans directly.
                List<StoreDetailRecyclerBean.Records> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.ll_video_tuijian://详情页跳转
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", data.get(position).getId());
                        MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);

                        break;

                    // The rush-buy button leads to the same detail screen with the same extra as
                    // tapping the item body.
                    case R.id.tv_storedetail_rush_buy://立即抢购
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("goods_id", data.get(position).getId());
                        MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle1);
                        break;
                    default:
                        break;

                }
            }
        });
        srf_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear the list instead of appending to it.
                pageNo = 1;
                onInitData();
            }
        });
        srf_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The increment comes before the request because onInitData reads pageNo when it
                // builds the parameters.
                pageNo++;
                onInitData();

            }
        });
        // Loads the first page once the screen is set up, using the initial pageNo of 1.
        onInitData();
    }

    private void onInitData() {
        // The loading dialog is shown for every request, including refresh and load-more, and each
        // of the three callbacks dismisses it.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_HOME_SHOPPING_LIST)
                .addParam("pageNo", pageNo)
                .addParam("pageSize", pageSize)
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                StyledDialogUtils.getInstance().dismissLoading();
                StoreDetailRecyclerBean storeDetailRecyclerBean = JSONUtils.jsonString2Bean(result, StoreDetailRecyclerBean.class);
                // With pageSize 15, page 1 replaces the list with up to 15 goods and page 2
                // appends up to 15 more, for up to 30 in total.
                if (pageNo == 1) {
                    recyclerBeans.clear();
                    recyclerBeans.addAll(storeDetailRecyclerBean.getRecords());
                    // Each branch ends only the animation it started: finishRefresh for a pull on
                    // page 1, finishLoadMore for a later page.
                    srf_layout.finishRefresh();
                } else {
                    recyclerBeans.addAll(storeDetailRecyclerBean.getRecords());
                    srf_layout.finishLoadMore();
                }
                // The list was changed in place, so the whole grid is redrawn from it.
                detailRecyclerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String errorMessage) {
                // The dialog and the refresh and load-more animations are finished here, and a
                // failed later page takes pageNo back so the next load-more asks for it again.
                StyledDialogUtils.getInstance().dismissLoading();
                if (pageNo > 1) pageNo--;
                srf_layout.finishRefresh();
                srf_layout.finishLoadMore();
                ToastUtils.show(mContext, errorMessage);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Network failures get the same page rollback as server errors, but the toast
                // shows a fixed string resource instead of the server's message.
                if (pageNo > 1) pageNo--;
                srf_layout.finishRefresh();
                srf_layout.finishLoadMore();
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }


    /**
     * Puts a fixed title and a back icon on the title bar, and a tap on the left icon closes this
     * screen.
     */
    private void initTtile() {
        tbvStoredetailTitlebar.setTitle("优学购商城");
        tbvStoredetailTitlebar.setLeftIcon(R.mipmap.left_back_icon);
        tbvStoredetailTitlebar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }
        });
    }

}
