// Stand-in for Aliyun RoomPaaS SDK: the room's documents, kept in the app's files. There is no conversion service, so converting
// into pages fails.
package com.aliyun.roompaas.document;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.roompaas.base.AbstractPluginService;
import com.aliyun.roompaas.base.RoomContext;
import com.aliyun.roompaas.base.Triple;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.document.exposable.DocumentService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;

public class DocumentServiceImpl extends AbstractPluginService<Object> implements DocumentService {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public DocumentServiceImpl(RoomContext context) {
        super(context);
    }

    @Override
    public String getPluginId() {
        return "doc";
    }

    private File folder() {
        File dir = new File(context.getFilesDir(), "roompaas-docs/" + roomId);
        dir.mkdirs();
        return dir;
    }

    @Override
    public void upload(Uri uri, Callback<String> callback) {
        new Thread(() -> {
            String docId = UUID.randomUUID().toString();
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(new File(folder(), docId))) {
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                handler.post(() -> callback.onSuccess(docId));
            } catch (IOException | SecurityException e) {
                handler.post(() -> callback.onError(e.getMessage()));
            }
        }, "roompaas-doc-upload").start();
    }

    @Override
    public void download(String docId, Callback<InputStream> callback) {
        handler.post(() -> {
            try {
                callback.onSuccess(new FileInputStream(new File(folder(), docId)));
            } catch (IOException e) {
                callback.onError(e.getMessage());
            }
        });
    }

    @Override
    public void convert(String docId, String targetType, Callback<Triple<String, String, List<String>>> callback) {
        handler.post(() -> callback.onError("document conversion is not available"));
    }
}
