// Stand-in for Easemob (Hyphenate) IM SDK: where the client keeps files. Set by EMClient.init; null before.
package com.hyphenate.util;

import android.content.Context;

import java.io.File;

public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();
    private File videoPath;

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey) {
        String dir = appKey == null ? "default" : appKey.replace('#', '_');
        videoPath = new File(context.getFilesDir(), dir + "/video");
    }

    public File getVideoPath() {
        return videoPath;
    }
}
