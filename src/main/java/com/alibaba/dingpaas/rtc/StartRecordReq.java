/*
 * Request passed to RtcManager.startRecord carrying the conference id and a resolution type code,
 * both as public fields.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 开始会议录制请求
**/
public final class StartRecordReq {

    /**
     * 会议ID
    **/
    public String confId = "";

    /**
     * 录屏分辨率类型
    **/
    public int resolutionType = 1;

    /**
     * Keeps confId empty and resolutionType at 1.
     */
    public StartRecordReq() {
    }

    public StartRecordReq(
            String confId,
            int resolutionType) {
        // No checks: any int resolution type and a null confId are kept as given.
        this.confId = confId;
        this.resolutionType = resolutionType;
    }

    public String getConfId() {
        return confId;
    }

    public int getResolutionType() {
        return resolutionType;
    }

    @Override
    public String toString() {
        // A default instance prints as StartRecordReq{confId=,resolutionType=1}.
        final StringBuilder sb = new StringBuilder("StartRecordReq{");
        sb.append("confId=");
        sb.append(this.confId);
        sb.append(",");
        sb.append("resolutionType=");
        sb.append(this.resolutionType);
        sb.append("}");
        return sb.toString();
    }

}
