/*
 * Binds one circle row in a ranked list that pages through the load-more module. The first three
 * adapter positions show a drawable in place of the rank number, and every later row shows its
 * 1-based position. Those same top three rows also mark their heat text as selected.
 */
package com.quavonex.community.ui.circle.list

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.community.R
import com.quavonex.community.network.model.CircleItem

internal class CircleAdapter : BaseQuickAdapter<CircleItem, BaseViewHolder>(R.layout.item_community_circle),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CircleItem) {

        // Positions 0, 1 and 2 are the top three: 0 gets heat_1, 1 gets heat_2 and 2 gets heat_3.
        if (holder.absoluteAdapterPosition <= 2) {
            holder.setVisible(R.id.item_index_icon, true)
                .setVisible(R.id.item_index, false)
                .setImageResource(
                    R.id.item_index_icon,
                    when (holder.absoluteAdapterPosition) {
                        0 -> R.drawable.ic_circle_heat_1
                        1 -> R.drawable.ic_circle_heat_2
                        else -> R.drawable.ic_circle_heat_3
                    }
                )
        } else {
            holder.setVisible(R.id.item_index_icon, false)
                .setVisible(R.id.item_index, true)
        }

        GlideManager.showImage(
            context,
            item.icon,
            holder.getView<ImageView>(R.id.item_circle_icon)
        )

        // The rank text is set even when that view is hidden for the top rows. It is 1-based, so
        // position 3 shows "4".
        holder.setText(R.id.item_index, (holder.absoluteAdapterPosition + 1).toString())
            .setText(R.id.item_circle_name, item.name)
            .setText(R.id.item_circle_desc, item.desc)

        // getViewOrNull skips this step if the layout has no heat view. The selected flag lets a
        // state-dependent style tell the top three apart.
        holder.getViewOrNull<TextView>(R.id.item_circle_heat)?.apply {
            text = StringUtil.numberFormat(item.heat)
            isSelected = holder.absoluteAdapterPosition <= 2
        }

    }

}
