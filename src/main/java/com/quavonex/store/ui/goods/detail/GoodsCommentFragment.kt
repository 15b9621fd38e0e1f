/*
 * Shows a product's reviews one page at a time. The product id and total count arrive as arguments
 * written by newInstance and are read in onCreate. Each resume resets pageIndex to 1 and asks the
 * ViewModel for that page, and the load-more listener asks for the next one. Results come back
 * through a LiveData observer, which reads pageIndex to choose between replacing and appending
 * rows, so pageIndex must be updated before each loadData call.
 */
package com.quavonex.store.ui.goods.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.quavonex.store.R
import com.quavonex.store.databinding.FragmentGoodsCommentBinding

class GoodsCommentFragment : Fragment() {

    private lateinit var binding: FragmentGoodsCommentBinding
    private lateinit var viewModel: GoodsCommentViewModel
    private lateinit var adapter: GoodsCommentAdapter
    /**
     * Page numbers start at 1, and page 1 is the one that replaces the list.
     */
    private var pageIndex = 1
    private var commodityId = 0
    private var totalCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Both values fall back to 0 when no argument was supplied.
            commodityId = getInt("commodity_id", 0)
            totalCount = getInt("total_count", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoodsCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the observer that uses it is attached, and viewModel must
        // be set before onResume calls loadData.
        initRecyclerView()
        bindViewModel()

        // The title count comes from the arguments, not from the number of rows loaded.
        binding.tvTitle.text = String.format("商品评价(%d)", totalCount)
        binding.ivBack.setOnClickListener {
            // The fragment removes itself through the hosting activity's manager, and nothing
            // happens if no activity is attached.
            activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
        }
    }

    /**
     * Reload on every resume starts again from page 1, so returning to the screen replaces the
     * list.
     */
    override fun onResume() {
        super.onResume()
        pageIndex = 1
        loadData()
    }

    private fun initRecyclerView() {
        adapter = GoodsCommentAdapter()
        binding.recyclerView.adapter = adapter
        // The loading placeholder shows until the first page arrives and is then swapped for the
        // no-data view.
        adapter.setEmptyView(R.layout.empty_view_loading_data)

        // 加载更多
        adapter.loadMoreModule.setOnLoadMoreListener {
            // The page number is raised before loading so the observer sees a value above 1 and
            // appends instead of replacing.
            pageIndex++
            loadData()
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(GoodsCommentViewModel::class.java)
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.list.observe(viewLifecycleOwner, {
            // Page 1 with 0 items shows the no-data view, page 3 with 0 items ends load-more, and
            // page 2 with 10 items appends them and re-arms the footer.
            if (pageIndex == 1) {
                // 当前第一页显示暂无评论
                adapter.setEmptyView(R.layout.empty_view_no_data)
                // setList replaces every row, so a reload on resume does not duplicate reviews.
                adapter.setList(it)
            } else {
                if (it.isEmpty()) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.addData(it)
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        })
    }

    private fun loadData() {
        viewModel.loadComment(commodityId, pageIndex)
    }

    companion object {
        @JvmStatic
        fun newInstance(commodityId: Int, totalCount: Int) =
            GoodsCommentFragment().apply {
                // These keys must match the ones read in onCreate.
                arguments = Bundle().apply {
                    putInt("commodity_id", commodityId)
                    putInt("total_count", totalCount)
                }
            }
    }
}
