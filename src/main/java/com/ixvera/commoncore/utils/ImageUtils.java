/*
 * Loads an image URL into an ImageView through Glide, with an optional placeholder, either plain
 * or with rounded or circular cropping. Both public methods share one request builder.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** Glide 加载网络图片；placeholderRes 为 0 时不设占位图。 */
public class ImageUtils {

    public static void getPic(String url, ImageView imageView, Context context, int placeholderRes) {
        request(url, context, placeholderRes).into(imageView);
    }

    /** radius > 0: corners rounded by radius dp; radius <= 0: cropped to a circle. */
    public static void getCircularPic(String url, ImageView imageView, Context context, int radius, int placeholderRes) {
        RequestBuilder<Drawable> builder = request(url, context, placeholderRes);
        if (radius > 0) {
            float density = context.getResources().getDisplayMetrics().density;
            // The radius is given in dp and converted to pixels, so 8 dp at density 3 gives 24 px
            // corners.
            builder = builder.transform(new RoundedCorners(Math.round(radius * density)));
        } else {
            builder = builder.transform(new CircleCrop());
        }
        builder.into(imageView);
    }

    private static RequestBuilder<Drawable> request(String url, Context context, int placeholderRes) {
        // Glide.with(context) ties the load to that context's lifecycle.
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        // Zero means "no placeholder", since 0 is never a valid resource id.
        if (placeholderRes != 0) {
            builder = builder.placeholder(placeholderRes);
        }
        return builder;
    }
}
