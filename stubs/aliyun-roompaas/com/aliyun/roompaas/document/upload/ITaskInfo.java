// Stand-in for Aliyun RoomPaaS SDK: shows the state of a transfer.
package com.aliyun.roompaas.document.upload;

public interface ITaskInfo {
    void update(int what, String title, Object detail);

    void progress(int progress);

    void info(String text);
}
