package com.zallafen.android.utils;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

/**
 * The app's local cache: the internal and external cache folders, measured and cleared together.
 */
public class LocalUtil {
    private final Context context;

    public LocalUtil(Context context) {
        this.context = context;
    }

    public String getCacheSize() {
        // The byte totals of both folders are added first, then turned into one readable size.
        return ConvertUtils.byte2FitMemorySize(FileUtils.getLength(context.getCacheDir())
                + FileUtils.getLength(context.getExternalCacheDir()));
    }

    public void clearAppCache() {
        // Empties both folders but leaves the folders themselves in place.
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }
}
