/*
 * Plain Gson model for one comment. The SerializedName annotations map the server's userName,
 * userProfile, createTime and commentContent keys onto shorter field names, and only getters are
 * exposed, so instances are filled by parsing alone.
 */
package com.zallafen.android.ui.course.detail.comment;

import com.google.gson.annotations.SerializedName;

/**
 * 一条课程评论。
 */
public class VodCommentBean {
    @SerializedName("userName")
    private String name;
    @SerializedName("userProfile")
    private String avatar;
    @SerializedName("createTime")
    private String time;
    @SerializedName("commentContent")
    private String content;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
