/*
 * Video search screen: on start it fetches hot search terms and shows them as tappable tags, and
 * either a tag or the search button runs a paged search whose results fill a list. initData shows
 * the loading dialog, requests HOME_TOP_DATA, fills the flow layout from the reply, sets up the
 * result list, and watches the text field so that emptying it brings back the tag area. searchDate
 * sends searchName, type, pageNo and pageSize. For page 1 it switches between the no-data view and
 * the results, refills the shared list and builds a new adapter with an item click listener; for
 * later pages it appends. Opening a result needs a logged-in user and a cached "videopermissions"
 * value.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ixvera.StudyBuy.po.HomeTopBean;
import com.ixvera.StudyBuy.po.SearchVideoBean;
import com.ixvera.StudyBuy.ui.adapter.SearchVideoAdapter;
import com.ixvera.StudyBuy.ui.video.VideDetailActivity;
import com.ixvera.StudyBuy.utils.DialogUtil;
import com.ixvera.StudyBuy.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.ACache;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VideoSearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_search_back)
    ImageView iv_search_back;
    @BindView(R.id.afl_cotent01)
    AutoFlowLayout afl_cotent01;
    @BindView(R.id.rv_video)
    RecyclerView rv_video;
    @BindView(R.id.srf_layout01)
    SmartRefreshLayout srf_layout01;
    @BindView(R.id.llyt_no_data)
    LinearLayout llyt_no_data;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;


    private List<String> mStrings;
    /**
     * The term sent by searchDate. The search button sets it from the typed text and a tag tap
     * sets it from the tag, each just before searchDate is called.
     */
    private String searchName;
    /**
     * The list the result adapter reads; page 1 clears and refills it in place, and later pages
     * append to it.
     */
    private List<SearchVideoBean.RecordsBean> searchVideoBeans;
    private SearchVideoAdapter searchVideoAdapter;
    private int pageNo = 1;
    /**
     * Results asked for per page, sent as the pageSize parameter.
     */
    private int pageSize = 20;
    /**
     * Sent unchanged as the type parameter of every search request.
     */
    private int type = 2;
    private DialogUtil dialogUtil;
    /**
     * Cache read for the "videopermissions" value when a search result is tapped.
     */
    private ACache aCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_search;
    }

    @Override
    protected void initData() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext,true);
        searchVideoBeans = new ArrayList<>();
        mStrings = new ArrayList<>();
        aCache = ACache.get(mContext);
        // This dialog belongs to the top-data request below, and that request's three callbacks
        // dismiss it.
        StyledDialogUtils.getInstance().loading(mContext);

        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_TOP_DATA).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                StyledDialogUtils.getInstance().dismissLoading();
                HomeTopBean homeTopBean = JSONUtils.jsonString2Bean(data, HomeTopBean.class);
                // The flow adapter gets the hot-term list, and getView reads the term at each
                // position from it to build one tag.
                afl_cotent01.setAdapter(new FlowAdapter(homeTopBean.getTopSearchList()) {
                    @Override
                    public View getView(int position) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_search_layout, null);
                        TextView textView = view.findViewById(R.id.tv_video_search);

                        textView.setText(homeTopBean.getTopSearchList().get(position));
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tag tap copies its term into the field, moves the cursor to
                                // the end of it and runs the search at once.
                                searchName = homeTopBean.getTopSearchList().get(position);
                                et_search.setText(searchName);
                                et_search.setSelection(searchName.length());
                                searchDate();
                            }
                        });
                        return view;
                    }
                });

            }

            // A server error only closes the dialog, so the tag area stays empty and no message is
            // shown.
            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });




        // This first adapter has no item click listener; a page-1 search result replaces it with
        // one that has.
        rv_video.setLayoutManager(new LinearLayoutManager(mContext));
        searchVideoAdapter = new SearchVideoAdapter(R.layout.item_search_video, searchVideoBeans);
        rv_video.setAdapter(searchVideoAdapter);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty field changes views here: the tag area comes back and the no-data
                // and result views are hidden. Any other edit leaves the current views as they are
                // until the next search.
                if (et_search.getText().toString().length() == 0) {
                    ll_tab.setVisibility(View.VISIBLE);
                    afl_cotent01.setVisibility(View.VISIBLE);
                    llyt_no_data.setVisibility(View.GONE);
                    srf_layout01.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The view binding routes clicks on both ids to this method, and the id chooses what happens.
     */
    @OnClick({R.id.tv_search, R.id.iv_search_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The search button uses whatever text is in the field at the moment of the click.
                searchName = et_search.getText().toString();
                searchDate();
                break;
            case R.id.iv_search_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the search for searchName at the current pageNo. The callbacks dismiss the loading
     * dialog, but nothing in this method shows it.
     */
    private void searchDate() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_SEARCH)
                .addParam("searchName", searchName)
                .addParam("type", type)
                .addParam("pageNo", pageNo)
                .addParam("pageSize", pageSize)
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                StyledDialogUtils.getInstance().dismissLoading();
                SearchVideoBean videoBean = JSONUtils.jsonString2Bean(data, SearchVideoBean.class);
                // Any successful reply hides the tag area, whatever page it was for.
                ll_tab.setVisibility(View.GONE);
                afl_cotent01.setVisibility(View.GONE);
                // Page 1 decides what is visible: zero records show the no-data view and hide the
                // results, one or more do the opposite.
                if (pageNo == 1) {
                    // Page 1 with no records (an empty or missing list) shows the no-data view instead.
                    if (videoBean == null || videoBean.getRecords() == null || videoBean.getRecords().size() == 0) {
                        llyt_no_data.setVisibility(View.VISIBLE);
                        srf_layout01.setVisibility(View.GONE);
                    } else {
                        llyt_no_data.setVisibility(View.GONE);
                        srf_layout01.setVisibility(View.VISIBLE);
                    }

                    // The list is cleared even when the reply has no records, so an empty search
                    // leaves no results from an earlier search behind.
                    searchVideoBeans.clear();
                    if (videoBean != null && videoBean.getRecords() != null) {
                        searchVideoBeans.addAll(videoBean.getRecords());
                    }
                    srf_layout01.finishRefresh();
                    // A new layout manager and adapter are set for each page-1 result, so the new
                    // adapter draws from searchVideoBeans without a separate notify call.
                    rv_video.setLayoutManager(new LinearLayoutManager(mContext));
                    searchVideoAdapter = new SearchVideoAdapter(R.layout.item_search_video, searchVideoBeans);
                    rv_video.setAdapter(searchVideoAdapter);
                    searchVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // position indexes the adapter's data, which is searchVideoBeans.
                            List<SearchVideoBean.RecordsBean> data = adapter.getData();
                            SearchVideoBean.RecordsBean recordsBean = data.get(position);
                            switch (view.getId()) {
                                case R.id.ll_enter_videodetail:
                                    // A user who is not logged in gets the login dialog and no
                                    // video is opened.
                                    if (LoginCheckUtils.checkUserIsLogin(mContext)) {
                                        // "0" builds a dialog whose confirm action opens
                                        // StoreDetailActivity, and "1" opens VideDetailActivity
                                        // with the result's id under "videoId"; any other value
                                        // does neither.
                                        if (aCache.getAsString("videopermissions").equals("0")) {//没有权限
                                            dialogUtil = new DialogUtil(mContext, new DialogUtil.OnItemClickListner() {
                                                @Override
                                                public void onClik() {
                                                    MyApplication.openActivity(mContext,StoreDetailActivity.class);
                                                }
                                            });
                                            dialogUtil.setTitle("在商场下单确认收货才可以 免费看视频哦！");
                                            dialogUtil.setCansel("取消");
                                            dialogUtil.setSure("狂商场");
                                        } else if (aCache.getAsString("videopermissions").equals("1")) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("videoId", recordsBean.getId());
                                            MyApplication.openActivity(mContext,VideDetailActivity.class,bundle);
                                        }
                                    } else {
                                        LoginCheckUtils.showLoginDialog(mContext,false);
                                    }

                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                } else {
                    // For pages above 1, a non-empty reply is appended and load-more ends
                    // normally, while an empty or missing list ends it with the no-more-data
                    // state. The adapter is notified in both cases.
                    if (videoBean.getRecords() != null && videoBean.getRecords().size() > 0) {
                        srf_layout01.finishLoadMore();
                        searchVideoBeans.addAll(videoBean.getRecords());
                    } else {
                        srf_layout01.finishLoadMoreWithNoMoreData();
                    }
                    searchVideoAdapter.notifyDataSetChanged();
                }


            }

            // A server error only closes the dialog; the current views and list stay as they were.
            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures also show a fixed error toast from the string resources.
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }

}
