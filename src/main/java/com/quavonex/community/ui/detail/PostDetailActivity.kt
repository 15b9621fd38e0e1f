/*
 * Shows one community post and its paged comment list. onCreate reads the post id, builds the
 * header and adapter, wires the view model observers and click handlers, then asks for the post
 * and the first comment page together. Each user action (like, follow, reply, comment, delete,
 * report) shows the loading indicator and calls a PostDetailViewModel method. A matching LiveData
 * observer then updates the views in place or reloads. pageIndex and sortType are shared state
 * that decide which comment page is requested and whether a result replaces or extends the list,
 * and back() returns the post's stateData to the caller.
 */
package com.quavonex.community.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.quavonex.common.app.App
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.community.ActivityJumpUtil
import com.quavonex.community.BaseActivity
import com.quavonex.community.R
import com.quavonex.community.databinding.ActivityPostDetailBinding
import com.quavonex.community.network.model.PostDetail
import com.quavonex.community.ui.CommunityActionFragment
import com.quavonex.community.ui.ImageNineGridAdapter
import com.quavonex.community.ui.circle.detail.CircleDetailActivity
import com.quavonex.community.ui.comment.CommentDetailActivity
import com.quavonex.community.ui.comment.CommunityCommentActionFragment
import com.quavonex.community.ui.homepage.CommunityHomepageActivity
import com.quavonex.community.ui.images.CommunityImagesActivity
import com.quavonex.community.view.CommunityUserView
import com.quavonex.community.view.NineGridLayout

class PostDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityPostDetailBinding
    /**
     * Read from the "post_id" extra and 0 when it is absent; every post, comment, like, delete and
     * report request is made with this id.
     */
    var postId = 0
    /**
     * Compared with the post author when the avatar is tapped: if they match, the activity
     * finishes instead of opening another homepage for the same user.
     */
    private var fromUserId = 0
    /**
     * 1 asks for the hottest comments and 0 for the newest; it starts at 1 to match tvHottest
     * being selected in setListener.
     */
    private var sortType = 1
    /**
     * Starts at 1. The commentList observer replaces the list when it is 1 and appends otherwise,
     * so every full reload resets it to 1 first.
     */
    private var pageIndex = 1
    /**
     * Inflated once in initRecyclerView, before setListener and showData look up its child views.
     */
    private var header: View? = null
    lateinit var viewModel: PostDetailViewModel
    private lateinit var adapter: CommentReplyAdapter
    /**
     * Last post received, or null before loading finishes or after a failed load; the share, like,
     * avatar and back handlers do nothing with it while it is null.
     */
    var detail: PostDetail? = null

    /**
     * Used for the forward screen; whatever it returns, only the post is reloaded (for example its
     * forward count) and the comment list is left as it is.
     */
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.loadData(postId)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        postId = intent.getIntExtra("post_id", 0)
        fromUserId = intent.getIntExtra("from_user_id", 0)
        super.onCreate(savedInstanceState)
        binding = ActivityPostDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Order matters: initRecyclerView creates the adapter and header that the observers in
        // bindViewModel and the handlers in setListener use.
        initRecyclerView()
        bindViewModel()
        setListener()
        showLoading()
        loadData()
        subscribePostDelete()
    }

    /**
     * Reloads only when the deleted id is this post, so the view model's next result reflects the
     * deletion.
     */
    override fun onPostDelete(postId: Int) {
        if (this.postId == postId)
            viewModel.loadData(postId)
    }

    private fun initRecyclerView() {
        adapter = CommentReplyAdapter()
        binding.recyclerView.adapter = adapter
        header = View.inflate(context, R.layout.post_detail_header, null)
        adapter.addHeaderView(header!!)
        // Keeps the post header on screen while the empty view is shown, so a post with no
        // comments still shows its content.
        adapter.headerWithEmptyEnable = true
        // Loading placeholder until the first page arrives; the commentList observer swaps it for
        // the no-data view.
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        // The page number is raised before the request; the commentList observer then appends that
        // page or ends paging.
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadComment()
        }
        // Comments written by the current user (userId equal to App's myUserId) get a sheet that
        // also offers delete, while others get copy only; returning true consumes the long press.
        adapter.setOnItemChildLongClickListener { _, _, position ->
            val item = adapter.getItem(position)
            val fragment = if (item.userId == App.getInstance().myUserId) {
                CommunityCommentActionFragment.showDelete()
            } else {
                CommunityCommentActionFragment.newInstance()
            }
            fragment.setOnCopy {
                ClipboardUtils.copyText(item.content)
                fragment.showToast("内容已复制")
            }
            fragment.setOnDelete {
                deleteComment(item.id)
            }
            fragment.show(supportFragmentManager, "action")
            true
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.user_avatar -> {
                    CommunityHomepageActivity.start(this, item.userId)
                }

                R.id.comment_reply_layout -> {
                    CommentDetailActivity.start(this, item.id, commentLauncher)
                }

                R.id.reply_like_count -> {
                    // Toggles the like: a current state of 1 sends 0, and any other value sends 1.
                    val likeState = if (item.likeState == 1) {
                        0
                    } else {
                        1
                    }
                    showLoading()
                    // circleId is null when the post has not loaded; the result comes back through
                    // thumbsUpResult.
                    viewModel.thumbsUpComment(item.id, likeState, detail?.circleId)
                }

                // Tapping the reply action or the comment text replies to that comment, with
                // item.id as the parent; replyResult handles the outcome.
                R.id.action_reply, R.id.comment_content -> {
                    val fragment = CommunityReplyFragment.newInstance(item.name)
                    fragment.setOnConfirm {
                        showLoading()
                        viewModel.reply(postId, item.id, it)
                    }
                    fragment.show(supportFragmentManager, "reply")
                }
            }
        }
    }


    private fun bindViewModel() {
        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModel = ViewModelProvider(this).get(PostDetailViewModel::class.java)
        viewModel.message.observe(this) {
            showToast(it)
        }
        viewModel.postDeleted.observe(this) {
            if (it)
                showToast("帖子已被删除")
        }
        // A null post hides the header with INVISIBLE, which keeps its space, and clears the
        // comments; any value also ends the pull-to-refresh.
        viewModel.data.observe(this) {
            binding.refreshLayout.finishRefresh()
            detail = it
            showData(it)
            hideLoading()
            if (it == null) {
                header?.visibility = View.INVISIBLE
                adapter.setList(arrayListOf())
            } else {
                header?.visibility = View.VISIBLE
            }
        }
        // Example: with pageIndex 3, an empty list calls loadMoreEnd, and a list of 10 items is
        // appended and paging continues.
        viewModel.commentList.observe(this) {
            hideLoading()
            if (pageIndex == 1) {
                adapter.setEmptyView(R.layout.empty_view_no_data)
                adapter.setList(it)
            } else if (it.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.addData(it)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        // first is 1 for a post like and greater than 1 for a comment like; second holds the
        // target id and the new state. The count changes locally without a reload, so 5 likes with
        // a new state of 1 becomes 6, and with 0 becomes 4.
        viewModel.thumbsUpResult.observe(this) {
            if (it.first <= 0) {
            } else if (it.first == 1) {
                detail?.likeCount = (detail?.likeCount ?: 0) + if (it.second.second == 1) {
                    1
                } else {
                    -1
                }
                detail?.likeState = it.second.second
                binding.tvLikeCount.text = "${detail?.likeCount ?: 0}"
                binding.tvLikeCount.isSelected = detail?.likeState == 1
            } else {
                // The comment is matched by id in the current adapter data; if no comment has that
                // id, nothing changes.
                val item = adapter.data.firstOrNull { item ->
                    item.id == it.second.first
                }
                if (item != null) {
                    item.likeCount =
                        (item.likeCount ?: 0) + if (it.second.second == 1) {
                            1
                        } else {
                            -1
                        }
                    item.likeState = it.second.second
                    // Offset by one for the header view
                    val index = adapter.getItemPosition(item) + 1
                    adapter.notifyItemChanged(index)
                }
            }
            hideLoading()
        }
        // Only first is read. On success the post (comment count) and comments are both reloaded
        // from page 1.
        viewModel.replyResult.observe(this) {
            if (it.first) {
                pageIndex = 1
                loadData()
            } else {
                hideLoading()
            }
        }
        // A successful top-level comment also restores the input hint text before the full reload.
        viewModel.commentResult.observe(this) {
            if (it) {
                binding.tvComment.setText(R.string.community_reply_hint)
                pageIndex = 1
                loadData()
            } else {
                hideLoading()
            }
        }
        // On success the deletion is sent out through postDeletedEvent with this id before the
        // screen closes.
        viewModel.deletePostResult.observe(this) {
            hideLoading()
            if (it) {
                postDeletedEvent(postId)
                showToast("删除成功")
                finish()
            }
        }
        viewModel.deleteCommentResult.observe(this) {
            if (it) {
                pageIndex = 1
                loadData()
            } else {
                hideLoading()
            }
        }
        // After a follow change the whole post is reloaded to pick up the new followState instead
        // of flipping it locally.
        viewModel.followResult.observe(this) {
            if (it) {
                viewModel.loadData(postId)
            } else {
                hideLoading()
            }
        }
        viewModel.reportResult.observe(this) {
            if (it) {
                showToast("举报成功，等待管理员核查~")
            }
            hideLoading()
        }
    }

    private fun setListener() {
        // Pull-to-refresh reloads both post and comments; the data observer ends the refresh
        // animation.
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
        binding.titleBar.setOnBack {
            back()
        }
        throttleClick(binding.ivShare) {
            // The share sheet only opens after the post has loaded, since forwarding needs its
            // name.
            if (detail == null) return@throttleClick
            val fragment = SharePostFragment.newInstance(postId)
            fragment.setOnForward {
                ActivityJumpUtil.jumpToForward(fragment.context, launcher, postId, detail?.name ?: "")
            }
            fragment.setOnReport {
                showLoading()
                viewModel.report(postId)
            }
            fragment.show(supportFragmentManager, "share")
        }
        header?.findViewById<CommunityUserView>(R.id.userView)?.run {
            throttleClick(findViewById(R.id.iv_avatar)) {
                detail?.let {
                    // If fromUserId matches the author, the user most likely came from that
                    // homepage, so finishing goes back rather than stacking another one.
                    if (fromUserId == it.userId) {
                        finish()
                    } else {
                        CommunityHomepageActivity.start(this@PostDetailActivity, it.userId)
                    }
                }
            }
            throttleClick(findViewById(R.id.follow_button)) {
                detail?.let {
                    // Sends the opposite of the current followState: 1 becomes 0, anything else
                    // becomes 1.
                    val state = if (it.followState == 1) 0 else 1
                    showLoading()
                    viewModel.changeFollowState(it.userId, state)
                }
            }
        }
        header?.let { header ->
            val tvHottest = header.findViewById<TextView>(R.id.tvHottest)
            // Hottest starts selected, matching sortType 1.
            tvHottest.isSelected = true
            val tvNewest = header.findViewById<TextView>(R.id.tvNewest)
            throttleClick(tvHottest) {
                // Tapping the tab that is already selected does nothing, so the same sort is not
                // requested twice.
                if (tvHottest.isSelected)
                    return@throttleClick
                tvHottest.isSelected = true
                tvNewest.isSelected = false
                sortType = 1
                reloadComment()
            }
            throttleClick(tvNewest) {
                if (tvNewest.isSelected)
                    return@throttleClick
                tvHottest.isSelected = false
                tvNewest.isSelected = true
                sortType = 0
                reloadComment()
            }
        }
        // Same forward flow as the share sheet, reloaded through launcher on return.
        throttleClick(binding.tvForwardCount) {
            detail?.let {
                ActivityJumpUtil.jumpToForward(context, launcher, postId, detail?.name ?: "")
            }
        }
        throttleClick(binding.tvLikeCount) {
            detail?.let {
                // Same toggle rule as comment likes; the result comes back with first equal to 1.
                val state = if (it.likeState == 1) {
                    0
                } else {
                    1
                }
                showLoading()
                viewModel.thumbsUpPost(postId, state, it.circleId)
            }
        }
        header?.findViewById<View>(R.id.circleLayout)?.run {
            throttleClick(this) {
                // Uses id 0 when circleInfo is missing; showData hides circleLayout in that case.
                val circleId = detail?.circleInfo?.id ?: 0
                CircleDetailActivity.start(context, circleId)
            }
        }
        header?.findViewById<View>(R.id.btnCircle)?.run {
            throttleClick(this) {
                val circleId = detail?.circleInfo?.id ?: 0
                CircleDetailActivity.start(context, circleId)
            }
        }
        // Comments on the post itself, with no parent comment; commentResult handles the outcome.
        throttleClick(binding.tvComment) {
            val fragment = CommunityReplyFragment.newInstance()
            fragment.setOnConfirm {
                viewModel.comment(postId, it)
            }
            fragment.show(supportFragmentManager, "comment")
        }
    }

    /**
     * Result from CommentDetailActivity: non-OK results are ignored, "comment_change" reloads post
     * and comments because counts may have changed, and otherwise only the comments are reloaded
     * from page 1.
     */
    private val commentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                if (it.data?.getBooleanExtra("comment_change", false) == true) {
                    pageIndex = 1
                    loadData()
                } else {
                    reloadComment()
                }
            }
        }


    /**
     * Requests the post and the comments at the current pageIndex; callers that want a fresh list
     * set pageIndex to 1 first.
     */
    override fun loadData() {
        viewModel.loadData(postId)
        loadComment()
    }

    /**
     * Unlike loadComment, it resets to page 1 so the observer replaces the list, for example after
     * a sort change.
     */
    private fun reloadComment() {
        pageIndex = 1
        viewModel.loadComment(postId, sortType, pageIndex)
    }

    private fun loadComment() {
        viewModel.loadComment(postId, sortType, pageIndex)
    }

    fun deletePost() {
        showLoading()
        viewModel.deletePost(postId)
    }

    fun deleteComment(commentId: Int) {
        showLoading()
        viewModel.deleteComment(commentId)
    }

    private fun showData(data: PostDetail?) {
        // The data observer already hides the header for null, so nothing is filled in.
        if (data == null) return
        header?.findViewById<CommunityUserView>(R.id.userView)?.run {
            setUser(data.user)
            // The more button and its delete sheet are shown only on the user's own post;
            // confirming calls deletePost.
            if (data.userId == App.getInstance().myUserId) {
                showMore(true)
                throttleClick(findViewById(R.id.iv_more)) {
                    val fragment = CommunityActionFragment.showDelete()
                    fragment.setOnConfirm {
                        deletePost()
                    }
                    fragment.show(supportFragmentManager, "delete")
                }
            }
        }
        val content = data.content

        if (content.isNullOrEmpty()) {
            header?.findViewById<TextView>(R.id.tvContent)?.visibility = View.GONE
        } else {
            header?.findViewById<TextView>(R.id.tvContent)?.visibility = View.VISIBLE
            setContent(content, data.tagList)
        }
        header?.findViewById<NineGridLayout>(R.id.images)?.run {
            if (data.pictures.isEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // Limit the grid to 480dp on wide screens
                if (ScreenUtils.getScreenWidth() / ScreenUtils.getScreenDensity() > 480f) {
                    // layoutParams is assigned back to itself so the view picks up the new width
                    // and lays out again.
                    layoutParams.width = SizeUtils.dp2px(480f)
                    layoutParams = layoutParams
                }
                val av = ImageNineGridAdapter(data.pictures)
                av.setItemClickListener {
                    // Opens the image viewer at the tapped index with a copy of the picture list.
                    CommunityImagesActivity.start(context, it, ArrayList(data.pictures))
                }
                adapter = av
            }
        }
        // The forwarded post has three cases: none hides the block; deleted hides it and shows the
        // deleted notice; otherwise it is filled in and tapping it opens that post in a new
        // PostDetailActivity.
        val forwardPost = data.forwardPost
        header?.findViewById<View>(R.id.forwardLayout)?.run {
            if (forwardPost == null) {
                visibility = View.GONE
            } else if (forwardPost.deleted) {
                val tvForwardPostDeleted = header?.findViewById<View>(R.id.tvForwardPostDeleted)
                visibility = View.GONE
                tvForwardPostDeleted?.visibility = View.VISIBLE
            } else {
                visibility = View.VISIBLE
                setOnClickListener {
                    start(context, forwardPost.id)
                }
                header?.findViewById<TextView>(R.id.tvForwardUser)?.text =
                    forwardPost.username
                header?.findViewById<TextView>(R.id.tvForwardContent)?.run {
                    visibility = if (forwardPost.content.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    text = forwardPost.content
                }
                header?.findViewById<NineGridLayout>(R.id.forwardImages)?.run {
                    val forwardImages = forwardPost.pictures
                    // Null or empty picture lists both hide the forwarded grid.
                    if (forwardImages.isNullOrEmpty()) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        if (ScreenUtils.getScreenWidth() / ScreenUtils.getScreenDensity() > 480f) {
                            layoutParams.width = SizeUtils.dp2px(480f)
                            layoutParams = layoutParams
                        }
                        val av = ImageNineGridAdapter(forwardImages)
                        av.setItemClickListener {
                            CommunityImagesActivity.start(context, it, ArrayList(forwardImages))
                        }
                        adapter = av
                    }
                }
            }
        }

        header?.findViewById<View>(R.id.circleLayout)?.run {
            val circleInfo = data.circleInfo
            // The circle block shows only when the id is positive and a name is present.
            if (circleInfo.id > 0 && circleInfo.name != null) {
                visibility = View.VISIBLE

                GlideManager.showImage(
                    context,
                    circleInfo.icon,
                    findViewById(R.id.circleIcon)
                )
                header?.findViewById<TextView>(R.id.tvCircleName)?.text = circleInfo.name
                header?.findViewById<TextView>(R.id.tvCircleDesc)?.text =
                    circleInfo.desc
            } else {
                visibility = View.GONE
            }
        }

        // Null comment and like counts are shown as 0.
        binding.tvForwardCount.text = "${data.forwardCount}"
        header?.findViewById<TextView>(R.id.tvCommentCount)?.text = "${data.commentCount ?: 0}"
        binding.tvLikeCount.text = "${data.likeCount ?: 0}"
        binding.tvLikeCount.isSelected = data.likeState == 1
    }

    /**
     * Each tag is coloured only at its first occurrence, because indexOf returns the first match.
     * For "x #a #a" with tag "#a", only characters 2 to 4 are marked, and tags not found are
     * skipped.
     */
    private fun setContent(content: CharSequence, tagList: List<String>) {
        val span = SpannableStringBuilder(content)
        tagList.forEach {
            val start = content.indexOf(it)
            if (start >= 0) {
                span.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorTheme)),
                    start,
                    start + it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                span.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }

                    // Keeps the tag free of the default link colour and underline
                    override fun updateDrawState(ds: TextPaint) {

                    }

                }, start, start + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        header?.findViewById<TextView>(R.id.tvContent)?.run {
            // LinkMovementMethod is needed for the ClickableSpans on the tags to receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = span
        }
    }

    /**
     * The system back button takes the same path as the title bar, so the caller gets the post
     * state either way.
     */
    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // A result with stateData is set only when the post has loaded; otherwise the activity
        // finishes with the default result.
        detail?.let { detail ->
            val intent = Intent()
            intent.putExtra("CommunityResultData", detail.stateData)
            setResult(RESULT_OK, intent)
        }
        finish()
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            postId: Int,
            launcher: ActivityResultLauncher<Intent>? = null,
            fromUserId: Int? = null
        ) {
            // With a launcher, the caller receives the result set in back(); without one, the
            // activity starts normally and no result is delivered.
            if (launcher == null) {
                val intent = Intent(context, PostDetailActivity::class.java)
                intent.putExtra("post_id", postId)
                intent.putExtra("from_user_id", fromUserId)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, PostDetailActivity::class.java)
                intent.putExtra("post_id", postId)
                intent.putExtra("from_user_id", fromUserId)
                launcher.launch(intent)
            }
        }
    }
}
