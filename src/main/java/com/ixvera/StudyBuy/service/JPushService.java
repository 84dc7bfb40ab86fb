/*
 * Extends the JPush common service with an empty body, so all behavior is inherited.
 */
package com.ixvera.StudyBuy.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
