/*
 * Gson model for one page of comments: the JSON "records" array becomes the list that the view
 * model publishes.
 */
package com.zallafen.android.ui.course.detail.comment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VodCommentResult {

    @SerializedName("records")
    private List<VodCommentBean> list;

    public List<VodCommentBean> getList() {
        return list;
    }

    public void setList(List<VodCommentBean> list) {
        this.list = list;
    }
}
