/*
 * Shows the user's collected courses in a paged list. onViewCreated builds the adapter and
 * requests page 1. The load-more listener bumps pageIndex and requests the next page. Every
 * response goes through showData, which reads pageIndex to choose between replacing the list,
 * appending, or ending paging. Tapping a row opens a course package or course detail screen
 * through one launcher, and returning from that screen reloads from page 1.
 */
package com.zallafen.android.ui.person.collection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quavonex.common.BaseFragment
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.util.ToastUtil
import com.zallafen.android.R
import com.zallafen.android.network.Network
import com.zallafen.android.ui.ActivityJumpUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 已收藏课程
 */
class CollectedCourseFragment : BaseFragment() {
    private var recyclerView: RecyclerView? = null
    private lateinit var adapter: CollectedCourseAdapter
    private var pageIndex = 1
    /**
     * Registered as a field initializer so it exists before the fragment starts; the result itself
     * is ignored.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
        pageIndex = 1
        loadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_collected_course, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)
        initRecyclerView()
        pageIndex = 1
        loadData()
    }

    private fun initRecyclerView() {
        adapter = CollectedCourseAdapter()
        recyclerView?.adapter = adapter
        // The loading layout stands as the empty view until the first response swaps it.
        adapter.setEmptyView(R.layout.dialog_loading)
        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = adapter.getItem(position)
            if (item.isCoursePackage) {
                ActivityJumpUtil.jumpToCoursePackForResult(requireContext(), launcher, item.id, item.title)
            } else {
                ActivityJumpUtil.jumpToCourseDetailForResult(requireContext(), launcher, item.id)
            }
        }
    }

    override fun loadData() {
        // Pages are 1-based, with 10 items each.
        Network.getInstance().appApi.getCollectedCourse(pageIndex, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<List<CollectedCourse>>() {
                override fun onSuccess(data: List<CollectedCourse>?) {
                    showData(data)
                }

                override fun onFail(msg: String) {
                    ToastUtil.showShort(msg)
                    // A failure is treated as no data: on page 1 the list is cleared to the empty
                    // view, and on a later page paging ends.
                    showData(null)
                }
            })
    }

    private fun showData(data: List<CollectedCourse>?) {
        if (pageIndex == 1) {
            adapter.setEmptyView(R.layout.empty_view_no_course)
            adapter.setList(data)
        } else if (data.isNullOrEmpty()) {
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            // A short page is still marked complete, so paging stops only when a later request
            // returns nothing. For example, 23 courses load as 10, 10 and 3, and then an empty
            // page 4 ends it.
            adapter.addData(data)
            adapter.loadMoreModule.loadMoreComplete()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): CollectedCourseFragment {
            val args = Bundle()
            val fragment = CollectedCourseFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
