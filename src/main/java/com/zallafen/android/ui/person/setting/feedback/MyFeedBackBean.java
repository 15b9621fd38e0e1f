package com.zallafen.android.ui.person.setting.feedback;

import java.util.List;

/**
 * One piece of the user's feedback with its images and the official reply, if any.
 */
public class MyFeedBackBean {

    private String feedbackContent;
    private String creatTime;
    private String replyContent;
    private List<String> picPathList;

    public String getFeedbackContent() {
        // The list is returned as held, not copied, so a caller's changes show in this bean.
        return feedbackContent;
    }

    public String getCreatTime() {
        return creatTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public List<String> getPicPathList() {
        return picPathList;
    }
}
