/*
 * Fills each wallet record row with its title, time and signed amount, and colours the amount by
 * whether the sign is a minus. ButterKnife sets the holder's fields in the holder's constructor,
 * so convert can read them directly.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.po.MyWalletBean;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyWalletAdapter extends BaseQuickAdapter<MyWalletBean, MyWalletAdapter.WalletViewHolder> {
    public MyWalletAdapter(int layoutResId, List<MyWalletBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(WalletViewHolder helper, MyWalletBean item) {
        // Appending "" turns a null title or time into the text "null" instead of passing null to
        // setText.
        helper.tvTitle.setText(item.getTitle() + "");
        helper.tvTime.setText(item.getCreateTime() + "");
        // The sign string goes in front of the formatted amount as it stands, so a null sign shows
        // as "null".
        helper.tvPrice.setText(item.getSign() + ArithUtils.saveSecond(item.getChangeMoney()));

        // Only an exact "-" picks the 333333 colour; "+", an empty sign or a null sign all get the
        // theme colour.
        if ("-".equals(item.getSign())) {
            helper.tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        } else {
            helper.tvPrice.setTextColor(mContext.getResources().getColor(R.color.theme));
        }
    }

    protected class WalletViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_purchase)
        LinearLayout llPurchase;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        public WalletViewHolder(View view) {
            super(view);
            // Finds the generated binding class for this holder and fills its four @BindView
            // fields from view.
            ButterKnife.bind(this, view);
        }
    }
}
