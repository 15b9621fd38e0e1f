/*
 * Flattens a class record from either a create-class or a class-detail response into one
 * serializable model with the same twelve fields. Both convert overloads copy field by field and
 * do not validate the values they copy. toString lists every field for logs.
 */
package com.aliyun.roompaas.classroom.lib.model;

import com.alibaba.dingpaas.sceneclass.CreateClassRsp;
import com.alibaba.dingpaas.sceneclass.GetClassDetailRsp;

import java.io.Serializable;

public class ClassModel implements Serializable {
    public String classId;
    public String title;
    public String createUserId;
    public String createNickName;
    /**
     * Zero stays the value of status, startTime and endTime when convert receives null.
     */
    public int status = 0;
    public long startTime = 0;
    public long endTime = 0;
    public String roomId;
    public String liveId;
    public String confId;
    public String whiteboardId;
    public String whiteboardRecordId;

    /**
     * Never returns null: a null response yields a model with null strings and zeroed numbers.
     */
    public static ClassModel convert(CreateClassRsp classInfo) {
        ClassModel model = new ClassModel();
        if(classInfo == null) {
            return model;
        }

        model.classId = classInfo.classId;
        model.title = classInfo.title;
        model.createUserId = classInfo.createUserId;
        model.createNickName = classInfo.createNickName;
        model.status = classInfo.status;
        model.startTime = classInfo.startTime;
        model.endTime = classInfo.endTime;
        model.roomId = classInfo.roomId;
        model.liveId = classInfo.liveId;
        model.confId = classInfo.confId;
        model.whiteboardId = classInfo.whiteboardId;
        model.whiteboardRecordId = classInfo.whiteboardRecordId;
        return model;
    }
    /**
     * Uses the same field mapping as the create-class overload; a field added to one must be added
     * to the other to keep both sources consistent.
     */
    public static ClassModel convert(GetClassDetailRsp classInfo) {
        ClassModel model = new ClassModel();
        if(classInfo == null) {
            return model;
        }

        model.classId = classInfo.classId;
        model.title = classInfo.title;
        model.createUserId = classInfo.createUserId;
        model.createNickName = classInfo.createNickName;
        model.status = classInfo.status;
        model.startTime = classInfo.startTime;
        model.endTime = classInfo.endTime;
        model.roomId = classInfo.roomId;
        model.liveId = classInfo.liveId;
        model.confId = classInfo.confId;
        model.whiteboardId = classInfo.whiteboardId;
        model.whiteboardRecordId = classInfo.whiteboardRecordId;
        return model;
    }

    @Override
    public String toString() {
        // Quotes the string fields but not the numbers, so a null id prints as 'null' inside
        // quotes.
        return "ClassModel{" +
                "classId='" + classId + '\'' +
                ", title='" + title + '\'' +
                ", createUserId='" + createUserId + '\'' +
                ", createNickName='" + createNickName + '\'' +
                ", status=" + status +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", roomId='" + roomId + '\'' +
                ", liveId='" + liveId + '\'' +
                ", confId='" + confId + '\'' +
                ", whiteboardId='" + whiteboardId + '\'' +
                ", whiteboardRecordId='" + whiteboardRecordId + '\'' +
                '}';
    }
}
