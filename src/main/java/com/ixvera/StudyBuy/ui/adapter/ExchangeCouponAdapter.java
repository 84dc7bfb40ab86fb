/*
 * Shows a list of exchangeable coupons. Each row uses a custom holder whose views are bound by
 * ButterKnife when the holder is built. Every bind sets the title and service rules, and
 * isCombination decides whether the count row or the status label is shown. isExchange decides
 * whether the row is coloured red or grey. Only the exchange button is registered for child
 * clicks, so the owner acts on it through the adapter's item-child click listener.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.po.ExchangeCouponBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExchangeCouponAdapter extends BaseQuickAdapter<ExchangeCouponBean, ExchangeCouponAdapter.CouponViewHolder> {
    public ExchangeCouponAdapter(int layoutResId, @Nullable List<ExchangeCouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CouponViewHolder helper, ExchangeCouponBean item) {
        helper.addOnClickListener(R.id.tv_exchange);
        // Adding "" turns a null name into the text "null", so setText never gets a null value.
        helper.tvTitle.setText(""+item.getName());
        helper.tvSubhead.setText(""+item.getServiceRegulations());

        // Combination coupons ("1") hide the count row and show the status label. Other coupons
        // show the count row but hide the status label.
        if ("1".equals(item.getIsCombination())){
            helper.llNum.setVisibility(View.GONE);
            helper.tvStatus.setVisibility(View.VISIBLE);
        }else {
            helper.llNum.setVisibility(View.VISIBLE);
            helper.tvStatus.setVisibility(View.GONE);
        }

        // Both branches set every style, so a recycled row never keeps the colours of the coupon
        // it showed before.
        if ("1".equals(item.getIsExchange())){
            //可兑换
            helper.ivExchangecoupon.setImageResource(R.mipmap.exchangecoupon_red);
            helper.tvSubhead.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            helper.tvExchange.setBackgroundResource(R.drawable.shape_red_stroke_corner4);
            helper.tvExchange.setTextColor(mContext.getResources().getColor(R.color.color_red_E2231A));
            helper.tvStatus.setBackgroundResource(R.color.color_fense_fffff1f0);
            helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_red_E2231A));
        }else {
            helper.ivExchangecoupon.setImageResource(R.mipmap.exchangecoupon_gray);
            helper.tvSubhead.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            helper.tvExchange.setBackgroundResource(R.drawable.shape_border_4radius_white);
            helper.tvExchange.setTextColor(mContext.getResources().getColor(R.color.color_gray_bfbfbf));
            helper.tvStatus.setBackgroundResource(R.color.color_gray_10bfbfbf);
            helper.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_CECECE));
        }

    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so convert can use them
     * directly.
     */
    protected class CouponViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_exchangecoupon)
        ImageView ivExchangecoupon;//底图
        @BindView(R.id.tv_title)
        TextView tvTitle;//标题
        /**
         * The count row is visible only for coupons that are not combinations.
         */
        @BindView(R.id.ll_num)
        LinearLayout llNum;
        @BindView(R.id.tv_subhead)
        TextView tvSubhead;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_exchange)
        TextView tvExchange;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public CouponViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
