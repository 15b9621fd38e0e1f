// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): an error of a DingPaaS call.
package com.alibaba.dingpaas.base;

public final class DPSError {
    public int code;
    public String reason;

    public DPSError(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }
}
