/*
 * Binds one answer option per row, rendering its HTML content with images and an option letter
 * tag. The showRightAnswer flag switches the row backgrounds between plain selection and
 * right/wrong marking.
 */
package com.quavonex.edu.questionbank.answer;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.OptionImageGetter;
import com.quavonex.edu.questionbank.Constant;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.network.model.QuestionOption;

import java.util.List;

import me.wcy.htmltext.HtmlText;

public class QuestionOptionsAdapter extends BaseQuickAdapter<QuestionOption,BaseViewHolder> {
    private boolean showRightAnswer = false;

    public QuestionOptionsAdapter(List<QuestionOption> data) {
        super(R.layout.item_question_options, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionOption item) {
        // Sets a base background that the branches below may override. With showRightAnswer on,
        // right options get the correct background, selected wrong options get the incorrect one,
        // and other options stay white. With it off, selected options get the exam-selected
        // background.
        helper.setBackgroundResource(R.id.item_question_options_bg,item.isSelected()?R.drawable.answer_correct_bg:R.drawable.white_color_bg_corner_4dp);
        if(showRightAnswer){
            if(item.isRightAnswer()) {
                helper.setBackgroundResource(R.id.item_question_options_bg, R.drawable.answer_correct_bg);
            }
            else if (item.isSelected()){
                helper.setBackgroundResource(R.id.item_question_options_bg, R.drawable.answer_incorrect_bg);
            }
        } else if(item.isSelected()){
            helper.setBackgroundResource(R.id.item_question_options_bg,R.drawable.exam_option_answer_selected_bg);
        }
        TextView textView = helper.getView(R.id.item_question_options_content);
        HtmlText.from(item.getContent(), getContext())
                .setImageLoader(new OptionImageGetter(getContext(),textView))
                .into(textView);
        // The tag letter is looked up by adapter position, so OPTIONS_LETTER needs at least as
        // many entries as there are options, or the lookup throws.
        helper.setText(R.id.item_question_options_tag , Constant.OPTIONS_LETTER[helper.getAdapterPosition()]);
    }
    /**
     * Only changes a flag; rows already bound keep their backgrounds until they are rebound or
     * notified.
     */
    public void setShowRightAnswer(boolean showRightAnswer){
        this.showRightAnswer = showRightAnswer;
    }
}
