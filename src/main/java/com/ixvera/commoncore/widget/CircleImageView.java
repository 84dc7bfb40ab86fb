/*
 * Draws the image clipped to the largest circle that fits the padded content area, and reuses one
 * Path object across every draw.
 */
package com.ixvera.commoncore.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** 圆形头像：把图片裁剪成内切圆显示。 */
public class CircleImageView extends AppCompatImageView {

    private final Path mClip = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        mClip.reset();
        // The centre and radius come from the content box. For example, a 100x60 view with padding
        // 10 on each side gives an 80x40 area, centre (50, 30) and radius 20.
        mClip.addCircle(getPaddingLeft() + w / 2, getPaddingTop() + h / 2, Math.min(w, h) / 2, Path.Direction.CW);
        // The clip is undone after super.onDraw, so drawing that follows onDraw is not cut to the
        // circle.
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
