/*
 * Shows a paged list of community notifications for the user id passed in arguments, backed by
 * CommunityMessageViewModel. First load, refresh and load-more all call loadData with the shared
 * pageIndex. The list observer reads that same pageIndex to decide whether to replace the list or
 * append a page. Row and child taps clear unread badges, open details or follow back, and the
 * follow and badge results come back as LiveData pairs that update matching rows in place.
 */
package com.quavonex.community.ui.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.quavonex.common.BaseFragment
import com.quavonex.common.util.EventUtils
import com.quavonex.community.R
import com.quavonex.community.databinding.FragmentCommunityMessageBinding
import com.quavonex.community.ui.comment.CommentDetailActivity
import com.quavonex.community.ui.detail.PostDetailActivity

class CommunityMessageFragment : BaseFragment() {
    private lateinit var binding: FragmentCommunityMessageBinding

    private lateinit var adapter: Adapter

    private lateinit var viewModel: CommunityMessageViewModel

    companion object {
        @JvmStatic
        fun newInstance(userId: Int) =
            CommunityMessageFragment().apply {
                arguments = Bundle().apply {
                    putInt("user_id", userId)
                }
            }
    }

    private var pageIndex = 1

    private var userId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments or the key, userId stays 0.
            userId = it.getInt("user_id", userId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommunityMessageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fields outlive a destroyed view, so the page restarts at 1 whenever the view is
        // recreated.
        pageIndex = 1
        initRecyclerView()
        bindViewModel()
        loadData()
        binding.refreshLayout.setOnRefreshListener {
            // Refreshing also posts a badge-update event, then reloads page 1.
            EventUtils.postEvent("EVENT_UPDATE_MESSAGE_BADGE")
            pageIndex = 1
            loadData()
        }
    }

    private fun initRecyclerView() {
        adapter = Adapter()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        // The loading placeholder stays until the first page arrives and is then swapped for the
        // no-data view.
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // pageIndex is advanced before the request, so the list observer sees a value above 1
            // and appends.
            pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item.showBadge) {
                viewModel.clearBadge(item.id)
            }
            // Types 2 and 5 open comment detail, and type 1 does nothing on a row tap. Every other
            // type, including 3 and 4, opens the post with targetId.
            when (item.messageType) {
                2, 5 -> {
                    CommentDetailActivity.start(requireContext(), item.targetId)
                }

                1 -> {

                }

                else -> {
                    PostDetailActivity.start(requireContext(), item.targetId, fromUserId = userId)
                }
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if (item.showBadge) {
                viewModel.clearBadge(item.id)
            }
            if (view.id == R.id.item_follow_back) {
                if (!item.alreadyFollowed) {
                    // The loading indicator is hidden in the followResult observer, and 1 is the
                    // requested follow state.
                    showLoading()
                    viewModel.changeFollowState(item.userId, 1)
                }
            }
            if (view.id == R.id.item_avatar) {
                CommunityHomepageActivity.start(requireContext(), item.userId)
            }
        }
    }

    private fun bindViewModel() {
        viewModel =
            ViewModelProvider(this).get(CommunityMessageViewModel::class.java)
        viewModel.message.observe(viewLifecycleOwner) {
            showToast(it)
        }
        viewModel.list.observe(viewLifecycleOwner) {
            // Page 1 replaces everything, so an empty result shows the no-data view. On later
            // pages an empty result ends load-more: after two load-mores pageIndex is 3, and zero
            // items calls loadMoreEnd.
            if (pageIndex == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.setEmptyView(R.layout.empty_view_no_data)
                adapter.setList(it)
            } else {
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        viewModel.followResult.observe(viewLifecycleOwner) {
            hideLoading()
            // first is the user id and second the follow state. Every row from that user is
            // updated, because one user may appear in several notifications.
            if (it.first > 0) {
                adapter.data.filter { item ->
                    item.userId == it.first
                }.forEach { item ->
                    item.alreadyFollowed = it.second == 1
                    adapter.notifyItemChanged(adapter.getItemPosition(item))
                }
            }
        }
        viewModel.clearBadgeResult.observe(viewLifecycleOwner) {
            // first reports success and second is the message id, and only the first matching row
            // is cleared.
            if (it.first) {
                adapter.data.firstOrNull { item ->
                    item.id == it.second
                }?.let { item ->
                    item.clearBadge()
                    adapter.notifyItemChanged(adapter.getItemPosition(item))
                }
            }
        }
    }

    /**
     * This only forwards pageIndex, so callers must set it first.
     */
    override fun loadData() {
        viewModel.loadData(pageIndex)
    }
}
