/*
 * Binds each HomeModuleData to one item_home_module row, putting its text into the label and
 * handing its icon reference to GlideManager, which loads the image into the row's image view.
 */
package com.zallafen.android.ui.home

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R

class HomeModuleAdapter : BaseQuickAdapter<HomeModuleData, BaseViewHolder>(R.layout.item_home_module, null) {
    override fun convert(holder: BaseViewHolder, item: HomeModuleData) {
        holder.getView<TextView>(R.id.item_home_module_text).text = item.text
        GlideManager.showImage(context, item.icon, holder.getView<ImageView>(R.id.item_home_module_icon))
    }
}
