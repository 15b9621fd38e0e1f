/*
 * Holds dotted string names of metrics: client play and publish actions, heartbeats for live and
 * class roles, and action and heartbeat names for the rtc, wb, chat and room paassdk parts.
 */
package com.alibaba.dingpaas.monitorhub;

public final class MonitorhubMetric {

    // 客户端播放
    public static final String MHMN_META_CLIENT_PLAY_ACT = "meta.client.play.act";

    // 客户端发布
    public static final String MHMN_META_CLIENT_PUBLISH_ACT = "meta.client.publish.act";

    // 心跳
    public static final String MHMN_META_LIVE_AUDIENCE_HEART = "live.audience.heart";
    /**
     * Only the client play and publish strings start with meta.; the heartbeat constants carry
     * META in their names but not in their values.
     */
    public static final String MHMN_META_LIVE_ANCHOR_HEART = "live.anchor.heart";
    public static final String MHMN_META_CLASS_STUDENT_HEART = "class.student.heart";
    public static final String MHMN_META_CLASS_TEACHER_HEART = "class.teacher.heart";

    public static final String MHMN_PAASSDK_RTC_HEART = "paassdk.rtc.heart"; // PaaSSDK-RTC 心跳指标
    public static final String MHMN_PAASSDK_RTC_ACT = "paassdk.rtc.act";     // PaaSSDK-RTC 动作上报

    public static final String MHMN_META_BASIC_SDK_HEART = "basic.sdk.heart";

    public static final String MHMN_PAASSDK_WB_ACT = "paassdk.wb.act";      // PaaSSDK-WB 动作上报

    public static final String MHMN_PAASSDK_CHAT_ACT = "paassdk.chat.act";  // PaaSSDK-CHAT动作上报

    public static final String MHMN_PAASSDK_ROOM_ACT = "paassdk.room.act";  // PaaSSDK-ROOM动作上报

    @Override
    public String toString() {
        return "MonitorhubMetric{}";
    }
}
