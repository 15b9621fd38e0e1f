// Stand-in for Aliyun whiteboard SDK: events the board page sends.
package com.aliyun.whiteboard;

public interface BoardEventListener {
    void onEventNotify(String name, String session, String data);
}
