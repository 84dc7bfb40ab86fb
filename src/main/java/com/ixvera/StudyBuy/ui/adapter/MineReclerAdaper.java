/*
 * Binds the entries of the "mine" page grid, each with its name and icon resource. The franchise
 * entry's text depends on a status string the host sets through setmStatus.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.po.MineRecycleBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineReclerAdaper extends BaseQuickAdapter<MineRecycleBean, BaseViewHolder> {
    /**
     * This stays null until setmStatus is called, and with null the franchise entry keeps its own
     * name.
     */
    private String mStatus;

    public MineReclerAdaper(int layoutResId, @Nullable List<MineRecycleBean> data) {
        super(layoutResId, data);
    }

    /**
     * Setting the status does not refresh rows. Already bound rows keep the old label until they
     * are rebound, for example after notifyDataSetChanged.
     */
    public void setmStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineRecycleBean item) {
        TextView item_text = helper.getView(R.id.tv_mine_gradings);
        ImageView item_image = helper.getView(R.id.iv_mine_gradings);
        item_text.setText(item.getName());
        item_image.setImageResource(item.getIcon());
        // Only "2" relabels the entry as "我的店铺" (my shop). "1", "-1" and any other value leave the
        // name that was already set from the item.
        if ("招商加盟".equals(item.getName())) {
            if ("1".equals(mStatus)) {
                item_text.setText("招商加盟");
            } else if ("-1".equals(mStatus)) {
                item_text.setText("招商加盟");
            } else if ("2".equals(mStatus)) {
                item_text.setText("我的店铺");
            }
        }

    }
}
