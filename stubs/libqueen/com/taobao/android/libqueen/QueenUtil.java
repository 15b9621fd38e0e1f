// Stand-in for Aliyun Queen beauty SDK (libqueen): asset copying and the GL thread check.
package com.taobao.android.libqueen;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class QueenUtil {

    static String[] getFileListFromAssets(Context context, String path) {
        try {
            return context.getAssets().list(path);
        } catch (IOException e) {
            return null;
        }
    }

    static void copyFilesFromAssets(Context context, String assetPath, String targetDir) {
        String[] files = getFileListFromAssets(context, assetPath);
        if (files == null) {
            return;
        }
        new File(targetDir).mkdirs();
        for (String name : files) {
            try (InputStream in = context.getAssets().open(assetPath + "/" + name);
                 OutputStream out = new FileOutputStream(new File(targetDir, name))) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // a sub-folder or unreadable entry is skipped
            }
        }
    }

    /** Throws when called off the thread the engine first rendered on. */
    static void checkGLThread(QueenEngine engine) {
        long id = engine.getGlThreadId();
        if (id != -1L && id != Thread.currentThread().getId()) {
            throw new IllegalStateException("queen engine called off its GL thread");
        }
    }
}
