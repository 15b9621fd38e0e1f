// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): intent keys of the classroom screen.
package com.aliyun.roompaas.classroom.lib.core;

public class ClassConst {
    public static final String PARAM_KEY_CLASS_ID = "classId";
    public static final String PARAM_KEY_CLASS_CREATOR_NICKNAME = "classCreatorNickname";
    public static final String PARAM_KEY_CLASS_SCREEN_SECURE = "classScreenSecure";
    public static final String PARAM_KEY_WB_ENV_PRE = "wbEnvPre";
    public static final String PARAM_KEY_CLASS_VIDEO_WATERMARK_URL = "classVideoWatermarkUrl";
}
