package com.alibaba.dingpaas.monitorhub;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
* 事件名称 ID.
*/
public enum MonitorhubEvent {
    /**默认*/
    MHEVT_DEFAULT_NOEVENT (0),
    /**==================== pass-rtc h5 模块事件定义 ====================
     * 开始上课[roomId, bizId, roomName, bizType]*/
    MHEVT_PAASSDK_RTC_START_CLASS (94),
    /**结束上课[roomId, bizId, roomName, bizType]*/
    MHEVT_PAASSDK_RTC_STOP_CLASS (95),
    /**进入课堂[bizId, bIsTeacher, bizType]*/
    MHEVT_PAASSDK_RTC_ENTER_CLASS (96),
    /**退出课堂[bizId, bIsTeacher, bizType]*/
    MHEVT_PAASSDK_RTC_EXIT_CLASS (97),
    /**开启共享[bizId, bIsTeacher, bizType]*/
    MHEVT_PAASSDK_RTC_SHARE_SCREEN_START (98),
    /**关闭共享[bizId, bIsTeacher, bizType]*/
    MHEVT_PAASSDK_RTC_SHARE_SCREEN_END (99),
    /**显示订阅[bIsTeacher, canvasSize, bizId, errorMsg, bizType]*/
    MHEVT_PAASSDK_RTC_SHOW_STREAM (100),
    /**停止订阅[bIsTeacher, stopPlayer, bizId, errorMsg, bizType]*/
    MHEVT_PAASSDK_RTC_STOP_STREAM (101),
    /**开启本地预览[bizId, deviceId, bizType]*/
    MHEVT_PAASSDK_RTC_START_PREVIEW (102),
    /**停止本地预览[bizId, bSwitch, deviceId, bizType]*/
    MHEVT_PAASSDK_RTC_STOP_PREVIEW (103),
    /**创建RTC客户端[isTeacher, cameraId, micId, bizId, bizType]*/
    MHEVT_PAASSDK_RTC_CREATE_RTC (104),
    /**销毁RTC[bizId, bizType]*/
    MHEVT_PAASSDK_RTC_DESTORY_RTC (105),
    /**推直播流[bIsTeacher, mixUrl, bizId, bizType]*/
    MHEVT_PAASSDK_RTC_PUSH_LIVESTREAM (106),
    /**获取直播流[bizId, bizType]*/
    MHEVT_PAASSDK_RTC_GET_PUSHSTREAM_URL (107),
    /**加入channel[bizId, bIsTeacher, errorMsg, bizType]*/
    MHEVT_PAASSDK_RTC_SDK_JOIN_CHANNEL (108),
    /**离开channel[bizId, bIsTeacher, errorMsg, bizType]*/
    MHEVT_PAASSDK_RTC_SDK_LEAVE_CHANNEL (109),
    /**邀请连麦[bizId, bIsTeacher, bizType]*/
    MHEVT_PAASSDK_RTC_INVITE_JOIN_RTC (110),
    /**踢人[bizId, bIsTeacher, bizType]*/
    MHEVT_PAASSDK_RTC_KICK_MEMBERS (111),
    /**开始录制[bizId, bIsTeacher, bizType]*/
    MHEVT_PAASSDK_RTC_START_RECORD (112),
    /**结束录制[bizId, bIsTeacher, bizType]*/
    MHEVT_PAASSDK_RTC_STOP_RECORD (113),
    /**rtc异常错误[bizId, bizType, errorMsg, errorCode]*/
    MHEVT_PAASSDK_RTC_RTC_ERROR (114),
    /**rtc被卡报警[bizId, bIsTeacher, bizType, RTT, LossPercent]*/
    MHEVT_PAASSDK_RTC_PERFORMANCE_LOW (115),
    /**网络恢复正常[bizId, bIsTeacher, bizType]*/
    MHEVT_PAASSDK_RTC_PERFORMANCE_NORMAL (116),
    /**断网事件[bizId, bIsTeacher, bizType]*/
    MHEVT_PAASSDK_RTC_NET_DISCONNECT (117),
    /**开始重连[bizId, bIsTeacher, bizType]*/
    MHEVT_PAASSDK_RTC_NET_RECONNECT (118),
    /**重连成功[bizId, bIsTeacher, bizType]*/
    MHEVT_PAASSDK_RTC_NET_RECONNECT_SUC (119),
    /**收到远程流[bizId, bizType, uid]*/
    MHEVT_PAASSDK_RTC_FIRST_FRAME_RENDER (120),
    /**网络切换事件[bizId, bizType, isTeacher, type]*/
    MHEVT_PAASSDK_RTC_NET_CHANGED (121),
    /**缺少连麦id[bizId,bizType,bIsTeacher,errorCode,errorMsg]*/
    MHEVT_PAASSDK_RTC_APPLY_LINK_MIC (122),
    /**转码任务报告[bizId, bizType, bIsTeacher, taskId]*/
    MHEVT_PAASSDK_RTC_LIVE_TRANSCODING_EVENT (123),
    /**推流接口返回事件[bizId, bizType, bIsTeacher, appId, stream]*/
    MHEVT_PAASSDK_RTC_REPORT_PUSH_LIVE (124),
    /**加入RTC[bizId,bizType,errorMsg]*/
    MHEVT_PAASSDK_RTC_REPORT_JOIN_STATUS (125),
    /**离开RTC时上报事件[bizId, bizType, result]*/
    MHEVT_PAASSDK_RTC_REPORT_LEAVE_STATUS (126),
    /**找token[bizId, bizType, result]*/
    MHEVT_PAASSDK_RTC_GET_RTC_TOKEN (127),
    /**开始共享音频[bizId, bIsTeacher, bizType]*/
    MHEVT_PAASSDK_RTC_SHARE_AUDIO_START (129),
    /**结束共享音频[bizId, bIsTeacher, bizType]*/
    MHEVT_PAASSDK_RTC_SHARE_AUDIO_END (130),
    /**智能探测用户是否异常离线[bizId, bizType, waitTime, uid]*/
    MHEVT_PAASSDK_RTC_REMOTE_OFFLINE (131),
    /**RTC Engine状态回调*/
    MHEVT_PAASSDK_RTC_STATS (180),
    /**本地视频状态回调*/
    MHEVT_PAASSDK_RTC_LOCAL_VIDEO_STATS (181),
    /**本地音频状态回调*/
    MHEVT_PAASSDK_RTC_LOCAL_AUDIO_STATS (182),
    /**远端视频状态回调*/
    MHEVT_PAASSDK_RTC_REMOTE_VIDEO_STATS (183),
    /**远端音频状态回调*/
    MHEVT_PAASSDK_RTC_REMOTE_AUDIO_STATS (184),
    /**==================== pass-whiteboard h5 模块事件定义 ==================== {方法名}[参数列表]
     * 创建白板*/
    MHEVT_PAASSDK_WB_CREATE_WHITEBOARD (227),
    /**销毁白板*/
    MHEVT_PAASSDK_WB_DESTORY_WHITEBOARD (228),
    /**开始回放[bizId,bizType,sessionId,uri,startTime,useTimerange]*/
    MHEVT_PAASSDK_WB_START_WHITEBOARD_RECORD (229),
    /**结束回放[bizId,bizType,sessionId]*/
    MHEVT_PAASSDK_WB_STOP_WHITEBOARD_RECORD (230),
    /**暂停回放[bizId,bizType,sessionId]*/
    MHEVT_PAASSDK_WB_PAUSE_WHITEBOARD_RECORD (231),
    /**恢复回放[bizId,bizType,sessionId]*/
    MHEVT_PAASSDK_WB_RESUME_WHITEBOARD_RECORD (232),
    /**白板错误[bizId,bizType,errorMsg,errorCode]*/
    MHEVT_PAASSDK_WB_ERROR_EVENT (233),
    /**==================== pass-chat h5 模块事件定义 ==================== {方法名}[参数列表]
     * 全体禁言[roomId,bizId,bizType,isTeacher]*/
    MHEVT_PAASSDK_CHAT_MUTE_ALL (333),
    /**取消全体禁言[roomId,bizId,bizType,isTeacher]*/
    MHEVT_PAASSDK_CHAT_CANCEL_MUTE_ALL (334),
    /**对某人禁麦[bizId,bizType]*/
    MHEVT_PAASSDK_CHAT_MUTE_USER (335),
    /**对某人取消禁麦[bizId,bizType]*/
    MHEVT_PAASSDK_CHAT_CANCEL_MUTE_USER (336),
    /**==================== pass-room h5 模块事件定义 ==================== {方法名}[参数列表]
     * 登录[uid，deviceId]*/
    MHEVT_PAASSDK_ROOM_LOGIN (437),
    /**登出[uid，deviceId]*/
    MHEVT_PAASSDK_ROOM_LOGOUT (438),
    /**进入房间[bizId,bizType,isTeacher,result,errorCode,errorMsg]*/
    MHEVT_PAASSDK_ROOM_ENTER_ROOM (439),
    /**离开房间[bizId,bizType]*/
    MHEVT_PAASSDK_ROOM_LEAVE_ROOM (440),
    /**==================== pass-pusher h5 模块事件定义 ==================== {方法名}[参数列表]
     * 调用开始推流[pushId，appId，videoProfile，pushType，intoRoom，message，bizType]*/
    MHEVT_CLIENT_PUBLISH_START_LIVE (540),
    /**RTMP连接建立状态通知[pushId，appId，videoProfile，bizType]*/
    MHEVT_CLIENT_PUBLISH_RTMP_CONNECT (541),
    /**RTMP连接关闭状态通知[pushId，appId，reaseon，bizType]*/
    MHEVT_CLIENT_PUBLISH_RTMP_CLOSE (542),
    /**RTMP连接断开[pushId，appId，bizType，message]*/
    MHEVT_CLIENT_PUBLISH_NET_DISCONNECT (543),
    /**RTMP开始重连推流[pushId，appId，bizType]*/
    MHEVT_CLIENT_PUBLISH_NET_RECONNECT_START (544),
    /**创建推流器[pushId，appId，videoProfile，pushHost，streamId，pushType，intoRoom，bizType]*/
    MHEVT_CLIENT_PUBLISH_PUBLISH_LIVE (545),
    /**初始化视频编码器成功[pushId，appId，width，height，bizType]*/
    MHEVT_CLIENT_PUBLISH_VIDEO_ENCODER_INIT (546),
    /**初始化音频编码器成功[pushId，appId，bizType]*/
    MHEVT_CLIENT_PUBLISH_AUDIO_ENCODER_INIT (547),
    /**视频编码帧率低[pushId，appId，videoProfile，videoEncodeFps，bizType]*/
    MHEVT_CLIENT_PUBLISH_ENCODER_LOW_FPS (548),
    /**网络质量差[pushId，appId，netQuality，bizType]*/
    MHEVT_CLIENT_PUBLISH_NET_LOW_FPS (549),
    /**暂停推流[pushId，appId，bizType]*/
    MHEVT_CLIENT_PUBLISH_PAUSE_LIVE (550),
    /**结束推流[pushId，appId，bizType]*/
    MHEVT_CLIENT_PUBLISH_STOP_LIVE (551),
    /**网络重连成功[pushId，appId，bizType],*/
    MHEVT_CLIENT_PUBLISH_NET_RECONNECT_SUCESS (552),
    /**推流失败[pushId，bizType，message，errCode，appId]*/
    MHEVT_CLIENT_PUBLISH_ERROR_EVENT (553),
    /**心跳包[pushId，appId，videoProfile，roomId，bizType]*/
    MHEVT_CLIENT_PUBLISH_HEART_BEAT (600),
    /**==================== pass-player h5 模块事件定义 ==================== {方法名}[参数列表]
     * 创建播放器[playerId，stream，coverUrl，appId，streamProfile，bizType]*/
    MHEVT_CLIENT_PLAY_LIVE_PLAY (750),
    /**销毁播放器[playerId，stream，appId，streamProfile，bizType]*/
    MHEVT_CLIENT_PLAY_LIVE_STOP (751),
    /**RTMP连接建立[a， b， playerId，stream，appId，streamProfile，bizType]*/
    MHEVT_CLIENT_PLAY_LIVE_CONNECT (752),
    /**RTMP连接断开[playerId，stream，appId，streamProfile，bizType]*/
    MHEVT_CLIENT_PLAY_LIVE_DISCONNECT (753),
    /**RTMP开始重连[playerId，stream，appId，streamProfile，bizType]*/
    MHEVT_CLIENT_PLAY_LIVE_RECONNECT (754),
    /**视频显示器初始化[playerId，stream，appId，streamProfile，bizType]*/
    MHEVT_CLIENT_PLAY_VIDEO_DECODER_INIT (755),
    /**音频显示器初始化[playerId，stream，appId，streamProfile，bizType]*/
    MHEVT_CLIENT_PLAY_AUDIO_DECODER_INIT (756),
    /**第一帧渲染[stream，appId，streamProfile，bizType]*/
    MHEVT_CLIENT_PLAY_FIRST_FRAME (758),
    /**输出延迟[stream，appId，streamProfile，delayTime，uid，bizType]*/
    MHEVT_CLIENT_PLAY_DELAY (759),
    /**低帧率[playerId，stream，appId，streamProfile，videoDecodeFps，bizType]*/
    MHEVT_CLIENT_PLAY_LOW_FPS (760),
    /**暂停播放[playerId，stream，appId，streamProfile，bizType]*/
    MHEVT_CLIENT_PLAY_PAUSE (761),
    /**拖动进度条[playerId，stream，appId，streamProfile，position，bizType]*/
    MHEVT_CLIENT_PLAY_SEEK (762),
    /**拉流错误[playerId，stream，appId，streamProfile，bizType，message]*/
    MHEVT_CLIENT_PLAY_ERROR_EVENT (763),
    /**播放器缓冲开始[playerId，stream，appId，streamProfile，loadingTime，bizType]*/
    MHEVT_CLIENT_PLAY_NET_LOADING_BEGIN (764),
    /**播放器缓冲结束[playerId，stream，appId，streamProfile，loadingTime，bizType]*/
    MHEVT_CLIENT_PLAY_NET_LOADING_END (765),
    /**
     * The numeric values are not contiguous: 128 and 757 are skipped, and the modules sit in
     * separate numeric ranges. Any value not listed here maps to null in forValue.
     */
    ;

    /**
     * This reverse lookup assumes each value is unique. A duplicate value would make the later
     * constant overwrite the earlier one in the map.
     */
    private static final Map<Integer, MonitorhubEvent> sValueToEnumMap = new HashMap<Integer, MonitorhubEvent>();

    static {
        // The map is filled once, when the enum class is initialized. After that it is only read,
        // never written.
        for (MonitorhubEvent t : EnumSet.allOf(MonitorhubEvent.class)) {
            sValueToEnumMap.put(t.value, t);
        }
    }

    /**
     * Returns null for an unknown value, for example forValue(128), so callers must handle null.
     * Autoboxing means an int key matches the Integer keys stored in the map.
     */
    public static MonitorhubEvent forValue(int e) {
        return sValueToEnumMap.get(Integer.valueOf(e));
    }

    private final int value;

    /**
     * The value is the number exchanged with native code. Changing one breaks compatibility with
     * the native side.
     */
    private MonitorhubEvent(int value) {
        this.value = value;
    }

    public int getValue() { return this.value; }
}
