/*
 * Plugs coupon rows into the shared list screen. The constructor supplies the title, endpoint and
 * row type, and the adapter fills each row from one DiscountOrderBean. It swaps in its own layout;
 * the base initData still looks up rlv_list in it, and tv_no_data if present.
 */
package com.ixvera.StudyBuy.ui.mine;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.DiscountOrderBean;
import com.ixvera.StudyBuy.utils.ArithUtils;

import java.util.List;

/**
 * 我的优惠券：下单时可选的那些券，名称、金额、能否使用和有效期；没有时显示“暂无优惠券”
 */
public class MineCouponActivity extends MineListActivity<DiscountOrderBean> {

    public MineCouponActivity() {
        super("我的优惠券", NetUrlUtils.MINE_COUPON_LIST, DiscountOrderBean.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_coupon;
    }

    @Override
    protected BaseQuickAdapter<DiscountOrderBean, ?> createAdapter(List<DiscountOrderBean> list) {
        // Rows bind straight to the list the base class owns, so they show whatever it holds after
        // the fetch.
        return new BaseQuickAdapter<DiscountOrderBean, BaseViewHolder>(R.layout.item_mine_coupon, list) {
            @Override
            protected void convert(BaseViewHolder helper, DiscountOrderBean item) {
                helper.setText(R.id.tv_title, item.getCouponName())
                        .setText(R.id.tv_money, "¥" + ArithUtils.saveSecond(item.getMoney()))
                        .setText(R.id.tv_condition, item.getDisabled() == 1 ? "已过期" : "下单可用")
                        .setText(R.id.tv_time, "有效期至 " + item.getEndTime());
            }
        };
    }
}
