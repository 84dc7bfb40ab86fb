/**
 * Stand-in for Youth Banner 1.4.x: start() makes one page per image through the ImageLoader,
 * shows the current page, turns pages every delay when auto-play is on and reports taps to
 * OnBannerListener with the page position.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are child views of this layout, shown one at a time by visibility. The transformer,
 * titles, banner style and indicator gravity are kept but never read. Youth Banner instead pages
 * through a ViewPager with that animation and draws the titles and indicator that the style asks
 * for.
 */
public class Banner extends FrameLayout {

    private List<?> mImages = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private ImageLoaderInterface mImageLoader;
    private Class<? extends ViewPager.PageTransformer> mTransformer;
    private OnBannerListener mListener;
    private int mBannerStyle = 1;
    private int mIndicatorGravity = 6;
    private int mDelayTime = 2000;
    private boolean mAutoPlay = true;
    private int mCurrent;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            showPage((mCurrent + 1) % getChildCount());
            mHandler.postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
    }

    public void setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        mImages = images;
    }

    public void setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        mTransformer = transformer;
    }

    public void setBannerTitles(List<String> titles) {
        mTitles = titles;
    }

    public void isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
    }

    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
    }

    public void setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    /** Rebuilds the pages from the images and (re)starts auto-play when there is more than one. */
    @SuppressWarnings("unchecked")
    public void start() {
        mHandler.removeCallbacks(mTurnPage);
        removeAllViews();
        for (int i = 0; i < mImages.size(); i++) {
            View page = mImageLoader.createImageView(getContext());
            final int position = i;
            page.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnBannerClick(position);
                }
            });
            mImageLoader.displayImage(getContext(), mImages.get(i), page);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showPage(0);
        if (mAutoPlay && getChildCount() > 1) {
            mHandler.postDelayed(mTurnPage, mDelayTime);
        }
    }

    private void showPage(int position) {
        mCurrent = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }
}
