/*
 * Adapts the essay question item for exam mode by hiding the show-analysis button and labelling
 * the action button according to whether the item is the last one.
 */
package com.quavonex.edu.questionbank.answer.exam;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.answer.type.provider.EssayQuestionProvider;

public class EssayQuestionExamProvider extends EssayQuestionProvider {

    @Override
    protected void displayActionButton(BaseViewHolder viewHolder, QuestionBean data) {
        viewHolder.setVisible(R.id.btnShowAnalysis,false);
        // Only the last item gets the submit-paper label; every other item gets the next-question
        // label.
        viewHolder.setText(R.id.btnNextOrSubmit, viewHolder.getAdapterPosition()==getItemCount()-1?"交卷":"下一题");
    }
}
