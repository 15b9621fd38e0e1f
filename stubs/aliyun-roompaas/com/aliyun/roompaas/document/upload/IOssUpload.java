// Stand-in for Aliyun RoomPaaS SDK: upload progress and outcome.
package com.aliyun.roompaas.document.upload;

public interface IOssUpload {
    void uploadComplete();

    void uploadFail(String message);

    void updateProgress(int progress);
}
