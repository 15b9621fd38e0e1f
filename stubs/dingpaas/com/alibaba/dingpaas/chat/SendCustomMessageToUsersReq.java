// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS).
package com.alibaba.dingpaas.chat;

public class SendCustomMessageToUsersReq {
}
