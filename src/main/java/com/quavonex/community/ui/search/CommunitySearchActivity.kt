/*
 * Searches community posts by a typed keyword and shows the paged results in a list. A search
 * stores the key, resets to page 1 and asks the view model. The list observer then replaces the
 * rows for page 1, or appends them and ends paging for later pages. Row taps open other screens
 * through one shared launcher, whose result patches the matching post. Follow, like and delete
 * actions show loading and rely on their result observers to hide it and update the affected rows.
 */
package com.quavonex.community.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.quavonex.community.ActivityJumpUtil
import com.quavonex.community.BaseInputActivity
import com.quavonex.community.R
import com.quavonex.community.databinding.ActivityCommunitySearchBinding
import com.quavonex.community.network.model.CommunityStateData
import com.quavonex.community.ui.CommunityActionFragment
import com.quavonex.community.ui.CommunityAdapter
import com.quavonex.community.ui.circle.detail.CircleDetailActivity
import com.quavonex.community.ui.detail.PostDetailActivity
import com.quavonex.community.ui.homepage.CommunityHomepageActivity

/**
 *搜索界面
 */
class CommunitySearchActivity : BaseInputActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, CommunitySearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var viewModel: CommunitySearchViewModel
    private lateinit var binding: ActivityCommunitySearchBinding
    private lateinit var adapter: CommunityAdapter

    /**
     * One-based page counter shared by search(), the load-more listener and the list observer. The
     * observer relies on it still holding the page that was requested.
     */
    private var pageIndex: Int = 1
    /**
     * Last submitted non-empty key. Load-more reuses it even if the input text has changed since
     * then.
     */
    private var searchKey: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvPost.isSelected = true
        initRecyclerView()
        bindViewModel()
        setListener()
        subscribePostDelete()
    }

    /**
     * Removes the post with this id if it is in the current results, and does nothing otherwise.
     */
    override fun onPostDelete(postId: Int) {
        adapter.data.find { it.id == postId }?.apply {
            adapter.remove(this)
        }
    }

    /**
     * Shared by every screen opened from a row so their returned CommunityStateData can be merged
     * back into the list. It is registered as a property initializer, which runs before the
     * activity starts.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data?.getSerializableExtra("CommunityResultData") as? CommunityStateData
                // Results that are not OK, or that have a missing or wrong-typed extra, leave the
                // list unchanged.
                data ?: return@registerForActivityResult
                adapter.data.find { item -> item.id == data.postId }?.apply {
                    // followState is always overwritten, while each nullable field below keeps its
                    // current value when the returned one is null.
                    this.followState = data.followState
                    this.forwardCount = data.forwardCount ?: this.forwardCount
                    this.forwardState = data.forwardState ?: this.forwardState
                    this.commentCount = data.commentCount ?: this.commentCount
                    this.likeCount = data.likeCount ?: this.likeCount
                    this.likeState = data.likeState ?: this.likeState
                    adapter.notifyItemChanged(adapter.getItemPosition(this), "update")
                }
            }
        }

    private fun initRecyclerView() {
        adapter = CommunityAdapter(false)
        binding.recyclerView.adapter = adapter
        //移除单条动画
        binding.recyclerView.itemAnimator = null
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Advance the page before loading, so the list observer treats the response as an
            // append.
            pageIndex += 1
            loadData()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.getItem(position)
            PostDetailActivity.start(this, data.id, launcher)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.getItem(position)
            when (view.id) {
                R.id.iv_avatar -> {
                    CommunityHomepageActivity.start(this, data.user.id, data.id, launcher)
                }
                R.id.follow_button -> {
                    // Toggle: 1 becomes 0, and any other value becomes 1.
                    val state = if (data.followState == 1) 0 else 1
                    showLoading()
                    // A null userId is sent as 0, and the followResult observer skips ids that are
                    // not above 0, so no row changes.
                    viewModel.changeFollowState(data.userId ?: 0, state)
                }
                R.id.iv_more -> {
                    val fragment = CommunityActionFragment.showDelete()
                    fragment.setOnConfirm {
                        deletePost(data.id)
                    }
                    fragment.show(supportFragmentManager, "delete")
                }
                R.id.item_forward_count -> {
                    ActivityJumpUtil.jumpToForward(this, launcher, data.id, data.username)
                }
                R.id.item_like_count -> {
                    val state = if (data.likeState == 1) 0 else 1
                    showLoading()
                    viewModel.thumbsUp(data.id, state, data.circleId)
                }
                R.id.circle_layout -> {
                    // A null circleId opens the circle screen with 0.
                    CircleDetailActivity.start(this, data.circleId ?: 0, data.id, launcher)
                }
            }
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[CommunitySearchViewModel::class.java]
        viewModel.message.observe(this) {
            showToast(it)
        }
        viewModel.list.observe(this) {
            // Re-enables the button that search() disabled, once any page arrives.
            binding.tvSearch.isEnabled = true
            // On page 1, install the "no results" empty view, replace the whole list and scroll to
            // the top.
            if (pageIndex == 1) {
                val empty = View.inflate(context, R.layout.empty_view_no_data, null)
                empty.findViewById<TextView>(R.id.text)?.text = "暂无搜索结果"
                adapter.setEmptyView(empty)
                adapter.setList(it)
                binding.recyclerView.scrollToPosition(0)
            } else {
                // An empty later page stops load-more. A non-empty one is appended and marks
                // loading complete, so the next load can fire.
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        viewModel.followResult.observe(this) {
            hideLoading()
            if (it.first > 0) {
                // The pair holds a userId and a new state. Every row by that user is updated,
                // since one user may have several posts in the results.
                adapter.data.filter { item -> item.userId == it.first }.forEach { item ->
                    item.followState = it.second
                    adapter.notifyItemChanged(adapter.getItemPosition(item), "update")
                }
            }
        }
        viewModel.thumbsUpResult.observe(this) {
            hideLoading()
            // The pair holds a success flag and a post id. The like is toggled locally through
            // changeLikeState rather than set from a returned value.
            if (it.first) {
                adapter.data.find { item -> item.id == it.second }?.apply {
                    changeLikeState()
                    adapter.notifyItemChanged(adapter.getItemPosition(this))
                }
            }
        }
        viewModel.deleteResult.observe(this) {
            // On success the row is removed and the deletion is broadcast by id. hideLoading runs
            // either way.
            if (it.first) {
                adapter.data.find { item -> item.id == it.second }?.apply {
                    adapter.removeAt(adapter.getItemPosition(this))
                }
                postDeletedEvent(it.second)
            }
            hideLoading()
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.etInput.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                true
            } else {
                false
            }
        }
        binding.tvSearch.throttleClick {
            search()
        }
    }

    private fun search() {
        val key = binding.etInput.text.toString()
        // Only an empty string is rejected, so a key of spaces still searches. A rejected key
        // leaves the previous results shown.
        if (key.isEmpty()) {
            showToast("请输入关键词")
            return
        }
        searchKey = key
        // Shows a loading placeholder while page 1 replaces the list.
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        pageIndex = 1
        // Disabled until the list observer fires, which blocks repeated submits of the same
        // search.
        binding.tvSearch.isEnabled = false
        loadData()
    }

    override fun loadData() {
        // Reads the current fields, so callers set searchKey and pageIndex before calling.
        viewModel.loadData(searchKey, pageIndex)
    }

    private fun deletePost(id: Int) {
        // Loading is hidden by the deleteResult observer.
        showLoading()
        viewModel.deletePost(id)
    }
}
