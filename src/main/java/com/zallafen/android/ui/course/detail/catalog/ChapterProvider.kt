/*
 * Renders chapter rows of the catalog tree, whose node type is TYPE_CHAPTER. A row's look depends
 * on its level. At level 1 or below, the row has no padding, a grey background, a 16dp margin and
 * a 16sp title. Deeper rows are indented by 16dp per level beyond the first, so level 3 gets 32dp,
 * and they get a white background, a 5dp margin and a 14sp title. Both branches set every property
 * because holders are recycled. The live badge follows childOnLiving, which the view model
 * computes for each branch.
 */
package com.zallafen.android.ui.course.detail.catalog

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.StringUtil
import com.zallafen.android.R

class ChapterProvider : BaseNodeProvider() {

    override val itemViewType: Int
        get() = CourseCatalog.TYPE_CHAPTER

    override val layoutId: Int
        get() = R.layout.item_catalog_chapter_new

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as CourseCatalog

        val container = helper.getView<View>(R.id.ll)
        val containerLayoutParams = container.layoutParams as ViewGroup.MarginLayoutParams

        val title = helper.getView<TextView>(R.id.item_catalog_chapter_title)
        if(entity.level <= 1){
            helper.itemView.setPadding( 0, 0, 0, 0)
            helper.itemView.setBackgroundColor(Color.parseColor("#F6F8FB"))
            containerLayoutParams.marginStart = SizeUtils.dp2px(16F)
            container.layoutParams = containerLayoutParams
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        }else{
            helper.itemView.setPadding(SizeUtils.dp2px(16F * (entity.level - 1)), 0, 0, 0)
            helper.itemView.setBackgroundColor(Color.parseColor("#ffffff"))
            containerLayoutParams.marginStart = SizeUtils.dp2px(5F)
            container.layoutParams = containerLayoutParams
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        }

        // The icon's selected state mirrors isExpanded, so it follows expand and collapse.
        helper.getView<View>(R.id.item_catalog_chapter_icon).isSelected = entity.isExpanded

        helper.setText(R.id.item_catalog_chapter_title, entity.title)
                .setText(R.id.item_catalog_chapter_node_count, StringUtil.format("共%d节课", entity.getCourseCount()))
                .setVisible(R.id.item_catalog_section_status, entity.childOnLiving)

        val oal = helper.getView<ImageView>(R.id.item_catalog_chapter_living)
        // INVISIBLE keeps the badge's space in the layout. The image is loaded through Glide only
        // when the badge is shown.
        oal.visibility = if(entity.childOnLiving) View.VISIBLE else View.INVISIBLE
        if(entity.childOnLiving){
            Glide.with(context).load(R.drawable.ic_living).into(oal)
        }
    }
}
