/*
 * Plain ViewHolder with no fields of its own; it only passes the row view to RecyclerView.
 */
package com.ixvera.StudyBuy.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * AFinalRecyclerViewAdapter 的 ViewHolder 基类
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
