/*
 * Changes the choice-question item for exam mode, so answers are recorded without revealing right
 * options or analysis. Option clicks update both the option selection flags and the QuestionBean
 * answer, keyed by option index as a string.
 */
package com.quavonex.edu.questionbank.answer.exam;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.EventUtils;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.network.model.QuestionOption;
import com.quavonex.edu.questionbank.answer.QuestionOptionsAdapter;
import com.quavonex.edu.questionbank.answer.type.provider.SingleChoiceProvider;

import java.util.List;

public class SingleChoiceExamProvider extends SingleChoiceProvider {
    @Override
    protected void displayOption(QuestionOptionsAdapter optionAdapter, List<QuestionOption> optionList, QuestionBean bean) {
        // Turning off right-answer marking means selected options only get the exam-selected
        // background.
        optionAdapter.setShowRightAnswer(false);
        optionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // An event is posted on every option click, before the selection changes.
            EventUtils.postEvent("event_question_option_clicked");
            if (bean.isSingleChoice()) {
                // In single choice, all options are cleared before the clicked one is selected,
                // and the answer is replaced, so picking the third option stores "2". A full
                // refresh is needed because another row may have lost its selection.
                for (QuestionOption option : optionList) {
                    option.setSelected(false);
                }
                optionList.get(position).setSelected(true);
                bean.changeAnswer(position + "");
                adapter.notifyDataSetChanged();
            } else {
                // In multiple choice, clicking toggles just that option and adds or removes its
                // index from the answer, so refreshing that one row is enough.
                if (optionList.get(position).isSelected()) {
                    optionList.get(position).setSelected(false);
                    bean.removeAnswer(position + "");
                } else {
                    optionList.get(position).setSelected(true);
                    bean.addAnswer(position + "");
                }
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void displayActionButton(BaseViewHolder viewHolder, QuestionBean data) {
        viewHolder.setVisible(R.id.btnShowAnalysis,false);
        // Only the last item gets the submit-paper label; every other item gets the next-question
        // label.
        viewHolder.setText(R.id.btnNextOrSubmit, viewHolder.getAdapterPosition()==getItemCount()-1?"交卷":"下一题");
    }

    @Override
    protected void displayAnalysis(BaseViewHolder viewHolder, QuestionBean bean) {
        // The analysis layout is always hidden in exam mode, whatever the question's analysis
        // settings.
        viewHolder.setGone(R.id.analysisLayout,true);
    }
}
