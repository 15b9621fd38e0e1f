/*
 * Carries the practice statistics of the questionBank overview call: right, wrong, half-right,
 * total and answered question counts, mapped from their JSON names by Gson, plus a username with a
 * setter.
 */
package com.quavonex.edu.questionbank.network.model;

import com.google.gson.annotations.SerializedName;

public class PracticeOverview {
    // 答对题数
    @SerializedName("rightCount")
    private int correctCount;
    // 答错题数
    @SerializedName("errorCount")
    private int incorrectCount;
    // 半对题数
    @SerializedName("incorrectCount")
    private int incompleteCorrectCount;
    // 所有题目数
    @SerializedName("questionCount")
    private int totalCount;
    // 已做题目数量
    @SerializedName("answeredCount")
    private int answeredCount;
    // 用户名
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

    public float getPracticeProgress() {
        // Gives the answered share as a percentage; for example, 30 of 120 gives 25.0. A zero or
        // negative total returns 0 rather than dividing by it.
        if (totalCount <= 0) return 0.0f;
        return answeredCount * 100.0f / totalCount;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
