/*
 * Drives a search results screen that queries one search endpoint by a search term, a numeric type
 * (1, 2 or 3) and a page, then shows the results as a two-column product grid, a video list or a
 * store list in one shared RecyclerView. The term starts from the "search_value" intent extra, and
 * the tab row, the search button, pull-to-refresh and load-more all set the shared fields type,
 * pageNo and search_value before calling the matching search method. Each search method shows a
 * loading dialog and enqueues an asynchronous GET. On page 1 its callback builds a new adapter
 * over a fresh list, and on later pages it appends to the current adapter's data. The synthesize
 * tab also fires a second request that fills a single store card above the list.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.SearchBean;
import com.ixvera.StudyBuy.po.SearchOneBean;
import com.ixvera.StudyBuy.po.SearchStoreBean;
import com.ixvera.StudyBuy.po.SearchVideoBean;
import com.ixvera.StudyBuy.ui.adapter.SearchAdapter;
import com.ixvera.StudyBuy.ui.adapter.SearchStoreAdapter;
import com.ixvera.StudyBuy.ui.adapter.SearchVideoAdapter;
import com.ixvera.StudyBuy.ui.store.activity.GoodsStoreActivity;
import com.ixvera.StudyBuy.ui.video.VideDetailActivity;
import com.ixvera.StudyBuy.utils.DialogUtil;
import com.ixvera.StudyBuy.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.ACache;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.ll_search_synthesize)
    LinearLayout ll_search_synthesize;
    @BindView(R.id.tv_search_synthesize)
    TextView tv_search_synthesize;
    @BindView(R.id.view_search_synthesize)
    View view_search_synthesize;
    @BindView(R.id.ll_search_goods)
    LinearLayout ll_search_goods;
    @BindView(R.id.tv_search_goods)
    TextView tv_search_goods;
    @BindView(R.id.view_search_goods)
    View view_search_goods;
    @BindView(R.id.ll_search_video)
    LinearLayout ll_search_video;
    @BindView(R.id.tv_search_video)
    TextView tv_search_video;
    @BindView(R.id.view_search_video)
    View view_search_video;
    @BindView(R.id.ll_search_store)
    LinearLayout ll_search_store;
    @BindView(R.id.tv_search_store)
    TextView tv_search_store;
    @BindView(R.id.view_search_store)
    View view_search_store;
    @BindView(R.id.iv_search_back)
    ImageView iv_search_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srl_layout;
    @BindView(R.id.rv_search_recycler)
    RecyclerView rv_search_recycler;
    @BindView(R.id.riv_search_store)
    RoundedImageView mRivSearchStore;
    @BindView(R.id.tv_search_store_icon)
    TextView mTvSearchStoreIcon;
    @BindView(R.id.tv_search_store_name)
    TextView mTvSearchStoreName;
    @BindView(R.id.tv_search_store_content)
    TextView mTvSearchStoreContent;
    @BindView(R.id.tv_search_store_enter)
    TextView mTvSearchStoreEnter;

    @BindView(R.id.rl_search_store)
    RelativeLayout rl_search_store;

    // 1 goods, 2 video, 3 store
    private int type = 1;
    /**
     * One-based page index sent with every search. It is reset to 1 for a new term, tab or
     * pull-to-refresh, raised by one for each load-more, and lowered again by the error callbacks
     * only while it is above 1, so it never drops below 1.
     */
    private int pageNo = 1;
    /**
     * Sent unchanged as the page size on every paged search, so load-more asks for the next block
     * of 20 records.
     */
    private int pageSize = 20;

    private SearchBean searchBean;
    private List<SearchBean.RecordsBean> searchBeanList;
    private SearchBean searchBeans;
    private SearchAdapter searchAdapter;

    private SearchVideoBean searchVideoBean;
    private List<SearchVideoBean.RecordsBean> searchVideoBeans;
    private SearchVideoAdapter searchVideoAdapter;

    private SearchStoreBean searchStoreBean;
    private List<SearchStoreBean.RecordsBean> searchStoreBeans;
    private SearchStoreAdapter searchStoreAdapter;


    /**
     * Term sent as searchName. It comes from the intent, is shown as the box's hint, and is
     * replaced by the trimmed box text on the search button. Tab clicks replace it only when the
     * box holds non-blank text, so switching tabs with an empty box repeats the previous term.
     * Emptying the box sets it to null.
     */
    private String search_value;
    private List<String> mStrings;
    private DialogUtil dialogUtil;
    /**
     * Cache handle opened in initData and read only by the video item click, which looks up the
     * "videopermissions" entry.
     */
    private ACache aCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        search_value = getIntent().getStringExtra("search_value");
        aCache = ACache.get(mContext);

        tv_search_synthesize.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
        view_search_synthesize.setVisibility(View.INVISIBLE);
        tv_search_goods.setTextColor(getResources().getColor(R.color.color_red_E2231A));
        view_search_goods.setVisibility(View.VISIBLE);
        tv_search_video.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
        view_search_video.setVisibility(View.INVISIBLE);
        tv_search_store.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
        view_search_store.setVisibility(View.INVISIBLE);
        type = 1;
        pageNo = 1;
        et_search.setHint(search_value);
        searchSynthesize();

        initListner();
    }

    private void initListner() {
        // Pull-to-refresh restarts the current tab at page 1, so the search method's page-1 branch
        // rebuilds the adapter instead of appending. A type outside 1 to 3 sends no request.
        srl_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (type == 1) {
                    pageNo = 1;
                    searchSynthesize();
                } else if (type == 2) {
                    pageNo = 1;
                    searchVideo();
                } else if (type == 3) {
                    pageNo = 1;
                    searchStore();
                }
            }
        });
        // Load-more raises pageNo before calling the search. For example, after page 1 it asks for
        // page 2 with pageSize 20, and the callback's later-page branch appends those records to
        // the adapter already on screen.
        srl_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (type == 1) {
                    pageNo++;
                    searchSynthesize();
                } else if (type == 2) {
                    pageNo++;
                    searchVideo();
                } else if (type == 3) {
                    pageNo++;
                    searchStore();
                }
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The check reads the box itself rather than charSequence. It fires on every edit
                // that leaves the box empty, dropping the stored term and showing a fixed prompt
                // as the hint instead of the old term.
                if (StringUtils.isEmpty(et_search.getText().toString())) {

                    search_value = null;
                    et_search.setHint("请输入要查找的内容");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Requests products (type 1) for the current pageNo. Only the page-1 result decides the
     * layout: a grid of two columns.
     */
    private void searchSynthesize() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        mStrings = new ArrayList<>();
        // A new list is made on every call, including load-more. For that reason the later-page
        // branch appends through searchAdapter.getData(), which is the list the adapter was built
        // with, rather than through this field.
        searchBeanList = new ArrayList<>();
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_SEARCH)
                .addParam("searchName", search_value)
                .addParam("type", type)
                .addParam("pageNo", pageNo)
                .addParam("pageSize", pageSize)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        SearchBean searchBean = JSONUtils.jsonString2Bean(data, SearchBean.class);
                        // pageNo, read when the response arrives, picks between replacing and
                        // appending. Page 1 clears the list and adds the records only when both
                        // the bean and its records are non-null, so a null or empty result shows
                        // an empty grid rather than failing.
                        if (pageNo == 1) {
                            searchBeanList.clear();
                            if (searchBean != null && searchBean.getRecords() != null) {
                                searchBeanList.addAll(searchBean.getRecords());
                            }
                            srl_layout.finishRefresh();
                            // A new layout manager and adapter are installed on every page-1
                            // result. This is needed because the video and store tabs put their
                            // own linear layout and adapter into the same RecyclerView.
                            rv_search_recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                            searchAdapter = new SearchAdapter(R.layout.item_search_recycler, searchBeanList);
                            rv_search_recycler.setAdapter(searchAdapter);
                        } else {
                            // An empty, null or unparsable later page ends load-more with the
                            // no-more-data state. A non-empty page ends it normally and appends
                            // the records, and both paths then refresh the whole adapter.
                            if (searchBean != null && searchBean.getRecords() != null && searchBean.getRecords().size() > 0) {
                                srl_layout.finishLoadMore();
                                searchAdapter.getData().addAll(searchBean.getRecords());
                            } else {
                                srl_layout.finishLoadMoreWithNoMoreData();
                            }
                            searchAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The loading dialog is dismissed and the refresh or load-more finished on
                        // both error paths before the message is shown, so a failed request does not
                        // leave the spinner up; a failed later page takes pageNo back for a retry.
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (pageNo > 1) pageNo--;
                        srl_layout.finishRefresh();
                        srl_layout.finishLoadMore();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (pageNo > 1) pageNo--;
                        srl_layout.finishRefresh();
                        srl_layout.finishLoadMore();
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                    }
                });
    }

    @OnClick({R.id.iv_search_back, R.id.ll_search_synthesize, R.id.ll_search_goods, R.id.ll_search_video, R.id.ll_search_store, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case R.id.tv_search:
                // The trimmed box text is taken even when it is empty, unlike the tab cases, so
                // tapping search with a blank box searches with an empty term.
                search_value = et_search.getText().toString().trim();
                if (type == 1) {
                    pageNo = 1;
                    searchSynthesize();
                } else if (type == 2) {
                    pageNo = 1;
                    searchVideo();
                } else if (type == 3) {
                    pageNo = 1;
                    searchStore();
                }
                break;
            case R.id.ll_search_goods:
                tv_search_synthesize.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_search_synthesize.setVisibility(View.INVISIBLE);
                tv_search_goods.setTextColor(getResources().getColor(R.color.color_red_E2231A));
                view_search_goods.setVisibility(View.VISIBLE);
                tv_search_video.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_search_video.setVisibility(View.INVISIBLE);
                tv_search_store.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_search_store.setVisibility(View.INVISIBLE);
                // The goods tab and the synthesize tab both send type 1 and both call
                // searchSynthesize, so their product results come from the same request.
                type = 1;
                pageNo = 1;
                if (!StringUtils.isEmpty(et_search.getText().toString().trim())) {
                    search_value = et_search.getText().toString().trim();
                }
                searchSynthesize();
                break;
            case R.id.ll_search_store:
                tv_search_synthesize.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_search_synthesize.setVisibility(View.INVISIBLE);
                tv_search_goods.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_search_goods.setVisibility(View.INVISIBLE);
                tv_search_video.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_search_video.setVisibility(View.INVISIBLE);
                tv_search_store.setTextColor(getResources().getColor(R.color.color_red_E2231A));
                view_search_store.setVisibility(View.VISIBLE);
                type = 3;
                pageNo = 1;
                // The box text is adopted only when it is non-blank, which keeps the earlier term,
                // or the intent's term, for a tab switch with an empty box.
                if (!StringUtils.isEmpty(et_search.getText().toString().trim())) {
                    search_value = et_search.getText().toString().trim();
                }
                searchStore();
                break;
            case R.id.ll_search_synthesize:
                tv_search_synthesize.setTextColor(getResources().getColor(R.color.color_red_E2231A));
                view_search_synthesize.setVisibility(View.VISIBLE);
                tv_search_goods.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_search_goods.setVisibility(View.INVISIBLE);
                tv_search_video.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_search_video.setVisibility(View.INVISIBLE);
                tv_search_store.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_search_store.setVisibility(View.INVISIBLE);
                // The synthesize tab is the only path that fills the store card. It starts
                // searchShopByName only when the box has text, and that request runs alongside the
                // product search, with neither waiting for the other.
                type = 1;
                pageNo = 1;
                if (!StringUtils.isEmpty(et_search.getText().toString().trim())) {
                    search_value = et_search.getText().toString().trim();
                    searchShopByName();
                }
                searchSynthesize();
                break;
            case R.id.ll_search_video:
                tv_search_synthesize.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_search_synthesize.setVisibility(View.INVISIBLE);
                tv_search_goods.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_search_goods.setVisibility(View.INVISIBLE);
                tv_search_video.setTextColor(getResources().getColor(R.color.color_red_E2231A));
                view_search_video.setVisibility(View.VISIBLE);
                tv_search_store.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_search_store.setVisibility(View.INVISIBLE);
                type = 2;
                pageNo = 1;
                if (!StringUtils.isEmpty(et_search.getText().toString().trim())) {
                    search_value = et_search.getText().toString().trim();
                }
                searchVideo();
                break;
            default:
                break;
        }
    }

    /**
     * Looks up a single shop by the current term, with no type or paging, and shows it in the card
     * above the list. It does not open the loading dialog itself.
     */
    private void searchShopByName() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_SEARCHSHOPBYALLNAME)
                .addParam("searchName", search_value)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        SearchOneBean searchOneBean = JSONUtils.jsonString2Bean(data, SearchOneBean.class);
                        // A parsed shop makes the card visible and fills its logo, name and counts
                        // line, and a null parse hides it. Nothing else in the screen hides the
                        // card, so after a success it stays visible across tab switches until a
                        // later lookup parses to null.
                        if (searchOneBean != null) {
                            rl_search_store.setVisibility(View.VISIBLE);
                            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(searchOneBean.getShopLogo()), mRivSearchStore, mContext, 0);
                            mTvSearchStoreContent.setText("商品数:  " + searchOneBean.getGoodsCount() + "  |  " + searchOneBean.getShopCollect() + "收藏");
                            mTvSearchStoreName.setText(searchOneBean.getShopName());
                            // The listener is replaced on each success and captures that
                            // response's bean, so the enter button always opens the most recently
                            // found shop, passing its id as "shopId".
                            mTvSearchStoreEnter.setOnClickListener(v -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("shopId", searchOneBean.getId());
                                MyApplication.openActivity(mContext, GoodsStoreActivity.class, bundle);
                            });
                            // A shopType of exactly "0" hides the icon label and any other value
                            // shows it.
                            if (searchOneBean.getShopType().equals("0")) {
                                mTvSearchStoreIcon.setVisibility(View.GONE);
                            } else {
                                mTvSearchStoreIcon.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rl_search_store.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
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
     * Requests stores (type 3) for the current pageNo, following the same page-1-rebuild and
     * later-page-append pattern as the product search. Its page-1 result uses a vertical linear
     * list built with the store item layout.
     */
    private void searchStore() {
        searchVideoBeans = new ArrayList<>();
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        mStrings = new ArrayList<>();
        // A fresh list is made on every call, so later pages append through
        // searchStoreAdapter.getData(), which is the list built on page 1, rather than through
        // this field.
        searchStoreBeans = new ArrayList<>();
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_SEARCH)
                .addParam("searchName", search_value)
                .addParam("type", type)
                .addParam("pageNo", pageNo)
                .addParam("pageSize", pageSize)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        SearchStoreBean searchStoreBean = JSONUtils.jsonString2Bean(data, SearchStoreBean.class);
                        // Page 1 always installs a new adapter, even when the bean or its records
                        // are null. That way the store tab never keeps showing results from
                        // another tab.
                        if (pageNo == 1) {
                            searchStoreBeans.clear();
                            if (searchStoreBean != null && searchStoreBean.getRecords() != null) {
                                searchStoreBeans.addAll(searchStoreBean.getRecords());
                            }
                            srl_layout.finishRefresh();
                            rv_search_recycler.setLayoutManager(new LinearLayoutManager(mContext));
                            searchStoreAdapter = new SearchStoreAdapter(R.layout.item_search_store, searchStoreBeans);
                            rv_search_recycler.setAdapter(searchStoreAdapter);
                        } else {
                            // Later store pages follow the same rule as products: empty or missing
                            // records switch load-more to no-more-data, while any records are
                            // appended to the adapter's own list.
                            if (searchStoreBean != null && searchStoreBean.getRecords() != null && searchStoreBean.getRecords().size() > 0) {
                                srl_layout.finishLoadMore();
                                searchStoreAdapter.getData().addAll(searchStoreBean.getRecords());
                            } else {
                                srl_layout.finishLoadMoreWithNoMoreData();

                            }
                            searchStoreAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (pageNo > 1) pageNo--;
                        srl_layout.finishRefresh();
                        srl_layout.finishLoadMore();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (pageNo > 1) pageNo--;
                        srl_layout.finishRefresh();
                        srl_layout.finishLoadMore();
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                    }
                });
    }

    /**
     * Requests videos (type 2) for the current pageNo and shows them in a vertical list.
     */
    private void searchVideo() {
        searchVideoBeans = new ArrayList<>();
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        mStrings = new ArrayList<>();
        // The fresh video list created two lines above is the one used by the page-1 branch below.
        // The product list is replaced here too, although this method does not read it.
        searchBeanList = new ArrayList<>();
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_SEARCH)
                .addParam("searchName", search_value)
                .addParam("type", type)
                .addParam("pageNo", pageNo)
                .addParam("pageSize", pageSize)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        SearchVideoBean searchVideoBean = JSONUtils.jsonString2Bean(data, SearchVideoBean.class);
                        // A null parse returns right after the dialog is dismissed, before the
                        // page check. The list, the adapter and the refresh or load-more state are
                        // all left as they were.
                        if (searchVideoBean == null) {
                            return;
                        }
                        // Unlike the other two searches, both branches here already know the bean
                        // is non-null, so only its records list is checked.
                        if (pageNo == 1) {
                            searchVideoBeans.clear();
                            if (searchVideoBean.getRecords() != null) {
                                searchVideoBeans.addAll(searchVideoBean.getRecords());
                            }
                            srl_layout.finishRefresh();
                            rv_search_recycler.setLayoutManager(new LinearLayoutManager(mContext));
                            searchVideoAdapter = new SearchVideoAdapter(R.layout.item_search_video, searchVideoBeans);
                            rv_search_recycler.setAdapter(searchVideoAdapter);
                            // The child-click listener is attached only when page 1 builds the
                            // adapter. Later pages append to that same adapter, so the listener
                            // covers appended rows without being set again.
                            searchVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The record is read from the adapter's own data at the
                                    // clicked position, which also holds the rows appended by
                                    // load-more.
                                    SearchVideoBean.RecordsBean recordsBean = (SearchVideoBean.RecordsBean) adapter.getData().get(position);
                                    switch (view.getId()) {
                                        case R.id.ll_enter_videodetail:
                                            // A user who is not logged in gets the login dialog
                                            // instead of the video. For a logged-in user the
                                            // cached "videopermissions" string chooses the action:
                                            // "0" prepares a dialog whose confirm button opens
                                            // StoreDetailActivity, and "1" opens
                                            // VideDetailActivity with the record's id as
                                            // "videoId".
                                            if (LoginCheckUtils.checkUserIsLogin(mContext)) {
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
                                                    bundle.putString("videoId", recordsBean.getId());
                                                    MyApplication.openActivity(mContext, VideDetailActivity.class, bundle);
                                                }
                                            } else {
                                                LoginCheckUtils.showLoginDialog(mContext, false);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });

                        } else {
                            // Later video pages append to the adapter's data when they have
                            // records, and otherwise switch load-more to no-more-data, as the
                            // other tabs do.
                            if (searchVideoBean.getRecords() != null && searchVideoBean.getRecords().size() > 0) {
                                srl_layout.finishLoadMore();
                                searchVideoAdapter.getData().addAll(searchVideoBean.getRecords());
                            } else {
                                srl_layout.finishLoadMoreWithNoMoreData();

                            }
                            searchVideoAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Error and failure handling match the product and store searches, so the
                        // retry behaviour of pageNo is the same on every tab.
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (pageNo > 1) pageNo--;
                        srl_layout.finishRefresh();
                        srl_layout.finishLoadMore();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        if (pageNo > 1) pageNo--;
                        srl_layout.finishRefresh();
                        srl_layout.finishLoadMore();
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                    }
                });
    }


}
