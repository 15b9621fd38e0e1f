/*
 * Renders the news section of the home list: a section title, an "all" view that opens the news
 * list, and a nested RecyclerView that shows the section's courseList through NewsAdapter. Each
 * bind makes a new NewsAdapter over that same list. An item click opens news detail for the
 * clicked entry's newsId.
 */
package com.zallafen.android.ui.home.provider

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.util.Utils
import com.quavonex.purchase.ui.DefaultItemDecoration
import com.zallafen.android.R
import com.zallafen.android.ui.ActivityJumpUtil
import com.zallafen.android.ui.home.HomeAdapter
import com.zallafen.android.ui.home.HomeSectionBean

class NewsProvider : BaseItemProvider<HomeSectionBean>() {

    /**
     * This must match the type HomeAdapter gives news sections, or this provider is never picked
     * for them.
     */
    override val itemViewType: Int get() = HomeAdapter.ITEM_TYPE_NEWS
    override val layoutId: Int get() = R.layout.item_home_news

    override fun convert(helper: BaseViewHolder, item: HomeSectionBean) {
        helper.setText(R.id.item_home_news_title, item.title)
        helper.getView<View>(R.id.item_home_course_all).setOnClickListener {
            if(!Utils.isValid(it)){
                return@setOnClickListener
            }

            ActivityJumpUtil.jumpToNewsList(context)
        }

        // The adapter wraps item.courseList itself, so a clicked position indexes that same list.
        val adapter = NewsAdapter(item.courseList)
        val view = helper.getView<RecyclerView>(R.id.item_home_news_recycler_view)
        // The decoration is added only once, so the spacing stays the same when a holder is rebound.
        if (view.itemDecorationCount == 0) {
            view.addItemDecoration(
                DefaultItemDecoration(
                    Color.parseColor("#F8F9FA"),
                    0,
                    2
                )
            )
        }
        view.adapter = adapter

        // Debounces on the list itself, not on the clicked item view
        adapter.setOnItemClickListener { _, _, position ->
            if(!Utils.isValid(view)){
                return@setOnItemClickListener
            }

            ActivityJumpUtil.jumpToNewsDetail(context, item.courseList[position].newsId)
        }
    }
}
