/** Stand-in for Youth Banner 1.4.x ImageLoaderInterface: makes a page view and shows one image in it. */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
