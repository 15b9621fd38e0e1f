/*
 * Binds each question of a finished session to a numbered cell, and the question's answer result
 * code picks the cell's background. Cells are numbered from 1 by adapter position, not by any
 * field of the question.
 */
package com.quavonex.edu.questionbank.result;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;

import java.util.List;
import java.util.Locale;

public class AnswerResultAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder>
{

    AnswerResultAdapter(List<QuestionBean> list) {
        super(R.layout.item_answer_card, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean item) {
        // Adapter position is zero-based, so the first cell shows 1.
        helper.setText(R.id.item_answer_card_number, String.format(Locale.CHINA, "%d", helper.getAdapterPosition() + 1));
        // White is the default text colour, and only code 0 switches it to the primary text
        // colour. Resetting it here keeps a recycled cell from carrying that colour over.
        helper.setTextColorRes(R.id.item_answer_card_number, R.color.white);
        // Codes 0 to 3 each pick a background drawable; any other code keeps the white text and
        // sets no background.
        switch (item.getAnswerResult()) {
            case 0:
                helper.setTextColorRes(R.id.item_answer_card_number, R.color.primary_text_color);
                helper.setBackgroundResource(R.id.item_answer_card_number, R.drawable.answer_card_no_answer_bg);
                break;
            case 1:
                helper.setBackgroundResource(R.id.item_answer_card_number, R.drawable.answer_card_answer_incorrect_bg);
                break;
            case 2:
                helper.setBackgroundResource(R.id.item_answer_card_number, R.drawable.ic_half_right);
                break;
            case 3:
                helper.setBackgroundResource(R.id.item_answer_card_number, R.drawable.answer_card_answer_correct_bg);
                break;
        }
    }
}
