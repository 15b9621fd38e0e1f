package com.quavonex.edu.questionbank.network;

import java.util.List;

/** The question-bank overview: the answer modes and the record and collected groups. */
public class OverviewResult {
    /**
     * Either list stays null when its field is absent; no empty list is put in its place.
     */
    private List<AnswerModeData> answerModeList;
    private List<OverviewList> list;

    public List<AnswerModeData> getAnswerModeList() {
        return answerModeList;
    }

    public List<OverviewList> getList() {
        return list;
    }
}
