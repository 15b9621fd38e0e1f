/*
 * Holds the answer-result record that Gson fills from the submit response and that can be passed
 * between components through Serializable. Its one helper, canShare, turns the share flag into a
 * boolean.
 */
package com.quavonex.edu.questionbank.answer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnswerResultBean implements Serializable {
    private int recordId;
    @SerializedName("isShare")
    private int shareTag;
    /**
     * JSON keys and field names differ: rightCount fills correctCount and errorCount fills
     * incorrectCount.
     */
    @SerializedName("rightCount")
    private int correctCount;
    @SerializedName("errorCount")
    private int incorrectCount;
    /**
     * The JSON key incorrectCount fills halfRightCount, not the incorrectCount field.
     */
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
     * Only a share flag of exactly 1 allows sharing; 0 or any other value returns false.
     */
    public boolean canShare(){
        return shareTag==1;
    }
}
