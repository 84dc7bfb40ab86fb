/*
 * Renders each goods line of one order's detail, with one order status passed to the constructor
 * and shared by every row. Binding runs three passes in order. First, the order status sets which
 * action buttons are visible and how they are styled. Second, the line's refund status sets the
 * refund button's label. Third, the order status again decides which click listeners are attached.
 * The refund handler reads the button's own label at tap time to choose between
 * RefundDetailActivity and SelectRefundModeActivity. Tapping the row body opens
 * GoodsDetailActivity for the line's goods.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.MineOrderDetailBean;
import com.ixvera.StudyBuy.ui.home.activty.GoodsDetailActivity;
import com.ixvera.StudyBuy.ui.mine.RefundDetailActivity;
import com.ixvera.StudyBuy.ui.mine.activity.LogisticsActivity;
import com.ixvera.StudyBuy.ui.mine.activity.SelectRefundModeActivity;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineOrderDetailAdapter extends BaseQuickAdapter<MineOrderDetailBean.Ordergoodslist, BaseViewHolder> {
    /**
     * There is no setter, so every row reflects the status given at construction.
     */
    private int orderstatus;

    public MineOrderDetailAdapter(int layoutResId, @Nullable List<MineOrderDetailBean.Ordergoodslist> data, int
            orderstatus) {
        super(layoutResId, data);
        this.orderstatus = orderstatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MineOrderDetailBean.Ordergoodslist item) {
        ImageView iv_mine_goods_image = helper.getView(R.id.iv_mine_goods_image);
        // The placeholder shows while Glide's request is in progress.
        Glide.with(mContext).load(NetUrlUtils.createPhotoUrl(item.getGoodspicture())).placeholder(R.mipmap
                .banner_default).into(iv_mine_goods_image);
        helper.setText(R.id.tv_mine_goods_name, item.getGoodsname())
                .setText(R.id.tv_mine_sort, item.getSkuname())
                .setText(R.id.tv_mine_price, "" + ArithUtils.saveSecond(item.getPrice()))
                .setText(R.id.tv_order_num, "x" + item.getNum());
        TextView tv_mine_look_detail = helper.getView(R.id.tv_mine_look_detail);
        final TextView tv_mine_go_pay = helper.getView(R.id.tv_mine_go_pay);
        // Status 3 shows the refund and logistics buttons. Status 2 and statuses 4/5 show only the
        // refund button, and any other status hides both. The receive view is hidden in every
        // branch.
        switch (orderstatus) {
            case 3://待收货
                tv_mine_look_detail.setVisibility(View.VISIBLE);
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_mine_look_reciev).setVisibility(View.GONE);
                tv_mine_go_pay.setBackgroundResource(R.drawable.shape_corner_stroke_ccc);
                tv_mine_go_pay.setText("退款");
                tv_mine_go_pay.setTextColor(Color.parseColor("#666666"));
                tv_mine_look_detail.setText("查看物流");
                break;
            case 2://待发货
                tv_mine_go_pay.setBackgroundResource(R.drawable.shape_corner_stroke_ccc);
                tv_mine_go_pay.setTextColor(Color.parseColor("#666666"));
                tv_mine_go_pay.setText("退款");
                tv_mine_look_detail.setVisibility(View.GONE);
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_mine_look_reciev).setVisibility(View.GONE);
                break;
            case 4://已完成
            case 5:
                tv_mine_look_detail.setVisibility(View.GONE);
                tv_mine_go_pay.setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_mine_look_reciev).setVisibility(View.GONE);
                tv_mine_go_pay.setBackgroundResource(R.drawable.shape_corner_stroke_ccc);
                tv_mine_go_pay.setTextColor(Color.parseColor("#666666"));
                tv_mine_go_pay.setText("退款");
                break;
            // Both buttons are hidden here, yet the listener pass below still attaches a refund
            // handler to the go-pay view.
            default:
                tv_mine_look_detail.setVisibility(View.GONE);
                tv_mine_go_pay.setVisibility(View.GONE);
                helper.getView(R.id.tv_mine_look_reciev).setVisibility(View.GONE);
                break;
        }
        // This switch runs after the first one, so its label always replaces the one set there.
        // For example, refund status 1 makes the button read "退款中" under any order status. Each
        // branch leaves the button enabled.
        switch (item.getRefundstatus()) {
            case 1:
                tv_mine_go_pay.setText("退款中");
                tv_mine_go_pay.setEnabled(true);
                break;
            case 2:
                tv_mine_go_pay.setText("退款失败");
                tv_mine_go_pay.setEnabled(true);
                break;
            case 3:
                tv_mine_go_pay.setText("退款成功");
                tv_mine_go_pay.setEnabled(true);
                break;
            default:
                tv_mine_go_pay.setText("退款");
                tv_mine_go_pay.setEnabled(true);
                break;
        }
        // Statuses 4 and 5 attach only the refund handler. Status 3 attaches it plus the logistics
        // handler. Status 2 and every other status fall to default.
        switch (orderstatus) {
            case 5:
            case 4:
                tv_mine_go_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The label comes from the refund-status pass, so this checks refund state
                        // indirectly. Any of the three refund labels means a refund record exists
                        // and opens its detail under the key "orderId". Any other label starts a
                        // new refund for this goods line.
                        if ("退款中".equals(tv_mine_go_pay.getText().toString().trim()) || "退款失败".equals(tv_mine_go_pay
                                .getText().toString().trim()) || "退款成功".equals(tv_mine_go_pay.getText().toString().trim())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", item.getRefundRecordId());
                            MyApplication.openActivity(mContext, RefundDetailActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderGoodsId", item.getId());
                            // refundState is 1 for status 2, 2 for status 3, 3 for status 4 and 5.
                            if (orderstatus == 2) {
                                bundle.putInt("refundState", 1);
                            } else if (orderstatus == 3) {
                                bundle.putInt("refundState", 2);
                            } else if (orderstatus == 4 || orderstatus == 5) {
                                bundle.putInt("refundState", 3);
                            }
                            // Inside this branch the order status is 4 or 5, so the bundle carries
                            // refundState 3.
                            MyApplication.openActivity(mContext, SelectRefundModeActivity.class, bundle);
                        }
                    }
                });

                break;
            // Awaiting receipt: besides the refund handler, the look-detail view opens the
            // logistics screen.
            case 3:
                tv_mine_go_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("退款中".equals(tv_mine_go_pay.getText().toString().trim()) || "退款失败".equals(tv_mine_go_pay
                                .getText().toString().trim()) || "退款成功".equals(tv_mine_go_pay.getText().toString().trim())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", item.getRefundRecordId());
                            MyApplication.openActivity(mContext, RefundDetailActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderGoodsId", item.getId());
                            if (orderstatus == 2) {
                                bundle.putInt("refundState", 1);
                            } else if (orderstatus == 3) {
                                bundle.putInt("refundState", 2);
                            } else if (orderstatus == 5) {
                                bundle.putInt("refundState", 3);
                            }
                            MyApplication.openActivity(mContext, SelectRefundModeActivity.class, bundle);
                        }
                    }
                });
                helper.getView(R.id.tv_mine_look_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The order id is turned into text by concatenation and passed under the
                        // key "id".
                        bundle.putString("id", item.getOrderid() + "");
                                MyApplication.openActivity(mContext, LogisticsActivity.class, bundle);
                            }
                        });
                break;
            // For status 2, a new refund gets refundState 1. For statuses 0, 1, 6 or any unknown
            // value, the bundle carries only the goods line id.
            default:
                tv_mine_go_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("退款中".equals(tv_mine_go_pay.getText().toString().trim()) || "退款失败".equals(tv_mine_go_pay
                                .getText().toString().trim()) || "退款成功".equals(tv_mine_go_pay.getText().toString().trim())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", item.getRefundRecordId());
                            MyApplication.openActivity(mContext, RefundDetailActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderGoodsId", item.getId());
                            if (orderstatus == 2) {
                                bundle.putInt("refundState", 1);
                            } else if (orderstatus == 3) {
                                bundle.putInt("refundState", 2);
                            } else if (orderstatus == 5) {
                                bundle.putInt("refundState", 3);
                            }
                            MyApplication.openActivity(mContext, SelectRefundModeActivity.class, bundle);
                        }
                    }
                });
                break;

        }

        // The row body opens goods detail with a plain Intent and a "goods_id" extra, rather than
        // through MyApplication.openActivity with a Bundle.
        helper.getView(R.id.ll_order_detial_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,GoodsDetailActivity.class);
                intent.putExtra("goods_id",item.getGoodsid());
                mContext.startActivity(intent);
            }
        });
    }
}
