/*
 * Binds shop categories as first-level rows, each with a 收起 or 展开 label and a box of child
 * category names. The adapter only reads isChecked. Flipping it on a rl_one_menue tap and
 * rebinding the row is the host's job.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.po.StoreCategoryBean;

import java.util.List;

/**
 * 店铺分类：点一级分类（rl_one_menue，由宿主切换 checked）展开或收起它下面的分类
 */
public class StoreCategoryAdapter extends BaseQuickAdapter<StoreCategoryBean, BaseViewHolder> {

    public StoreCategoryAdapter(int layoutResId, List<StoreCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCategoryBean item) {
        helper.setText(R.id.tv_one_menue, item.getCategoryName())
                .setText(R.id.tv_one_menue_arrow, item.isChecked() ? "收起" : "展开");
        helper.addOnClickListener(R.id.rl_one_menue);
        LinearLayout llTwoMenue = helper.getView(R.id.ll_two_menue);
        // The child rows are rebuilt on every bind because the layout is recycled. Clearing first
        // keeps them from repeating.
        llTwoMenue.removeAllViews();
        // Children are built even when collapsed, so expanding needs only a rebind with checked
        // set. The child names are plain text with no click handling here.
        llTwoMenue.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        if (item.getChilds() != null) {
            for (StoreCategoryBean child : item.getChilds()) {
                TextView tvChild = (TextView) mLayoutInflater.inflate(R.layout.item_store_classify_child, llTwoMenue, false);
                tvChild.setText(child.getCategoryName());
                llTwoMenue.addView(tvChild);
            }
        }
    }
}
