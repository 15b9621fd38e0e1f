// Stand-in for Aliyun RoomPaaS SDK: the room's documents.
package com.aliyun.roompaas.document.exposable;

import android.net.Uri;

import com.aliyun.roompaas.base.Triple;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.base.exposable.PluginService;

import java.io.InputStream;
import java.util.List;

public interface DocumentService extends PluginService<Object> {
    /** Uploads a document; the callback gets its id. */
    void upload(Uri uri, Callback<String> callback);

    void download(String docId, Callback<InputStream> callback);

    /** Converts a document into pages of the target type: (docId, target type, page URLs). */
    void convert(String docId, String targetType, Callback<Triple<String, String, List<String>>> callback);
}
