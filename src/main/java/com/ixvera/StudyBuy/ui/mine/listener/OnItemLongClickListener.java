package com.ixvera.StudyBuy.ui.mine.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press callback for a RecyclerView item, giving the holder, its adapter position and the
 * pressed view.
 */
public interface OnItemLongClickListener {
    /**
     * 条目被长按监听
     * @param viewHolder
     * @param pos
     * @param view
     */
    void onItemLongClick(RecyclerView.ViewHolder viewHolder, int pos, View view);
}
