/*
 * Renders the answer-card grid. Each cell shows a question's 1-based position and takes its
 * background from that question's answer result, and an unanswered cell at the current index is
 * highlighted. The owning dialog moves the highlight through setCurrentIndex, which refreshes only
 * the old and new cells.
 */
package com.quavonex.edu.questionbank.answer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.edu.questionbank.R;

import java.util.List;
import java.util.Locale;

public class AnswerCardAdapter extends BaseQuickAdapter<QuestionBean, BaseViewHolder> {

    /**
     * Adapter position of the highlighted cell. It only affects cells whose answer result is 0, so
     * an answered current question shows no highlight.
     */
    private int currentIndex = 0;
    private int answerMode;

    public AnswerCardAdapter(List<QuestionBean> questionList, int answerMode) {
        super(R.layout.item_answer_card, questionList);
        this.answerMode = answerMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionBean item) {
        holder.setText(R.id.item_answer_card_number, String.format(Locale.CHINA, "%d", holder.getAdapterPosition() + 1));
        holder.setTextColorRes(R.id.item_answer_card_number, R.color.white);

        // In mode 3 any non-zero result gets the correct-answer background, so partial and wrong
        // answers look the same. Other modes tell results 0 to 3 apart below.
        if (answerMode == 3) {
            if (item.getAnswerResult() == 0) {
                //未作答
                holder.setTextColorRes(R.id.item_answer_card_number, R.color.primary_text_color);
                holder.setBackgroundResource(R.id.item_answer_card_number, holder.getAdapterPosition() == currentIndex ? R.drawable.answer_card_current_bg : R.drawable.answer_card_no_answer_bg);
            } else {
                holder.setBackgroundResource(R.id.item_answer_card_number, R.drawable.answer_card_answer_correct_bg);
            }
            return;
        }
        // A result outside 0 to 3 matches no case and keeps only the white number set above.
        switch (item.getAnswerResult()) {
            case 0:
                //未作答
                holder.setTextColorRes(R.id.item_answer_card_number, R.color.primary_text_color);
                holder.setBackgroundResource(R.id.item_answer_card_number, holder.getAdapterPosition() == currentIndex ? R.drawable.answer_card_current_bg : R.drawable.answer_card_no_answer_bg);
                break;
            case 1:
                //全错
                holder.setBackgroundResource(R.id.item_answer_card_number, R.drawable.answer_card_answer_incorrect_bg);
                break;
            case 2:
                //半对
                holder.setBackgroundResource(R.id.item_answer_card_number, R.drawable.ic_half_right);
                break;
            case 3:
                //全对
                holder.setBackgroundResource(R.id.item_answer_card_number, R.drawable.answer_card_answer_correct_bg);
                break;
        }
    }

    /**
     * Both cells are refreshed so the highlight leaves the old position and appears on the new
     * one; moving from 2 to 5 rebinds cells 2 and 5.
     */
    public void setCurrentIndex(int currentIndex) {
        int lastIndex = this.currentIndex;
        this.currentIndex = currentIndex;
        notifyItemChanged(lastIndex);
        notifyItemChanged(this.currentIndex);
    }

}
