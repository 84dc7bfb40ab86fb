/*
 * Base for simple one-shot lists. A subclass passes the title, endpoint and element class to the
 * constructor and builds a row adapter. initData sets up a vertical RecyclerView, then fetches
 * once with GET and parses the data as a JSON array of that class. There is no paging or refresh:
 * the list fills only when the screen opens.
 */
package com.ixvera.StudyBuy.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的里的列表页（钱包、浏览记录、收藏、优惠券、帮助）：标题、接口和行适配器，打开时取一次数据；
 * 布局里有 tv_no_data 的，列表为空时显示它
 */
public abstract class MineListActivity<T> extends BaseActivity {

    private final String mTitle;
    private final String mUrl;
    private final Class<T> mType;
    /**
     * Handed to the adapter once and afterwards only cleared and refilled, so the adapter always
     * reads this same list object.
     */
    private final List<T> mList = new ArrayList<>();
    private BaseQuickAdapter<T, ?> mAdapter;

    protected MineListActivity(String title, String url, Class<T> type) {
        mTitle = title;
        mUrl = url;
        mType = type;
    }

    /**
     * Receives the shared list; the rows shown are whatever this list holds when the adapter is
     * notified.
     */
    protected abstract BaseQuickAdapter<T, ?> createAdapter(List<T> list);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_list;
    }

    @Override
    protected void initData() {
        initTitle(mTitle);
        RecyclerView recyclerView = findViewById(R.id.rlv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is created before the request is sent, because the success callback uses
        // mAdapter.
        mAdapter = createAdapter(mList);
        recyclerView.setAdapter(mAdapter);

        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder().url(mUrl).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                // A null parse result is treated like an empty array. The list is left empty and
                // tv_no_data is shown if present.
                List<T> list = JSONUtils.jsonString2Beans(data, mType);
                mList.clear();
                if (list != null) {
                    mList.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                // The empty view is optional: layouts without tv_no_data get null here and skip
                // the toggle.
                View empty = findViewById(R.id.tv_no_data);
                if (empty != null) {
                    empty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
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
}
