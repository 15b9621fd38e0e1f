/*
 * Recursively copies an assets path into a folder under the first external files directory on a
 * new thread, then posts the outcome to the main looper so the callback runs on the main thread.
 * One process-wide instance holds the application context. The callback is read only when the
 * outcome is posted, so it can be set after copyAssetsToSD returns.
 */
package com.zallafen.android.utils.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an assets folder into the app's external files folder on a background thread and tells
 * the callback on the main thread when done.
 */
public class Commen {
    private static Commen instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FileOperateCallback callback;

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }

    private Commen(Context context) {
        this.context = context;
    }

    public static Commen getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton holds no activity; the first
            // caller's context is used and later arguments are ignored.
            instance = new Commen(context.getApplicationContext());
        }
        return instance;
    }

    public Commen copyAssetsToSD(String srcPath, String sdPath) {
        new Thread(() -> {
            try {
                // Index 0 of getExternalFilesDirs is the primary external files folder, and sdPath
                // is resolved inside it.
                copy(srcPath, new File(context.getExternalFilesDirs(null)[0], sdPath));
                handler.post(() -> {
                    // The callback is checked when the post runs, so one set just after
                    // copyAssetsToSD still gets the result; with none set, the result is dropped.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                });
            } catch (IOException e) {
                handler.post(() -> {
                    if (callback != null) {
                        callback.onFailed(e.getMessage());
                    }
                });
            }
        }).start();
        return this;
    }

    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    private void copy(String assetPath, File target) throws IOException {
        String[] names = context.getAssets().list(assetPath);
        // A non-empty list means the asset path is a folder, so "a" holding b.txt becomes
        // target/b.txt; a null or empty list is treated as a single file and streamed below.
        if (names != null && names.length > 0) {
            target.mkdirs();
            for (String name : names) {
                copy(assetPath + "/" + name, new File(target, name));
            }
            return;
        }
        // Both streams close even when a read or write throws; the IOException then ends the whole
        // copy and reaches onFailed.
        try (InputStream in = context.getAssets().open(assetPath); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
