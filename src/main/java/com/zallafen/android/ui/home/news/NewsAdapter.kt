/*
 * Binds NewsItem rows to item_news_list, loading the cover through GlideManager and showing the
 * title and formatted date. LoadMoreModule adds the library's load-more support for paging.
 */
package com.zallafen.android.ui.home.news

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.glide.GlideManager
import com.zallafen.android.R

class NewsAdapter(data: MutableList<NewsItem>)
    : BaseQuickAdapter<NewsItem, BaseViewHolder>(R.layout.item_news_list, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: NewsItem) {
        GlideManager.showCourseCover(context, item.cover, holder.getView<ImageView>(R.id.cover))
        holder.setText(R.id.title, item.title)
            .setText(R.id.date, item.date.formatDate())
    }
}
