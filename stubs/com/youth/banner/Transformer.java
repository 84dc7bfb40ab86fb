/** Stand-in for Youth Banner 1.4.x Transformer: the page animation classes the code names. */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;

    /** Fades a page out as it moves away from the centre. */
    public static class DepthPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Fades only; Youth Banner's version also shrinks the page behind.
            page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
        }
    }
}
