/*
 * Shows one paged list of courses for a given type, using a series layout for type 4 and a pack
 * layout otherwise. Pages are requested from CourseListViewModel using the field pageIndex.
 * Pull-to-refresh and the filter event reset it to 1, while load-more increments it first. The
 * LiveData observer reads the same pageIndex to decide whether a result replaces the list or is
 * appended, so pageIndex must be updated before loadList is called.
 */
package com.zallafen.android.ui.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quavonex.common.BaseFragment
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.Utils
import com.zallafen.android.R
import com.zallafen.android.databinding.FragmentCourseListBinding
import com.zallafen.android.ui.ActivityJumpUtil
import com.zallafen.android.ui.course.model.SeriesCourse

class CourseListFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(type: Int) =
            CourseListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
    }

    /**
     * Stays 4 when the fragment has no arguments; if arguments exist but lack the key, onCreate
     * sets it to 1 instead.
     */
    private var type = 4
    private lateinit var adapter: BaseQuickAdapter<SeriesCourse, *>
    private var pageIndex = 1
    private lateinit var viewModel: CourseListViewModel
    private lateinit var binding: FragmentCourseListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("type", 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCourseListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindViewModel()

        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadList()
        }

        // Any post of this event, whatever its payload, reloads from the first page, which is how
        // filter changes reach this list.
        EventUtils.subscribe(this, "event_filter_course", object : EventUtils.Callback<Any?>() {
            override fun onEvent(t: Any?) {
                pageIndex = 1
                loadList()
            }
        })
    }


    private fun initRecyclerView() {
        adapter = if (type == 4) {
            CourseSeriesAdapter()
        } else {
            CoursePackAdapter()
        }
        binding.recyclerView.adapter = adapter
        // The loading layout serves as the empty view until the first page arrives, when
        // bindViewModel swaps in the no-course view.
        adapter.setEmptyView(R.layout.dialog_loading)
        adapter.loadMoreModule.setOnLoadMoreListener {
            ++pageIndex
            loadList()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!Utils.isValid(binding.recyclerView)) {
                return@setOnItemClickListener
            }
            val item = adapter.getItem(position) as SeriesCourse
            // Course packs open the pack screen with their id and title; every other item opens
            // the course detail screen.
            if (item.isCoursePack()) {
                ActivityJumpUtil.jumpToCoursePack(context, item.id, item.title)
            } else {
                ActivityJumpUtil.jumpToCourseDetail(context, item.id)
            }
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(CourseListViewModel::class.java)
        viewModel.data.observe(viewLifecycleOwner) {
            if (pageIndex == 1) {
                adapter.setEmptyView(R.layout.empty_view_no_course)
                binding.refreshLayout.finishRefresh()
                adapter.setList(it?.list)
                binding.recyclerView.scrollToPosition(0)
            } else {
                // Later pages are appended only when they carry items.
                if (!it?.list.isNullOrEmpty()) {
                    adapter.addData(it?.list!!)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
            // A null result, from a failed request or from no filter being chosen, also ends
            // paging, so load-more stops after an error.
            if (it == null || !it.hasNext) {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

    private fun loadList() {
        viewModel.loadData(pageIndex, type)
    }
}
