/*
 * Lists goods for one home-page category in a two-column grid, 20 per page. It does this by
 * calling the search endpoint with the category name as the search text. Pull-to-refresh asks for
 * page 1 and load-more asks for pageNo + 1. getGoods is the only path to the server, and only its
 * success callback moves pageNo, swaps or appends records and notifies the adapter. The list
 * object handed to the adapter is never replaced, only cleared and refilled, so the adapter always
 * sees the current data.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.SearchBean;
import com.ixvera.StudyBuy.ui.adapter.SearchAdapter;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 首页中间分类的专区，标题为分类名：该分类的商品，两列，分页
 */
public class StoreDetaiKingKongAreaActivity extends BaseActivity {

    /**
     * Shared with the adapter by reference. It is changed in place and the adapter is notified
     * afterwards.
     */
    private final List<SearchBean.RecordsBean> goodsList = new ArrayList<>();
    private SearchAdapter adapter;
    private SmartRefreshLayout srl_layout;
    private String categoryName;
    /**
     * Last page that loaded successfully. It starts at 1, the page initData requests first.
     */
    private int pageNo = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_detai_king_kong_area;
    }

    @Override
    protected void initData() {
        // The same extra serves as both the screen title and the searchName sent with every
        // request.
        categoryName = getIntent().getStringExtra("category_name");
        initTitle(categoryName);
        RecyclerView recyclerView = findViewById(R.id.rv_area_goods);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new SearchAdapter(R.layout.item_search_recycler, goodsList);
        recyclerView.setAdapter(adapter);
        srl_layout = findViewById(R.id.srl_layout);
        srl_layout.setOnRefreshListener(refreshLayout -> getGoods(1));
        srl_layout.setOnLoadMoreListener(refreshLayout -> getGoods(pageNo + 1));
        getGoods(1);
    }

    /** 取第 page 页；成功后才记为当前页，加载失败的页下次再取 */
    private void getGoods(int page) {
        // Each request opens the loading dialog, and every callback branch below dismisses it
        // before doing anything else.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_SEARCH)
                .addParam("searchName", categoryName)
                .addParam("type", 1)
                .addParam("pageNo", page)
                .addParam("pageSize", 20)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        List<SearchBean.RecordsBean> records = JSONUtils.jsonString2Bean(data, SearchBean.class).getRecords();
                        // Page 1 replaces the list. For example, with pages 1 to 3 shown (60
                        // items), a refresh clears all 60, loads page 1 and sets pageNo to 1, so
                        // the next load-more asks for page 2.
                        if (page == 1) {
                            srl_layout.finishRefresh();
                            goodsList.clear();
                        } else if (records.isEmpty()) {
                            srl_layout.finishLoadMoreWithNoMoreData();
                            return;
                        } else {
                            srl_layout.finishLoadMore();
                        }
                        pageNo = page;
                        goodsList.addAll(records);
                        adapter.notifyDataSetChanged();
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
}
