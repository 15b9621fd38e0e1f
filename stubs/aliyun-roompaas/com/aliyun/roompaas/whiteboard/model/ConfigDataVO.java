// Stand-in for Aliyun RoomPaaS SDK: what a replaying board needs to open its document.
package com.aliyun.roompaas.whiteboard.model;

public class ConfigDataVO {
    public String accessToken;
    public String docKey;

    public ConfigDataVO(String accessToken, String docKey) {
        this.accessToken = accessToken;
        this.docKey = docKey;
    }
}
