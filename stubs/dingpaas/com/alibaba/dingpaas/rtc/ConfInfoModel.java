// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): a call.
package com.alibaba.dingpaas.rtc;

public final class ConfInfoModel {
    public String confId;
    public String playbackUrl;
}
