/*
 * Loads one product from the "goods_id" extra, fills the detail page, and lets the user open all
 * reviews, open the shop, toggle the favourite, share, add to cart or buy now. detailBean is the
 * shared state: it stays null until loadDetail succeeds, and the shop, collect, share and spec
 * actions do nothing while it is null. The cart and buy buttons both open GoodsSpecPopup with a
 * type, and the popup reports back through onSelectSpec. There, onCallback posts to the cart and
 * onBuyCallBack opens ConfirmOrderActivity.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.GoodsDetailBean;
import com.ixvera.StudyBuy.popup.SharePopup;
import com.ixvera.StudyBuy.ui.adapter.GoodsCommentAdapter;
import com.ixvera.StudyBuy.ui.store.activity.GoodsStoreActivity;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.ixvera.StudyBuy.utils.LoginCheckUtils;
import com.ixvera.StudyBuy.widget.GoodsSpecPopup;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 商品详情（"goods_id"）：图片、名称、价格、库存、评价预览、店铺、收藏、分享，选规格后加入购物车或购买
 */
public class GoodsDetailActivity extends BaseActivity {

    /**
     * Product id from the intent, used for every request and for the review and share targets; the
     * shop action uses detailBean's shop id instead.
     */
    private String goodsId;
    private GoodsDetailBean detailBean;
    /**
     * List shared with commentAdapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private final List<GoodsDetailBean.EvaluateVoListBean> evaluates = new ArrayList<>();
    private GoodsCommentAdapter commentAdapter;

    /**
     * Callback handed to every GoodsSpecPopup, where number is the chosen quantity and specId the
     * chosen spec.
     */
    private final GoodsSpecPopup.OnSelectSpec onSelectSpec = new GoodsSpecPopup.OnSelectSpec() {
        @Override
        public void onCallback(int number, String specId, String spec) {
            addShopCar(number, specId);
        }

        @Override
        public void onBuyCallBack(int number, String specId, String spec) {
            // Uses the extra names that ConfirmOrderActivity reads for a single-item purchase; no
            // "carId" is set, so the order covers only this item.
            startActivity(new Intent(mContext, ConfirmOrderActivity.class)
                    .putExtra("goodsId", goodsId).putExtra("skuId", specId).putExtra("num", number));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initData() {
        initTitle("商品详情");
        goodsId = getIntent().getStringExtra("goods_id");
        RecyclerView rvComment = findViewById(R.id.rv_goods_comment);
        rvComment.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is attached empty before the request, and later notifyDataSetChanged fills
        // it.
        commentAdapter = new GoodsCommentAdapter(R.layout.item_evaluate_goods, evaluates);
        rvComment.setAdapter(commentAdapter);

        findViewById(R.id.tv_all_evaluate).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The key here is "goodId", unlike the "goodsId" request parameter.
            bundle.putString("goodId", goodsId);
            MyApplication.openActivity(mContext, AllEvaluateActivity.class, bundle);
        });
        findViewById(R.id.ll_goods_shop).setOnClickListener(v -> {
            if (detailBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("shopId", detailBean.getShopId());
                MyApplication.openActivity(mContext, GoodsStoreActivity.class, bundle);
            }
        });
        findViewById(R.id.tv_goods_collect).setOnClickListener(v -> collect());
        findViewById(R.id.tv_goods_share).setOnClickListener(v -> share());
        // The type follows the showSpec convention: 2 adds to the cart and 1 buys now.
        findViewById(R.id.tv_join_shopcar).setOnClickListener(v -> showSpec(2));
        findViewById(R.id.tv_buy_now).setOnClickListener(v -> showSpec(1));
        loadDetail();
    }

    private void loadDetail() {
        StyledDialogUtils.getInstance().loading(mContext);
        // Shows a loading dialog that each callback dismisses; if parsing yields null, the page
        // stays unfilled and the detail-dependent actions stay inert.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_GOODSDETAIL)
                .addParam("goodsId", goodsId)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                StyledDialogUtils.getInstance().dismissLoading();
                detailBean = JSONUtils.jsonString2Bean(data, GoodsDetailBean.class);
                if (detailBean == null) {
                    return;
                }
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(detailBean.getPicture()), findViewById(R.id.iv_goods_pic), mContext, R.mipmap.banner_default);
                setText(R.id.tv_goods_name, detailBean.getGoodsName());
                setText(R.id.tv_goods_price, "¥" + ArithUtils.saveSecond(detailBean.getPromotionPrice()));
                TextView tvOldPrice = findViewById(R.id.tv_goods_old_price);
                tvOldPrice.setText("原价¥" + ArithUtils.saveSecond(detailBean.getPrice()));
                // Assigning both flags replaces the view's previous paint flags, so the old price
                // is struck through and anti-aliased.
                tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                setText(R.id.tv_goods_stock, "库存 " + detailBean.getStock() + "    已售 " + detailBean.getSales());
                setText(R.id.tv_evaluate_count, "商品评价(" + detailBean.getEvaluateCount() + ")");
                evaluates.clear();
                // The list is replaced rather than appended to, so a second load does not
                // duplicate reviews.
                evaluates.addAll(detailBean.getEvaluateVoList());
                commentAdapter.notifyDataSetChanged();
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(detailBean.getShopLogo()), findViewById(R.id.iv_shop_logo), mContext, R.mipmap.ic_default_header);
                setText(R.id.tv_shop_name, detailBean.getShopName());
                showCollect();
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
     * The id must name a TextView in this layout, because the result is cast unconditionally.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void showCollect() {
        // 0 means not collected, and any other value shows the item as collected.
        setText(R.id.tv_goods_collect, detailBean.getIsCollection() == 0 ? "收藏" : "已收藏");
    }

    /**
     * type 1 立即购买，type 2 加入购物车
     */
    private void showSpec(int type) {
        // The popup opens only after details have loaded and the login check passes.
        if (detailBean == null || !LoginCheckUtils.checkLoginShowDialog(mContext)) {
            return;
        }
        new GoodsSpecPopup(mContext, detailBean, onSelectSpec, type)
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void addShopCar(int number, String specId) {
        // Posted without a loading dialog; success and error both just show the server's message.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_ADDSHOPCAR)
                .addParam("goodsId", goodsId)
                .addParam("skuId", specId)
                .addParam("num", number)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }

    /**
     * 收藏或取消收藏（type 2 商品）
     */
    private void collect() {
        // Like showSpec, this requires loaded details and a passing login check before anything is
        // sent.
        if (detailBean == null || !LoginCheckUtils.checkLoginShowDialog(mContext)) {
            return;
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_ADDORCANCEL)
                .addParam("type", 2)
                .addParam("id", goodsId)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // A reply of "1" marks the item collected, and anything else marks it not
                // collected; the label is then refreshed from the bean.
                detailBean.setIsCollection("1".equals(data) ? 1 : 0);
                showCollect();
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }

    private void share() {
        if (detailBean == null) {
            return;
        }
        // The share card takes BASE_URL as its link, the product name, picture and promotion
        // price, and a path that carries goodsId.
        UMMin umMin = new UMMin(NetUrlUtils.BASE_URL);
        umMin.setTitle(detailBean.getGoodsName());
        umMin.setThumb(new UMImage(mContext, NetUrlUtils.createPhotoUrl(detailBean.getPicture())));
        umMin.setDescription("¥" + ArithUtils.saveSecond(detailBean.getPromotionPrice()));
        umMin.setPath("/pages/tabBar/index/index?goodsId=" + goodsId);
        new SharePopup(mContext, umMin).showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
