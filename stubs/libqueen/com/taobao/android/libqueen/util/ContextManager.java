// Stand-in for Aliyun Queen beauty SDK (libqueen): the app context the engine works in.
package com.taobao.android.libqueen.util;

import android.content.Context;

public class ContextManager {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context.getApplicationContext();
    }
}
