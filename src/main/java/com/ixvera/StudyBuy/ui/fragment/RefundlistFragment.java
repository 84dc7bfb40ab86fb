/*
 * Shows the user's refund records as a paged, pull-to-refresh list and routes each row's buttons
 * to cancelling, re-applying or opening a detail page. The fields pageNo and recorBeans are shared
 * by the refresh and load-more listeners, getData and the cancel callback. The listeners set or
 * advance pageNo, and getData fetches that page and then replaces (page 1) or appends to
 * recorBeans before notifying the adapter. getData relies on initView having already created the
 * list and the adapter.
 */
package com.ixvera.StudyBuy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.LazyBaseFragments;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.ui.adapter.RefuseListAdapter;
import com.ixvera.StudyBuy.ui.mine.RefundDetailActivity;
import com.ixvera.StudyBuy.ui.mine.activity.ApplyRefundActivity;
import com.ixvera.StudyBuy.ui.mine.bean.RefundListBean;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RefundlistFragment extends LazyBaseFragments{

    @BindView(R.id.rv_refus)
    RecyclerView rvRefus;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srf_layout;
    private RefuseListAdapter refuseListAdapter;
    /**
     * Page number sent to the server, counted from 1; page 1 means replace the list, and any
     * higher page means append.
     */
    private int pageNo=1;
    /**
     * Sent with every request, so each page asks for 15 records.
     */
    private int pageSize= 15;
    /**
     * Handed to the adapter in initView; getData changes this list in place and then notifies the
     * adapter instead of creating a new list.
     */
    private List<RefundListBean.RecorBean> recorBeans;
    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated with a null parent, so the layout is not attached to or measured against any
        // container here.
        mRootView = inflater.inflate(R.layout.fragment_refundlist,null);
        return mRootView;
    }

    @Override
    public void initView() {
        recorBeans = new ArrayList<>();
        rvRefus.setLayoutManager(new LinearLayoutManager(mContext));
        refuseListAdapter = new RefuseListAdapter(R.layout.item_mine_refund_order,recorBeans);
        rvRefus.setAdapter(refuseListAdapter);
        // Handles the two row buttons; the go-pay button acts according to the record's refund
        // status, while the detail button always opens the detail page.
        refuseListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapterr, View view, int position) {
                // Reads the record from the adapter's own data at the clicked position.
                RefundListBean.RecorBean recorBean = (RefundListBean.RecorBean) adapterr.getData().get(position);
                switch (view.getId()){
                    case R.id.tv_mine_go_pay:
                        String refundStatus = recorBean.getRefundStatus();
//                        RefundNotes1 等待
//                        RefundNotes2  退款取消
//                        RefundNotes3  退款完成（微信）
//                        RefundNotes4  被拒绝
//                        RefundNotes5 已同意
                        int key = -1;
                        // Maps the server status string to an action key; the keys run in a
                        // different order from the codes ("5" becomes 1, "6" to "8" become 3).
                        // A null status throws on the switch; an unknown value leaves key at -1,
                        // so the button does nothing.
                        switch (refundStatus) {
                            case "1":
                                // 等待
                                key = 0;
                                break;
                            case "2":
                                //退款取消
                                key = 2;
                                break;
                            case "3":
                            case "6":
                            case "7":
                            case "8":
                                //退款完成（微信）
                                key = 3;
                                break;
                            case "4":
                                //被拒绝
                                key = 4;
                                break;
                            case "5":
                                //已同意
                                key = 1;
                                break;
                        }
                        //取消申请
                        if (key == 0||key==1) {
                            MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "确定要取消吗", "确定", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // Cancelling is keyed by the record's orderGoodsId, while the
                                    // detail page below uses the record id.
                                    canselApply(recorBean.getOrderGoodsId());
                                    return false;
                                }

                            }).show();
                        } else if (key == 2) {     //重新申请
                            reapply(recorBean);
                        } else if (key == 3 || key == 4) {
                            Bundle bundle=new Bundle();
                            //    申请退款详情页面
                            bundle.putString("orderId",recorBean.getId());
                            MyApplication.openActivity(mContext,RefundDetailActivity.class,bundle);
                        }
                        break;
                    case R.id.tv_mine_look_detail:
                        Bundle bundle=new Bundle();
                        //    申请退款详情页面
                        bundle.putString("orderId",recorBean.getId());
                        MyApplication.openActivity(mContext,RefundDetailActivity.class,bundle);
                        break;
                }
            }
        });
    }

    /**
     * 退款订单删除
     * @param recorBean
     */
    private void deletOrder(RefundListBean.RecorBean recorBean) {
        String id = recorBean.getId();
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().post();
        builder.url(NetUrlUtils.ORDER_DELETE);
        builder.addParam("id",id);
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.show(mContext,msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext,msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext,e.getMessage());
            }
        });
    }

    /**
     * Makes no request itself; it opens the apply screen with the orderGoodsId and refundState set
     * to 1.
     */
    private void reapply(RefundListBean.RecorBean recorBean) {
        Bundle bundle=new Bundle();
        bundle.putString("orderGoodsId",recorBean.getOrderGoodsId());
        bundle.putInt("refundState",1);
        MyApplication.openActivity(mContext,ApplyRefundActivity.class,bundle);
    }

    /**
     * 取消申请
     * @param orderGoodsId
     */
    private void canselApply(String orderGoodsId) {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ORDER_CANCELREFUNDAPPLY).addParam("id", orderGoodsId).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                ToastUtils.show(mContext,msg);
                // The reset is needed because only the page-1 branch of getData clears the list;
                // without it, the reloaded rows would be appended after the old ones.
                pageNo=1;
                getData();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext,msg);
                StyledDialogUtils.getInstance().dismissLoading();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext,mContext.getString(R.string.toast_service_error));
                StyledDialogUtils.getInstance().dismissLoading();
            }
        });
    }

    @Override
    public void initData() {
        initListner();
    }

    private void initListner() {
        srf_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getData clear the list instead of appending to it.
                pageNo=1;
                getData();
            }
        });

        srf_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo goes up before the request; getData takes it back if the request fails.
                pageNo++;
                getData();
            }
        });
    }
    /**
     * 退款记录
     */
    private void getData() {
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().get().url(NetUrlUtils.ORDER_REFUNDRECORD);
        builder.addParam("pageNo",""+pageNo).addParam("pageSize",""+pageSize);
        builder.build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
//                返回的json转成bean
                RefundListBean bean=JSONUtils.jsonString2Bean(data,RefundListBean.class);
                // The first page replaces the contents; for example, a refresh that returns 3
                // records leaves exactly those 3 in the list.
                if (pageNo==1){
                    recorBeans.clear();
                    recorBeans.addAll(bean.getRecords());
                    srf_layout.finishRefresh();
                }else {
                    // An empty later page leaves the list unchanged and marks that there is no
                    // more data; for example, page 3 returning 0 records keeps the rows from pages
                    // 1 and 2.
                    if (bean.getRecords().size()!=0){
                        recorBeans.addAll(bean.getRecords());
                        srf_layout.finishLoadMore();
                    }else {
                        srf_layout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Runs after either branch and refreshes the whole list instead of only the
                // inserted range.
                refuseListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Never drops below 1, so a failed first page is still requested as page 1 next
                // time.
                if (pageNo > 1) pageNo--;
                // Both finish calls are made because this callback serves refresh and load-more
                // alike and does not know which one started the request.
                srf_layout.finishRefresh();
                srf_layout.finishLoadMore();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                StyledDialogUtils.getInstance().dismissLoading();
                // Same rollback as onError: the page number goes back so that the same page is
                // retried.
                if (pageNo > 1) pageNo--;
                srf_layout.finishRefresh();
                srf_layout.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 whenever the fragment resumes.
        pageNo = 1;
        // This is also the first load of the list, since initData only registers the listeners.
        getData();
    }
}
