/*
 * Provides the app's JPush common service as a plain JCommonService subclass with no overrides.
 */
package com.zallafen.android.jpush;

import cn.jpush.android.service.JCommonService;

public class MyJPushService extends JCommonService {
}
