/*
 * Holds what the server returns after answers are saved: the answer record id, counts of right,
 * wrong and half-right questions, and a share flag. Gson fills the fields by their serialized
 * names, so JSON incorrectCount lands in halfRightCount and JSON errorCount lands in
 * incorrectCount.
 */
package com.quavonex.edu.questionbank.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnswerResultBean implements Serializable {
    // 记录答题记录 id
    private int recordId;
    // 是否允许分享 1:允许
    @SerializedName("isShare")
    private int shareTag;
    // 正确题数
    @SerializedName("rightCount")
    private int correctCount;
    // 错误题数
    @SerializedName("errorCount")
    private int incorrectCount;
    // 半对题数
    @SerializedName("incorrectCount")
    private int halfRightCount;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getShareTag() {
        return shareTag;
    }

    public void setShareTag(int shareTag) {
        this.shareTag = shareTag;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public void setIncorrectCount(int incorrectCount) {
        this.incorrectCount = incorrectCount;
    }

    public int getHalfRightCount() {
        return halfRightCount;
    }

    public void setHalfRightCount(int halfRightCount) {
        this.halfRightCount = halfRightCount;
    }

    /**
     * Only a share tag of exactly 1 allows sharing. Zero or any other value, including an absent
     * field that Gson leaves at 0, means no sharing.
     */
    public boolean canShare() {
        return this.shareTag == 1;
    }
}
