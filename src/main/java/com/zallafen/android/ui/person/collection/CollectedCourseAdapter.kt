/*
 * Fills one row of the collected-course list from a CollectedCourse: title, description, price,
 * discount label, struck-through original price, cover image and a live-state badge. The price,
 * discount and original-price views are looked up with getViewOrNull and skipped when the layout
 * lacks them, while the cover and badge views are required. Each visual property is set on both
 * branches of its condition because rows are recycled. LoadMoreModule supplies the paging footer
 * that the fragment drives.
 */
package com.zallafen.android.ui.person.collection

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R

class CollectedCourseAdapter : BaseQuickAdapter<CollectedCourse, BaseViewHolder>(R.layout.item_course_list), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CollectedCourse) {
        // The live-state view shows only for live courses; it is filled in and styled further down.
        holder.setText(R.id.item_course_title, item.title)
            .setText(R.id.item_course_description, item.description)
            .setGone(R.id.item_course_live_state, !item.isLive)
        val price = holder.getViewOrNull<TextView>(R.id.item_course_price)
        if (price != null) {
            price.text = item.priceString
            // A discounted price gets padding and a pill background. The else branch clears both,
            // so a recycled row that showed a discount does not keep them.
            if (item.hasDiscount()) {
                price.setPadding(SizeUtils.dp2px(4f), SizeUtils.dp2px(1f), SizeUtils.dp2px(6f), SizeUtils.dp2px(2f))
                price.setBackgroundResource(R.drawable.group_price_bg_right)
            } else {
                price.setPadding(0, 0, 0, 0)
                price.background = null
            }
        }
        val discount = holder.getViewOrNull<TextView>(R.id.item_course_discount)
        if (discount != null) {
            discount.visibility = if (item.hasDiscount()) View.VISIBLE else View.GONE
            discount.text = item.discountLabel
        }
        val originPrice = holder.getViewOrNull<TextView>(R.id.item_course_origin_price)
        if (originPrice != null) {
            // Only a positive original price is shown; zero or less hides the view.
            if (item.originPrice > 0) {
                originPrice.visibility = View.VISIBLE
                originPrice.text = StringUtil.numberFormat("￥%s", item.originPrice)
                val paint = originPrice.paint
                // Assigning flags replaces all paint flags and drops anti-aliasing, which the next
                // line turns back on.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                paint.isAntiAlias = true
            } else {
                originPrice.visibility = View.GONE
            }
        }
        GlideManager.showCourseCover(context, item.cover, holder.getView<ImageView>(R.id.item_course_cover))

        val liveState = holder.getView<TextView>(R.id.item_course_live_state)
        liveState.text = item.liveStateStr
        liveState.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, item.liveStateIcon), null, null, null)
        liveState.setBackgroundResource(item.liveStateBg)
        // Review badges get wider spacing: 8dp side padding and a 4dp icon gap, against 4dp and
        // 2dp otherwise.
        if (item.isReview) {
            liveState.compoundDrawablePadding = SizeUtils.dp2px(4f)
            liveState.setPadding(SizeUtils.dp2px(8f), SizeUtils.dp2px(2f), SizeUtils.dp2px(8f), SizeUtils.dp2px(2f))
        } else {
            liveState.compoundDrawablePadding = SizeUtils.dp2px(2f)
            liveState.setPadding(SizeUtils.dp2px(4f), SizeUtils.dp2px(2f), SizeUtils.dp2px(4f), SizeUtils.dp2px(2f))
        }
    }
}
