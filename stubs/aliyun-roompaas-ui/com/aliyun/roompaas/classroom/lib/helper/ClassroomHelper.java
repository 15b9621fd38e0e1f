// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): remembers the class the user is in.
package com.aliyun.roompaas.classroom.lib.helper;

public class ClassroomHelper {
    private static volatile String enteredClassId;

    public static void setEnteredClassId(String classId) {
        enteredClassId = classId;
    }
}
