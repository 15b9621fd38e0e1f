/*
 * Practice-mode choice item: in answer mode 2, each option tap posts a click event and records the
 * tapped index in the bean. A single-choice tap reveals the right answer, marks the option and
 * calls changeItemAnswerMode. That method switches the bean to mode 1 with its analysis open and
 * asks the outer adapter to rebind the row. Multiple-choice taps toggle selection and leave the
 * question in mode 2.
 */
package com.quavonex.edu.questionbank.answer.practice;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.EventUtils;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.network.model.QuestionOption;
import com.quavonex.edu.questionbank.answer.QuestionOptionsAdapter;
import com.quavonex.edu.questionbank.answer.type.provider.SingleChoiceProvider;

import java.util.List;

public class SingleChoicePracticeProvider extends SingleChoiceProvider {

    @Override
    protected void displayOption(QuestionOptionsAdapter optionsAdapter, List<QuestionOption> questionOptions, QuestionBean item) {
        // Right answers show only in mode 1, so an answered question keeps its marks when rebound.
        optionsAdapter.setShowRightAnswer(item.getAnswerMode() == 1);
        optionsAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Taps in any mode other than 2 do nothing, which locks a single-choice question after
            // its first answer.
            if (item.getAnswerMode() == 2) {
                //选项点击事件，通知外部
                EventUtils.postEvent("event_question_option_clicked");

                if (item.isSingleChoice()) {
                    optionsAdapter.setShowRightAnswer(true);
                    questionOptions.get(position).setSelected(true);
                    // Answers are stored as the option index in string form: tapping the third
                    // option adds "2", which matches the contains check in convert.
                    item.addAnswer(position + "");
                    optionsAdapter.notifyDataSetChanged();
                    changeItemAnswerMode(item);
                } else {  //多选题
                    if (questionOptions.get(position).isSelected()) {
                        questionOptions.get(position).setSelected(false);
                        item.removeAnswer(position + "");
                    } else {
                        questionOptions.get(position).setSelected(true);
                        item.addAnswer(position + "");
                    }
                    // Only the toggled row is refreshed, and the question stays in mode 2, so the
                    // answers can still change.
                    optionsAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    protected void displayActionButton(BaseViewHolder holder, QuestionBean item) {
        displayAnalysis(holder, item);

        holder.getView(R.id.btnShowAnalysis).setOnClickListener(v -> {
            item.setShowAnalysis(!item.isAnalysisShowing());
            displayAnalysis(holder, item);
        });

        holder.setText(R.id.btnNextOrSubmit, holder.getAdapterPosition() == getItemCount() - 1 ? "交卷" : "下一题");
    }

    private void changeItemAnswerMode(QuestionBean questionBean) {
        questionBean.setAnswerMode(1);
        questionBean.setShowAnalysis(true);
        // If the provider is not attached to an adapter, only the bean changes, and the change
        // appears on the next bind.
        if (getAdapter() != null) {
            getAdapter().notifyItemChanged(getAdapter().getItemPosition(questionBean));
        }
    }
}
