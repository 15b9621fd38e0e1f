/*
 * Shows a bottom-anchored dialog listing one campaign's groups, loaded 20 at a time from the
 * group-buy API into a GroupListAdapter. The campaign id goes from newInstance through the
 * arguments bundle and is read in onCreate. onViewCreated builds the adapter before the first
 * loadData, which needs it. pageIndex is shared by the load-more listener, loadData's callbacks
 * and the detail-screen result callback: load-more raises it, a failed later page lowers it, and
 * an OK result resets it to 1 for a full reload.
 */
package com.quavonex.groupbuy.ui.list

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.quavonex.common.BaseDialogFragment
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.ToastUtil
import com.quavonex.groupbuy.R
import com.quavonex.groupbuy.databinding.DialogGroupListBinding
import com.quavonex.groupbuy.network.Network
import com.quavonex.groupbuy.network.model.GroupBuyListResult
import com.quavonex.groupbuy.ui.detail.GroupBuyDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DialogGroupList : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(campaignId: Int): DialogGroupList {
            val args = Bundle()
            // The key must match the one read in onCreate; a dialog built without newInstance
            // keeps campaignId at 0.
            args.putInt("campaign_id", campaignId)
            val dialog = DialogGroupList()
            dialog.arguments = args
            return dialog
        }
    }

    private lateinit var binding: DialogGroupListBinding

    private var campaignId = 0

    /**
     * 1-based page number sent to the API; page 1 replaces the list, higher pages append to it.
     */
    private var pageIndex = 1

    private lateinit var adapter: GroupListAdapter

    /**
     * Registered in a property initializer so registration happens while the fragment is created.
     * Only RESULT_OK from the detail screen triggers a reload.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            pageIndex = 1
            loadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            campaignId = it.getInt("campaign_id", campaignId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGroupListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        loadData()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initRecyclerView() {
        adapter = GroupListAdapter()

        binding.recyclerView.adapter = adapter

        // Placeholder shown until page 1 answers, when onSuccess swaps in the no-data view.
        adapter.setEmptyView(R.layout.empty_view_loading_data)

        // pullToLoadMore
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before the request; on failure it is rolled back, so the
            // next load-more asks for the same page again.
            pageIndex += 1
            loadData()
        }

        // item child
        adapter.setOnItemChildClickListener { _, _, i ->
            GroupBuyDetailActivity.start(requireContext(), launcher, null, adapter.getItem(i).id)
        }
    }

    /**
     * Runs the request on the io scheduler and handles the result on the main thread, where the
     * adapter is changed.
     */
    fun loadData() {

        Network.groupBuyApi
            .getCourseGroupList(campaignId, pageIndex, 20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<GroupBuyListResult>() {
                override fun onSuccess(data: GroupBuyListResult?) {
                    // Page 1 replaces the whole list. If it holds fewer than 20 items, say 12, no
                    // second page can exist, so load-more ends at once. With exactly 20 it stays
                    // open and the next scroll asks for page 2.
                    if (pageIndex == 1) {
                        adapter.setEmptyView(R.layout.empty_view_no_data)
                        adapter.setList(data?.list)
                        if (adapter.data.size < 20) {
                            adapter.loadMoreModule.loadMoreEnd(true)
                        }
                    } else {
                        // A null or empty later page means the list is exhausted.
                        if (data?.list.isNullOrEmpty()) {
                            adapter.loadMoreModule.loadMoreEnd(true)
                        } else {
                            adapter.addData(data?.list ?: mutableListOf())
                            adapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                    // Only load-more failures are rolled back, so a failed page 1 leaves pageIndex
                    // at 1.
                    if (pageIndex > 1) {
                        pageIndex -= 1
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
            })
    }

    /**
     * Layout is applied before the superclass onStart runs.
     */
    override fun onStart() {
        setLayoutParams()
        super.onStart()
    }

    private fun setLayoutParams() {
        dialog?.window?.let { window ->
            val attributes = window.attributes
            // Full width, content height, anchored to the bottom. The transparent drawable
            // replaces the window's default background.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            window.attributes = attributes
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
