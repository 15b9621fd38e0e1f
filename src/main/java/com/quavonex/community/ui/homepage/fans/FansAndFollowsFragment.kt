/*
 * Shows a paged list of a user's fans or followed users and lets the viewer open profiles or
 * toggle follows. pageIndex is shared state: first display and pull-to-refresh reset it to 1,
 * load-more increments it, and the list observer reads it to choose between replacing the rows and
 * appending. Follow taps go to FansAndFollowsViewModel.changeFollowState, and its result updates
 * the matching row in place. Arguments come from newInstance and are read in onCreate.
 */
package com.quavonex.community.ui.homepage.fans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.quavonex.common.BaseFragment
import com.quavonex.common.app.App
import com.quavonex.community.R
import com.quavonex.community.databinding.FragmentFansAndFollowsBinding
import com.quavonex.community.ui.homepage.CommunityHomepageActivity

class FansAndFollowsFragment : BaseFragment() {

    private var userId: Int = 0
    /**
     * Type 1 requests fans; any other value requests followed users.
     */
    private var type: Int = 1
    private lateinit var binding: FragmentFansAndFollowsBinding
    private lateinit var adapter: Adapter
    private lateinit var viewModel: FansAndFollowsViewModel
    /**
     * The observer reads this when a response arrives, so it reflects the latest page requested,
     * not necessarily the page that response belongs to.
     */
    private var pageIndex:Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getInt(ARG_USER_ID, userId)
            type = it.getInt(ARG_TYPE, type)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFansAndFollowsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here because the fragment instance can outlive its view and would keep the old
        // page number.
        pageIndex = 1
        initRecyclerView()
        bindViewModel()
        // Must run after bindViewModel, since loadData uses the lateinit viewModel.
        loadData()
        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
    }

    private fun initRecyclerView() {
        adapter = Adapter()
        binding.recyclerView.adapter = adapter
        // With no animator, notifyItemChanged after a follow change redraws the row without a
        // change animation.
        binding.recyclerView.itemAnimator = null
        // The loading view stays until the first page arrives; the observer then switches to the
        // no-data view.
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page increments before the request; a failed request arrives as an empty list,
            // which ends load-more.
            pageIndex++
            loadData()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if (view.id == R.id.item_avatar) {
                if (App.getInstance().myUserId == item.id) {
                    return@setOnItemChildClickListener
                }
                CommunityHomepageActivity.start(requireContext(), item.id)
            }
            if (view.id == R.id.item_follow) {
                showLoading()
                // Toggles follow: followState 1 requests 0, and any other value, such as 0 or 2,
                // requests 1.
                viewModel.changeFollowState(
                    item.id,
                    if (item.followState == 1) 0 else 1
                )
            }
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(FansAndFollowsViewModel::class.java)
        viewModel.list.observe(viewLifecycleOwner) {
            if (pageIndex == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.setEmptyView(R.layout.empty_view_no_data)
                adapter.setList(it)
            } else {
                if (it.isEmpty()) {
                    // An empty page after the first one ends paging, and so does a failure, since
                    // it also posts an empty list.
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        viewModel.followResult.observe(viewLifecycleOwner) {
            hideLoading()
            // A non-positive user id marks a failed request
            if (it.first > 0) {
                // Every row with that id gets the requested state.
                adapter.data.forEach { user ->
                    if (it.first == user.id) {
                        user.followState = it.second
                        adapter.notifyItemChanged(adapter.getItemPosition(user))
                    }
                }
            }
        }

    }

    override fun loadData() {
        viewModel.loadData(type, userId,pageIndex)
    }

    companion object {
        private const val ARG_USER_ID = "user_id"
        private const val ARG_TYPE = "type"

        @JvmStatic
        fun newInstance(userId: Int, type: Int) =
            FansAndFollowsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_USER_ID, userId)
                    putInt(ARG_TYPE, type)
                }
            }
    }
}
