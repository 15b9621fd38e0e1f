/*
 * Binds each MajorActivityNode row with its name, course count, price, a nested course list, an
 * expand toggle and an enabled indicator. Taps on priceLayout and the expand toggle are registered
 * as child clicks for an outside listener to handle. The adapter only reads isExpand and isEnable
 * and never changes them.
 */
package com.zallafen.android.ui.home.activity.detail

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.zallafen.android.R
import com.zallafen.android.network.model.MajorActivityNode

class MajorActivityAdapter : BaseQuickAdapter<MajorActivityNode, BaseViewHolder>(R.layout.item_major_activity) {

    init {
        addChildClickViewIds(R.id.priceLayout)
        addChildClickViewIds(R.id.item_expand_or_collapse)
    }

    override fun convert(holder: BaseViewHolder, item: MajorActivityNode) {
        holder.setText(R.id.item_name, item.name)
            .setText(R.id.item_child_count, StringUtil.format("包含%d个课程", item.childCount))
            .setText(R.id.item_price, StringUtil.formatPrice("￥%s", item.price))

        // A new nested adapter is created on every bind and filled with subList. Rows whose layout
        // lacks a recyclerView are skipped through getViewOrNull.
        holder.getViewOrNull<RecyclerView>(R.id.recyclerView)?.let {
            val adapter = MajorActivityCourseAdapter()
            it.adapter = adapter
            adapter.setList(item.subList)
        }

        val tvExpandOrCollapse = holder.getViewOrNull<TextView>(R.id.item_expand_or_collapse)
        tvExpandOrCollapse?.let {
            it.isSelected = item.isExpand
            // The toggle is hidden when there are 3 or fewer courses. With childCount 5 it reads
            // 查看全部5个课程 when collapsed and 收起课程 when expanded, and its selected state mirrors
            // isExpand.
            if (item.childCount <= 3) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = if (item.isExpand) {
                    "收起课程"
                } else {
                    "查看全部${item.childCount}个课程"
                }
            }
        }

        val tvEnableState = holder.getViewOrNull<View>(R.id.item_enable_state)
        tvEnableState?.let {
            // The indicator is tinted orange for enabled nodes and grey otherwise.
            it.backgroundTintList = ColorStateList.valueOf(Color.parseColor(if (item.isEnable) "#FF621F" else "#BDC8D5"))
        }
    }
}
