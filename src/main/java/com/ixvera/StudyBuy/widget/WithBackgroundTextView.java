/*
 * Gives a text view its own GradientDrawable background, whose fill, 1 dp stroke and corner radius
 * are set through the setters.
 */
package com.ixvera.StudyBuy.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带圆角背景或描边的标签文字
 */
public class WithBackgroundTextView extends AppCompatTextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public WithBackgroundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(mBackground);
    }

    public void setWithBackgroundColor(int color) {
        mBackground.setColor(color);
    }

    public void setWithStrokeColor(int color) {
        // The stroke width is 1 dp rounded to pixels, for example 3 px at density 2.75.
        mBackground.setStroke(Math.round(getResources().getDisplayMetrics().density), color);
    }

    /**
     * 圆角半径（dp）
     */
    public void setWithRadius(int radiusDp) {
        // Converts dp to pixels, so 4 dp at density 3 gives 12 px.
        mBackground.setCornerRadius(radiusDp * getResources().getDisplayMetrics().density);
    }
}
