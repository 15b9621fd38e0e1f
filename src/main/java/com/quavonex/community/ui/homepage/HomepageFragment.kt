/*
 * Shows a paged list of one user's posts, loading pages through HomepageViewModel and feeding them
 * into CommunityAdapter. pageIndex is the shared state: the first view and pull-to-refresh set it
 * to 1, load-more increments it, and the list observer reads it to decide between replacing and
 * appending. Detail, forward and circle screens all open through one launcher, whose result
 * patches the matching post in place. Like and delete taps show a loading state and call the view
 * model, and the matching observers hide it and update or remove the post.
 */
package com.quavonex.community.ui.homepage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.app.App
import com.quavonex.community.ActivityJumpUtil
import com.quavonex.community.BaseFragment
import com.quavonex.community.R
import com.quavonex.community.databinding.FragmentHomepageBinding
import com.quavonex.community.network.model.CommunityStateData
import com.quavonex.community.ui.CommunityActionFragment
import com.quavonex.community.ui.CommunityAdapter
import com.quavonex.community.ui.circle.detail.CircleDetailActivity
import com.quavonex.community.ui.detail.PostDetailActivity

class HomepageFragment : BaseFragment() {

    /**
     * Runs whenever a returned result is applied to a post, whether or not its followState
     * actually changed.
     */
    private var onFollowStateChange: (() -> Unit)? = null

    fun setOnFollowStateChange(listener: () -> Unit) {
        onFollowStateChange = listener
    }

    private lateinit var binding: FragmentHomepageBinding
    private lateinit var viewModel: HomepageViewModel
    private lateinit var adapter: CommunityAdapter
    /**
     * Must hold the page being requested before loadData runs, because the list observer reads it
     * when the response arrives.
     */
    private var pageIndex = 1
    /**
     * Stays 0 without a "user_id" argument. Compared with App's myUserId to pick the adapter flag
     * and the delete-or-report menu.
     */
    private var userId = 0

    /**
     * Declared as a property so it is registered before the fragment starts, as the Activity
     * Result API requires.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data
            val responseData =
                data?.getSerializableExtra("CommunityResultData") as CommunityStateData?
                    ?: return@registerForActivityResult
            val item =
                adapter.data.find { item -> item.id == responseData.postId } ?: return@registerForActivityResult
            item.followState = responseData.followState
            onFollowStateChange?.invoke()
            // A null field in the result keeps the current value, so a null likeCount leaves a
            // count of 12 at 12.
            item.forwardCount = responseData.forwardCount ?: item.forwardCount
            item.forwardState = responseData.forwardState ?: item.forwardState
            item.commentCount = responseData.commentCount ?: item.commentCount
            item.likeCount = responseData.likeCount ?: item.likeCount
            item.likeState = responseData.likeState ?: item.likeState
            // The "update" payload goes to the adapter as a partial-change hint for that row.
            adapter.notifyItemChanged(adapter.getItemPosition(item), "update")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt("user_id", userId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomepageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here because the view can be rebuilt while this fragment instance, and its old
        // page number, survives.
        pageIndex = 1
        initRecyclerView()
        bindViewModel()
        loadData()
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
        subscribePostDelete()
    }

    companion object {
        @JvmStatic
        fun newInstance(userId: Int) = HomepageFragment().apply {
            arguments = Bundle().apply {
                putInt("user_id", userId)
            }
        }
    }

    override fun onPostDelete(postId: Int) {
        val item = adapter.data.firstOrNull { it.id == postId }
        item?.let {
            adapter.remove(it)
        }
    }

    private fun initRecyclerView() {
        adapter = CommunityAdapter(userId == App.getInstance().myUserId, false)
        binding.recyclerView.adapter = adapter
        // With no item animator, notifyItemChanged redraws rows without the default change
        // animation.
        binding.recyclerView.itemAnimator = null
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            PostDetailActivity.start(requireContext(), item.id, launcher, userId)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.iv_more -> {
                    // The same item-child handler serves every row, so the action sheet is built
                    // per tap for that row's post.
                    val action =
                        if (userId == App.getInstance().myUserId) {
                            CommunityActionFragment.showDelete()
                        } else {
                            CommunityActionFragment.showReport()
                        }
                    // 1 = report, 2 = delete
                    action.setOnConfirm { type ->
                        if (type == 1) {
                            report(item.id)
                        }
                        if (type == 2) {
                            delete(item.id)
                        }
                    }
                    action.show(childFragmentManager, "action")
                }
                R.id.item_forward_count -> {
                    ActivityJumpUtil.jumpToForward(
                        requireContext(),
                        launcher,
                        item.id,
                        item.username
                    )
                }
                R.id.item_like_count -> {
                    showLoading()
                    // Sends the toggled state: likeState 1 sends 0, any other value sends 1. The
                    // local post flips only after thumbsUpResult reports success.
                    viewModel.thumbsUp(item.id, if (item.likeState == 1) 0 else 1, item.circleId)
                }
                R.id.circle_layout -> {
                    // A post without a circle passes 0 as the circle id.
                    CircleDetailActivity.start(requireContext(), item.circleId ?: 0, item.id, launcher)
                }
            }
        }
    }

    internal fun delete(postId: Int) {
        showLoading()
        viewModel.deletePost(postId)
    }

    internal fun report(postId: Int) {
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[HomepageViewModel::class.java]
        viewModel.message.observe(viewLifecycleOwner) {
            showToast(it)
        }
        viewModel.list.observe(viewLifecycleOwner) {
            // Page 1 replaces the whole list and swaps the loading placeholder for the no-data
            // view. Later pages are appended, and an empty later page ends load-more.
            if (pageIndex == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.setEmptyView(R.layout.empty_view_no_data)
                adapter.setList(it)
            } else {
                if (it.isEmpty()) {
                    // Passing false keeps the end-of-list footer visible.
                    adapter.loadMoreModule.loadMoreEnd(false)
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        viewModel.thumbsUpResult.observe(viewLifecycleOwner) {
            hideLoading()
            // first is the success flag and second is the post id.
            if (it.first) {
                val item = adapter.data.firstOrNull { item -> item.id == it.second }
                item?.let { po ->
                    po.changeLikeState()
                    adapter.notifyItemChanged(adapter.getItemPosition(po))
                }
            }
        }
        viewModel.deleteResult.observe(viewLifecycleOwner) {
            // On failure nothing is removed, but hideLoading below still runs, so the loading
            // state clears either way.
            it.takeIf { pair -> pair.first }?.let { pair ->
                val item = adapter.data.firstOrNull { item -> item.id == pair.second }
                item?.let { po ->
                    adapter.removeAt(adapter.getItemPosition(po))
                }
                // Broadcast even when the post was not found in this adapter.
                postDeletedEvent(pair.second)
            }
            hideLoading()
        }
    }

    override fun loadData() {
        // Always requests the current pageIndex, so callers set it first.
        viewModel.loadData(userId, pageIndex)
    }
}
