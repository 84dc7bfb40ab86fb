/*
 * Creates the shared PreferenceProvider when the process starts; the HTTP client reads the login
 * token from it. Also caches the screen width in pixels. The static helpers build an explicit
 * Intent to start an activity, with optional extras.
 */
package com.ixvera.StudyBuy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.StudyBuy.utils.PreferenceProvider;

/**
 * 应用入口：保存登录信息的偏好设置、屏幕宽度和打开页面的方法
 */
public class MyApplication extends Application {

    public static PreferenceProvider mPreferenceProvider;
    private static int mWidth;

    @Override
    public void onCreate() {
        super.onCreate();
        mPreferenceProvider = new PreferenceProvider(this);
        // Measured once in onCreate and never updated afterwards, for example after a rotation.
        mWidth = getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getWidth() {
        return mWidth;
    }

    public static void openActivity(Context context, Class<?> cls) {
        openActivity(context, cls, null);
    }

    /**
     * 打开页面，bundle 作为 Intent 的 extras
     */
    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A non-Activity context has no task to start into, so the activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
