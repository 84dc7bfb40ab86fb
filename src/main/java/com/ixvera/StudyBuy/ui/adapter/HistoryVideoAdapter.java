package com.ixvera.StudyBuy.ui.adapter;

import androidx.annotation.Nullable;

import com.ixvera.StudyBuy.po.HistoryVideoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Adapter for watch-history rows; convert binds nothing, so rows show only what the layout itself
 * holds.
 */
public class HistoryVideoAdapter extends BaseQuickAdapter<HistoryVideoBean, BaseViewHolder> {
    public HistoryVideoAdapter(int layoutResId, @Nullable List<HistoryVideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryVideoBean item) {

    }
}
