/*
 * Defines the string keys, and a few fixed string values, that name fields in monitoring reports:
 * common stream and device attributes, trace and metric bookkeeping keys, system usage, RTC, class
 * and live heartbeat figures, and whiteboard actions. The class holds only public static final
 * String constants plus a toString override, so it has no state and needs no call order. Several
 * constants under different role prefixes hold the identical string, such as the student and
 * teacher camera and audio keys and the anchor and audience video keys, so code that reads a
 * report cannot tell those roles apart by key alone.
 */
package com.alibaba.dingpaas.monitorhub;

public final class MonitorhubField {

    // biz_type
    // rtc/rts live/vod
    public static final String MFFIELD_COMMON_BIZ_TYPE = "biz_type";
    /**
     * The four biz_type values are lowercase tags; a String.equals comparison against them is
     * case-sensitive, so a received "RTC" would match none of them.
     */
    public static final String MFFIELD_COMMON_RTC = "rtc";
    public static final String MFFIELD_COMMON_RTS = "rts";
    public static final String MFFIELD_COMMON_LIVE = "live";
    public static final String MFFIELD_COMMON_VOD = "vod";
    /*
        - MFFIELD_COMMON_BIZ_ID
                is-a: string
                desc: 业务ID, 表示本次Event/Metric所属业务(通常为RTC ID/RTS ID/Live ID/VOD ID).
    */
    public static final String MFFIELD_COMMON_BIZ_ID = "biz_id";
    /*
        - MFFIELD_COMMON_CONTENT_ID
                is-a: string
                desc: 内容id, 包括但不限于: 视频流id/屏幕流id/音频流id/回放id/直播id(push id).
    */
    public static final String MFFIELD_COMMON_CONTENT_ID = "content_id";

    /**
     * Unlike its neighbouring common keys it has no type note; the value is the plain snake_case
     * key target_uid, in the same style as biz_id and content_id.
     */
    public static final String MFFIELD_COMMON_TARGET_UID = "target_uid";

    /*
        - MFFIELD_COMMON_PUSH_URL
            is-a: string
            desc: push url.
    */
    public static final String MFFIELD_COMMON_PUSH_URL = "push_url";

    /*
        - MFFIELD_COMMON_LIVE_URL
            is-a: string
            desc: live url.
    */
    public static final String MFFIELD_COMMON_LIVE_URL = "live_url";

    /*
        - MFFIELD_COMMON_PULL_URL
            is-a: string
            desc: pull url.
    */
    public static final String MFFIELD_COMMON_PULL_URL = "pull_url";

    /*
        - MFFIELD_COMMON_PROTO_TYPE
                is-a: string
                desc: 协议类型.
    */
    public static final String MFFIELD_COMMON_PROTO_TYPE = "proto_type";
    /**
     * Sits directly under proto_type; its string hls is a lowercase protocol tag of the same form
     * as MFFIELD_COMMON_FLV further down, not a snake_case field key.
     */
    public static final String MFFIELD_COMMON_HLS = "hls";
    /**
     * None of height, width or bitrate names a unit in the code; each key is a bare word, so the
     * unit is whatever the reporting side puts in the value.
     */
    public static final String MFFIELD_COMMON_HEIGHT = "height";            // 上行为推流编码值/下行为拉流展现视算值, 均不考虑缩放.
    public static final String MFFIELD_COMMON_WIDTH = "width";              // 上行为推流编码值/下行为拉流展现视算值, 均不考虑缩放.
    public static final String MFFIELD_COMMON_BITRATE ="bitrate";           // 上行为推流编码值/下行为拉流展现视算值, 均不考虑缩放.
    /*
        - MFFIELD_COMMON_FPS
                is-a: int
                desc: 上行为推流编码值/下行为拉流展现视算值, 均不考虑缩放.
    */
    public static final String MFFIELD_COMMON_FPS = "fps";

    /*
        - MFFIELD_COMMON_ENCODEC
                is-a: string
                desc: 视频编码类型(h264/h265/...).
    */
    public static final String MFFIELD_COMMON_ENCODEC = "encodec";
    // 音频
    public static final String MFFIELD_COMMON_PROFILE = "profile";          // aac_lc/aac_he
    /**
     * channel and sample fall under the audio heading with profile, but unlike profile they carry
     * no note of allowed values.
     */
    public static final String MFFIELD_COMMON_CHANNEL = "channel";
    public static final String MFFIELD_COMMON_SAMPLE = "sample";
    // 音视频
    public static final String MFFIELD_COMMON_NET_TYPE = "net_type";

    /*
        - MFFIELD_COMMON_PLATFORM_IOS
                is-a: string
                desc: 用户所在平台
    */
    public static final String MFFIELD_COMMON_PLATFORM_IOS = "ios";
    /**
     * Only the iOS constant carries a type note, though all five are lowercase platform tags of
     * the same kind and serve as values rather than keys.
     */
    public static final String MFFIELD_COMMON_PLATFORM_ANDROID = "android";
    public static final String MFFIELD_COMMON_PLATFORM_WIN = "win";
    public static final String MFFIELD_COMMON_PLATFORM_MAC = "mac";
    public static final String MFFIELD_COMMON_PLATFORM_WEB = "web";

    /*
        - MFFIELD_COMMON_STATUS
                is-a: string
                desc: 是否成功
    */
    public static final String MFFIELD_COMMON_STATUS = "status";
    /**
     * reason has no note of its own; like status, its constant is only a key string and imposes no
     * format on the value.
     */
    public static final String MFFIELD_COMMON_REASON = "reason";

    /*
        - MFFIELD_COMMON_DURATION
                is-a: string
                desc: 次数/状态时长ms
    */
    public static final String MFFIELD_COMMON_DURATION = "duration";

    // 点播
    /*
        - MFFIELD_COMMON_PLAY_TYPE
                is-a: string
                desc: 点播类型
    */
    public static final String MFFIELD_COMMON_PLAY_TYPE = "play_type";

    /*
        - MFFIELD_COMMON_COST_TIME
                is-a: string
                desc: 关键动作耗时
    */
    public static final String MFFIELD_COMMON_COST_TIME = "cost_time";

    /**
     * not_start stands alone with no note; its string is the constant's suffix in lowercase.
     */
    public static final String MFFIELD_COMMON_NOT_START = "not_start";

    /*
        - MFFIELD_COMMON_ENCODER
                is-a: string
                desc: 编码器
        - MFFIELD_COMMON_DECODER
                is-a: string
                desc: 解码器
    */
    public static final String MFFIELD_COMMON_ENCODER = "encoder";
    /**
     * encoder and decoder share the single note block above encoder; decoder differs from
     * MFFIELD_COMMON_DECODEC below, whose string is decodec, just as encoder differs from encodec,
     * so these pairs must not be swapped.
     */
    public static final String MFFIELD_COMMON_DECODER = "decoder";

    /*
        - MFFIELD_COMMON_CDN_IP
                is-a: string
                desc: 用于CDN IP上报
     */
    public static final String MFFIELD_COMMON_CDN_IP = "cdn_ip";

    /*
        - MFFIELD_COMMON_DECODEC
                is-a: string
                desc: 解码类型
     */
    public static final String MFFIELD_COMMON_DECODEC = "decodec";


    /*
        - MFFIELD_COMMON_MODULE
                is-a: string
                desc: 用于声明模块
     */
    public static final String MFFIELD_COMMON_MODULE = "module";

    /*
        - MFFIELD_COMMON_INFO
                is-a: string
                desc: json string字段
     */
    public static final String MFFIELD_COMMON_INFO = "info";

    /*
        - MFFIELD_COMMON_EXT_PARAM
                is-a: string
                desc: 扩展参数
     */
    public static final String MFFIELD_COMMON_EXT_PARAM = "ext_param";


    /*
        - MFFIELD_COMMON_FLV
                is-a: string
                desc: 用于指明flv.
     */
    public static final String MFFIELD_COMMON_FLV = "flv";




    /**
     * From here the prefix changes from MFFIELD to MHFIELD; this group keys the identity of the
     * app, user, device and OS, and the strings themselves carry no prefix.
     */
    public static final String MHFIELD_COMMON_APPID = "appid";
    public static final String MHFIELD_COMMON_UID = "uid";
    public static final String MHFIELD_COMMON_DEVICE_ID = "device_id";
    public static final String MHFIELD_COMMON_DEVICE_TYPE = "device_type";
    public static final String MHFIELD_COMMON_DEVICE_NAME = "device_name";
    public static final String MHFIELD_COMMON_OS_NAME = "os_name";
    public static final String MHFIELD_COMMON_OS_VER = "os_ver";
    public static final String MHFIELD_COMMON_APP_VER = "app_ver";
    public static final String MHFIELD_COMMON_APP_NAME = "app_name";

    /**
     * paassdk_ver is a separate key from app_ver, so a report can carry both version strings side
     * by side without one overwriting the other.
     */
    public static final String MHFIELD_COMMON_PAASSDK_VER = "paassdk_ver";
    public static final String MHFIELD_COMMON_ROOM_ID = "room_id"; // 直播间id 点播的就是播放文件id

    /**
     * Each of these keys starts with an underscore, which keeps _trace_id, _event_name and the
     * rest distinct from any unprefixed key in this class.
     */
    public static final String MHFIELD_MONITORHUB_KEY_TRACE_ID = "_trace_id";
    public static final String MHFIELD_MONITORHUB_KEY_PROCEDURE_NAME = "_procedure_name";
    public static final String MHFIELD_MONITORHUB_KEY_TRACE_TYPE= "_trace_type";
    public static final String MHFIELD_MONITORHUB_KEY_EVENT_NAME= "_event_name";
    public static final String MHFIELD_MONITORHUB_KEY_ERROR_CODE= "_error_code";
    public static final String MHFIELD_MONITORHUB_KEY_ERROR_MSG= "_error_msg";
    /**
     * _its follows the same leading underscore form as the trace keys above it.
     */
    public static final String MHFIELD_MONITORHUB_KEY_ITS = "_its";

    /**
     * Carries the same MHFIELD_MONITORHUB_KEY prefix and leading underscore as the trace keys,
     * though it sits apart from them.
     */
    public static final String MHFIELD_MONITORHUB_KEY_METRIC_NAME = "_metric_name"; // 指标名

    /**
     * class is a Java keyword, which is harmless here because it only appears inside a string
     * literal.
     */
    public static final String MFFIELD_COMMON_CLASS = "class"; // 业务英文标识


////////// common ////////////
    public static final String MFFIELD_CLASS_STUDENT_HEART_CAMERA_WIDTH = "camera_width";
    /**
     * The student camera keys split frame rate into camera_sent_fps and camera_encode_fps, so the
     * encode rate and the sent rate are reported as separate values.
     */
    public static final String MFFIELD_CLASS_STUDENT_HEART_CAMERA_HEIGHT = "camera_height";
    public static final String MFFIELD_CLASS_STUDENT_HEART_CAMERA_SENT_FPS = "camera_sent_fps";
    public static final String MFFIELD_CLASS_STUDENT_HEART_CAMERA_SENT_BITRATE = "camera_sent_bitrate";
    public static final String MFFIELD_CLASS_STUDENT_HEART_CAMERA_ENCODE_FPS = "camera_encode_fps";
    /**
     * The screen keys repeat the camera set field for field with a screen_ prefix, five each.
     */
    public static final String MFFIELD_CLASS_STUDENT_HEART_SCREEN_WIDTH = "screen_width";
    public static final String MFFIELD_CLASS_STUDENT_HEART_SCREEN_HEIGHT = "screen_height";
    public static final String MFFIELD_CLASS_STUDENT_HEART_SCREEN_SENT_FPS = "screen_sent_fps";
    public static final String MFFIELD_CLASS_STUDENT_HEART_SCREEN_SENT_BITRATE = "screen_sent_bitrate";
    public static final String MFFIELD_CLASS_STUDENT_HEART_SCREEN_ENCODE_FPS = "screen_encode_fps";
    /**
     * Remote video keys report size plus separate decode and render frame rates, each under a
     * remote_video_ prefix.
     */
    public static final String MFFIELD_CLASS_STUDENT_HEART_REMOTE_VIDEO_WIDTH = "remote_video_width";
    public static final String MFFIELD_CLASS_STUDENT_HEART_REMOTE_VIDEO_HEIGHT = "remote_video_height";
    public static final String MFFIELD_CLASS_STUDENT_HEART_REMOTE_VIDEO_DECODE_FPS = "remote_video_decode_fps";
    public static final String MFFIELD_CLASS_STUDENT_HEART_REMOTE_VIDEO_RENDER_FPS = "remote_video_render_fps";

    /**
     * Frozen times is set apart by a blank line but shares the remote_video_ prefix with the keys
     * above.
     */
    public static final String MFFIELD_CLASS_STUDENT_HEART_REMOTE_VIDEO_FROZEN_TIMES = "remote_video_frozen_times";

////////// common ////////////

    public static final String MFFIELD_SYSINFO_CPU_NAME = "cpu_name";
    /**
     * The first four system keys describe the hardware: CPU and GPU names, core count and total
     * memory size.
     */
    public static final String MFFIELD_SYSINFO_CPU_CORES = "cpu_cores";
    public static final String MFFIELD_SYSINFO_GPU_NAME = "gpu_name";
    public static final String MFFIELD_SYSINFO_SYS_MEM_SIZE = "sys_mem_size";

    /**
     * sys_mem is a distinct string from sys_mem_size above, so the usage figure and the total size
     * never share a key.
     */
    public static final String MFFIELD_SYSINFO_SYS_MEM = "sys_mem";
    public static final String MFFIELD_SYSINFO_APP_MEM = "app_mem";
    /**
     * These usage keys do not follow their constant names: CPU_USAGE_SYS maps to system_cpu and
     * CPU_USAGE_PROC to app_cpu, so search by string value rather than by name when tracing a
     * field.
     */
    public static final String MFFIELD_SYSINFO_CPU_USAGE_SYS = "system_cpu";
    public static final String MFFIELD_SYSINFO_CPU_USAGE_PROC = "app_cpu";



////////// paassdk: rtc common ////////////

    public static final String MFFIELD_PAASSDK_RTC_ACT_RTC_ID = "rtc_id";
    /**
     * user_list and join_status sit with rtc_id as the RTC common keys; each string is the
     * constant's suffix in lowercase.
     */
    public static final String MFFIELD_PAASSDK_RTC_USER_LIST = "user_list";
    public static final String MFFIELD_PAASSDK_RTC_JOIN_STATUS = "join_status";
    public static final String MFFIELD_PAASSDK_RTC_UP_QUALITY = "up_quality";  //上行实际数据
    public static final String MFFIELD_PAASSDK_RTC_DOWN_QUALITY = "down_quality"; //下行实际数据
    public static final String MFFIELD_PAASSDK_RTC_LIVE_STATUS = "live_status";
    /**
     * The transcoding keys shorten their names in the string: TRANSCODING_STATE becomes
     * live_trans_state and TRANSCODING_ERROR_CODE becomes live_trans_ec.
     */
    public static final String MFFIELD_PAASSDK_RTC_LIVE_TRANSCODING_STATE = "live_trans_state";
    public static final String MFFIELD_PAASSDK_RTC_LIVE_TRANSCODING_ERROR_CODE = "live_trans_ec";

    /**
     * apply, share_audio and source_type carry no notes; each string is the last part of the
     * constant name in lowercase.
     */
    public static final String MFFIELD_PAASSDK_RTC_APPLY = "apply";
    public static final String MFFIELD_PAASSDK_RTC_ACT_SHARE_AUDIO = "share_audio";
    public static final String MFFIELD_PAASSDK_RTC_SOURCE_TYPE = "source_type";

    /**
     * live_id is an RTC-section key, distinct from MFFIELD_COMMON_LIVE, whose string live is a
     * biz_type value.
     */
    public static final String MFFIELD_PAASSDK_RTC_LIVE_ID = "live_id";



    /**
     * For example MFFIELD_CLASS_TEACHER_HEART_SCREEN_WIDTH and
     * MFFIELD_CLASS_STUDENT_HEART_SCREEN_WIDTH are both screen_width; changing one string without
     * the other would split a field that the two roles now share.
     */
    public static final String MFFIELD_CLASS_TEACHER_HEART_SCREEN_WIDTH = "screen_width";
    public static final String MFFIELD_CLASS_TEACHER_HEART_SCREEN_HEIGHT = "screen_height";
    public static final String MFFIELD_CLASS_TEACHER_HEART_SCREEN_SENT_FPS = "screen_sent_fps";
    public static final String MFFIELD_CLASS_TEACHER_HEART_SCREEN_SENT_BITRATE = "screen_sent_bitrate";
    public static final String MFFIELD_CLASS_TEACHER_HEART_SCREEN_ENCODE_FPS = "screen_encode_fps";
    public static final String MFFIELD_CLASS_TEACHER_HEART_CAMERA_WIDTH = "camera_width";
    public static final String MFFIELD_CLASS_TEACHER_HEART_CAMERA_HEIGHT = "camera_height";
    public static final String MFFIELD_CLASS_TEACHER_HEART_CAMERA_SENT_FPS = "camera_sent_fps";
    public static final String MFFIELD_CLASS_TEACHER_HEART_CAMERA_SENT_BITRATE = "camera_sent_bitrate";
    public static final String MFFIELD_CLASS_TEACHER_HEART_CAMERA_ENCODE_FPS = "camera_encode_fps";
    /**
     * The SEND_BITRATE constant holds audio_sent_bitrate, with sent rather than send, so the
     * constant name and the key string differ in that word.
     */
    public static final String MFFIELD_CLASS_TEACHER_HEART_AUDIO_SEND_BITRATE = "audio_sent_bitrate";
    public static final String MFFIELD_CLASS_TEACHER_HEART_AUDIO_ENCODE_BITRATE = "audio_encode_bitrate";
    public static final String MFFIELD_CLASS_TEACHER_HEART_AUDIO_INPUT_LEVEL = "audio_input_level";
    /**
     * AUDIO_AUDIO_SENT_SAMPLERATE repeats AUDIO in its name only; the string is
     * audio_sent_samplerate.
     */
    public static final String MFFIELD_CLASS_TEACHER_HEART_AUDIO_AUDIO_SENT_SAMPLERATE = "audio_sent_samplerate";
    public static final String MFFIELD_CLASS_TEACHER_HEART_AUDIO_NUM_CHANNEL = "audio_num_channel";
    public static final String MFFIELD_CLASS_TEACHER_HEART_AUDIO_DESKTOP_AUDIO = "audio_desktop_audio";



    /**
     * These six student audio keys equal the teacher audio keys above string for string, from
     * audio_sent_bitrate to audio_desktop_audio.
     */
    public static final String MFFIELD_CLASS_STUDENT_HEART_AUDIO_SEND_BITRATE = "audio_sent_bitrate";
    public static final String MFFIELD_CLASS_STUDENT_HEART_AUDIO_ENCODE_BITRATE = "audio_encode_bitrate";
    public static final String MFFIELD_CLASS_STUDENT_HEART_AUDIO_INPUT_LEVEL = "audio_input_level";
    public static final String MFFIELD_CLASS_STUDENT_HEART_AUDIO_AUDIO_SENT_SAMPLERATE = "audio_sent_samplerate";
    public static final String MFFIELD_CLASS_STUDENT_HEART_AUDIO_NUM_CHANNEL = "audio_num_channel";
    public static final String MFFIELD_CLASS_STUDENT_HEART_AUDIO_DESKTOP_AUDIO = "audio_desktop_audio";


    /**
     * The same six remote audio strings appear again under the live audience section, so both
     * sections report remote audio under one set of names.
     */
    public static final String MFFIELD_CLASS_STUDENT_HEART_REMOTE_AUDIO_RCVD_BITRATE = "remote_audio_rcvd_bitrate";
    public static final String MFFIELD_CLASS_STUDENT_HEART_REMOTE_AUDIO_QUALITY = "remote_audio_quality";
    public static final String MFFIELD_CLASS_STUDENT_HEART_REMOTE_AUDIO_LOSS_RATE = "remote_audio_loss_rate";
    public static final String MFFIELD_CLASS_STUDENT_HEART_REMOTE_AUDIO_TOTAL_FROZEN_TIMES = "remote_audio_total_frozen_times";
    public static final String MFFIELD_CLASS_STUDENT_HEART_REMOTE_AUDIO_JITTER_BUFFER_DELAY = "remote_audio_jitter_buffer_delay";
    public static final String MFFIELD_CLASS_STUDENT_HEART_REMOTE_AUDIO_NETWORK_TRANSPORT_DELAY = "remote_audio_network_transport_delay";




    ////////////////////////// Live Section Begin//////////////////////////
    public static final String MFFIELD_LIVE_ANCHOR_HEART_VIDEO_CAPTURE_FPS = "video_capture_fps";          // 摄像头输入帧率
    /**
     * Anchor video keys follow a frame from capture through encode to send, so capture, encode and
     * sent fps can be read against each other together with the drop and skip counts.
     */
    public static final String MFFIELD_LIVE_ANCHOR_HEART_VIDEO_ENCODE_FPS = "video_encode_fps";            // 编码帧率
    public static final String MFFIELD_LIVE_ANCHOR_HEART_VIDEO_DROP_FRAMES = "video_drop_frames";          // 编码丢帧数
    public static final String MFFIELD_LIVE_ANCHOR_HEART_VIDEO_SKIP_FRAMES = "video_skip_frames";          // 发送跳帧数
    public static final String MFFIELD_LIVE_ANCHOR_HEART_VIDEO_QP = "video_qp";                            // 视频平均QP
    public static final String MFFIELD_LIVE_ANCHOR_HEART_VIDEO_PSNR = "video_psnr";                        // 视频编码PSNR
    public static final String MFFIELD_LIVE_ANCHOR_HEART_VIDEO_SEND_BUFFER = "video_sent_buffer";          // 推流队列待发送缓冲
    public static final String MFFIELD_LIVE_ANCHOR_HEART_VIDEO_SEND_FPS = "video_sent_fps";                // 实际发送帧率
    public static final String MFFIELD_LIVE_ANCHOR_HEART_VIDEO_SEND_BITRATE = "video_sent_bitrate";        // 实际发送码率

    /**
     * audio_volume is the only anchor key with no twin in the audience set below.
     */
    public static final String MFFIELD_LIVE_ANCHOR_HEART_AUDIO_VOLUME = "audio_volume";       // 音频音量
    public static final String MFFIELD_LIVE_ANCHOR_HEART_AUDIO_ENCODE_BITRATE = "audio_encode_bitrate"; // 音频编码码率
    public static final String MFFIELD_LIVE_ANCHOR_HEART_AUDIO_SEND_BITRATE = "audio_sent_bitrate";      // 实际发送音频码率




    /**
     * The audience video and audio keys reuse the anchor strings one for one, eleven in all, so
     * which role reported a value must come from something other than the key.
     */
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_VIDEO_CAPTURE_FPS = "video_capture_fps";       // 摄像头输入帧率
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_VIDEO_ENCODE_FPS = "video_encode_fps";         // 编码帧率
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_VIDEO_DROP_FRAMES = "video_drop_frames";       // 编码丢帧数
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_VIDEO_SKIP_FRAMES = "video_skip_frames";       // 发送跳帧数
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_VIDEO_QP = "video_qp";
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_VIDEO_PSNR = "video_psnr";                     // 视频编码PSNR
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_VIDEO_SEND_BUFFER = "video_sent_buffer";       // 推流队列待发送缓冲
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_VIDEO_SEND_FPS = "video_sent_fps";             // 实际发送帧率
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_VIDEO_SEND_BITRATE = "video_sent_bitrate";     // 实际发送码率

    public static final String MFFIELD_LIVE_AUDIENCE_HEART_AUDIO_ENCODE_BITRATE = "audio_encode_bitrate";// 音频编码码率
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_AUDIO_SEND_BITRATE = "audio_sent_bitrate";     // 实际发送音频码率




    /**
     * remote_video_render_frames and its _avg variant are separate keys and can sit in one report
     * together.
     */
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_REMOTE_VIDEO_WIDTH = "remote_video_width";
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_REMOTE_VIDEO_HEIGHT = "remote_video_height";
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_REMOTE_VIDEO_RENDER_FRAMES = "remote_video_render_frames";
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_REMOTE_VIDEO_RENDER_FRAMES_AVG = "remote_video_render_frames_avg";
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_REMOTE_AUDIO_RCVD_BITRATE = "remote_audio_rcvd_bitrate";  // 接收音频码率
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_REMOTE_AUDIO_QUALITY = "remote_audio_quality";
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_REMOTE_AUDIO_LOSS_RATE = "remote_audio_loss_rate";
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_REMOTE_AUDIO_TOTAL_FROZEN_TIMES = "remote_audio_total_frozen_times";   // 音频播放卡顿次数
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_REMOTE_AUDIO_JITTER_BUFFER_DELAY = "remote_audio_jitter_buffer_delay";
    public static final String MFFIELD_LIVE_AUDIENCE_HEART_REMOTE_AUDIO_NETWORK_TRANSPORT_DELAY = "remote_audio_network_transport_delay";

    /**
     * No unit or clock for these time points is fixed in this class; the value format is left to
     * the code that fills them.
     */
    public static final String MFFIELD_PAASSDK_WB_ACT_START_TIME = "start_time";            // 开启白板的时间点
    public static final String MFFIELD_PAASSDK_WB_ACT_STOP_TIME = "stop_time";              // 关闭白板的时间点
    public static final String MFFIELD_PAASSDK_WB_ACT_PAUSE_TIME = "pause_time";            // 暂停的时间点
    public static final String MFFIELD_PAASSDK_WB_ACT_RESUME_TIME = "resume_time";          // 恢复的时间点
    /**
     * record_id, whiteboard_id and request_id are three separate keys, so one action report can
     * name all three at once.
     */
    public static final String MFFIELD_PAASSDK_WB_ACT_RECORD_ID = "record_id";              // 录制回放ID
    public static final String MFFIELD_PAASSDK_WB_ACT_WHITEBOARD_ID = "whiteboard_id";      // 白板ID
    public static final String MFFIELD_PAASSDK_WB_ACT_REQUEST_ID = "request_id";            // 请求ID

    ////////////////////////// Live Section End//////////////////////////

    @Override
    public String toString() {
        // Returns a fixed label with no field values, since every member is a static constant and
        // an instance holds no state.
        return "MonitorhubField{}";
    }
}
