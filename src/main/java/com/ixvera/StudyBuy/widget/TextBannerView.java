/*
 * Shows a list of strings as child text views and flips to the next one every 3 seconds. A click
 * reports the string on screen and its index. The list and the children are rebuilt together, so a
 * child index is also a list index.
 */
package com.ixvera.StudyBuy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.utils.ITextBannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向轮播的文字（搜索框里滚动的热词），每 3 秒换一条，点击回调当前这条
 */
public class TextBannerView extends ViewFlipper {

    private final List<String> mDatas = new ArrayList<>();
    private ITextBannerItemClickListener mListener;
    /**
     * True between startViewAnimator() and stopViewAnimator(), even when there were too few items
     * for flipping to start.
     */
    private boolean mAnimating;

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setOnClickListener(v -> {
            // A click with no data or no listener does nothing.
            if (mListener != null && !mDatas.isEmpty()) {
                mListener.onItemClick(getText(), getDisplayedChild());
            }
        });
    }

    public void setDatas(List<String> datas) {
        mDatas.clear();
        // datas must not be null. The list is copied, so later changes to the caller's list are
        // not seen.
        mDatas.addAll(datas);
        removeAllViews();
        for (String data : mDatas) {
            TextView textView = new TextView(getContext());
            textView.setText(data);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextColor(getResources().getColor(R.color.text_99));
            textView.setTextSize(13);
            addView(textView);
        }
        // Starts flipping again for the new items if a start was requested earlier.
        if (mAnimating) {
            startViewAnimator();
        }
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        mListener = listener;
    }

    /**
     * 当前显示的文字，没有数据时为 ""
     */
    public String getText() {
        return mDatas.isEmpty() ? "" : mDatas.get(getDisplayedChild());
    }

    public void startViewAnimator() {
        mAnimating = true;
        // With one item or none, the view never flips.
        if (mDatas.size() > 1) {
            startFlipping();
        }
    }

    public void stopViewAnimator() {
        mAnimating = false;
        stopFlipping();
    }
}
