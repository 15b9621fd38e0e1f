// Stand-in for Aliyun RoomPaaS SDK: the access token an app server hands out for a login.
package com.aliyun.roompaas.biz.exposable.model;

public class TokenInfo {
    public String accessToken;
    public String refreshToken;
}
