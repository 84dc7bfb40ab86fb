/*
 * A RecyclerView measured to its full content height, so a scrolling parent shows every item.
 */
package com.ixvera.StudyBuy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套在列表里的 RecyclerView：高度按全部条目展开
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // An AT_MOST spec with a huge size lets the children take their full height. The shift by
        // 2 keeps the size within MeasureSpec's 30-bit field.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
