// Stand-in for Aliyun Queen beauty SDK (libqueen): storage paths.
package com.taobao.android.libqueen.util;

import android.content.Context;

public class StorageUtils {
    public static String getCacheDirectoryPath(Context context) {
        return context.getCacheDir().getAbsolutePath();
    }
}
