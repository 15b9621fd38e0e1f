/*
 * Binds circle entries into item_home_circle rows: each row loads the icon through GlideManager
 * and shows the name, and the heat line appears only when the adapter was built with isFollow
 * false. The flag is fixed per adapter instance, so one adapter serves either a followed list or a
 * plain list.
 */
package com.quavonex.community.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.community.R
import com.quavonex.community.network.model.CircleItem

//圈子列表
class CircleAdapter(private val isFollow: Boolean) :
    BaseQuickAdapter<CircleItem, BaseViewHolder>(R.layout.item_home_circle) {

    override fun convert(holder: BaseViewHolder, item: CircleItem) {
        GlideManager.showImage(context, item.icon, holder.getView<ImageView>(R.id.item_circle_icon))
        holder.setText(R.id.item_circle_name, item.name).setGone(R.id.item_circle_heat, isFollow)
        holder.getViewOrNull<TextView>(R.id.item_circle_heat)?.let {
            if (isFollow) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                val heatStr = "热度" + StringUtil.numberFormat(item.heat)
                val spanBuilder = SpannableStringBuilder(heatStr)
                // The span 0..2 covers exactly the two-character prefix 热度, so only that label
                // takes the fixed color and the formatted number keeps the TextView's own color.
                spanBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#979DAB")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                it.text = spanBuilder
            }
        }
    }

}
