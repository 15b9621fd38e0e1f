/*
 * Binds each choice option row with colors for answer or analysis mode, the option's Markdown
 * content and a tag taken from the row position. The fragment owns showRightAnswer and decides
 * which rows to refresh after changing it.
 */
package com.quavonex.ai.ui.question.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.ai.Constant
import com.quavonex.ai.R
import com.quavonex.ai.network.model.QuestionOption
import com.quavonex.ai.ui.MarkdownUtils

class ChoiceQuestionOptionAdapter :
    BaseQuickAdapter<QuestionOption, BaseViewHolder>(R.layout.item_ai_question_options) {

    var showRightAnswer = false
    private var array: SparseArray<CharSequence>

    init {
        // Taps on the content view are reported as child clicks, which the fragment handles like
        // row clicks.
        addChildClickViewIds(R.id.item_question_options_content)
        array = SparseArray()
    }

    override fun convert(holder: BaseViewHolder, item: QuestionOption) {
        //默认颜色
        holder.setTextColor(R.id.item_question_options_tag, Color.parseColor("#1D2023"))
            .setTextColor(R.id.item_question_options_content, Color.parseColor("#1D2023"))

        // Every bind starts from the default colors because row views are recycled. The background
        // view may be missing, and in that case its tint is skipped.
        val bg = holder.getViewOrNull<View>(R.id.item_question_options_bg)
        bg?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F7F8F9"))
        //处理答案模式切换
        if (showRightAnswer) {
            //正确答案
            if (item.isRightAnswer) {
                // In analysis mode a right option wins over a selection, so a correctly chosen row
                // shows only the right color. A wrongly chosen row gets the other color, and
                // unchosen wrong rows stay default.
                bg?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#EEFAF7"))
                holder.setTextColor(R.id.item_question_options_tag, Color.parseColor("#00CCA3"))
                    .setTextColor(R.id.item_question_options_content, Color.parseColor("#00CCA3"))
            } else if (item.isSelected) {//错误答案
                bg?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FBF0EE"))
                holder.setTextColor(R.id.item_question_options_tag, Color.parseColor("#F56127"))
                    .setTextColor(R.id.item_question_options_content, Color.parseColor("#F56127"))
            }
        } else {
            //作答模式高亮用户选项
            if (item.isSelected) {
                bg?.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#E6F0FA"))
            }
        }

        val textView = holder.getView<TextView>(R.id.item_question_options_content)

        // array caches the rendered text for each adapter position. Markdown is rendered again
        // only when the TextView shows something else, as after recycling, so refreshes that only
        // change colors skip rendering.
        val charSequence = array.get(holder.absoluteAdapterPosition)
        if (!TextUtils.equals(charSequence, textView.text)) {
            MarkdownUtils.showQuestionMarkdown(
                context,
                textView,
                item.content
            )
            array.put(holder.absoluteAdapterPosition, textView.text)
        }

        // The tag comes from the row position, not from the option itself.
        holder.setText(R.id.item_question_options_tag, Constant.OPTIONS_LETTER[holder.absoluteAdapterPosition])
    }


}
