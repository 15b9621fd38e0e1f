/*
 * Renders the "other" section as up to three fixed image slots, iv1 to iv3, filled from the first
 * three entries of courseList. Only the first slot opens anything: it loads that entry's webUrl in
 * a web screen.
 */
package com.zallafen.android.ui.home.provider

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import com.zallafen.android.ui.ActivityJumpUtil
import com.zallafen.android.ui.home.HomeAdapter
import com.zallafen.android.ui.home.HomeSectionBean

class OtherProvider : BaseItemProvider<HomeSectionBean>() {

    override val itemViewType: Int get() = HomeAdapter.ITEM_TYPE_OTHER
    override val layoutId: Int get() = R.layout.item_home_other

    override fun convert(helper: BaseViewHolder, item: HomeSectionBean) {
        // A section with no entries binds nothing at all.
        if (item.courseList.isEmpty()) {
            return
        }

        // The first entry fills iv1, and a tap opens its webUrl.
        item.courseList.firstOrNull()?.let {
            GlideManager.showImage(context, it.cover,helper.getView<ImageView>(R.id.iv1))
            helper.getView<View>(R.id.iv1).setOnClickListener { _ ->
                ActivityJumpUtil.jumpWeb(context, it.webUrl)
            }
        }
        // Slots fill by list size: a list of 2 fills iv1 and iv2 and leaves iv3 untouched.
        if (item.courseList.size > 1) {
            GlideManager.showImage(context, item.courseList[1].cover,helper.getView<ImageView>(R.id.iv2))
            helper.getView<View>(R.id.iv2).setOnClickListener {

            }
        }
        if (item.courseList.size > 2) {
            GlideManager.showImage(context, item.courseList[2].cover,helper.getView<ImageView>(R.id.iv3))
            helper.getView<View>(R.id.iv3).setOnClickListener {

            }
        }
    }
}
