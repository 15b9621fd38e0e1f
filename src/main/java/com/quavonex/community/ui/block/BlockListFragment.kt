/*
 * Shows the paged list of blocked users and lets the user unblock one. Pages are requested through
 * BlockListViewModel.loadData with pageIndex. The list observer reads pageIndex to decide whether
 * a result replaces the rows, is appended or ends paging. First view creation, pull-to-refresh and
 * the result launcher each reset pageIndex to 1 before loading. Unblocking goes through a confirm
 * dialog, a loading indicator and the view model. On success the matching row is removed locally
 * without a reload.
 */
package com.quavonex.community.ui.block

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.BaseFragment
import com.quavonex.common.app.App
import com.quavonex.common.dialog.ConfirmExitDialog
import com.quavonex.community.R
import com.quavonex.community.databinding.FragmentBlockListBinding

class BlockListFragment : BaseFragment() {

    private lateinit var binding: FragmentBlockListBinding
    private lateinit var viewModel : BlockListViewModel

    private val adapter = Adapter()
    /**
     * 1-based page number shared by the request side and the list observer, which reads it when a
     * result arrives.
     */
    private var pageIndex = 1

    // reloads the first page when the launched screen reports success
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            pageIndex = 1
            loadData()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBlockListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment instance can outlive its view, so a later page number may still be held
        // here.
        pageIndex = 1

        initRecyclerView()
        bindViewModel()

        loadData()

        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }
    }

    private fun initRecyclerView(){
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // After page 1, reaching the end requests page 2. If page 2 comes back empty, the
            // observer ends load-more.
            pageIndex++
            loadData()
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if(view.id == R.id.item_avatar && App.getInstance().myUserId == item.id){
                //自己
            } else if(view.id == R.id.item_remove){
                // Only the remove button triggers a request, and only after confirmation.
                remove(item.id)
            }
        }
    }

    private fun bindViewModel(){
        viewModel = ViewModelProvider(this).get(BlockListViewModel::class.java)
        // Page 1 replaces every row and swaps the loading placeholder for the no-data view, so an
        // empty first page shows no-data. On later pages an empty result ends load-more, and a
        // non-empty one is appended.
        viewModel.list.observe(viewLifecycleOwner) { list ->
            if (pageIndex == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.setEmptyView(R.layout.empty_view_no_data)
                adapter.setList(list)
            } else if (list.isEmpty()) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.addData(list)
                adapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel.removeResult.observe(viewLifecycleOwner){
            hideLoading()
            if (it.first){
                // The row is found by the user id carried in the result, not by position. If no
                // row matches, nothing changes.
                adapter.data.firstOrNull { user->
                    user.id == it.second
                }?.let {
                    adapter.remove(it)
                }
            }else{
                // A failed unblock leaves the row in place and shows a failure toast.
                showToast("操作失败")
            }
        }
    }

    private fun remove(userId: Int){
        val dialog = ConfirmExitDialog.newInstance("确认取消屏蔽？")
        dialog.setOnConfirm {
            // Loading is hidden in the removeResult observer, on success and failure alike.
            showLoading()
            viewModel.remove(userId)
        }
        dialog.show(childFragmentManager, "tip")
    }

    /**
     * Always requests whatever page pageIndex currently holds.
     */
    override fun loadData() {
        viewModel.loadData(pageIndex)
    }

    companion object {

        @JvmStatic
        fun newInstance(): BlockListFragment {
            return BlockListFragment()
        }
    }
}
