package com.quavonex.edu.questionbank.answer;

import java.util.List;

/** One question's answer as the answer screen sends it. */
public class UserAnswer {
    private int questionId;
    /**
     * Option indexes as strings, in the same form QuestionBean keeps them.
     */
    private List<String> userAnswer;

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setUserAnswer(List<String> userAnswer) {
        this.userAnswer = userAnswer;
    }
}
