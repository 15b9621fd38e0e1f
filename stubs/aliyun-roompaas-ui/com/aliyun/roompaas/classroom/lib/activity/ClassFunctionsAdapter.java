// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): the call functions offered in the settings panel.
package com.aliyun.roompaas.classroom.lib.activity;

public class ClassFunctionsAdapter {

    public static final String[] FUNCTION_NAMES = {"麦克风", "摄像头", "切换摄像头", "预览镜像", "推流镜像"};

    /** Returns whether the function could be applied. */
    public interface FunctionCheckedListener {
        boolean onFunctionChecked(@FunIndex int itemPosition);
    }
}
