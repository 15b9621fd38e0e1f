// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): the user's role in the class.
package com.aliyun.roompaas.classroom.lib.helper;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.roompaas.biz.exposable.RoomChannel;

public class ClassUserHelper {

    /** This app joins classes as a student only. */
    public static boolean isClassRoleStudent() {
        return true;
    }

    public static boolean isTeacherAndOwner(Context context, RoomChannel roomChannel) {
        return !isClassRoleStudent() && roomChannel != null && roomChannel.isOwner();
    }

    public static boolean isUserOwnerOfRoom(RoomChannel roomChannel, String userId) {
        return roomChannel != null && roomChannel.isOwner() && TextUtils.equals(roomChannel.getUserId(), userId);
    }
}
