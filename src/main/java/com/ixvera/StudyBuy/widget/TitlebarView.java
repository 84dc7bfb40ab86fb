/*
 * Inflates a title bar layout into itself and offers setters for its left icon, centre title and
 * right text. It also offers click callbacks for the icon and the right text.
 */
package com.ixvera.StudyBuy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.StudyBuy.R;

/**
 * 标题栏：左边返回图标，中间标题，右边文字
 */
public class TitlebarView extends RelativeLayout {

    private final ImageView mIvLeft;
    private final TextView mTvTitle;
    private final TextView mTvRight;

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's views as its children. The three
        // lookups below must find these ids, or the setters fail on a null view.
        LayoutInflater.from(context).inflate(R.layout.layout_titlebar, this);
        mIvLeft = findViewById(R.id.iv_titlebar_left);
        mTvTitle = findViewById(R.id.tv_titlebar_title);
        mTvRight = findViewById(R.id.tv_titlebar_right);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setLeftIcon(int resId) {
        mIvLeft.setImageResource(resId);
    }

    public void setRightValue(String value) {
        mTvRight.setText(value);
    }

    /**
     * The listener is called only on clicks of the left icon, and passing null makes that click
     * throw.
     */
    public void setOnViewClick(onViewClick click) {
        mIvLeft.setOnClickListener(v -> click.leftClick());
    }

    public void setOnViewRightClick(onViewRightClick click) {
        mTvRight.setOnClickListener(v -> click.RightClick());
    }

    public interface onViewClick {
        void leftClick();
    }

    public interface onViewRightClick {
        void RightClick();
    }
}
