/*
 * Binds each address to a list row showing the name in bold followed by the mobile, the area and
 * detail, a default badge, and a manage row whose visibility follows one shared flag. changeState
 * writes that flag and rebinds every row, so the edit, set-default and delete controls appear or
 * hide on all rows together. Those three controls are registered for child clicks so the host's
 * child-click listener receives their taps.
 */
package com.quavonex.purchase.ui.address.list

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.purchase.R
import com.quavonex.purchase.network.AddressInfo

class AddressAdapter : BaseQuickAdapter<AddressInfo, BaseViewHolder>(R.layout.item_address_list) {
    /**
     * Read by convert for every row; only changeState writes it.
     */
    private var isManageState: Boolean = false

    init {
        addChildClickViewIds(R.id.item_edit)
        addChildClickViewIds(R.id.item_set_default)
        addChildClickViewIds(R.id.item_delete)
    }

    fun changeState(isManage: Boolean) {
        isManageState = isManage
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: AddressInfo) {
        val userInfo = holder.getViewOrNull<TextView>(R.id.item_user_info)
        if(userInfo != null) {
            val str: String = item.name + " " + item.mobile
            val span = SpannableStringBuilder(str)
            val styleSpan: StyleSpan = StyleSpan(Typeface.BOLD)
            // Bold covers indices 0 until the name's length, so name "Li" with mobile "138" gives
            // "Li 138" with only "Li" bold and the space and number plain.
            span.setSpan(styleSpan, 0, item.name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            userInfo.text = span
        }


        // Area and detail are joined with no separator between them.
        holder.setText(R.id.item_address, item.area + item.detail)
            .setGone(R.id.item_default, !item.isDefaultAddress)
        holder.setGone(R.id.item_manage_layout, !isManageState)
        val setDefaultView = holder.getViewOrNull<TextView>(R.id.item_set_default)
        // Selected marks the set-default control of the current default address; the activity
        // ignores taps on it in that state.
        setDefaultView?.isSelected = item.isDefaultAddress
    }

}
