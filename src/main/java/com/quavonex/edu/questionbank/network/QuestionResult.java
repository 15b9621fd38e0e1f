package com.quavonex.edu.questionbank.network;

import com.quavonex.edu.questionbank.answer.QuestionBean;

import java.util.List;

/** The questions of a node for the answer screens. */
public class QuestionResult {
    /**
     * Null, not empty, when the response carries no list field.
     */
    private List<QuestionBean> list;

    public List<QuestionBean> getList() {
        return list;
    }
}
