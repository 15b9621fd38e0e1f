/*
 * Registers the app's JPush message receiver by extending JPushMessageReceiver with no overrides.
 */
package com.zallafen.android.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyJPushReceiver extends JPushMessageReceiver {
}
