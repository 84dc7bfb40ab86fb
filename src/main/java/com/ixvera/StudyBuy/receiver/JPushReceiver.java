/*
 * Extends the JPush message receiver without overriding anything, so all behavior is inherited.
 */
package com.ixvera.StudyBuy.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushReceiver extends JPushMessageReceiver {
}
