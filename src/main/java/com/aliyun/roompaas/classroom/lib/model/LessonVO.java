/*
 * Holds one lesson's replay data and decides whether it is complete enough to play back.
 */
package com.aliyun.roompaas.classroom.lib.model;

import com.aliyun.roompaas.base.util.Utils;

public class LessonVO {
    public String roomId;
    public String lessonId;
    public String lessonTitle;
    public String conferenceId;
    public String docKey;
    public String recordId;
    public Long createTime;
    public Long endTime;

    @Override
    public String toString() {
        return "LessonVO{" +
            "roomId='" + roomId + '\'' +
            ", lessonId='" + lessonId + '\'' +
            ", lessonTitle='" + lessonTitle + '\'' +
            ", conferenceId='" + conferenceId + '\'' +
            ", docKey='" + docKey + '\'' +
            ", recordId='" + recordId + '\'' +
            ", createTime=" + createTime +
            ", endTime=" + endTime +
            '}';
    }

    /**
     * 判断LessonVO是否无效（即无法播放回放）
     */
    public static boolean isLessonInvalidToPlay(LessonVO lessonVO) {
        // Invalid when the object is null, when either time is null or not positive, or when
        // Utils.anyEmpty reports any of the six strings as empty. Each null check comes before its
        // comparison because comparing a null Long unboxes it and throws.
        if (lessonVO == null
            || lessonVO.createTime == null
            || lessonVO.createTime <= 0
            || (lessonVO.endTime == null || lessonVO.endTime <= 0)
            || Utils.anyEmpty(lessonVO.roomId, lessonVO.lessonId, lessonVO.lessonTitle
                , lessonVO.conferenceId, lessonVO.docKey, lessonVO.recordId)
        ) {
            return true;
        }
        return false;
    }
}
