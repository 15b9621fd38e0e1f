// Stand-in for Aliyun RoomPaaS SDK: users joined or left the call.
package com.aliyun.roompaas.rtc.exposable.event;

import com.alibaba.dingpaas.rtc.ConfUserModel;

import java.util.ArrayList;
import java.util.List;

public class ConfUserEvent {
    public String confId;
    public List<ConfUserModel> userList = new ArrayList<>();
}
