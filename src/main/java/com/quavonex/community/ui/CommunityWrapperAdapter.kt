/*
 * Binds the feed's two row kinds: a circle section and a post row, in the wrapper list that
 * CommunityViewModel builds. convert picks a path by item type and runs the binding inside
 * tryCatch. The constructor's type decides the circle section's form: either a horizontal list of
 * every circle, or a four-column grid of at most four circles with an "all" link. Post rows show
 * the author, text, images, an optional forwarded post, the circle name and counters. The payload
 * overload later refreshes only the author and the counters.
 */
package com.quavonex.community.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.app.App
import com.quavonex.common.tryCatch
import com.quavonex.community.R
import com.quavonex.community.network.model.CommunityWrapper
import com.quavonex.community.network.model.PostItem
import com.quavonex.community.ui.circle.detail.CircleDetailActivity
import com.quavonex.community.ui.circle.list.CircleListActivity
import com.quavonex.community.ui.detail.PostDetailActivity
import com.quavonex.community.ui.images.CommunityImagesActivity
import com.quavonex.community.view.CommunityUserView
import com.quavonex.community.view.ItemContentView
import com.quavonex.community.view.NineGridLayout

class CommunityWrapperAdapter(private val type: Int) :
    BaseMultiItemQuickAdapter<CommunityWrapper, BaseViewHolder>(), LoadMoreModule {
    /**
     * Clicks on these child views go to the base adapter's child click listener; each item type is
     * tied to its own layout.
     */
    init {
        addChildClickViewIds(R.id.item_forward_count)
        addChildClickViewIds(R.id.item_like_count)
        addChildClickViewIds(R.id.circle_layout)
        addChildClickViewIds(R.id.iv_avatar)
        addChildClickViewIds(R.id.iv_avatar)
        addChildClickViewIds(R.id.follow_button)
        addChildClickViewIds(R.id.iv_more)
        addItemType(CommunityWrapper.TYPE_CIRCLE, R.layout.item_circle_section)
        addItemType(CommunityWrapper.TYPE_NORMAL, R.layout.item_community)
    }

    override fun convert(holder: BaseViewHolder, item: CommunityWrapper) {
        tryCatch {
            if (item.itemType == CommunityWrapper.TYPE_CIRCLE) {
                convertCircle(holder, item)
            } else {
                // A normal row without a post binds nothing, so its views keep whatever the
                // recycled holder last showed.
                val item = item.post
                if (item != null) convert(holder, item)
            }
        }
    }

    fun convertCircle(holder: BaseViewHolder, item: CommunityWrapper) {
        // The divider is hidden only on the first row of the adapter.
        holder.setGone(R.id.divider, holder.absoluteAdapterPosition == 0)
        holder.getViewOrNull<TextView>(R.id.item_circle_section)?.let {
            // The header is selected and given its text according to type, so type 1 gets its own
            // header label.
            it.isSelected = type == 1
            it.text = if (type == 1) "我关注的圈子" else "热门圈子"
        }
        if (type == 1) {
            holder.setVisible(R.id.item_all, false)
        } else {
            holder.setVisible(R.id.item_all, true)
            holder.getViewOrNull<View>(R.id.item_all)?.let{
                it.setOnClickListener{
                    CircleListActivity.start(context)
                }
            }
        }
        // A new CircleAdapter and layout manager are created on every bind, and the click handler
        // reads the circle from that adapter.
        holder.getViewOrNull<RecyclerView>(R.id.circle_list)?.apply {
            layoutManager = if (type == 1) {
                LinearLayoutManager(this@CommunityWrapperAdapter.context, LinearLayoutManager.HORIZONTAL, false)
            } else GridLayoutManager(this@CommunityWrapperAdapter.context, 4)
            val adapter = CircleAdapter(type == 1)
            this.adapter = adapter
            adapter.setOnItemClickListener { _, _, pos ->
                val data = adapter.getItem(pos)
                CircleDetailActivity.start(this@CommunityWrapperAdapter.context, data.id)
            }
            // Outside type 1 the grid shows at most four circles: with 7 circles, subList(0, 4)
            // keeps the first four; with 3, all three are shown.
            val data = if (type == 1) {
                item.circleList
            }else{
                if ((item.circleList?.size?:0) <= 4){
                    item.circleList
                }else item.circleList?.subList(0, 4)
            }
            adapter.setList(data)
        }
    }

    private fun convert(holder: BaseViewHolder, item: PostItem) {
        holder.setGone(R.id.divider, holder.absoluteAdapterPosition == 0)
        holder.getViewOrNull<CommunityUserView>(R.id.item_user_view)?.let {
            it.showFollow(true)
            // Writes the publish date into the shared user object before it is handed to the user
            // view, which changes the model itself.
            item.user.info = item.publishDate
            it.setUser(item.user)
            it.showTopPostIcon(item.isTopPost)
            // The more button appears only on posts whose userId equals the signed-in user's id.
            it.showMore(item.userId == App.getInstance().myUserId)
        }
        holder.getViewOrNull<ItemContentView>(R.id.item_content)?.let {
            val hasContent = item.content?.isNotEmpty() ?: false
            // Null or empty content hides the view, yet setContent still runs with an empty
            // string.
            it.setVisibility(if (hasContent) View.VISIBLE else View.GONE)
            it.setContent(item.content ?: "", item.tagList)
        }
        if (item.pictures.isEmpty()) {
            holder.setGone(R.id.images_layout, true)
        } else {
            holder.setGone(R.id.images_layout, false)
            holder.getViewOrNull<NineGridLayout>(R.id.item_images)?.let {
                // Screen pixels divided by density give the width in dp. For example, 1440 / 3.0 =
                // 480 is not over 480 and leaves the grid as it is, while 2560 / 2.0 = 1280 caps
                // the grid at 480 dp.
                val width = ScreenUtils.getScreenWidth() / ScreenUtils.getScreenDensity()
                if (width > 480) {
                    val params = it.layoutParams
                    params.width = SizeUtils.dp2px(480f)
                    it.layoutParams = params
                }
                val adapter = ImageNineGridAdapter(item.pictures)
                adapter.setItemClickListener { pos ->
                    CommunityImagesActivity.start(context, pos, ArrayList(item.pictures))
                }
                it.adapter = adapter
            }
        }
        val forwardPost = item.forwardPost
        // Both forward views are hidden here because a recycled holder may still show them from an
        // earlier row.
        if (forwardPost == null) {
            holder.setGone(R.id.item_forward_layout, true)
            holder.setGone(R.id.item_forward_post_deleted, true)
        } else {
            holder.getViewOrNull<View>(R.id.item_forward_layout)?.let {
                // A deleted forward hides the forward card and shows the deleted notice. This
                // branch runs only when the layout contains item_forward_layout.
                if (forwardPost.deleted) {
                    holder.setGone(R.id.item_forward_layout, true)
                    holder.setGone(R.id.item_forward_post_deleted, false)
                } else {
                    holder.setGone(R.id.item_forward_post_deleted, true)
                    it.visibility = View.VISIBLE
                    it.setOnClickListener {
                        PostDetailActivity.start(context, forwardPost.id)
                    }
                    holder.getViewOrNull<TextView>(R.id.item_forward_user)?.let {
                        it.text = forwardPost.username
                    }
                    holder.getViewOrNull<TextView>(R.id.item_forward_content)?.let {
                        val hasContent = forwardPost.content?.isNotEmpty() ?: false
                        it.setVisibility(if (hasContent) View.VISIBLE else View.GONE)
                        it.text = forwardPost.content
                    }
                    holder.getViewOrNull<NineGridLayout>(R.id.item_forward_images)?.let {
                        // Null or empty forwarded pictures hide the grid; otherwise the grid gets
                        // the same 480 dp width cap as the post's own images.
                        if (forwardPost.pictures.isNullOrEmpty()) {
                            it.visibility = View.GONE
                        } else {
                            it.visibility = View.VISIBLE
                            val width = ScreenUtils.getScreenWidth() / ScreenUtils.getScreenDensity()
                            if (width > 480) {
                                val params = it.layoutParams
                                params.width = SizeUtils.dp2px(480f)
                                it.layoutParams = params
                            }
                            val adapter = ImageNineGridAdapter(forwardPost.pictures)
                            adapter.setItemClickListener { pos ->
                                CommunityImagesActivity.start(
                                    context,
                                    pos,
                                    ArrayList(forwardPost.pictures)
                                )
                            }
                            it.adapter = adapter
                        }
                    }
                }
            }
        }
        holder.getViewOrNull<View>(R.id.circle_layout)?.let {
            val show = item.showCircle
            if (show) {
                it.visibility = View.VISIBLE
                holder.getViewOrNull<TextView>(R.id.item_circle_name)?.let {
                    it.text = item.circleName ?: ""
                }
            } else {
                it.visibility = View.GONE
            }
        }
        holder.getViewOrNull<TextView>(R.id.item_forward_count)?.let {
            it.text = item.forwardCount.toString()
            // forwardState and likeState count as selected only when they equal 1, while
            // commentState is used as a boolean.
            it.isSelected = item.forwardState == 1
        }
        holder.getViewOrNull<TextView>(R.id.item_comment_count)?.let {
            it.text = item.commentCount.toString()
            it.isSelected = item.commentState
        }
        holder.getViewOrNull<TextView>(R.id.item_like_count)?.let {
            it.text = item.likeCount.toString()
            it.isSelected = item.likeState == 1
        }
    }

    /**
     * Runs for partial updates: the base call comes first, then only normal rows with a post are
     * refreshed. Circle rows ignore payloads.
     */
    override fun convert(holder: BaseViewHolder, item: CommunityWrapper, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        tryCatch {
            if (item.itemType == CommunityWrapper.TYPE_NORMAL) {
                val item = item.post
                if (item != null) payload(holder, item)
            }
        }
    }

    /**
     * Rebinds only the author view and the three counters, leaving images and content as they are.
     * It does not set the user's info, the follow button or the more button again.
     */
    fun payload(holder: BaseViewHolder, item: PostItem) {
        holder.getViewOrNull<CommunityUserView>(R.id.item_user_view)?.let {
            it.setUser(item.user)
        }
        holder.getViewOrNull<TextView>(R.id.item_forward_count)?.let {
            it.text = item.forwardCount.toString()
            it.isSelected = item.forwardState == 1
        }
        holder.getViewOrNull<TextView>(R.id.item_comment_count)?.let {
            it.text = item.commentCount.toString()
            it.isSelected = item.commentState
        }
        holder.getViewOrNull<TextView>(R.id.item_like_count)?.let {
            it.text = item.likeCount.toString()
            it.isSelected = item.likeState == 1
        }
    }
}
