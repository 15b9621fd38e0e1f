/*
 * Base choice item: convert renders the type badge, choosing the single- or multiple-choice
 * background, then the HTML stem, and rebuilds the option list on every bind. Each option is
 * wrapped in a new object and flagged selected or right when its index string appears in the
 * bean's own or correct answer list. A new options adapter is then set on the nested list.
 * displayOption and displayActionButton let the subclasses add click handling and buttons, while
 * displayAnalysis and numberToTag turn the stored indexes into letters.
 */
package com.quavonex.edu.questionbank.answer.type.provider;

import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.MyImageGetter;
import com.quavonex.edu.questionbank.Constant;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;
import com.quavonex.edu.questionbank.network.model.QuestionOption;
import com.quavonex.edu.questionbank.answer.QuestionOptionsAdapter;

import java.util.ArrayList;
import java.util.List;

import me.wcy.htmltext.HtmlText;

public class SingleChoiceProvider extends BaseItemProvider<QuestionBean> {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choice_question;
    }

    @Override
    public void convert(BaseViewHolder holder, QuestionBean item) {
        Log.d("ccc", "SingleChoiceProvider.convert: ==================== ");
        holder.setText(R.id.tvQuestionType, item.getQuestionTypeName())
                .setBackgroundResource(R.id.tvQuestionType, item.isSingleChoice()
                        ? R.drawable.single_choice_question_bg :
                        R.drawable.multiple_choice_question_bg);
        TextView tvQuestionStem = holder.getView(R.id.tvQuestionStem);
        HtmlText.from(item.getQuestionStem(), context)
                .setImageLoader(new MyImageGetter(context, tvQuestionStem))
                .into(tvQuestionStem);

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Without an item animator, notifyItemChanged redraws option rows with no change
        // animation.
        recyclerView.setItemAnimator(null);
        List<QuestionOption> questionOptions = new ArrayList<>();
        for (int i = 0; i < item.getQuestionOptions().size(); i++) {
            // New option objects on each bind mean the flags are recomputed from the answer lists
            // every time.
            QuestionOption option = new QuestionOption(item.getQuestionOptions().get(i));

            // contains compares whole list entries, so index 1 matches "1" but not "10".
            if (item.getMyAnswer() != null && item.getMyAnswer().contains(i + "")) {
                option.setSelected(true);
            }

            if (item.getCorrectAnswer() != null && item.getCorrectAnswer().contains(i + "")) {
                option.setRightAnswer(true);
            }

            questionOptions.add(option);
        }

        QuestionOptionsAdapter optionsAdapter = new QuestionOptionsAdapter(questionOptions);
        recyclerView.setAdapter(optionsAdapter);
        // Called after the adapter is set, so subclasses receive the adapter and the same option
        // list it displays.
        displayOption(optionsAdapter, questionOptions, item);
        displayActionButton(holder, item);
    }

    protected int getItemCount() {
        if (getAdapter() != null) {
            return getAdapter().getItemCount();
        }
        return 0;
    }

    /**
     * 处理选项事件
     *
     * @param optionsAdapter
     * @param questionOptions
     * @param item
     */
    protected void displayOption(QuestionOptionsAdapter optionsAdapter, List<QuestionOption> questionOptions, QuestionBean item) {
        Log.d("ccc", "SingleChoiceProvider.displayOption: ============ ");
    }

    /**
     * 显示解析
     * @param holder
     * @param item
     */
    protected void displayAnalysis(BaseViewHolder holder, QuestionBean item) {
        if (item.isAnalysisShowing()) {
            holder.setGone(R.id.analysisLayout, false);
            holder.setText(R.id.btnShowAnalysis, "隐藏解析");

            // Both answer lists are shown as letters, and an unanswered question shows
            // numberToTag's not-answered text.
            holder.setText(R.id.tvCorrectAnswer, numberToTag(item.getCorrectAnswer()))
                    .setText(R.id.tvMyAnswer, numberToTag(item.getMyAnswer()));
            HtmlText.from(item.getAnalysis(), context)
                    .setImageLoader(new MyImageGetter(context, holder.getView(R.id.tvAnalysis)))
                    .into(holder.getView(R.id.tvAnalysis));
        } else {
            holder.setText(R.id.btnShowAnalysis, "查看解析");
            holder.setGone(R.id.analysisLayout, true);
        }
    }


    /**
     * Maps each stored index string to its entry in OPTIONS_LETTER and joins the results with no
     * separator, so ["0","2"] yields entries 0 and 2. Null or empty input returns the not-answered
     * text, and a non-numeric entry is skipped.
     */
    protected String numberToTag(List<String> data) {
        if (data == null || data.isEmpty()) {
            return "未作答";
        }
        StringBuilder sb = new StringBuilder();
        for (String value : data) {
            try {
                int intValue = Integer.parseInt(value);
                sb.append(Constant.OPTIONS_LETTER[intValue]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * 根据不同的模式，显示不同的按钮组合
     *
     * @param helper
     * @param item
     */
    protected void displayActionButton(BaseViewHolder helper, QuestionBean item) {

    }
}
