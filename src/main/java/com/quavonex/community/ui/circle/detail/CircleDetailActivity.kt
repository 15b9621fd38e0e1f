/*
 * Shows one circle's header (icon, name, description, background, follower count) above a paged
 * list of its posts that can be sorted by newest or hottest, and lets the user follow the circle,
 * follow post authors, like, forward and delete posts. Clicks, refresh and load-more set the
 * shared fields circleId, sortType and pageIndex and then call the view model. Results come back
 * through LiveData observers that patch adapter items in place. The launcher applies state changes
 * reported by pages opened from this screen. On leaving, back compares the circle follow state and
 * the tracked post's state with snapshots taken at first load, and only posts a reload event or
 * returns a result when they differ.
 */
package com.quavonex.community.ui.circle.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.quavonex.common.util.BarUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.Utils
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.community.ActivityJumpUtil
import com.quavonex.community.BaseActivity
import com.quavonex.community.R
import com.quavonex.community.databinding.ActivityCircleDetailBinding
import com.quavonex.community.network.model.CircleDetail
import com.quavonex.community.network.model.CommunityStateData
import com.quavonex.community.network.model.PostItem
import com.quavonex.community.ui.CommunityActionFragment
import com.quavonex.community.ui.CommunityAdapter
import com.quavonex.community.ui.detail.PostDetailActivity
import com.quavonex.community.ui.homepage.CommunityHomepageActivity

class CircleDetailActivity : BaseActivity() {

    companion object {
        /**
         * Opens the circle detail page. With a launcher the post id is passed along
         * and the result is delivered back to the caller.
         */
        @JvmStatic
        fun start(
            context: Context,
            circleId: Int,
            postId: Int? = null,
            launcher: ActivityResultLauncher<Intent>? = null
        ) {
            // Only the launcher path sends post_id, so that the page can report that post's
            // changed state back to the caller; the plain start sends only circle_id and expects
            // no result.
            if (launcher != null) {
                val intent = Intent(context, CircleDetailActivity::class.java)
                intent.putExtra("circle_id", circleId)
                intent.putExtra("post_id", postId)
                launcher.launch(intent)
            } else {
                val intent = Intent(context, CircleDetailActivity::class.java)
                intent.putExtra("circle_id", circleId)
                context.startActivity(intent)

            }
        }
    }

    private lateinit var binding: ActivityCircleDetailBinding
    private lateinit var viewModel: CircleDetailViewModel
    private lateinit var adapter: CommunityAdapter
    /**
     * Snapshot of the tracked post's state, taken from the first list that contains the post; it
     * stays null until that post appears.
     */
    private var oldState: CommunityStateData? = null

    /**
     * -1 means not captured yet; showInfo stores the first loaded follow state here so back() can
     * tell whether it changed.
     */
    private var oldCircleFollowState = -1

    private var circleId = 0
    /**
     * 2 is newest and 1 is hottest, matching the values the two sort buttons pass to changeSort.
     */
    private var sortType = 2
    /**
     * Pages start at 1. The list observer replaces the list on page 1 and appends on any higher
     * page.
     */
    private var pageIndex = 1
    private var followState = 0
    private var followCount = 0
    /**
     * Stays 0 when the caller passed no post id, and then no post is tracked for a result.
     */
    private var postId = 0

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        val circleId = intent.getIntExtra("circle_id", this.circleId)
        // A new intent for the same circle keeps the current list and page; only a different
        // circle resets to page 1 and reloads. postId is not re-read here.
        if (circleId != this.circleId) {
            this.circleId = circleId
            pageIndex = 1
            loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        circleId = intent.getIntExtra("circle_id", circleId)
        postId = intent.getIntExtra("post_id", postId)
        super.onCreate(savedInstanceState)

        binding = ActivityCircleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.immersionBar(this, binding.topView, false)
        initRecyclerView()
        bindViewModel()
        setListener()
        loadData()
        subscribePostDelete()
    }

    /**
     * 删除帖子事件
     */
    override fun onPostDelete(postId: Int) {
        // Removes the post from the list if it is shown; an unknown id does nothing.
        adapter.data.firstOrNull { it.id == postId }?.let {
            adapter.remove(it)
        }
    }

    private fun initRecyclerView() {
        adapter = CommunityAdapter(false)
        binding.recyclerView.adapter = adapter
        // With no item animator, the frequent notifyItemChanged calls below redraw rows without
        // change animations.
        binding.recyclerView.itemAnimator = null
        adapter.setEmptyView(R.layout.empty_view_no_data)
        // The page is advanced before fetching, so the next list emission is treated as an append.
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadList()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            PostDetailActivity.start(this, item.id,launcher)
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.iv_avatar -> CommunityHomepageActivity.start(
                    this, item.user.id, item.id,launcher
                )

                R.id.follow_button -> {
                    // Toggles the state: 1 becomes 0, and any other value becomes 1.
                    val state = if (item.followState == 1) 0 else 1
                    showLoading()
                    // A null userId is sent as 0; the followResult observer only updates rows when
                    // the returned id is above 0.
                    viewModel.changeFollowState(item.userId ?: 0, state)
                }

                R.id.iv_more -> {
                    val action = CommunityActionFragment.showDelete()
                    action.setOnConfirm {
                        deletePost(item.id)
                    }
                    action.show(supportFragmentManager, "delete")
                }
                R.id.item_forward_count -> {
                    ActivityJumpUtil.jumpToForward(
                        this, launcher, item.id, item.username
                    )
                }
                R.id.item_like_count -> {
                    // Same toggle as follow: a liked post (1) is unliked, and anything else is
                    // liked.
                    val action = if (item.likeState == 1) 0 else 1
                    showLoading()
                    viewModel.thumbsUp(item.id, action, item.circleId)
                }

            }
        }

    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(CircleDetailViewModel::class.java)
        viewModel.message.observe(this) {
            showToast(it)
        }

        viewModel.circleDeleted.observe(this) {
            if (!it) return@observe
            showToast("圈子已被删除")
        }

        viewModel.circleInfo.observe(this) {
            showInfo(it)
        }

        // Each emission is one page. Page 1 replaces the data and scrolls to the top, and a later
        // empty page ends load-more.
        viewModel.list.observe(this) { list ->
            if (oldState == null) {
                oldState = list.find { it.id == postId }?.stateData
            }
            if (pageIndex == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.setList(list)
                binding.recyclerView.scrollToPosition(0)
            } else {
                if (list.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    adapter.addData(list)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }

        // Re-enables the button that changeFollowState disabled. On success the local count is
        // adjusted without going below 0: 10 becomes 11 on follow, and 0 stays 0 on unfollow.
        viewModel.followCircleResult.observe(this) {
            binding.followButton.isEnabled = true
            if (it.first) {
                followState = it.second
                if (followState == 1) {
                    followCount++
                } else if (followCount > 0) {
                    followCount--
                }
                showFollowCount(followCount)
                binding.followButton.showFollowState(followState, false)
            }
        }

        viewModel.followResult.observe(this) {
            hideLoading()
            if (it.first > 0) {
                // Every post by that author is updated, since one user can have several posts in
                // the list. The "update" payload asks for a partial rebind.
                adapter.data.filter { v -> v.userId == it.first }.forEach { postItem ->
                    postItem.followState = it.second
                    adapter.notifyItemChanged(adapter.getItemPosition(postItem), "update")
                }
            }
        }

        viewModel.thumbsUpResult.observe(this) {
            hideLoading()
            if (it.first) {
                adapter.data.find { v -> v.id == it.second }?.let { postItem ->
                    postItem.changeLikeState()
                    adapter.notifyItemChanged(adapter.getItemPosition(postItem))
                }
            }
        }

        // On success the row is removed locally and the deletion is broadcast through
        // postDeletedEvent; the loading state is cleared either way.
        viewModel.deleteResult.observe(this) {
            if (it.first) {
                adapter.data.find { v -> v.id == it.second }?.let { postItem ->
                    adapter.removeAt(adapter.getItemPosition(postItem))
                }
                postDeletedEvent(it.second)
            }
            hideLoading()
        }

    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            back()
        }
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }

        binding.btnNewest.isSelected = true
        binding.btnNewest.setOnClickListener {
            if (!Utils.isValid(binding.tabLayout)) return@setOnClickListener
            // Tapping the sort that is already active does nothing, so the list is not reloaded
            // needlessly.
            if (it.isSelected) {
                return@setOnClickListener
            }
            it.isSelected = true
            binding.btnHottest.isSelected = false
            binding.btnHottest.typeface = Typeface.DEFAULT
            binding.btnNewest.typeface = Typeface.DEFAULT_BOLD
            changeSort(2)
        }
        binding.btnHottest.setOnClickListener {
            if (!Utils.isValid(binding.tabLayout)) return@setOnClickListener
            if (it.isSelected) {
                return@setOnClickListener
            }
            it.isSelected = true
            binding.btnNewest.isSelected = false
            binding.btnHottest.typeface = Typeface.DEFAULT_BOLD
            binding.btnNewest.typeface = Typeface.DEFAULT
            changeSort(1)
        }


        throttleClick(binding.followButton) {
            changeFollowState()
        }

    }

    private fun changeSort(type: Int) {
        sortType = type
        pageIndex = 1
        loadList()
    }


    /**
     * Reloads both the header and the list for the current circleId using the current pageIndex,
     * so callers reset pageIndex to 1 first.
     */
    override fun loadData() {
        viewModel.loadData(circleId)
        loadList()
    }


    private fun loadList() {
        viewModel.loadList(circleId, sortType, pageIndex)
    }

    /**
     * A null info still resets followState and followCount to 0 and may capture the snapshot, then
     * returns before any view is touched.
     */
    private fun showInfo(info: CircleDetail?) {
        followState = info?.followState ?: 0
        followCount = info?.followCount ?: 0
        if (oldCircleFollowState == -1) {
            oldCircleFollowState = followState
        }
        info ?: return
        // An empty URL leaves the header's existing background in place.
        if (info.headerBg.isNotEmpty()) {
            showHeaderBg(info.headerBg)
        }
        GlideManager.showImage(this, info.icon, binding.circleIcon)
        binding.tvCircleName.text = info.name
        binding.tvCircleDesc.text = info.desc
        showFollowCount(info.followCount)
        binding.followButton.showFollowState(followState, false)
    }

    private fun showFollowCount(followCount: Int) {
        val desc = "${followCount}人 关注"
        val style = SpannableStringBuilder(desc)
        // The span covers the digits plus the "人" character. For 128 the text is "128人 关注" and
        // count is 4, so "128人" is shown white and bold.
        val count = followCount.toString().length + 1
        style.setSpan(
            ForegroundColorSpan(Color.WHITE),
            0, count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            StyleSpan(Typeface.BOLD),
            0, count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvFollowCount.text = style
    }

    private fun showHeaderBg(url: String) {
        Glide.with(this).load(GlideManager.buildUrl(url))
            .placeholder(R.drawable.circle_header_bg)
            .error(R.drawable.circle_header_bg)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.header)
    }

    /**
     * 删除前端指定帖子
     *
     * @param postId Int
     */
    fun deletePost(postId: Int) {
        showLoading()
        viewModel.deletePost(postId)
    }

    /**
     * The button stays disabled until followCircleResult arrives, so repeated taps cannot send
     * overlapping requests. The requested state is the opposite of followState.
     */
    private fun changeFollowState() {
        binding.followButton.isEnabled = false
        viewModel.changeCircleFollowState(
            circleId,
            if (followState != 1) 1 else 0
        )
    }

    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // Other screens are told to reload the followed list only when the circle follow state
        // differs from the first loaded one.
        if (oldCircleFollowState != followState) {
            EventUtils.postEvent("EVENT_RELOAD_HOME_MY_FOLLOW")
        }

        val postItem = adapter.data.firstOrNull { p -> p.id == postId }
        // A result is set only when the tracked post is still in the list and its state differs
        // from the snapshot; otherwise the activity finishes with no result data.
        if (postItem?.stateData?.isDiff(oldState) == true) {
            val data = Intent()
            data.putExtra("CommunityResultData", postItem.stateData)
            setResult(RESULT_OK, data)
        }
        finish()
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts. It is shared
     * by the post detail, homepage and forward pages opened from list rows.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // A missing or null result extra ends handling with no change.
            val result = it.data?.getSerializableExtra("CommunityResultData") as CommunityStateData?
                ?: return@registerForActivityResult
            val postItem = adapter.data.find { i -> i.id == result.postId }
            // followState is always overwritten. The other fields keep their current values when
            // the result's value is null.
            postItem?.let { i ->
                i.followState = result.followState
                i.forwardCount = result.forwardCount ?: i.forwardCount
                i.forwardState = result.forwardState ?: i.forwardState
                i.commentCount = result.commentCount ?: i.commentCount
                i.likeCount = result.likeCount ?: i.likeCount
                i.likeState = result.likeState ?: i.likeState
                adapter.notifyItemChanged(adapter.getItemPosition(i), "update")
            }

        }
    }
}
