/*
 * Gson model of one node in a practice overview list. It holds the node's answer counts, name,
 * status and ids, and getAccuracy derives a percentage from them.
 */
package com.quavonex.edu.questionbank;

import com.google.gson.annotations.SerializedName;

public class OverviewListItem {

    private int nodeType;

    @SerializedName("rightCount")
    private int correctCount;
    /**
     * The JSON "errorCount" fills incorrectCount, while the JSON "incorrectCount" fills
     * incompleteCorrectCount, so the field names and JSON keys do not line up.
     */
    @SerializedName("errorCount")
    private int incorrectCount;
    @SerializedName("incorrectCount")
    private int incompleteCorrectCount;
    @SerializedName("questionCount")
    private int totalCount;
    @SerializedName("name")
    private String title;
    private int status;
    private int recordId;
    private int nodeId;

    public int getNodeType() {
        return nodeType;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public int getIncompleteCorrectCount() {
        return incompleteCorrectCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getNodeId() {
        return nodeId;
    }

    /**
     * Returns a float percentage, for example 7 correct of 9 gives 77.78. A totalCount of zero or
     * less returns 0 instead of dividing.
     */
    public float getAccuracy() {
        if (totalCount <= 0) {
            return 0;
        }
        return correctCount * 100.0f / totalCount;
    }
}
