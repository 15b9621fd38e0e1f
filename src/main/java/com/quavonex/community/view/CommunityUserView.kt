/*
 * Shows one community user as a row of avatar, name, info line, optional tag, follow button, more
 * icon and top-post icon. Each constructor inflates the layout and binds the child views. The two
 * constructors that take attributes then read show_follow and show_more, both defaulting to true.
 * setUser stores the user and calls showData, which fills the views and hands the follow state to
 * FollowButton. The showFollow flag is read again on every setUser, so calling showFollow before
 * setUser decides whether the button can appear for that user.
 */
package com.quavonex.community.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.quavonex.common.app.App
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.community.R
import com.quavonex.community.network.model.CommunityUser

class CommunityUserView : FrameLayout {
    private val ivAvatar: ImageView
    private val tvName: TextView
    private val tvInfo: TextView
    private val tvTag: TextView
    private val followLayout: FollowButton
    private val ivMore: ImageView
    private val ivTopPost: ImageView

    /**
     * Last user passed to setUser; showData and showFollowState read it, and both do nothing while
     * it is null.
     */
    private var user: CommunityUser? = null
    /**
     * Also read by showData: even when true, the button stays hidden on the signed-in user's own
     * row.
     */
    private var showFollow = true
    private var showMore = true

    var onFollowStateChange: ((Int) -> Unit)? = null

    /**
     * This constructor skips init, so showFollow and showMore stay true and both icons keep the
     * visibility set in the layout.
     */
    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.community_user_view, this)

        ivAvatar = findViewById(R.id.iv_avatar)
        tvName = findViewById(R.id.tv_name)
        tvInfo = findViewById(R.id.tv_info)
        tvTag = findViewById(R.id.tv_tag)
        followLayout = findViewById(R.id.follow_button)
        ivMore = findViewById(R.id.iv_more)
        ivTopPost = findViewById(R.id.top_post_icon)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.community_user_view, this)

        ivAvatar = findViewById(R.id.iv_avatar)
        tvName = findViewById(R.id.tv_name)
        tvInfo = findViewById(R.id.tv_info)
        tvTag = findViewById(R.id.tv_tag)
        followLayout = findViewById(R.id.follow_button)
        ivMore = findViewById(R.id.iv_more)
        ivTopPost = findViewById(R.id.top_post_icon)

        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.community_user_view, this)

        ivAvatar = findViewById(R.id.iv_avatar)
        tvName = findViewById(R.id.tv_name)
        tvInfo = findViewById(R.id.tv_info)
        tvTag = findViewById(R.id.tv_tag)
        followLayout = findViewById(R.id.follow_button)
        ivMore = findViewById(R.id.iv_more)
        ivTopPost = findViewById(R.id.top_post_icon)

        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommunityUserView)
        showFollow = array.getBoolean(R.styleable.CommunityUserView_show_follow, true)
        showMore = array.getBoolean(R.styleable.CommunityUserView_show_more, true)
        array.recycle()

        followLayout.visibility = if (showFollow) View.VISIBLE else View.GONE
        ivMore.visibility = if (showMore) View.VISIBLE else View.GONE
    }

    fun showMore(show: Boolean) {
        showMore = show
        ivMore.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showFollow(show: Boolean) {
        showFollow = show
        followLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showTopPostIcon(show: Boolean) {
        ivTopPost.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Passing null keeps whatever the views already show, because showData skips its whole body
     * for a null user.
     */
    fun setUser(item: CommunityUser?) {
        user = item
        showData()
    }

    private fun showData() {
        user?.let {
            GlideManager.showAvatar(context, it.avatar, ivAvatar)
            tvName.text = it.name
            tvInfo.text = it.info
            // An empty tag hides the label instead of leaving an empty TextView that still takes
            // space.
            if (it.tag.isEmpty()) {
                tvTag.visibility = View.GONE
            } else {
                tvTag.visibility = View.VISIBLE
                tvTag.text = it.tag
            }

            // Example: with showFollow true and an id equal to App's current user id, the button
            // is hidden; any other id shows it with that user's followState and isMyFans.
            if (showFollow && it.id != App.getInstance()
                    .getMyUserId()
            ) {
                followLayout.visibility = View.VISIBLE
                showFollowState()
            } else {
                followLayout.visibility = View.GONE
            }
        }
    }

    private fun showFollowState() {
        user?.let {
            followLayout.showFollowState(followState = it.followState, isMyFans = it.isMyFans)
        }
    }
}
