/*
 * Describes one conference participant as plain public fields: identity, int status codes, device
 * data and enter, leave and total times. Instances are built either with defaults or with every
 * field at once, read through getters or directly, and rendered as text by toString.
 */
package com.alibaba.dingpaas.rtc;

/**
 * 会议参与人信息
**/
public final class ConfUserModel {

    /**
     * 用户 ID
    **/
    public String userId = "";

    /**
     * 用户昵称
    **/
    public String nickname = "";

    /**
     * 成员扩展值
    **/
    public String extension = "";

    /**
     * 用户状态
    **/
    public int status = 0;

    /**
     * 用户退出错误码
    **/
    public String errorCode = "";

    /**
     * 摄像头状态
    **/
    public int cameraStatus = 1;

    /**
     * 麦克状态
    **/
    public int micphoneStatus = 1;

    /**
     * 设备类型
    **/
    public int source = 0;

    /**
     * 来源 ID
    **/
    public String soueceId = "";

    /**
     * 设备 ID
    **/
    public String deviceId = "";

    /**
     * 用户进入会议时间
    **/
    public long enterTime = 0;

    /**
     * 用户离开会议时间
    **/
    public long leaveTime = 0;

    /**
     * 租户 ID
    **/
    public String tenantId = "";

    /**
     * 用户参与会议的总时长
    **/
    public long duration = 0;

    /**
     * Keeps the field defaults: empty strings, status, source and the three times at 0,
     * cameraStatus and micphoneStatus at 1.
     */
    public ConfUserModel() {
    }

    /**
     * Takes every field in declaration order and assigns each without checks; a null string
     * argument replaces the empty-string default with null.
     */
    public ConfUserModel(
            String userId,
            String nickname,
            String extension,
            int status,
            String errorCode,
            int cameraStatus,
            int micphoneStatus,
            int source,
            String soueceId,
            String deviceId,
            long enterTime,
            long leaveTime,
            String tenantId,
            long duration) {
        this.userId = userId;
        this.nickname = nickname;
        this.extension = extension;
        this.status = status;
        this.errorCode = errorCode;
        this.cameraStatus = cameraStatus;
        this.micphoneStatus = micphoneStatus;
        this.source = source;
        this.soueceId = soueceId;
        this.deviceId = deviceId;
        // enterTime, leaveTime and duration are stored independently; nothing here derives
        // duration from the other two or checks that leaveTime follows enterTime.
        this.enterTime = enterTime;
        this.leaveTime = leaveTime;
        this.tenantId = tenantId;
        this.duration = duration;
    }

    /**
     * The getters only read fields; there are no setters, so changes are made by assigning the
     * public fields.
     */
    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getExtension() {
        return extension;
    }

    /**
     * status, cameraStatus, micphoneStatus and source are raw int codes; this class attaches no
     * meaning or range check to them.
     */
    public int getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public int getCameraStatus() {
        return cameraStatus;
    }

    public int getMicphoneStatus() {
        return micphoneStatus;
    }

    public int getSource() {
        return source;
    }

    public String getSoueceId() {
        return soueceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getEnterTime() {
        return enterTime;
    }

    public long getLeaveTime() {
        return leaveTime;
    }

    public String getTenantId() {
        return tenantId;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        // Appends every field in declaration order as name=value joined by commas, with no quoting
        // or escaping, and a null string appears as null; a default instance begins
        // ConfUserModel{userId=,nickname=,extension=,status=0,errorCode=,cameraStatus=1.
        final StringBuilder sb = new StringBuilder("ConfUserModel{");
        sb.append("userId=");
        sb.append(this.userId);
        sb.append(",");
        sb.append("nickname=");
        sb.append(this.nickname);
        sb.append(",");
        sb.append("extension=");
        sb.append(this.extension);
        sb.append(",");
        sb.append("status=");
        sb.append(this.status);
        sb.append(",");
        sb.append("errorCode=");
        sb.append(this.errorCode);
        sb.append(",");
        sb.append("cameraStatus=");
        sb.append(this.cameraStatus);
        sb.append(",");
        sb.append("micphoneStatus=");
        sb.append(this.micphoneStatus);
        sb.append(",");
        sb.append("source=");
        sb.append(this.source);
        sb.append(",");
        sb.append("soueceId=");
        sb.append(this.soueceId);
        sb.append(",");
        sb.append("deviceId=");
        sb.append(this.deviceId);
        sb.append(",");
        sb.append("enterTime=");
        sb.append(this.enterTime);
        sb.append(",");
        sb.append("leaveTime=");
        sb.append(this.leaveTime);
        sb.append(",");
        sb.append("tenantId=");
        sb.append(this.tenantId);
        sb.append(",");
        sb.append("duration=");
        sb.append(this.duration);
        sb.append("}");
        return sb.toString();
    }

}
