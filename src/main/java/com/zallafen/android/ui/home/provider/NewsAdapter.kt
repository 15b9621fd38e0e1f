/*
 * Binds each HomeCourseBean of a news section into a row that shows the news cover loaded through
 * GlideManager, the news title and the news date, drawn from the list passed to the constructor.
 */
package com.zallafen.android.ui.home.provider

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R
import com.zallafen.android.ui.home.HomeCourseBean

class NewsAdapter(data: MutableList<HomeCourseBean>) : BaseQuickAdapter<HomeCourseBean, BaseViewHolder>(R.layout.item_home_news_list,data) {

    override fun convert(holder: BaseViewHolder, item: HomeCourseBean) {
        GlideManager.showCourseCover(context, item.newsCover, holder.getView<ImageView>(R.id.cover))

        holder.setText(R.id.title, item.newsTitle)
            .setText(R.id.date, item.newsDate)
    }
}
