/*
 * Lists the videos the user has watched by configuring MineListActivity with a title, the history
 * endpoint and the row type.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.HistoryVideoBean;
import com.ixvera.StudyBuy.ui.adapter.HistoryVideoAdapter;
import com.ixvera.StudyBuy.ui.mine.MineListActivity;

import java.util.List;

/**
 * 浏览记录：看过的视频，最近看的在前
 */
public class HistoryActivity extends MineListActivity<HistoryVideoBean> {

    public HistoryActivity() {
        super("浏览记录", NetUrlUtils.MINE_HISTORY_LIST, HistoryVideoBean.class);
    }

    @Override
    protected BaseQuickAdapter<HistoryVideoBean, ?> createAdapter(List<HistoryVideoBean> list) {
        return new HistoryVideoAdapter(R.layout.item_history_video, list);
    }
}
