/*
 * Renders one order card per record: shop logo, shop name, paid total, item count and creation
 * time. A nested vertical RecyclerView lists the order's goods through MineOrderChidAdapter.
 * Tapping any goods line opens MineOrderDetailActivity for the whole order. The card body and the
 * three action buttons are registered as child click targets for the host. The order status picks
 * the status label and each button's visibility and text, so the same button id stands for
 * different labelled actions depending on the status.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.ui.mine.MineOrderDetailActivity;
import com.ixvera.StudyBuy.ui.mine.bean.MineOrderBean;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MineOrderAdapter extends BaseQuickAdapter<MineOrderBean.RecordsBean, BaseViewHolder> {
    public MineOrderAdapter(int layoutResId, @Nullable List<MineOrderBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineOrderBean.RecordsBean item) {
        RoundedImageView headerView = helper.getView(R.id.riv_order_header);
        RecyclerView rv_order_recyler = helper.getView(R.id.rv_order_recyler);
        TextView tv_order_list = helper.getView(R.id.tv_order_list);
        TextView tv_mine_delete_order = helper.getView(R.id.tv_mine_delete_order);
        TextView tv_mine_look_detail = helper.getView(R.id.tv_mine_look_detail);
        TextView tv_mine_go_pay = helper.getView(R.id.tv_mine_go_pay);
        Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(item.getShopLogo())).into(headerView);
        helper.setText(R.id.tv_mine_store_name, item.getShopName())
                .setText(R.id.tv_mine_orderprice, "￥" + ArithUtils.saveSecond(item.getPayMoney()))
                .setText(R.id.tv_mine_ordertype, "共" + item.getOrderNum() + "件商品，小计：")
                .setText(R.id.tv_mine_order_time, item.getCreateTime());
        //嵌套子布局
        MineOrderChidAdapter mineOrderChidAdapter = new MineOrderChidAdapter(R.layout.item_order_child_recv, item.getOrderGoodsList
                ());
        // A new child adapter and layout manager are created on every bind. This makes the nested
        // list show the goods of the record bound now, even when the card view is recycled.
        rv_order_recyler.setLayoutManager(new LinearLayoutManager(mContext));
        rv_order_recyler.setAdapter(mineOrderChidAdapter);
        // The listener ignores position, so any goods line opens the parent order's detail using
        // the record id captured at this bind.
        mineOrderChidAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", item.getId());
                MyApplication.openActivity(mContext, MineOrderDetailActivity.class, bundle);
            }
        });
        //给子布局里面的view设置点击事件
        helper.addOnClickListener(R.id.ll_mine_order)
                .addOnClickListener(R.id.tv_mine_go_pay)
                .addOnClickListener(R.id.tv_mine_look_detail)
                .addOnClickListener(R.id.tv_mine_delete_order);
        //根据订单状态进行设置不同的展示效果
        switch (item.getOrderStatus()) {
            // Each case sets visibility for all three buttons, because recycled cards keep
            // whatever the previous record left. A status outside 0–6 matches no case and changes
            // none of these views. Status 0 (cancelled) is the only state that shows the delete
            // button.
            case 0:
                tv_order_list.setText("已取消");
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                tv_mine_look_detail.setVisibility(View.VISIBLE);
                tv_mine_delete_order.setVisibility(View.VISIBLE);
                tv_mine_go_pay.setText("重新购买");
                tv_mine_look_detail.setText("查看详情");
                tv_mine_delete_order.setText("删除订单");
                break;
            // Status 1 (awaiting payment) hides delete and labels the first button as the payment
            // action.
            case 1:
                tv_order_list.setText("待付款");
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                tv_mine_look_detail.setVisibility(View.VISIBLE);
                tv_mine_delete_order.setVisibility(View.GONE);
                tv_mine_go_pay.setText("去付款");
                tv_mine_look_detail.setText("查看详情");
                break;
            // Status 2 (awaiting shipment) shows only the go-pay view, relabelled "查看详情". In this
            // state that id means view details, not pay.
            case 2:
                tv_order_list.setText("待发货");
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                tv_mine_look_detail.setVisibility(View.GONE);
                tv_mine_delete_order.setVisibility(View.GONE);
                tv_mine_go_pay.setText("查看详情");
                break;
            // Status 3 (awaiting receipt) turns the go-pay view into a confirm-receipt action.
            case 3:
                tv_order_list.setText("待收货");
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                tv_mine_look_detail.setVisibility(View.VISIBLE);
                tv_mine_delete_order.setVisibility(View.GONE);
                tv_mine_go_pay.setText("确认收货");
                tv_mine_look_detail.setText("查看详情");
                break;
            // Statuses 4 and 5 show the same "已完成" (completed) label. The go-pay button reads
            // review for 4 and delete for 5, so only the status tells them apart.
            case 4:
                tv_order_list.setText("已完成");
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                tv_mine_look_detail.setVisibility(View.VISIBLE);
                tv_mine_delete_order.setVisibility(View.GONE);
                tv_mine_go_pay.setText("去评价");
                tv_mine_look_detail.setText("查看详情");
                break;
            case 5:
                tv_order_list.setText("已完成");
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                tv_mine_look_detail.setVisibility(View.VISIBLE);
                tv_mine_delete_order.setVisibility(View.GONE);
                tv_mine_go_pay.setText("删除订单");
                tv_mine_look_detail.setText("查看详情");
                break;
            // Status 6 (closed) gives the go-pay button the delete label, as status 5 does.
            case 6:
                tv_order_list.setText("已关闭");
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                tv_mine_look_detail.setVisibility(View.VISIBLE);
                tv_mine_delete_order.setVisibility(View.GONE);
                tv_mine_go_pay.setText("删除订单");
                tv_mine_look_detail.setText("查看详情");
                break;
        }
    }

    /**
     * Binds one goods line inside an order card: picture via Glide, name, SKU name, "￥"-prefixed
     * unit price, and quantity prefixed with "x" (num 2 shows "x2"). Being static, it holds no
     * reference to the outer adapter.
     */
    static class MineOrderChidAdapter extends BaseQuickAdapter<MineOrderBean.RecordsBean.OrderGoodsListBean, BaseViewHolder> {
        public MineOrderChidAdapter(int layoutResId, @Nullable List<MineOrderBean.RecordsBean.OrderGoodsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MineOrderBean.RecordsBean.OrderGoodsListBean item) {
            ImageView iv_mine_goods_image = helper.getView(R.id.iv_mine_goods_image);
            // createPhotoUrl turns the stored picture value into the address Glide loads.
            Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(item.getGoodsPicture())).into(iv_mine_goods_image);
            helper.setText(R.id.tv_mine_goods_name, item.getGoodsName())
                    .setText(R.id.tv_mine_goods_name, item.getGoodsName())
                    .setText(R.id.tv_mine_sort, item.getSkuName())
                    .setText(R.id.tv_mine_price, "￥" + ArithUtils.saveSecond(item.getPrice()))
                    .setText(R.id.tv_mine_num, "x" + item.getNum());
        }
    }

}
