// Stand-in for Aliyun RoomPaaS SDK: download progress and outcome.
package com.aliyun.roompaas.document.upload;

public interface IOssDownload {
    void downloadProgress(int progress);

    void downloadComplete(Object data);

    void downloadFail(String message);
}
