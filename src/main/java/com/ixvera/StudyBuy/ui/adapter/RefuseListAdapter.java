/*
 * Binds each refund record row: the shop logo, goods picture, names, prices and counts, then the
 * action buttons and status label chosen by the refund status code. Three child views report taps
 * through the adapter's item-child click listener. The whole order area gets its own listener,
 * which opens the refund detail screen. Rows are recycled, so any view state that one status
 * changes must be set again by the statuses that need a different state.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.ui.mine.RefundDetailActivity;
import com.ixvera.StudyBuy.ui.mine.bean.RefundListBean;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RefuseListAdapter extends BaseQuickAdapter<RefundListBean.RecorBean, BaseViewHolder> {
    public RefuseListAdapter(int layoutResId, List<RefundListBean.RecorBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RefundListBean.RecorBean item) {
        // All six views are fetched first because the status switch below changes their
        // visibility, text and colours. The status label is found under the id tv_order_list.
        RoundedImageView riv_order_header = helper.getView(R.id.riv_order_header);//店铺头像
        ImageView iv_mine_goods_image = helper.getView(R.id.iv_mine_goods_image);//商品图片
        TextView tv_mine_delete_order = helper.getView(R.id.tv_mine_delete_order);//删除订单
        TextView tv_mine_look_detail = helper.getView(R.id.tv_mine_look_detail);//查看详情
        TextView tv_mine_go_pay = helper.getView(R.id.tv_mine_go_pay);//马上付款
        TextView tv_order_status = helper.getView(R.id.tv_order_list);//订单状态
        // The shop logo loads with no placeholder, while the goods picture goes through
        // ImageUtils.getPic with ic_default_shape as its default image.
        Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(item.getShopLogo())).into(riv_order_header);
        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getGoodsPicture()), iv_mine_goods_image, mContext, R.mipmap.ic_default_shape);
        // item.getNum() feeds both the item count line and the "x" quantity. Refund money and unit
        // price both pass through ArithUtils.saveSecond before the "¥" prefix, and getSkuName() is
        // joined to "" so a null shows as "null".
        helper.setText(R.id.tv_mine_store_name, item.getShopName())
                .setText(R.id.tv_mine_orderprice, "¥" + ArithUtils.saveSecond(item.getRefundMoney()))
                .setText(R.id.tv_mine_ordertype, "共" + item.getNum() + "件商品，小计：")
                .setText(R.id.tv_mine_order_time, item.getCreateTime())//时间
                .setText(R.id.tv_mine_goods_name, item.getGoodsName())
                .setText(R.id.tv_mine_sort, "" + item.getSkuName())
                .setText(R.id.tv_mine_price, "¥" + ArithUtils.saveSecond(item.getPrice()))
                .setText(R.id.tv_mine_num, "x" + item.getNum());
        // These three ids are routed to the adapter's item-child click listener, which tells them
        // apart by view id. What the go-pay button means depends on the text the switch below
        // gives it.
        helper.addOnClickListener(R.id.tv_mine_go_pay)//马上付款
                .addOnClickListener(R.id.tv_mine_look_detail)//查看详情
                .addOnClickListener(R.id.tv_mine_order_time);
        // A null status throws NullPointerException, because Java calls methods on the String when
        // it switches on it. A code outside "1" to "8" matches no case, so the row keeps whatever
        // button state it last showed.
        switch (item.getRefundStatus()) {
            // Status "1" shows both buttons: go-pay becomes the cancel-application action and the
            // detail button stays beside it. The delete button is hidden for every listed status.
            case "1"://申请中
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                tv_mine_look_detail.setVisibility(View.VISIBLE);
                tv_mine_delete_order.setVisibility(View.GONE);//删除订单
                tv_mine_go_pay.setText("取消申请");//取消申请
                tv_mine_look_detail.setText("查看详情");
                tv_mine_go_pay.setTextColor(mContext.getResources().getColor(R.color.main_color));
                tv_order_status.setText("申请中");
                break;
            // Status "2" lays out the buttons like "1", but go-pay offers to apply again and the
            // label reports a failed refund.
            case "2":
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                tv_mine_look_detail.setVisibility(View.VISIBLE);
                tv_mine_delete_order.setVisibility(View.GONE);//删除订单
                tv_mine_go_pay.setText("重新申请");
                tv_mine_look_detail.setText("查看详情");
                tv_mine_go_pay.setTextColor(mContext.getResources().getColor(R.color.main_color));
                tv_order_status.setText("退款失败");
                break;
            // From here the pay button shows detail in grey text; codes "1", "2" and "5" set the
            // main colour back, so a recycled row keeps no grey text.
            case "3":
                tv_order_status.setText("退款成功");
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                // Only go-pay stays visible here, relabelled as the detail action and drawn with
                // the ccc stroke background. Statuses "4", "6", "7" and "8" repeat this layout
                // with their own labels.
                tv_mine_look_detail.setVisibility(View.GONE);
                tv_mine_delete_order.setVisibility(View.GONE);//删除订单
                tv_mine_go_pay.setText("查看详情");
                tv_mine_go_pay.setBackgroundResource(R.drawable.shape_corner_stroke_ccc);
                tv_mine_go_pay.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                break;
            case "4":
                tv_order_status.setText("已撤销");
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                tv_mine_look_detail.setVisibility(View.GONE);
                tv_mine_delete_order.setVisibility(View.GONE);//删除订单
                tv_mine_go_pay.setText("查看详情");
                tv_mine_go_pay.setBackgroundResource(R.drawable.shape_corner_stroke_ccc);
                tv_mine_go_pay.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                break;
            // Code "5" sets the main colour, same as "1" and "2".
            case "5":
                // Status "5" lays out the buttons exactly as "1" does and differs only in its
                // label.
                tv_order_status.setText("待卖家审核");
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                tv_mine_look_detail.setVisibility(View.VISIBLE);
                tv_mine_delete_order.setVisibility(View.GONE);//删除订单
                tv_mine_go_pay.setText("取消申请");
                tv_mine_look_detail.setText("查看详情");
                tv_mine_go_pay.setTextColor(mContext.getResources().getColor(R.color.main_color));
                break;
            case "6":
                tv_order_status.setText("待寄回");
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                tv_mine_look_detail.setVisibility(View.GONE);
                tv_mine_delete_order.setVisibility(View.GONE);//删除订单
                tv_mine_go_pay.setText("查看详情");
                tv_mine_go_pay.setBackgroundResource(R.drawable.shape_corner_stroke_ccc);
                tv_mine_go_pay.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                break;
            case "7":
                tv_order_status.setText("待卖家收货");
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                tv_mine_look_detail.setVisibility(View.GONE);
                tv_mine_delete_order.setVisibility(View.GONE);//删除订单
                tv_mine_go_pay.setText("查看详情");
                tv_mine_go_pay.setBackgroundResource(R.drawable.shape_corner_stroke_ccc);
                tv_mine_go_pay.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                break;
            case "8":
                tv_order_status.setText("待卖家退款");
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                tv_mine_look_detail.setVisibility(View.GONE);
                tv_mine_delete_order.setVisibility(View.GONE);//删除订单
                tv_mine_go_pay.setText("查看详情");
                tv_mine_go_pay.setBackgroundResource(R.drawable.shape_corner_stroke_ccc);
                tv_mine_go_pay.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                break;
        }
        //打开退款详情
        helper.getView(R.id.ll_mine_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The record's own id travels under the key "orderId". The item parameter is final
                // so the listener can capture the record bound here.
                bundle.putString("orderId", item.getId());
                MyApplication.openActivity(mContext, RefundDetailActivity.class, bundle);
            }
        });
    }
}
