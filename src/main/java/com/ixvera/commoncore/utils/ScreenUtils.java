/*
 * Reads the screen, status bar and navigation bar sizes in pixels, from the display metrics and
 * from system dimension resources.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;

/** 屏幕尺寸工具（px） */
public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }

    /** 导航栏高度，取不到时为0 */
    public static int getNavigationBarHeight(Context context) {
        // Looks up the platform's navigation_bar_height dimen by name, and getIdentifier returns 0
        // when that dimen does not exist.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
