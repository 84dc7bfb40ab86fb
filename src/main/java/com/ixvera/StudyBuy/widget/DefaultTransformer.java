/*
 * Ignores position and only resets alpha and scale to 1, so pages simply slide with the pager's
 * own translation.
 */
package com.ixvera.StudyBuy.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 默认翻页效果：页面平移，不透明、不缩放
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setScaleX(1f);
        page.setScaleY(1f);
    }
}
