/*
 * Gson model of a user's overall practice totals, with a username that can also be set locally.
 */
package com.quavonex.edu.questionbank;

import com.google.gson.annotations.SerializedName;

public class PracticeOverview {

    @SerializedName("rightCount")
    private int correctCount;
    /**
     * Uses the same shifted key mapping as OverviewListItem: the JSON "errorCount" fills
     * incorrectCount, and "incorrectCount" fills incompleteCorrectCount.
     */
    @SerializedName("errorCount")
    private int incorrectCount;
    @SerializedName("incorrectCount")
    private int incompleteCorrectCount;
    @SerializedName("questionCount")
    private int totalCount;
    private String username;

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

    /**
     * Uses integer division, so the result truncates: 7 correct of 9 gives 700/9 = 77. No
     * questions gives 0.
     */
    public int getPracticeProgress() {
        if (totalCount <= 0) {
            return 0;
        }
        return correctCount * 100 / totalCount;
    }
    public String getUsername(){
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
