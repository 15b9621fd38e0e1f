package com.zallafen.android.ui.study.messagecenter;

import java.io.Serializable;

/**
 * A system message; type 1 points at a course, type 2 at a course pack, any other type at webUrl.
 * Status 0 is unread, 1 read.
 */
public class SystemMessage implements Serializable {

    private int id;
    private String title;
    private String content;
    private String time;
    private int type;
    private int courseId;
    private String webUrl;
    private int status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * The only setter: status is the one field this class lets change once the message is built,
     * such as marking it read.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Only 0 counts as unread; 1 and any other value count as read.
     */
    public boolean isUnread() {
        return status == 0;
    }
}
