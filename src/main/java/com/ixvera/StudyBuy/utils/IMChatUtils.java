/*
 * Opens the Unicorn customer-service chat for a shop. chatCustomer first calls loadPortrait, which
 * writes a UI customization into the shared DemoCache.ysfOptions: a centred title, the shop avatar
 * on the left, the current user's photo on the right, and the keyboard left open on entry. Only
 * then does it build a ConsultSource that carries the shop id and the product card, and it opens
 * the service screen titled with the shop name.
 */
package com.ixvera.StudyBuy.utils;

import android.app.Activity;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;

/**
 * Describe:聊天界面
 */
public class IMChatUtils {

    //唤起客服
    public static void chatCustomer(Activity activity, String portrait, String shopName, String clientShopId, ProductDetail productDetail) {
        // This has to run before openServiceActivity so the screen picks up the new avatars.
        loadPortrait(activity, portrait, shopName, productDetail);
        ConsultSource source = new ConsultSource(portrait, shopName, null);
        source.shopId = clientShopId;
        source.productDetail = productDetail;
        Unicorn.openServiceActivity(activity, shopName, source);
    }

    public static void loadPortrait(Activity activity, String portrait, String shopName, ProductDetail productDetail) {
        UICustomization custom = new UICustomization();

        custom.titleCenter = true;
        custom.leftAvatar = portrait;
        // 右侧头像为当前用户头像
        custom.rightAvatar = NetUrlUtils.createPhotoUrl(MyApplication.mPreferenceProvider.getPhoto());
        custom.hideKeyboardOnEnterConsult = false;

        DemoCache.ysfOptions.uiCustomization = custom;
    }
}
