/*
 * Banner image loader whose path must be a drawable resource id. It casts the path to int and sets
 * that resource, so a path of any other type throws ClassCastException.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setImageResource((int) path);

    }

}
