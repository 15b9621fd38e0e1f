/*
 * Binds QuestionOption rows for ChoiceQuestionFragment and styles each row by its selection, and
 * also by whether it is right once showRightAnswer is set. Option content is rendered as HTML with
 * images. The last rendered text is cached per position, so rebinding an unchanged row skips the
 * render.
 */
package com.quavonex.edu.questionbank.question.fragment

import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.edu.questionbank.Constant
import com.quavonex.edu.questionbank.R
import com.quavonex.edu.questionbank.network.model.QuestionOption
import me.wcy.htmltext.HtmlText

class ChoiceQuestionOptionAdapter :
    BaseQuickAdapter<QuestionOption, BaseViewHolder>(R.layout.item_question_options_new, null) {
    /**
     * The fragment sets this flag. When it is true, convert colours right options and wrongly
     * selected options instead of showing plain selection.
     */
    var showRightAnswer = false

    // Rendered option content per position, used to skip re-rendering unchanged text
    private var array: SparseArray<CharSequence?>

    init {
        addChildClickViewIds(R.id.item_question_options_content)
        array = SparseArray()
    }

    override fun convert(holder: BaseViewHolder, item: QuestionOption) {
        // Every bind first restores the default look, because a recycled holder may still carry a
        // previous row's styling.
        holder.setBackgroundResource(R.id.item_question_options_bg, R.drawable.option_bg)
            .setTextColor(R.id.item_question_options_tag, Color.parseColor("#1D2023"))
            .setTextColor(R.id.item_question_options_content, Color.parseColor("#1D2023"))
        if (showRightAnswer) {
            if (item.isRightAnswer) {
                holder.setBackgroundResource(
                    R.id.item_question_options_bg,
                    R.drawable.option_correct_bg
                )
                    .setTextColor(R.id.item_question_options_tag, Color.parseColor("#00CCA3"))
                    .setTextColor(R.id.item_question_options_content, Color.parseColor("#00CCA3"))
            } else {
                // A wrongly selected option is marked as incorrect, while an unselected wrong
                // option keeps the default look.
                if (item.isSelected) {
                    holder.setBackgroundResource(
                        R.id.item_question_options_bg,
                        R.drawable.option_incorrect_bg
                    )
                        .setTextColor(R.id.item_question_options_tag, Color.parseColor("#F56127"))
                        .setTextColor(R.id.item_question_options_content, Color.parseColor("#F56127"))
                }
            }
        } else {
            if (item.isSelected) {
                holder.setBackgroundResource(
                    R.id.item_question_options_bg,
                    R.drawable.option_selected_bg
                )
            }
        }
        val view = holder.getView<TextView>(R.id.item_question_options_content)
        // Rendering is skipped when the text cached for this position equals what the view already
        // shows. Otherwise it runs in view.post, and the result is cached under the holder's
        // position at that moment.
        if (!TextUtils.equals(array[holder.absoluteAdapterPosition], view.text)) {
            view.post {
                HtmlText.from(item.content, context)
                    .setImageLoader(OptionImageGetter(context, view))
                    .setOnImageLongClickListener(QuestionImageLongClickListener())
                    .into(view)
                array.put(holder.absoluteAdapterPosition, view.text)
            }
        }
        // The tag letter comes from the row's position, so position 0 gets the first entry of
        // OPTIONS_LETTER.
        holder.setText(
            R.id.item_question_options_tag, Constant.OPTIONS_LETTER[holder.absoluteAdapterPosition]
        )
    }
}
