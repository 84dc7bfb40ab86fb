/*
 * Loads one order's goods and builds one rating row per item in llGoods. On submit it reads each
 * row's star rating and text into a list of maps and posts that list as JSON together with the
 * order id. The goods list and the rows share index order: row i is built from goods.get(i) and
 * read back for it. Nothing else may add views to llGoods, or the rows and goods would no longer
 * line up.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.MineOrderDetailBean;
import com.ixvera.StudyBuy.ui.mine.MineRequest;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价晒单："orderId" 订单的每件商品打 1～5 星、写评价（必填），提交后加到商品评价里，订单完成
 */
public class EvaluateOrderListActivity extends BaseActivity {

    @BindView(R.id.ll_goods)
    LinearLayout llGoods;

    /**
     * Kept from the intent so the same order id serves both the load and the submit.
     */
    private String orderId;
    /** 订单的商品行，和 llGoods 里的行一一对应 */
    private List<MineOrderDetailBean.Ordergoodslist> goods = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_order_list;
    }

    @Override
    protected void initData() {
        initTitle("评价晒单");
        orderId = getIntent().getStringExtra("orderId");
        MineRequest.send(mContext, BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_QUERYBYORDERID)
                .addParam("id", orderId)
                .get(), (data, msg) -> {
            // Replaces the initially empty list with the order's goods. Until this runs, a submit
            // loops over nothing and posts an empty evaluation list.
            goods = JSONUtils.jsonString2Bean(data, MineOrderDetailBean.class).getOrdergoodslist();
            for (MineOrderDetailBean.Ordergoodslist item : goods) {
                // The row is inflated with attachToRoot false, so it takes its layout params from
                // llGoods and is attached by the addView call below.
                View row = getLayoutInflater().inflate(R.layout.item_evaluate_order, llGoods, false);
                // The goods picture path is turned into a full URL first, with ic_default_shape
                // passed for the image view.
                ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getGoodspicture()), row.findViewById(R.id.iv_mine_goods_image), mContext, R.mipmap.ic_default_shape);
                ((TextView) row.findViewById(R.id.tv_mine_goods_name)).setText(item.getGoodsname());
                llGoods.addView(row);
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        List<Map<String, Object>> evaluates = new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            View row = llGoods.getChildAt(i);
            // Every row must have text. The first blank row stops the whole submit with a toast,
            // and nothing is sent.
            String content = ((EditText) row.findViewById(R.id.edt_evaluate)).getText().toString().trim();
            if (content.isEmpty()) {
                toast("请填写评价内容");
                return;
            }
            Map<String, Object> evaluate = new HashMap<>();
            evaluate.put("orderGoodsId", goods.get(i).getId());
            // RatingBar returns a float, and the cast truncates it, so a rating of 3.5 is sent as
            // 3.
            evaluate.put("star", (int) ((RatingBar) row.findViewById(R.id.rb_star)).getRating());
            evaluate.put("content", content);
            evaluates.add(evaluate);
        }
        // The list goes out as one form parameter, a JSON array of objects, each with
        // orderGoodsId, star and content.
        MineRequest.send(mContext, BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_EVALUATE)
                .addParam("orderId", orderId)
                .addParam("evaluates", JSONUtils.toJsonString(evaluates))
                .post(), (data, msg) -> {
            toast(msg);
            finish();
        });
    }
}
