/*
 * Lazily creates one shared Network instance. Its init override builds the QuestionApi proxy from
 * the inherited retrofit field after the base setup has run.
 */
package com.quavonex.edu.questionbank.network;

import com.quavonex.common.network.BaseNetwork;

public class Network extends BaseNetwork {

    public static Network getInstance() {
        if (instance == null) {
            instance = new Network();
        }
        return instance;
    }

    private static Network instance;
    private QuestionApi api;

    @Override
    protected void init() {
        super.init();
        api = retrofit.create(QuestionApi.class);
    }

    public QuestionApi getQuestionApi() {
        return api;
    }
}
