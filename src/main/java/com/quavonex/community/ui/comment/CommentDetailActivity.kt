/*
 * Shows one comment in a header row above a paged list of its replies, for the comment id passed
 * in the launching intent. The header and adapter handle taps and long presses by calling
 * CommentDetailViewModel, and the LiveData observers registered in bindViewModel update the
 * header, the list and the activity result. onCreate must build the adapter and header before the
 * observers run, and must assign the view model before setListener and loadData use it. Replies,
 * deletes and likes set RESULT_OK so that a caller launched through an ActivityResultLauncher
 * learns the data changed.
 */
package com.quavonex.community.ui.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ClipboardUtils
import com.quavonex.common.app.App
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.community.BaseActivity
import com.quavonex.community.R
import com.quavonex.community.databinding.ActivityCommentDetailBinding
import com.quavonex.community.network.model.CommentItem
import com.quavonex.community.ui.detail.CommunityReplyFragment
import com.quavonex.community.ui.homepage.CommunityHomepageActivity

class CommentDetailActivity : BaseActivity() {

    /**
     * Reply page to request next. A value of 1 makes the list observer replace the list, and
     * higher values append. Load-more increments it, and refresh, reply and delete reset it to 1
     * before reloading.
     */
    private var pageIndex = 1
    /**
     * Stays 0 when the intent carries no "comment_id" extra.
     */
    private var commentId: Int = 0
    private lateinit var adapter: ReplyAdapter
    /**
     * Stays null until the detail loads. The header avatar and like taps and the bottom reply
     * button do nothing while it is null.
     */
    private var data: CommentItem? = null
    private var header: View? = null
    /**
     * Set from the loaded detail in showDetail, or 0 when there is none. It is sent with every
     * reply request.
     */
    private var postId: Int = 0
    private lateinit var viewModel: CommentDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        commentId = intent.getIntExtra("comment_id", commentId)
        super.onCreate(savedInstanceState)
        binding = ActivityCommentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        bindViewModel()
        setListener()
        showLoading()
        loadData()
    }

    private lateinit var binding: ActivityCommentDetailBinding

    private fun initRecyclerView() {
        adapter = ReplyAdapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        // Keeps the header row visible together with the empty view when there are no replies.
        adapter.headerWithEmptyEnable = true
        adapter.setEmptyView(R.layout.empty_view_no_data)
        initHeader()
        // Each load-more asks for the next page of the same comment's replies. The list observer
        // then appends the page or ends load-more.
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadReply()
        }
        // Long press on a reply opens an action sheet. The author of the reply also gets a delete
        // option, while other users can only copy. Returning true consumes the long press.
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
                deleteReply(item.id)
            }
            fragment.show(supportFragmentManager, "action")
            true
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.user_avatar -> {
                    CommunityHomepageActivity.start(getContext(), item.userId)
                }
                // Opens a reply dialog addressed to this reply's author. The text is sent with the
                // reply's id as its target.
                R.id.reply_content, R.id.action_reply -> {
                    val fragment = CommunityReplyFragment.newInstance(item.name)
                    fragment.setOnConfirm { content ->
                        reply(item.id, content)
                    }
                    fragment.show(supportFragmentManager, "reply")
                }
                R.id.reply_like_count -> {
                    showLoading()
                    // Toggles the like: a current likeState of 1 sends 0, and any other value
                    // sends 1.
                    val thumbsUp = if (item.likeState == 1) 0 else 1
                    viewModel.thumbsUp(item.id, thumbsUp, item.circleId)
                }
            }
        }
    }

    private fun initHeader() {
        // Inflated without a parent and added as the adapter header, so it is row 0 and adapter
        // row n sits at list position n + 1.
        val header = View.inflate(getContext(), R.layout.comment_detail, null)
        throttleClick(header.findViewById<ImageView>(R.id.user_avatar)) {
            data?.let { CommunityHomepageActivity.start(header.context, it.userId) }
        }
        throttleClick(header.findViewById<TextView>(R.id.comment_like_count)) {
            data?.let {
                showLoading()
                val thumbsUp = if (it.likeState == 1) 0 else 1
                viewModel.thumbsUp(it.id, thumbsUp, it.circleId)
            }
        }
        throttleClick(header.findViewById<TextView>(R.id.action_reply)) {
            reply()
        }
        adapter.addHeaderView(header)
        this.header = header
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(CommentDetailViewModel::class.java)
        viewModel.message.observe(this) {
            showToast(it)
        }
        // True means the comment itself no longer exists. The result is still flagged as changed
        // so the caller can refresh.
        viewModel.commentDeleted.observe(this) {
            if (it) {
                setCommentChangeResult()
                showToast("评论已被删除")
            }
        }
        // Arrives after a load or refresh. A null detail makes the header INVISIBLE, which keeps
        // its space, and showDetail resets postId to 0.
        viewModel.data.observe(this) {
            binding.refreshLayout.finishRefresh()
            data = it
            showDetail(it)
            hideLoading()
            if (it == null) {
                header?.visibility = View.INVISIBLE
            } else {
                header?.visibility = View.VISIBLE
            }
        }
        // Page 1 replaces the whole list and scrolls to the top. A later page appends, or ends
        // load-more when it comes back empty.
        viewModel.list.observe(this) {
            hideLoading()
            if (pageIndex == 1) {
                adapter.setList(it)
                binding.recyclerView.scrollToPosition(0)
            } else {
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        // Only the pair's first value is read, as the success flag. On success both the detail and
        // reply page 1 are reloaded to show the new reply.
        viewModel.replyResult.observe(this) {
            if (it.first) {
                setCommentChangeResult()
                pageIndex = 1
                loadData()
            } else {
                hideLoading()
            }
        }
        // On success the detail and the first page of replies are reloaded, as after a reply.
        viewModel.deleteResult.observe(this) {
            if (it) {
                setCommentChangeResult()
                pageIndex = 1
                loadData()
            } else {
                hideLoading()
            }
        }
        // second holds the liked item's id and its new state. An id other than commentId is a
        // reply and is patched in place. For example, a reply with likeCount 4 liked with state 1
        // becomes 5. An id equal to commentId updates the header instead.
        viewModel.thumbsUpResult.observe(this) {
            if (it.first) {
                // Marks the result OK without the "comment_change" extra, unlike replies and
                // deletes.
                setResult(RESULT_OK)
                //点赞其他回复
                if (it.second.first != commentId) {
                    val reply = adapter.data.firstOrNull { e -> e.id == it.second.first }
                    reply?.also { e ->
                        e.likeCount = (e.likeCount ?: 0) + if (it.second.second == 1) 1 else -1
                        e.likeState = it.second.second
                        // +1 skips the header row
                        adapter.notifyItemChanged(adapter.getItemPosition(e) + 1)
                    }
                    hideLoading()
                } else {
                    updateLikeState(it.second.second)
                }
            }
            hideLoading()
        }
    }


    /**
     * Result intent that tells the caller the comment or its replies changed.
     */
    private fun setCommentChangeResult() {
        val data = Intent()
        data.putExtra("comment_change", true)
        setResult(RESULT_OK, data)
    }

    /**
     * Applies a like change to the cached detail and the header without reloading. A null
     * likeCount counts as 0, so a count of 7 with state 0 becomes 6.
     */
    private fun updateLikeState(state: Int) {
        data?.also {
            it.likeCount = (it.likeCount ?: 0) + if (state == 1) 1 else -1
            it.likeState = state
            header?.findViewById<TextView>(R.id.comment_like_count)?.also { tvCount ->
                tvCount.isSelected = it.likeState == 1
                tvCount.text = it.likeCount.toString()
            }
        }
    }

    private fun setListener() {
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
        // Ignored until the detail has loaded, so the reply dialog never opens for an unknown
        // comment.
        throttleClick(binding.tvReply) {
            if (data == null) {
                return@throttleClick
            }
            reply()
        }
    }

    /**
     * Reloads the detail and the current reply page. Callers that refresh set pageIndex to 1
     * first.
     */
    override fun loadData() {
        viewModel.loadData(commentId)
        loadReply()
    }

    private fun loadReply() {
        viewModel.loadReply(commentId, pageIndex)
    }

    fun deleteReply(replyId: Int) {
        showLoading()
        viewModel.deleteReply(replyId)
    }

    /**
     * postId is updated before the null check, so a missing detail clears it to 0.
     */
    private fun showDetail(detail: CommentItem?) {
        postId = detail?.postId ?: 0
        if (detail == null) {
            return
        }
        // Does nothing if the header has not been built yet.
        val header = header ?: return
        header.findViewById<TextView>(R.id.tvReplyCount)?.text = "${detail.commentCount ?: 0}"
        header.findViewById<ImageView>(R.id.user_avatar)?.also {
            GlideManager.showAvatar(header.context, detail.avatar, it)
        }
        header.findViewById<TextView>(R.id.user_nickname)?.text = detail.name
        header.findViewById<TextView>(R.id.user_tag)?.also {

        }
        header.findViewById<TextView>(R.id.comment_like_count)?.also {
            it.isSelected = detail.likeState == 1
            it.text = "${detail.likeCount}"
        }
        header.findViewById<TextView>(R.id.comment_content)?.also {
            it.text = detail.content
        }
        header.findViewById<TextView>(R.id.comment_publish_date)?.also {
            it.text = StringUtil.format("%s", detail.publishDate)
        }
    }

    //回复评论
    private fun reply() {
        // Addresses the dialog to the comment's author, or uses an empty name when the detail is
        // missing.
        val fragment = CommunityReplyFragment.newInstance(data?.name ?: "")
        fragment.setOnConfirm { content ->
            replyComment(content)
        }
        fragment.show(supportFragmentManager, "reply")
    }

    //回复评论
    private fun replyComment(replyContent: String) {
        showLoading()
        // Uses commentId as the target, so the new reply belongs to the comment itself.
        viewModel.reply(postId, commentId, replyContent)
    }

    //回复回复
    fun reply(replyId: Int, replyContent: String) {
        showLoading()
        // Same request as replyComment, but it targets a reply's id within the same post.
        viewModel.reply(postId, replyId, replyContent)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, commentId: Int, launcher: ActivityResultLauncher<Intent>? = null) {
            if (launcher == null) {
                val intent = Intent(context, CommentDetailActivity::class.java)
                intent.putExtra("comment_id", commentId)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, CommentDetailActivity::class.java)
                intent.putExtra("comment_id", commentId)
                launcher.launch(intent)
            }
        }
    }
}
