/*
 * Holds the details of one class as plain data, with public fields, an all-arguments constructor,
 * an empty constructor, getters and a toString for logging. The fields are public and non-final,
 * so callers can read or overwrite them directly as well as through the getters. Nothing here
 * validates or copies the values.
 */
package com.alibaba.dingpaas.sceneclass;

import java.util.ArrayList;

public final class GetClassDetailRsp {
    public String     classId;

    public String     title;

    public String     createUserId;

    public String     createNickName;

    /**
     * Under the no-argument constructor the numeric fields start at 0 and every String and list
     * field starts as null, so readers must check for null.
     */
    public int     status = 0;

    public long     startTime = 0;

    public long     endTime = 0;

    public String     roomId;

    public String     liveId;

    public String     confId;

    public String     whiteboardId;

    public String     whiteboardRecordId;

    public String     chatId;

    /**
     * Kept by reference. The constructor stores the caller's list and getAdminIdList returns that
     * same object, so a change made through either is seen by both.
     */
    public ArrayList<String>     adminIdList;


    /**
     * Assigns each argument to the field of the same name, with no checks. Null strings, a null
     * list and zero or negative times are all accepted.
     */
    public GetClassDetailRsp(
            String classId,
            String title,
            String createUserId,
            String createNickName,
            int status,
            long startTime,
            long endTime,
            String roomId,
            String liveId,
            String confId,
            String whiteboardId,
            String whiteboardRecordId,
            String chatId,
            ArrayList<String> adminIdList) {
        this.classId = classId;
        this.title = title;
        this.createUserId = createUserId;
        this.createNickName = createNickName;
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
        this.roomId = roomId;
        this.liveId = liveId;
        this.confId = confId;
        this.whiteboardId = whiteboardId;
        this.whiteboardRecordId = whiteboardRecordId;
        this.chatId = chatId;
        this.adminIdList = adminIdList;
    }

    public GetClassDetailRsp()
    {
    }
    public String getClassId() {
        return this.classId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getCreateUserId() {
        return this.createUserId;
    }

    public String getCreateNickName() {
        return this.createNickName;
    }

    public int getStatus() {
        return this.status;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public String getLiveId() {
        return this.liveId;
    }

    public String getConfId() {
        return this.confId;
    }

    public String getWhiteboardId() {
        return this.whiteboardId;
    }

    public String getWhiteboardRecordId() {
        return this.whiteboardRecordId;
    }

    public String getChatId() {
        return this.chatId;
    }

    public ArrayList<String> getAdminIdList() {
        return this.adminIdList;
    }


    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field prints as null and the list
        // prints through ArrayList.toString, for example adminIdList=[a, b].
        return "GetClassDetailRsp{" +
                "classId=" + classId +
                ",title=" + title +
                ",createUserId=" + createUserId +
                ",createNickName=" + createNickName +
                ",status=" + status +
                ",startTime=" + startTime +
                ",endTime=" + endTime +
                ",roomId=" + roomId +
                ",liveId=" + liveId +
                ",confId=" + confId +
                ",whiteboardId=" + whiteboardId +
                ",whiteboardRecordId=" + whiteboardRecordId +
                ",chatId=" + chatId +
                ",adminIdList=" + adminIdList +
                "}";
    }
}
