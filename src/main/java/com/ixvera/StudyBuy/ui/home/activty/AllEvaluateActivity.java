/*
 * Shows a paged list of evaluations for the goods id passed in the intent extra "goodId", with
 * pull-to-refresh and pull-up load-more. initData builds the list and adapter, sets up the title
 * bar, sends the first request, and only then attaches the refresh listeners. The page counter
 * pageNo and the list evaluateVoListBeans are shared by the listeners and the network callbacks. A
 * refresh resets pageNo to 1 and a load-more raises it. onSuccess replaces the list for page 1 and
 * appends for later pages. Both failure callbacks step pageNo back.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.AllEvaluateBean;
import com.ixvera.StudyBuy.ui.adapter.AllEvaluateCommentAdapter;
import com.ixvera.StudyBuy.widget.TitlebarView;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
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

public class AllEvaluateActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitlebarView mTitleBar;
    @BindView(R.id.rv_evalute_list)
    RecyclerView mRvEvaluteList;
    @BindView(R.id.reshlayout)
    SmartRefreshLayout reshlayout;
    private AllEvaluateCommentAdapter commentAdapter;
    private String goodsId;

    private List<AllEvaluateBean.PageListBean.RecordsBean> evaluateVoListBeans;

    /**
     * Pages are counted from 1, and page 1 is the only page that replaces the list rather than
     * appending to it. For example, after pages 1 and 2 load in full, the list holds 30 records at
     * 15 per page.
     */
    private int pageNo = 1;
    private int pagesize = 15;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_evaluate;
    }

    @Override
    protected void initData() {
        // initView must run before onInitData, because it reads goodsId and creates the list and
        // adapter that the success callback writes to.
        initView();
        onTitleBar();
        onInitData();
        initLisner();
    }

    private void initLisner() {
        reshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                onInitData();
            }
        });
        //上拉加载
        reshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed load-more takes it back, so
                // the next pull asks for the same page again.
                pageNo++;
                onInitData();
            }
        });
    }

    private void initView() {
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, true);
        goodsId = getIntent().getStringExtra("goodId");
        evaluateVoListBeans = new ArrayList<>();
        mRvEvaluteList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives this same list instance, so the later clear and addAll calls on
        // evaluateVoListBeans are what it displays once it is notified.
        commentAdapter = new AllEvaluateCommentAdapter(R.layout.item_evaluate_goods, evaluateVoListBeans);
        mRvEvaluteList.setAdapter(commentAdapter);
    }

    private void onInitData() {
        // A loading dialog is shown for every request. Each of the three callbacks dismisses it,
        // so no outcome leaves it on screen.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_QUERYEVALUATELIST)
                .addParam("goodsId", goodsId)
                .addParam("pageNo", pageNo)
                .addParam("pageSize", pagesize)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String info, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                AllEvaluateBean bean = JSONUtils.jsonString2Bean(info, AllEvaluateBean.class);
                // An unparseable response returns early, after finishing the refresh or load-more
                // animation.
                if (null == bean) {
                    reshlayout.finishRefresh();
                    reshlayout.finishLoadMore();
                    return;
                }
                // A first-page result replaces the old records and ends the refresh animation. Any
                // later page goes through the append branch and ends the load-more animation
                // instead.
                if (pageNo == 1) {
                    evaluateVoListBeans.clear();
                    evaluateVoListBeans.addAll(bean.getPageList().getRecords());
                    reshlayout.finishRefresh();
                } else {
                    // An empty later page appends nothing and switches the footer to its
                    // no-more-data state. pageNo keeps the value it was advanced to.
                    if (bean.getPageList().getRecords().size() == 0) {
                        reshlayout.finishLoadMoreWithNoMoreData();
                    } else {
                        evaluateVoListBeans.addAll(bean.getPageList().getRecords());
                        reshlayout.finishLoadMore();
                    }
                }
                // The whole data set is redrawn even when records were only appended.
                commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // This undoes the load-more increment, while a refresh at page 1 stays at 1. For
                // example, if a load-more from page 2 to page 3 fails, pageNo returns to 2.
                if (pageNo > 1) pageNo--;
                // Both animations are finished because the callback cannot tell whether a refresh
                // or a load-more started the request.
                reshlayout.finishRefresh();
                reshlayout.finishLoadMore();
                ToastUtils.show(AllEvaluateActivity.this.mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                if (pageNo > 1) pageNo--;
                reshlayout.finishRefresh();
                reshlayout.finishLoadMore();
                ToastUtils.show(AllEvaluateActivity.this.mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }

    private void onTitleBar() {
        mTitleBar.setTitle("全部评价");
        mTitleBar.setLeftIcon(R.mipmap.left_back_icon);
        mTitleBar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // The back icon closes this screen.
                finish();
            }
        });
    }

}
