/*
 * Keeps one shared, lazily created registry of payment-result listeners, and the listener list
 * lives in that single instance.
 */
package com.ixvera.StudyBuy.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果的监听者（微信支付的结果回到这些监听）
 */
public class PayListenerUtils {

    private static PayListenerUtils sInstance;
    private final List<PayResultListener> mListeners = new ArrayList<>();

    /**
     * Synchronized so two threads cannot create separate instances.
     */
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PayListenerUtils();
        }
        return sInstance;
    }

    public void addListener(PayResultListener listener) {
        // A listener that is already present is not added again, so registering it twice keeps one
        // entry.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        mListeners.remove(listener);
    }
}
