/*
 * Models one question with the learner's answer. The stem, options and analysis getters return
 * empty values instead of null. getMyAnswer also stores the new list it creates, so later edits
 * stick. All answer editing goes through that list: addAnswer and removeAnswer change one entry,
 * while changeAnswer and setEssayAnswer replace the whole list with a single entry.
 * getAnswerResult then grades the list against the key.
 */
package com.quavonex.edu.questionbank.answer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A question of the answer screens, filled by Gson. Answers are option indexes as strings (an essay keeps
 * its text as the one entry); answerMode and the analysis flag are screen state.
 */
public class QuestionBean implements Serializable {
    private int id;
    private int questionType;
    private String questionTypeName;
    @SerializedName("content")
    private String questionStem;
    @SerializedName("optionList")
    private List<String> questionOptions;
    @SerializedName("standardAnswerList")
    private List<String> correctAnswer;
    @SerializedName("userAnswer")
    private List<String> myAnswer;
    private String analysis;
    @SerializedName("isCollect")
    private int collectedTag;
    private int answerMode;
    private boolean showAnalysis;

    public int getId() {
        return id;
    }

    public int getQuestionType() {
        return questionType;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public String getQuestionStem() {
        return questionStem == null ? "" : questionStem;
    }

    public List<String> getQuestionOptions() {
        return questionOptions == null ? new ArrayList<>() : questionOptions;
    }

    public List<String> getCorrectAnswer() {
        return correctAnswer;
    }

    public List<String> getMyAnswer() {
        // The new list is stored rather than returned fresh, so additions made through the
        // returned list are still there on the next call.
        if (myAnswer == null) myAnswer = new ArrayList<>();
        return myAnswer;
    }

    public String getAnalysis() {
        return analysis == null ? "" : analysis;
    }

    public boolean isCollected() {
        return collectedTag == 1;
    }

    public void setCollectedTag(int collectedTag) {
        this.collectedTag = collectedTag;
    }

    public int getAnswerMode() {
        return answerMode;
    }

    public void setAnswerMode(int answerMode) {
        this.answerMode = answerMode;
    }

    public boolean isAnalysisShowing() {
        return showAnalysis;
    }

    public void setShowAnalysis(boolean showAnalysis) {
        this.showAnalysis = showAnalysis;
    }

    /** 1 single choice, 3 true/false: one option only. */
    public boolean isSingleChoice() {
        return questionType == 1 || questionType == 3;
    }

    public boolean hasAnswer() {
        for (String answer : getMyAnswer()) {
            // A list that holds only empty strings, such as a blank essay, counts as unanswered.
            if (!answer.isEmpty()) return true;
        }
        return false;
    }

    public void addAnswer(String option) {
        getMyAnswer().add(option);
    }

    public void removeAnswer(String option) {
        // List.remove drops only the first matching entry, so a second copy added by addAnswer
        // would stay.
        getMyAnswer().remove(option);
    }

    public void changeAnswer(String option) {
        getMyAnswer().clear();
        getMyAnswer().add(option);
    }

    public String getEssayAnswer() {
        return getMyAnswer().isEmpty() ? "" : getMyAnswer().get(0);
    }

    public void setEssayAnswer(String answer) {
        changeAnswer(answer);
    }

    /** 0 unanswered, 1 wrong, 2 partly right (some right options, none wrong), 3 right; an answered essay is right. */
    public int getAnswerResult() {
        if (!hasAnswer()) return 0;
        if (questionType == 4) return 3;
        // A null key counts as empty, so any non-blank answer grades as 1.
        List<String> key = correctAnswer == null ? new ArrayList<>() : correctAnswer;
        if (!key.containsAll(getMyAnswer())) return 1;
        // For example, with key ["0", "2"], the answer ["0"] gives 2 and ["0", "2"] gives 3, while
        // ["0", "1"] already returned 1 above.
        return getMyAnswer().size() == key.size() ? 3 : 2;
    }
}
