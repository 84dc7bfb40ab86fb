/*
 * Shows a shop's category list. initView reads shopId from the hosting activity's intent and sets
 * up a title bar with a back icon. initData shows a loading dialog and GETs the shop's categories.
 * On success it parses a JSON array into StoreCategoryBean objects and builds the recycler view's
 * layout manager and adapter. Tapping a row's rl_one_menue child flips that bean's checked flag
 * and redraws the list. Each of the three callbacks dismisses the loading dialog that initData
 * opened.
 */
package com.ixvera.StudyBuy.ui.store.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.LazyBaseFragments;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.StoreCategoryBean;
import com.ixvera.StudyBuy.ui.adapter.StoreCategoryAdapter;
import com.ixvera.StudyBuy.widget.TitlebarView;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StoreClassifyFragment extends LazyBaseFragments {
    @BindView(R.id.titlebar)
    TitlebarView titlebarView;
    @BindView(R.id.rv_store_classify)
    RecyclerView rvStoreClassify;

    /**
     * Created only in onSuccess, so it stays null until the first response arrives.
     */
    private StoreCategoryAdapter storeCategoryAdapter;
    /**
     * The adapter shows this same list, so setChecked on a bean changes what the next redraw
     * shows.
     */
    private List<StoreCategoryBean> storeCategoryBeans;
    private String shopId;
    private List<String> strings;
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_store_classify, null);
        return mRootView;
    }

    @Override
    public void initView() {
        strings = new ArrayList<>();
        // Must be set before initData, which sends it as the request parameter; it is null when
        // the extra is absent.
        shopId = mContext.getIntent().getStringExtra("shopId");
        initTitle();
    }

    private void initTitle() {
        titlebarView.setTitle("分类");
        titlebarView.setLeftIcon(R.mipmap.left_back_icon);
        titlebarView.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Back finishes the whole hosting activity.
                mContext.finish();
            }
        });
    }

    @Override
    public void initData() {
        //启用loadingDialog
        StyledDialogUtils.getInstance().loading(mContext);
        // The recycler view has no adapter until this request succeeds, so it stays empty while
        // loading and after an error.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHOP_SHOPCATEGORY)
                .addParam("shopId", shopId)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();

                        // A JSON array in data becomes a list of StoreCategoryBean.
                        storeCategoryBeans = JSONUtils.jsonString2Beans(data,
                                StoreCategoryBean.class);

                        // Layout manager and adapter are set up again on each success, and the new
                        // adapter replaces any earlier one.
                        rvStoreClassify.setLayoutManager(new LinearLayoutManager(mContext));
                        storeCategoryAdapter = new StoreCategoryAdapter(R.layout.item_store_classify, storeCategoryBeans);
                        rvStoreClassify.setAdapter(storeCategoryAdapter);

                        // Only child views the adapter registers for clicks reach this listener,
                        // and only rl_one_menue is handled; other ids fall through the switch and
                        // do nothing.
                        storeCategoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

                                // The index comes from the adapter's own data, so it matches the
                                // row that was tapped.
                                StoreCategoryBean storeCategoryBean = (StoreCategoryBean) adapter.getData().get(i);

                                switch (view.getId()) {

                                    case R.id.rl_one_menue:
                                        // Flips the flag: false becomes true on the first tap and
                                        // true becomes false on the second.
                                        if (storeCategoryBean.isChecked()) {
                                            storeCategoryBean.setChecked(false);
                                        } else {
                                            storeCategoryBean.setChecked(true);
                                        }

                                        // notifyDataSetChanged rebinds every visible row, not only
                                        // the tapped one.
                                        storeCategoryAdapter.notifyDataSetChanged();

                                        break;


                                }
                            }
                        });



                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The server's own message is shown as the toast.
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // For an IOException the fixed service error string is shown instead.
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                    }
                });
    }

}
