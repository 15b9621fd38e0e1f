/*
 * Review-mode essay item: the analysis panel is drawn from the bean's current flag, a next button
 * shows on every row but the last, and a button toggles the analysis flag and redraws the panel in
 * place.
 */
package com.quavonex.edu.questionbank.answer.review;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.answer.type.provider.EssayQuestionProvider;

public class EssayQuestionReviewProvider extends EssayQuestionProvider {
    @Override
    protected void displayActionButton(BaseViewHolder holder, QuestionBean item) {
        displayAnalysis(holder, item);

        holder.setText(R.id.btnNextOrSubmit, "下一题").setVisible(R.id.btnNextOrSubmit, holder.getAdapterPosition() < getItemCount() - 1);

        holder.getView(R.id.btnShowAnalysis).setOnClickListener(v -> {
            item.setShowAnalysis(!item.isAnalysisShowing());
            displayAnalysis(holder, item);
        });
    }
}
