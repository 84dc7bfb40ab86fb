/*
 * A LinearLayout whose top padding equals the status bar height, which pushes its children below
 * the bar. The padding is 0 if the height cannot be found.
 */
package com.ixvera.StudyBuy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixvera.commoncore.utils.StatusBarUtils;

/**
 * 占出状态栏高度的布局
 */
public class StatusBarHeightView extends LinearLayout {

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
    }
}
