/*
 * Shows a shop's information page. initView reads shopId from the hosting activity's intent and
 * sets up a title bar whose back icon closes the activity. initData sends a GET to the shop detail
 * endpoint with that shopId and writes the shop name, number, creation time and intro into four
 * bound text views. initView must run before initData because the request uses shopId. Server
 * errors show the server's message as a toast, and transport failures show a generic service error
 * string.
 */
package com.ixvera.StudyBuy.ui.store.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.LazyBaseFragments;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.StoreGoodsBean;
import com.ixvera.StudyBuy.widget.TitlebarView;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;

public class MerchantFragment extends LazyBaseFragments{
    /**
     * These fields are assigned by MerchantFragment_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.tbv_merchat_titlebar)
    TitlebarView tbvMerchatTitlebar;
    @BindView(R.id.tv_merchat_merchatname)
    TextView tv_merchat_merchatname;//商店名称
    @BindView(R.id.tv_merchat_numbers)
    TextView tv_merchat_numbers;//店铺编号
    @BindView(R.id.tv_merchat_time)
    TextView tv_merchat_time;//开店时间
    @BindView(R.id.tv_merchat_synopsis)
    TextView tv_merchat_synopsis;//简介

    /**
     * Holds the last parsed detail response; it is only assigned in onSuccess.
     */
    private StoreGoodsBean storeGoodsBean;
    /**
     * Null when the intent carries no "shopId" extra.
     */
    private String shopId;
    @Override
    public View bindLayout(LayoutInflater inflater) {
        // Inflated without a parent, so the root element's layout_ attributes are not resolved
        // against a container here.
        mRootView = inflater.inflate(R.layout.fragment_merchant, null);
        return mRootView;
    }

    @Override
    public void initView() {
        shopId = mContext.getIntent().getStringExtra("shopId");
        // The title stays this fixed text and is not replaced by the shop name once the detail
        // loads.
        tbvMerchatTitlebar.setTitle("店铺名称");
        tbvMerchatTitlebar.setLeftIcon(R.mipmap.left_back_icon);
        tbvMerchatTitlebar.setOnViewClick(new TitlebarView.onViewClick() {
            @Override
            public void leftClick() {
                // Back finishes the whole hosting activity, not only this fragment.
                mContext.finish();
            }
        });
    }

    @Override
    public void initData() {
        // The request runs asynchronously, and the text views are updated only when one of the
        // callbacks below fires.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHOP_DETAIL)
                .addParam("shopId", shopId)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // If parsing yields null, the text views keep whatever they showed before.
                        storeGoodsBean = JSONUtils.jsonString2Bean(data,
                                StoreGoodsBean.class);
                        if (storeGoodsBean != null) {
                            tv_merchat_merchatname.setText(storeGoodsBean.getShopName());
                            tv_merchat_numbers.setText(storeGoodsBean.getShopNo());
                            tv_merchat_time.setText(storeGoodsBean.getShopCreateTime());
                            tv_merchat_synopsis.setText(storeGoodsBean.getShopIntro());

                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // No loading dialog is started by this fragment, so these dismiss calls
                        // only close one left open elsewhere; the server's message is shown.
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    // Reached on an IOException, meaning no usable server response, so a fixed
                    // local string is shown instead of a server message.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                    }
                });
    }
}
