/*
 * Banner image loader for remote pictures. The path must be a String, which is turned into a photo
 * URL and passed to ImageUtils.getCircularPic along with the view, the context, 4 and
 * banner_default.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoaderHome extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl((String) path),imageView,context,4, R.mipmap.banner_default);

    }

}
