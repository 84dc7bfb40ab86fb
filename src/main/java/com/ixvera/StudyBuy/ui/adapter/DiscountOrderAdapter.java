/*
 * Binds coupon and red-packet rows for choosing a discount on an order. A row with disabled == 1
 * is drawn grey and cannot be clicked, with no check mark, badge or amount. Every other row gets a
 * check icon from isChecked, a title and end time, and an icon and amount that depend on its type.
 * It also gets a corner badge from its tag and a click on rl_red. The last block then sets the
 * final icon and whether the row is enabled. Taps on rl_red reach whatever item-child click
 * listener the owner has set on this adapter.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.po.DiscountOrderBean;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscountOrderAdapter extends BaseQuickAdapter<DiscountOrderBean, BaseViewHolder> {


    public DiscountOrderAdapter(int layoutResId, @Nullable List<DiscountOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountOrderBean item) {
        ImageView ivDiscount = helper.getView(R.id.iv_discount);
        ImageView ivCheckState = helper.getView(R.id.iv_checkstate);
        ImageView ivJiaobiao = helper.getView(R.id.iv_jiaobiao);


        // Disabled rows skip the type, tag and click setup below. They hide both price views and
        // the badge.
        if (item.getDisabled() == 1) {
            //不可使用,灰色
            ivDiscount.setImageResource(R.mipmap.ticket_unselect);
            helper.getView(R.id.rl_red).setEnabled(false);
            helper.setText(R.id.tv_title, item.getCouponName());
            helper.setText(R.id.tv_time, item.getEndTime());
            helper.setVisible(R.id.tv_pricr, false);
            helper.setVisible(R.id.tv_price01, false);
            ivCheckState.setImageDrawable(null);
            ivJiaobiao.setVisibility(View.INVISIBLE);
        } else {
            if (item.getChecked() == 0) {
                ivCheckState.setImageResource(R.mipmap.chechbox_checked);

            } else {
                ivCheckState.setImageResource(R.mipmap.shopcar_cotent_select);
            }
            // The isChecked flag decides which check icon is finally shown: true gives
            // shopcar_cotent_select and false gives chechbox_checked.
            if (item.isChecked()) {
                //选中
                ivCheckState.setImageResource(R.mipmap.shopcar_cotent_select);
            } else {
                ivCheckState.setImageResource(R.mipmap.chechbox_checked);
            }
            // Registers rl_red for child clicks. Only rows that are not disabled reach this line.
            helper.addOnClickListener(R.id.rl_red);
            // Types 1 to 3 show only the name and end time, with both price views hidden. Type 4
            // also shows its money, formatted by ArithUtils.saveSecond, and the redpacket icon.
            // Any other type sets no text in this switch.
            switch (item.getType()) {
                case 1:
                    helper.setText(R.id.tv_title, item.getCouponName());
                    helper.setText(R.id.tv_time, item.getEndTime());
                    helper.setVisible(R.id.tv_pricr, false);
                    helper.setVisible(R.id.tv_price01, false);
                    if (item.getDisabled() == 0) { //0-可以使用的(红色),灰色为1-不可使用的
                        ivDiscount.setImageResource(R.mipmap.ticket_select);
                    } else {
                        ivDiscount.setImageResource(R.mipmap.ticket_unselect);
                    }
                    break;
                case 2:
                case 3:
                    ivDiscount.setImageResource(R.mipmap.ticket_select);
                    helper.setText(R.id.tv_title, item.getCouponName());
                    helper.setText(R.id.tv_time, item.getEndTime());
                    helper.setVisible(R.id.tv_pricr, false);
                    helper.setVisible(R.id.tv_price01, false);
                    if (item.getDisabled() == 0) { //0-可以使用的(红色),灰色为1-不可使用的
                        ivDiscount.setImageResource(R.mipmap.ticket_select);
                    } else {
                        ivDiscount.setImageResource(R.mipmap.ticket_unselect);
                    }

                    break;
                case 4: //红包
                    ivDiscount.setImageResource(R.mipmap.redpacket_icon);
                    helper.setText(R.id.tv_title, item.getCouponName());
                    helper.setText(R.id.tv_time, item.getEndTime());
                    helper.setText(R.id.tv_price01, ArithUtils.saveSecond(item.getMoney()));
                    helper.setVisible(R.id.tv_pricr, true);
                    helper.setVisible(R.id.tv_price01, true);
                    break;
                default:
                    break;
            }

            // The tag picks the corner badge: 0 hides it, 1 shows new_arrival_img and 2 shows
            // conpon_share_img. Any other tag leaves the badge as it was.
            switch (item.getTag()) {
                case 0: //没标签
                    ivJiaobiao.setVisibility(View.INVISIBLE);
                    break;
                case 1://新品-到货
                    ivJiaobiao.setVisibility(View.VISIBLE);
                    ivJiaobiao.setImageResource(R.mipmap.new_arrival_img);
                    break;
                case 2: //转赠
                    ivJiaobiao.setVisibility(View.VISIBLE);
                    ivJiaobiao.setImageResource(R.mipmap.conpon_share_img);
                    break;
            }

            // A usable type 4 keeps the red-packet icon set in the type switch.
            if (item.getDisabled() == 1) { //0-可以使用的(红色),灰色为1-不可使用的
                ivDiscount.setImageResource(R.mipmap.ticket_unselect);
                helper.getView(R.id.rl_red).setEnabled(false);
            } else {
                ivDiscount.setImageResource(item.getType() == 4 ? R.mipmap.redpacket_icon : R.mipmap.ticket_select);
                helper.getView(R.id.rl_red).setEnabled(true);
            }

            // profitSelect wins over disabled. A row with profitSelect set is greyed and disabled
            // even when its coupon is usable. For example, type 4 with disabled 0 and profitSelect
            // true gives ticket_unselect and an rl_red that cannot be clicked.
            if (item.isProfitSelect()) {
                ivDiscount.setImageResource(R.mipmap.ticket_unselect);
                helper.getView(R.id.rl_red).setEnabled(false);

            } else if (item.getDisabled() == 1) { //0-可以使用的(红色),灰色为1-不可使用的
                ivDiscount.setImageResource(R.mipmap.ticket_unselect);
                helper.getView(R.id.rl_red).setEnabled(false);
            } else {
                // The else branches enable rl_red again. A recycled row that was disabled before
                // therefore becomes clickable when it shows a usable coupon.
                ivDiscount.setImageResource(item.getType() == 4 ? R.mipmap.redpacket_icon : R.mipmap.ticket_select);
                helper.getView(R.id.rl_red).setEnabled(true);
            }
        }


    }

}
