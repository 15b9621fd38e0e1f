/*
 * Renders installment plan options as list rows, each showing the price per period times the
 * count, plus the service charge. A row's selected flag drives the row's selected state, the count
 * text's selected state and the service charge text color.
 */
package com.quavonex.common.ui.pay

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.R
import com.quavonex.common.network.model.InstallmentItem
import com.quavonex.common.util.StringUtil

class InstallmentAdapter :
    BaseQuickAdapter<InstallmentItem, BaseViewHolder>(R.layout.item_installment) {
    override fun convert(holder: BaseViewHolder, item: InstallmentItem) {
        // Recycled holders are reset from the item every bind, so selection never leaks between
        // rows.
        holder.itemView.isSelected = item.isSelected
        holder.getViewOrNull<TextView>(R.id.item_count)?.let {
            it.isSelected = item.isSelected
            it.text = StringUtil.numberFormat("￥%sx%s期", item.price, item.count.toDouble())
        }
        // Only a positive charge shows the per-period amount; zero or negative shows the no-fee
        // label instead.
        val serviceCharge = if (item.serviceCharge > 0.0)
            StringUtil.numberFormat("含手续费￥%s/期", item.serviceCharge)
        else
            "0手续费"
        holder.getViewOrNull<TextView>(R.id.item_service_charge)?.let {
            it.text = serviceCharge
            it.setTextColor(
                if (item.isSelected) ContextCompat.getColor(context, R.color.colorTheme)
                else Color.parseColor("#5C6371")
            )
        }
    }
}
