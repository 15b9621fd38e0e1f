// Stand-in for Aliyun RoomPaaS SDK: a pen setting; toString gives what the board page takes.
package com.aliyun.roompaas.whiteboard.model;

import com.alibaba.fastjson.JSON;

public class BrushItem {
    public String type;
    public String color;
    public int width;

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
