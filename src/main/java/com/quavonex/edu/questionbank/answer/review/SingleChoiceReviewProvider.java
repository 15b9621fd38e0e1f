/*
 * Review-mode choice item: right answers are always marked and no option click listener is set
 * here, so options cannot change. The analysis panel follows the bean's flag, a button toggles and
 * redraws it, and the next button is hidden on the last row.
 */
package com.quavonex.edu.questionbank.answer.review;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.network.model.QuestionOption;
import com.quavonex.edu.questionbank.answer.QuestionOptionsAdapter;
import com.quavonex.edu.questionbank.answer.type.provider.SingleChoiceProvider;

import java.util.List;

public class SingleChoiceReviewProvider extends SingleChoiceProvider {

    @Override
    protected void displayOption(QuestionOptionsAdapter optionsAdapter, List<QuestionOption> questionOptions, QuestionBean item) {
        optionsAdapter.setShowRightAnswer(true);
    }

    @Override
    protected void displayActionButton(BaseViewHolder holder, QuestionBean item) {
        displayAnalysis(holder, item);

        // With 10 questions, positions 0 to 8 show next and position 9 hides it.
        holder.setText(R.id.btnNextOrSubmit, "下一题").setVisible(R.id.btnNextOrSubmit, holder.getAdapterPosition() < getItemCount() - 1);

        holder.getView(R.id.btnShowAnalysis).setOnClickListener(v -> {
            item.setShowAnalysis(!item.isAnalysisShowing());
            displayAnalysis(holder, item);
        });
    }
}
