/*
 * Lists goods found by a keyword, paged from NetUrlUtils.HOME_SEARCH with sort, price-range and
 * label filters, as a two-column grid or as a list. Every change to sort, filters or keyword goes
 * through reload, which redraws the sort bar, resets pageNo to 1 and calls getGoods.
 * Pull-to-refresh also resets the page, while load-more advances it. On success, getGoods replaces
 * goodsList on page 1 and appends on later pages, then notifies both adapters, which share that
 * one list.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 商品分类：关键字（分类名）下的商品，可排序、按价格和标签筛选，网格 / 列表切换
 */
public class ClassifyActivity extends BaseActivity {

    /**
     * The grid view of the goods; iv_change swaps it with mRvClassify.
     */
    @BindView(R.id.rv_right_classify)
    RecyclerView rv_right_classify;
    /**
     * The list view of the same goods.
     */
    @BindView(R.id.rv_classify)
    RecyclerView mRvClassify;
    @BindView(R.id.ll_shaixuan)
    LinearLayout mLlShaixuan;
    @BindView(R.id.drawer_content)
    RelativeLayout mDrawerContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tv_classify_zonghe)
    TextView mTvClassifyZonghe;
    @BindView(R.id.view_classify_zonghe)
    View mViewClassifyZonghe;
    @BindView(R.id.ll_classify_zonghe)
    LinearLayout mLlClassifyZonghe;
    @BindView(R.id.tv_calssify_xiaoliang)
    TextView mTvCalssifyXiaoliang;
    @BindView(R.id.view_calssify_xiaoliang)
    View mViewCalssifyXiaoliang;
    @BindView(R.id.ll_calssify_xiaoliang)
    LinearLayout mLlCalssifyXiaoliang;
    @BindView(R.id.tv_classify_rank)
    TextView mTvClassifyRank;
    @BindView(R.id.iv_classify_rank)
    ImageView mIvClassifyRank;
    @BindView(R.id.ll_classify_rank)
    LinearLayout mLlClassifyRank;
    @BindView(R.id.et_classsify_minimum)
    EditText mEtClasssifyMinimum;
    @BindView(R.id.et_classsify_top)
    EditText mEtClasssifyTop;
    @BindView(R.id.tv_reset)
    TextView mTvReset;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.ll_location_search)
    RelativeLayout mLlLocationSearch;
    @BindView(R.id.tb_classify)
    TabLayout mTbClassify;
    @BindView(R.id.iv_change)
    ImageView iv_change;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_classfy_zezhao)
    ImageView iv_classfy_zezhao;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.labels)
    LabelsView labels;
    @BindView(R.id.et_classify_search)
    EditText et_classify_search;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srl_layout;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    /**
     * Sent as the type parameter. It is set once from the intent and not changed afterwards.
     */
    private int type;
    /**
     * Sent as searchName. It is replaced only by the iv search tap.
     */
    private String keywords;
    // 1 综合, 2 销量, 3 价格从低到高, 4 价格从高到低
    private int sort = 1;
    /**
     * Filter values sent on every request. They change only when tv_sure is pressed.
     */
    private String minPrice = "";
    private String maxPrice = "";
    private String labelNames = "";
    /**
     * Page index for the search, starting at 1. pageSize stays at 20.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * The one list both adapters display. It is cleared and refilled on page 1 and appended to on
     * later pages.
     */
    private List<SearchBean.RecordsBean> goodsList = new ArrayList<>();
    private SearchAdapter gridAdapter;
    private SearchAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void initData() {
        // Intent extras from the opener; ClassifyRightAdapter, for example, passes type 1 and a
        // category name. type falls back to 1 when absent.
        type = getIntent().getIntExtra("type", 1);
        keywords = getIntent().getStringExtra("keywords");
        et_classify_search.setText(keywords);
        // 网格和列表两种排列显示同一份商品，iv_change 切换
        rv_right_classify.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The grid and list adapters wrap the same goodsList, so switching views needs no reload.
        gridAdapter = new SearchAdapter(R.layout.item_search_recycler, goodsList);
        rv_right_classify.setAdapter(gridAdapter);
        mRvClassify.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new SearchAdapter(R.layout.item_classify_goods, goodsList);
        mRvClassify.setAdapter(listAdapter);
        srl_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, which clears the list in onSuccess.
                pageNo = 1;
                getGoods();
            }
        });
        srl_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is advanced before the request, and onSuccess reads it to choose between
                // replacing and appending.
                pageNo++;
                getGoods();
            }
        });
        // Draws the sort bar for the default sort before the first fetch.
        showSort();
        getGoods();
    }

    private void getGoods() {
        // Shown on every fetch, including refresh and load-more, and closed in each of the three
        // callbacks.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_SEARCH)
                .addParam("searchName", keywords)
                .addParam("type", type)
                .addParam("sort", sort)
                .addParam("minPrice", minPrice)
                .addParam("maxPrice", maxPrice)
                .addParam("labels", labelNames)
                .addParam("pageNo", pageNo)
                .addParam("pageSize", pageSize)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        SearchBean searchBean = JSONUtils.jsonString2Bean(data, SearchBean.class);
                        // Page 1 (the first load, a refresh or any reload) replaces the list and
                        // shows the empty view when no goods come back.
                        if (pageNo == 1) {
                            srl_layout.finishRefresh();
                            goodsList.clear();
                            goodsList.addAll(searchBean.getRecords());
                            llytNoData.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
                            // 没选标签时，标签取自列出商品的标签
                            if (labelNames.isEmpty()) {
                                // Labels are collected once per page-1 load, unique and in
                                // first-seen order: tags [x, y] then [y, z] give x, y, z. While a
                                // label filter is active, the shown labels are left as they were.
                                List<String> names = new ArrayList<>();
                                for (SearchBean.RecordsBean goods : goodsList) {
                                    if (goods.getTagVOList() == null) {
                                        continue;
                                    }
                                    for (SearchBean.TagVOListBean tag : goods.getTagVOList()) {
                                        if (!names.contains(tag.getTagName())) {
                                            names.add(tag.getTagName());
                                        }
                                    }
                                }
                                labels.setLabels(names);
                            }
                        } else if (searchBean.getRecords() != null && searchBean.getRecords().size() > 0) {
                            // A later page with records is appended to the list.
                            srl_layout.finishLoadMore();
                            goodsList.addAll(searchBean.getRecords());
                        } else {
                            // An empty or null later page means the end, so load-more closes with
                            // no more data.
                            srl_layout.finishLoadMoreWithNoMoreData();
                        }
                        // Both adapters hold goodsList, so both are notified even though only one
                        // is visible.
                        gridAdapter.notifyDataSetChanged();
                        listAdapter.notifyDataSetChanged();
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
     * 选中的排序标红；价格的箭头随升序 / 降序变
     */
    private void showSort() {
        int red = getResources().getColor(R.color.color_red_E2231A);
        int gray = getResources().getColor(R.color.color_gray_bfbfbf);
        mTvClassifyZonghe.setTextColor(sort == 1 ? red : gray);
        mViewClassifyZonghe.setVisibility(sort == 1 ? View.VISIBLE : View.INVISIBLE);
        mTvCalssifyXiaoliang.setTextColor(sort == 2 ? red : gray);
        mViewCalssifyXiaoliang.setVisibility(sort == 2 ? View.VISIBLE : View.INVISIBLE);
        // A price sort is either 3 or 4, so both values light the price label.
        mTvClassifyRank.setTextColor(sort >= 3 ? red : gray);
        // Sort 3 (low to high) shows price_bottom_top. Sort 4, and also 1 and 2, show
        // price_top_bottom.
        mIvClassifyRank.setImageResource(sort == 3 ? R.mipmap.price_bottom_top : R.mipmap.price_top_bottom);
    }

    /**
     * Used for every sort or filter change, so the bar, the page number and the fetched data move
     * together.
     */
    private void reload() {
        showSort();
        pageNo = 1;
        getGoods();
    }

    @OnClick({R.id.rv_classify, R.id.ll_shaixuan, R.id.ll_classify_zonghe, R.id.ll_calssify_xiaoliang, R.id.iv_classify_rank, R.id.ll_classify_rank,
            R.id.tv_reset, R.id.tv_sure, R.id.iv, R.id.ll_location_search, R.id.tb_classify, R.id.iv_change, R.id.iv_back, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_classify_zonghe:
                sort = 1;
                reload();
                break;
            case R.id.ll_calssify_xiaoliang:
                sort = 2;
                reload();
                break;
            case R.id.iv_classify_rank:
            case R.id.ll_classify_rank:
                // Repeat taps flip between 3 and 4, and from 1 or 2 the first tap gives 3. For
                // example, 2 → 3 → 4 → 3.
                sort = sort == 3 ? 4 : 3;
                reload();
                break;
            case R.id.ll_shaixuan:
                mDrawerLayout.openDrawer(mDrawerContent);
                break;
            case R.id.tv_reset:
                // Clears only the drawer's inputs and selected labels. minPrice, maxPrice and
                // labelNames keep their values until tv_sure copies them.
                mEtClasssifyMinimum.setText("");
                mEtClasssifyTop.setText("");
                labels.clearAllSelect();
                break;
            case R.id.tv_sure:
                // Prices are sent as trimmed text, with no number check; blank fields become empty
                // strings.
                minPrice = mEtClasssifyMinimum.getText().toString().trim();
                maxPrice = mEtClasssifyTop.getText().toString().trim();
                // Selected labels are joined with commas, so a and b give "a,b". No selection
                // gives an empty string, which also lets page 1 rebuild the label list.
                labelNames = TextUtils.join(",", labels.getSelectLabelDatas());
                mDrawerLayout.closeDrawer(mDrawerContent);
                reload();
                break;
            case R.id.iv:
                // A search replaces keywords but keeps type and the current sort and filters.
                keywords = et_classify_search.getText().toString().trim();
                reload();
                break;
            case R.id.ll_location_search:
                showInput(et_classify_search);
                break;
            case R.id.iv_delete:
                // Clears the box only; keywords and the shown results stay until iv is pressed.
                et_classify_search.setText("");
                break;
            case R.id.iv_change:
                // If the grid is showing, switch to the list; otherwise switch back to the grid.
                // The icon follows the new mode.
                boolean toList = rv_right_classify.getVisibility() == View.VISIBLE;
                rv_right_classify.setVisibility(toList ? View.GONE : View.VISIBLE);
                mRvClassify.setVisibility(toList ? View.VISIBLE : View.GONE);
                iv_change.setImageResource(toList ? R.mipmap.classify_list : R.mipmap.classify_grid);
                break;
            // Bound ids with no case, such as rv_classify and tb_classify, end here and do
            // nothing.
            default:
                break;
        }
    }
}
