/*
 * Shows one shop's page: a header with the shop's logo, name, counts and collect state, above a
 * two-column grid of its goods that can be searched, sorted, refreshed and paged. initData reads
 * the shop id from the host activity's intent and starts two independent requests: initHeader
 * fills the header and keeps the shop bean, and initList loads goods. Every list reload goes
 * through initList, which reads the shared fields pageNo, type, pagesize and shopId, so callers
 * set pageNo (and type) first. A page number of 1 replaces the grid's contents and a higher one
 * appends. The kept header bean must be present before the collect and chat taps do anything.
 */
package com.ixvera.StudyBuy.ui.store.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.LazyBaseFragments;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.StoreGoodsBean;
import com.ixvera.StudyBuy.po.StoreGoodsListBean;
import com.ixvera.StudyBuy.ui.adapter.StoreGoodsAdapter;
import com.ixvera.StudyBuy.ui.home.activty.GoodsDetailActivity;
import com.ixvera.StudyBuy.utils.IMChatUtils;
import com.ixvera.StudyBuy.utils.LoginCheckUtils;
import com.ixvera.StudyBuy.widget.TitlebarView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Fields marked BindView are filled by StoreFragment_ViewBinding from the inflated layout and set
 * back to null when it unbinds, so they are only usable between those two points.
 */
public class StoreFragment extends LazyBaseFragments {

    @BindView(R.id.rv_store_list)
    RecyclerView rv_store_list;
    @BindView(R.id.titleBar)
    TitlebarView titleBar;
    @BindView(R.id.riv_store_header)
    RoundedImageView riv_store_header;
    @BindView(R.id.tv_is_ziying)
    TextView tv_is_ziying;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_store_num)
    TextView tv_store_num;
    @BindView(R.id.tv_store_collect)
    TextView tv_store_collect;
    @BindView(R.id.et_searck_keywords)
    EditText et_searck_keywords;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srf_layout;
    @BindView(R.id.ll_store_synthesis)
    LinearLayout ll_store_synthesis;
    @BindView(R.id.tv_store_synthesis)
    TextView tv_store_synthesis;
    @BindView(R.id.view_store_synthesis)
    View view_store_synthesis;
    @BindView(R.id.ll_store_sales)
    LinearLayout ll_store_sales;
    @BindView(R.id.tv_store_sales)
    TextView tv_store_sales;
    @BindView(R.id.view_store_sales)
    View view_store_sales;
    @BindView(R.id.ll_store_price)
    LinearLayout ll_store_price;
    @BindView(R.id.tv_store_price)
    TextView tv_store_price;
    @BindView(R.id.iv_store_price)
    ImageView iv_store_price;
    @BindView(R.id.view_store_price)
    View view_store_price;
    @BindView(R.id.tv_is_collect)
    TextView tv_is_collect;
    @BindView(R.id.tv_ernter_kefu)
    TextView tv_ernter_kefu;

    /**
     * One-based page sent with each list request. Refresh, search, clearing the search, sorting
     * and a successful collect reset it to 1; load-more raises it.
     */
    private int pageNo = 1;
    /**
     * Page size sent with every list request; nothing changes it.
     */
    private int pagesize = 20;
    //1综合 2销量 3/4价格
    private int type = 1;
    /**
     * Current search keyword, sent as the goodsName parameter. It is null when no keyword applies,
     * both at start and after the search box is cleared.
     */
    private String goodsName;
    /**
     * Shop data from the last successful header request. It stays null until one succeeds, and the
     * collect and chat taps check it before use.
     */
    private StoreGoodsBean storeGoodsBean;
    /**
     * Decides which price order the next price tap picks: false gives type 3, true gives type 4.
     * Each price tap flips it.
     */
    private boolean isinverted = false;
    private String shopId;
    private List<StoreGoodsBean> storeGoodsBeans;
    /**
     * Backing list handed to the adapter by reference. It is cleared and refilled in place so the
     * adapter always sees the current rows, and item clicks index into it.
     */
    private List<StoreGoodsListBean.RecordsBean> recordsBeans;
    private StoreGoodsAdapter storeGoodsAdapter;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_goods, null);
        return mRootView;
    }

    @Override
    public void initView() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        recordsBeans = new ArrayList<>();
        titleBar.setTitle("店铺名称");
        titleBar.setLeftIcon(R.mipmap.left_back_icon);
        titleBar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Back closes the whole host activity, not just this fragment.
                mContext.finish();
            }
        });

        srf_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and keeps the current keyword and sort type.
                pageNo = 1;
                initList(goodsName);
            }
        });
        srf_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The number is raised before the request is sent. A failed load-more takes it
                // back, so the next pull asks for the failed page again.
                pageNo++;
                initList(goodsName);
            }
        });

        //搜索监听
        et_searck_keywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is read only when the search action key is pressed. An entry of
                    // only spaces trims to an empty string, which is sent as such rather than as
                    // null.
                    goodsName = et_searck_keywords.getText().toString().trim();
                    pageNo = 1;
                    initList(goodsName);
                    return true;
                }
                return false;//不消费回车事件
            }
        });

        et_searck_keywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whenever an edit leaves the box empty, for example when the last character is
                // deleted, the keyword is dropped and page 1 reloads unfiltered without pressing
                // search.
                if (StringUtils.isEmpty(et_searck_keywords.getText().toString())) {
                    goodsName = null;
                    pageNo = 1;
                    initList(goodsName);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initData() {
        // Shop id comes from the host activity's "shopId" extra. Both the header and the list
        // requests send it.
        shopId = mContext.getIntent().getStringExtra("shopId");
        storeGoodsBeans = new ArrayList<>();
        // The header and list requests run at the same time, and their replies can arrive in
        // either order.
        initHeader();
        initList(goodsName);
    }


    private void initList(String goodsName) {
        // A loading dialog is shown for each list request and dismissed in each of the three
        // callbacks.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SHOP_GOODSLIST).addParam("pageNo", pageNo).addParam("pageSize", pagesize)
                .addParam("type", type).addParam("goodsName", goodsName).addParam("shopId", shopId).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                StoreGoodsListBean storeGoodsListBean = JSONUtils.jsonString2Bean(result, StoreGoodsListBean.class);
                // Page 1 replaces the rows. For example, after tapping the sales tab, pageNo is 1,
                // so the old rows are cleared and the up to 20 new ones are added.
                if (pageNo == 1) {
                    recordsBeans.clear();
                    recordsBeans.addAll(storeGoodsListBean.getRecords());
                    srf_layout.finishRefresh();
                } else {
                    // On a later page, a non-empty result is appended. An empty one ends load-more
                    // with the no-more-data state instead.
                    if (storeGoodsListBean.getRecords().size() != 0) {
                        recordsBeans.addAll(storeGoodsListBean.getRecords());
                        srf_layout.finishLoadMore();
                    } else {
                        srf_layout.finishLoadMoreWithNoMoreData();
                    }
                }
                // The layout manager and adapter are set on the first load only. Later loads change
                // the same backing list and notify, so the grid keeps its scroll position.
                if (rv_store_list.getAdapter() != null) {
                    storeGoodsAdapter.notifyDataSetChanged();
                    return;
                }
                // Two items per row.
                rv_store_list.setLayoutManager(new GridLayoutManager(mContext, 2));
                storeGoodsAdapter = new StoreGoodsAdapter(R.layout.item_store_goods, recordsBeans);
                rv_store_list.setAdapter(storeGoodsAdapter);
                // The tapped position indexes recordsBeans, the adapter's own list, and its id is
                // passed to the goods detail screen as "goods_id".
                storeGoodsAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", recordsBeans.get(position).getId());
                    MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle);
                });
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                if (pageNo > 1) pageNo--;
                // Both the refresh and the load-more indicators are ended, since this callback
                // cannot tell which one started the request.
                srf_layout.finishRefresh();
                srf_layout.finishLoadMore();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                if (pageNo > 1) pageNo--;
                srf_layout.finishRefresh();
                srf_layout.finishLoadMore();
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }

    private void initHeader() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SHOP_DETAIL).addParam("shopId", shopId).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Kept for the collect and chat taps, which read its id, shop name and group id.
                storeGoodsBean = JSONUtils.jsonString2Bean(result, StoreGoodsBean.class);
                // The logo path is turned into a full photo URL. The default header image is used
                // as the placeholder.
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(storeGoodsBean.getShopLogo()), riv_store_header, mContext, R.mipmap.ic_default_header);
                tv_store_name.setText(storeGoodsBean.getShopName());
                tv_store_collect.setText(storeGoodsBean.getGoodsCount() + "件商品");
                tv_store_num.setText(storeGoodsBean.getShopCollect() + "收藏");
                // An isCollection value of 0 shows "收藏" so the tap collects. Any other value shows
                // "取消" so the tap cancels.
                if (storeGoodsBean.getIsCollection() == 0) {
                    tv_is_collect.setText("收藏");
                } else {
                    tv_is_collect.setText("取消");
                }
                // A shopType of "0" hides the tv_is_ziying tag, and any other value shows it.
                if (storeGoodsBean.getShopType().equals("0")) {
                    tv_is_ziying.setVisibility(View.GONE);
                } else {
                    tv_is_ziying.setVisibility(View.VISIBLE);
                }
                // The customer-chat entry is shown only when the shop has a non-empty group id.
                if (StringUtils.isEmpty(storeGoodsBean.getGroupId())) {
                    tv_ernter_kefu.setVisibility(View.GONE);
                } else {
                    tv_ernter_kefu.setVisibility(View.VISIBLE);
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

    @OnClick({R.id.ll_store_synthesis, R.id.ll_store_sales, R.id.ll_store_price, R.id.tv_is_collect, R.id.tv_ernter_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each sort tab turns its own label red and shows its underline, turns the other two
            // gray with hidden underlines, sets type and reloads from page 1 with the current
            // keyword.
            case R.id.ll_store_synthesis:
                tv_store_synthesis.setTextColor(getResources().getColor(R.color.color_red_E2231A));
                view_store_synthesis.setVisibility(View.VISIBLE);
                tv_store_sales.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_store_sales.setVisibility(View.INVISIBLE);
                tv_store_price.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_store_price.setVisibility(View.INVISIBLE);
                type = 1;
                pageNo = 1;
                initList(goodsName);

                break;
            case R.id.ll_store_sales:
                tv_store_synthesis.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_store_synthesis.setVisibility(View.INVISIBLE);
                tv_store_sales.setTextColor(getResources().getColor(R.color.color_red_E2231A));
                view_store_sales.setVisibility(View.VISIBLE);
                tv_store_price.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_store_price.setVisibility(View.INVISIBLE);
                type = 2;
                pageNo = 1;
                initList(goodsName);
                break;
            // The price direction flips on every price tap, even when another tab was selected
            // before. First tap: type 3 with the price_bottom_top icon; second tap: type 4 with
            // price_top_bottom; third tap: type 3 again.
            case R.id.ll_store_price:
                tv_store_synthesis.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_store_synthesis.setVisibility(View.INVISIBLE);
                tv_store_sales.setTextColor(getResources().getColor(R.color.color_gray_bfbfbf));
                view_store_sales.setVisibility(View.INVISIBLE);
                tv_store_price.setTextColor(getResources().getColor(R.color.color_red_E2231A));
                view_store_price.setVisibility(View.VISIBLE);
                pageNo = 1;
                if (!isinverted) {
                    isinverted = true;
                    iv_store_price.setImageResource(R.mipmap.price_bottom_top);
                    type = 3;
                } else {
                    isinverted = false;
                    iv_store_price.setImageResource(R.mipmap.price_top_bottom);
                    type = 4;
                }
                initList(goodsName);
                break;
            case R.id.tv_is_collect:
                initCollect();

                break;
            case R.id.tv_ernter_kefu:
                // When the login check returns false the tap ends here.
                if (!LoginCheckUtils.checkLoginShowDialog(mContext)) {
                    return;
                }
                // Without header data, the tap is dropped after a toast, and the header is
                // requested again so a later tap can work.
                if (null == storeGoodsBean) {
                    ToastUtils.show(mContext, "数据异常，请稍后再试...");
                    initHeader();
                    return;
                }
                // Opens customer chat with an empty first argument, the shop name and the shop's
                // group id.
                IMChatUtils.chatCustomer(mContext, "", storeGoodsBean.getShopName() + "", storeGoodsBean.getGroupId(), null);

                break;
        }
    }

    /**
     * Toggles the shop's collected state, with type 1 and the shop's id. As for chat, a tap before
     * the header has loaded (or after it failed) requests the header again and is dropped. On
     * success both the header (label and count) and the list are reloaded.
     */
    private void initCollect() {
        if (null == storeGoodsBean) {
            ToastUtils.show(mContext, "数据异常，请稍后再试...");
            initHeader();
            return;
        }
        StyledDialogUtils.getInstance().loading(mContext);
        // Posts type 1 and the shop bean's id to the add-or-cancel endpoint. The loading dialog is
        // dismissed in each callback.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_ADDORCANCEL).addParam("type", 1).addParam("id", storeGoodsBean.getId()).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // The header is reloaded to update the collect label and count, and the list
                // restarts at page 1.
                initHeader();
                pageNo = 1;
                initList(goodsName);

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
