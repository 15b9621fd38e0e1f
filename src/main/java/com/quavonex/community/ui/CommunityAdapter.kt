/*
 * Binds post items into item_community rows, with load-more support from LoadMoreModule. The full
 * bind fills the author header, the text, the picture grid, an optional quoted forwarded post, the
 * circle label and the forward, comment and like counters. The payload bind refreshes only the
 * author header and those counters. Taps on the registered child views go to whatever listens on
 * the adapter, while picture taps and the quoted post open CommunityImagesActivity and
 * PostDetailActivity directly.
 */
package com.quavonex.community.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavonex.common.app.App
import com.quavonex.community.R
import com.quavonex.community.network.model.PostItem
import com.quavonex.community.ui.detail.PostDetailActivity
import com.quavonex.community.ui.images.CommunityImagesActivity
import com.quavonex.community.view.CommunityUserView
import com.quavonex.community.view.ItemContentView
import com.quavonex.community.view.NineGridLayout

//贴子列表适配器
class CommunityAdapter constructor(
    private val showMoreAction: Boolean = true,
    private val showFollowButton: Boolean = true
) :
    BaseQuickAdapter<PostItem, BaseViewHolder>(R.layout.item_community),
    LoadMoreModule {

    init {
        // Registering these ids routes taps on them to the adapter's child click listener, so the
        // forward, like, circle, avatar, follow and more actions are handled by the screen that
        // owns the adapter.
        addChildClickViewIds(R.id.item_forward_count)
        addChildClickViewIds(R.id.item_like_count)
        addChildClickViewIds(R.id.circle_layout)
        addChildClickViewIds(R.id.iv_avatar)
        addChildClickViewIds(R.id.follow_button)
        addChildClickViewIds(R.id.iv_more)
    }

    override fun convert(holder: BaseViewHolder, item: PostItem) {
        holder.getViewOrNull<CommunityUserView>(R.id.item_user_view)?.let {
            // The more menu shows only on posts whose userId equals the signed-in user's id.
            it.showMore(item.userId == App.getInstance().myUserId)
            it.showFollow(showFollowButton)
            // These writes change the shared user object before setUser runs. The payload bind
            // passes the same object to setUser, so it shows the same date and review tag.
            item.user.info = item.publishDate
            item.user.tag = if (item.inReview) "待审核" else ""
            it.setUser(item.user)
        }
        holder.getViewOrNull<ItemContentView>(R.id.item_content)?.let {
            // Null or empty content hides the view, and setContent then receives an empty string
            // instead of null.
            it.visibility = if (item.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            it.setContent(item.content ?: "", item.tagList)
        }

        if (item.pictures.isEmpty()) {
            holder.setGone(R.id.images_layout, true)
        } else {
            holder.setGone(R.id.images_layout, false)
            holder.getViewOrNull<NineGridLayout>(R.id.item_images)?.let {
                // Screen width in pixels divided by density gives the width in dp, and above 480
                // dp the grid is capped at 480 dp. For example, 1440 px at density 2.0 is 720 dp,
                // so the width becomes dp2px(480), which is 960 px.
                if (ScreenUtils.getScreenWidth() / ScreenUtils.getScreenDensity() > 480) {
                    val params = it.layoutParams
                    params.width = SizeUtils.dp2px(480f)
                    it.layoutParams = params
                }
                val nineGridAdapter = ImageNineGridAdapter(item.pictures)
                // The image viewer receives the tapped index and a new ArrayList copy of the
                // picture list.
                nineGridAdapter.setItemClickListener { position ->
                    CommunityImagesActivity.start(context, position, ArrayList(item.pictures))
                }
                it.setAdapter(nineGridAdapter)
            }
        }

        //转发
        val forwardPost = item.forwardPost
        // There are three cases. With no forwarded post, both the quote and the deleted notice are
        // hidden. With a deleted one, only the notice shows. Otherwise the quote shows and the
        // notice is hidden. The last two cases run only when the row has an item_forward_layout
        // view.
        if (forwardPost == null) {
            holder.setGone(R.id.item_forward_layout, true)
            holder.setGone(R.id.item_forward_post_deleted, true)
        } else {
            holder.getViewOrNull<View>(R.id.item_forward_layout)?.let {
                if (forwardPost.deleted) {
                    holder.setGone(R.id.item_forward_layout, true)
                    holder.setGone(R.id.item_forward_post_deleted, false)
                } else {
                    holder.setGone(R.id.item_forward_post_deleted, true)
                    it.visibility = View.VISIBLE
                    // Tapping the quoted block opens the forwarded post's detail page by its id.
                    it.setOnClickListener {
                        PostDetailActivity.start(
                            context,
                            forwardPost.id
                        )
                    }
                    holder.getViewOrNull<TextView>(R.id.item_forward_user)?.let { text ->
                        text.text = forwardPost.username
                    }
                    holder.getViewOrNull<TextView>(R.id.item_forward_content)?.let {
                        it.visibility =
                            if (forwardPost.content.isNullOrEmpty()) View.GONE else View.VISIBLE
                        it.text = forwardPost.content
                    }
                    holder.getViewOrNull<NineGridLayout>(R.id.item_forward_images)?.let {
                        val pictures = forwardPost.pictures
                        // Null or empty pictures hide the grid; otherwise it gets the same 480 dp
                        // cap and image-viewer launch as the post's own images.
                        if (pictures.isNullOrEmpty()) {
                            it.visibility = View.GONE
                        } else {
                            it.visibility = View.VISIBLE
                            if (ScreenUtils.getScreenWidth() / ScreenUtils.getScreenDensity() > 480) {
                                val params = it.layoutParams
                                params.width = SizeUtils.dp2px(480f)
                                it.layoutParams = params
                            }
                            val nineGridAdapter = ImageNineGridAdapter(pictures)
                            nineGridAdapter.setItemClickListener { position ->
                                CommunityImagesActivity.start(
                                    context,
                                    position,
                                    ArrayList(pictures)
                                )
                            }
                            it.setAdapter(nineGridAdapter)
                        }
                    }
                }
            }
        }

        holder.getViewOrNull<View>(R.id.circle_layout)?.let {
            // showCircle decides whether the circle label appears, and a null circleName shows as
            // empty text.
            if (item.showCircle) {
                it.visibility = View.VISIBLE
                holder.getViewOrNull<TextView>(R.id.item_circle_name)?.let { text ->
                    text.text = item.circleName ?: ""
                }
            } else {
                it.visibility = View.GONE
            }
        }

        holder.getViewOrNull<TextView>(R.id.item_forward_count)?.let {
            it.text = item.forwardCount.toString()
            // isSelected is set when forwardState equals 1; likeState below follows the same rule,
            // while commentState is used directly as a Boolean.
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

    override fun convert(holder: BaseViewHolder, item: PostItem, payloads: List<Any>) {
        // This is the partial-update path. After the base call it rebinds only the author header
        // and the three counters, and leaves the text, images, forwarded post and circle as the
        // last full bind set them.
        super.convert(holder, item, payloads)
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
