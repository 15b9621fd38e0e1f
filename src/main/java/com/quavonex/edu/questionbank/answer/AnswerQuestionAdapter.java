/*
 * Pager adapter that draws each question with the item provider chosen by its question type. The
 * providers are registered once, at construction.
 */
package com.quavonex.edu.questionbank.answer;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class AnswerQuestionAdapter extends BaseProviderMultiAdapter<QuestionBean> {

    public AnswerQuestionAdapter(List<QuestionBean> questionList) {
        super(questionList);
    }

    @SafeVarargs
    public AnswerQuestionAdapter(List<QuestionBean> questionList, BaseItemProvider<QuestionBean>... providers) {
        super(questionList);
        // Providers are added in argument order; createAdapter in the activity passes only a
        // single-choice provider.
        for (BaseItemProvider<QuestionBean> provider : providers) {
            addItemProvider(provider);
        }
    }

    @Override
    protected int getItemType(List<? extends QuestionBean> data, int position) {
        // Types 2 and 3 share the provider of type 1
        if (data.get(position).getQuestionType() == 2 || data.get(position).getQuestionType() == 3) {
            return 1;
        }
        // Any other type is returned unchanged, so it is drawn by the provider registered for that
        // same value.
        return data.get(position).getQuestionType();
    }
}
