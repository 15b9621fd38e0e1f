// Stand-in for Aliyun RoomPaaS SDK: shared keys and the current user.
package com.aliyun.roompaas.roombase;

import com.aliyun.roompaas.biz.RoomEngine;

public class Const {
    public static final String PARAM_KEY_EXTRA_SERIALIZABLE = "extra_serializable_";

    public static String getCurrentUserId() {
        return RoomEngine.getInstance().getUserId();
    }
}
