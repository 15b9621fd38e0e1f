/*
 * Binds each question-bank module to a row showing its name, with its icon loaded by GlideManager
 * into the row's image view.
 */
package com.quavonex.edu.questionbank

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.edu.questionbank.network.model.QuestionBankModule

class ModuleAdapter :
    BaseQuickAdapter<QuestionBankModule, BaseViewHolder>(R.layout.item_question_bank_module) {
    override fun convert(holder: BaseViewHolder, item: QuestionBankModule) {
        holder.setText(R.id.item_question_bank_module_name, item.name)
        // The context passed here is the adapter's own context property.
        GlideManager.showImage(
            context,
            item.icon,
            holder.getView<ImageView>(R.id.item_question_bank_module_icon)
        )
    }

}
