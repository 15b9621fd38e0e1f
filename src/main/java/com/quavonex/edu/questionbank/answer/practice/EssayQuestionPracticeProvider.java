/*
 * Practice-mode essay item: when the question's answer mode is 1 the analysis panel opens during
 * binding, otherwise it starts collapsed. A button flips the bean's analysis flag and redraws the
 * panel through the shared displayAnalysis, and the bottom button reads submit on the last adapter
 * row and next on the others.
 */
package com.quavonex.edu.questionbank.answer.practice;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.answer.type.provider.EssayQuestionProvider;

public class EssayQuestionPracticeProvider extends EssayQuestionProvider {

    @Override
    protected void displayActionButton(BaseViewHolder holder, QuestionBean bean) {
        //答案显示中
        if (bean.getAnswerMode() == 1) {
            displayAnalysis(holder, bean);
            holder.setText(R.id.btnShowAnalysis, "隐藏解析");
            holder.setGone(R.id.analysisLayout, false);
        } else {
            holder.setText(R.id.btnShowAnalysis, "查看解析");
            holder.setGone(R.id.analysisLayout, true);
        }

        holder.getView(R.id.btnShowAnalysis).setOnClickListener(v -> {
            bean.setShowAnalysis(!bean.isAnalysisShowing());
            displayAnalysis(holder, bean);
        });

        // getItemCount comes from the parent adapter, so with 5 questions only position 4 shows
        // submit.
        holder.setText(R.id.btnNextOrSubmit, holder.getAdapterPosition() == getItemCount() - 1 ? "交卷" : "下一题");
    }
}
