/*
 * Binds each AiSubject to an item_ai_subject row, showing its name and using its isSelected flag
 * as the row's selected state.
 */
package com.quavonex.ai.ui

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.ai.R
import com.quavonex.ai.network.model.AiSubject

internal class Adapter :
    BaseQuickAdapter<AiSubject, BaseViewHolder>(
        R.layout.item_ai_subject,
    ) {

    override fun convert(holder: BaseViewHolder, item: AiSubject) {
        // getViewOrNull returns null when the layout lacks item_name, so both safe-call
        // assignments then do nothing.
        with(holder.getViewOrNull<TextView>(R.id.item_name)) {
            this?.isSelected = item.isSelected
            this?.text = item.name
        }
    }
}
