package com.quavonex.store.ui.coupon.mine

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.util.EventUtils
import com.quavonex.store.R
import com.quavonex.store.databinding.FragmentStoreMyCouponBinding
import com.quavonex.store.ui.BaseFragment
import com.quavonex.store.ui.coupon.detail.CouponDetailActivity
import com.quavonex.store.ui.coupon.goods.CouponGoodsActivity

class MyCouponFragment : BaseFragment() {
    private lateinit var binding: FragmentStoreMyCouponBinding
    private lateinit var viewModel: MyCouponViewModel
    private lateinit var adapter: MyCouponAdapter
    /**
     * 0 means available coupons and any other value unavailable ones; it also chooses whether the
     * adapter enables its cards.
     */
    private var type = 0
    private var pageIndex = 1
    /**
     * Starts true so the first onResume loads page 1, and the event listener sets it again to
     * reload on the next resume.
     */
    private var refreshData = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("type", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStoreMyCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("ccc", "MyCouponFragment.onViewCreated: ====== ")
        initRecyclerView()
        bindViewModel()

        binding.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            loadData()
        }

        // Sets only a flag instead of loading at once, so the reload happens when this page is
        // visible again.
        EventUtils.subscribe(this, "EVENT_NEW_COUPON_GOTTEN", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any) {
                refreshData = true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (refreshData){
            pageIndex = 1
            loadData()
            refreshData = false
        }
    }

    private fun initRecyclerView() {
        adapter = MyCouponAdapter(type == 0)
        binding.recyclerView.adapter = adapter

        adapter.setEmptyView(R.layout.empty_view_no_available_coupon)

        adapter.loadMoreModule.setOnLoadMoreListener {
            pageIndex++
            loadData()
        }

        adapter.setOnItemClickListener() { _, _, position ->
            CouponDetailActivity.start(requireContext(), adapter.getItem(position))
        }

        adapter.setOnItemChildClickListener { _, _, position ->
            // 使用优惠券
            CouponGoodsActivity.start(requireContext(), adapter.getItem(position).couponId)
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[MyCouponViewModel::class.java]
        observeMsg(viewModel.message)

        viewModel.data.observe(viewLifecycleOwner) {
            // Page 1 replaces the whole list; a later page is appended.
            if (pageIndex == 1) {
                binding.refreshLayout.finishRefresh()
                adapter.setList(it.second)
            }else {
                adapter.addData(it.second)
                adapter.loadMoreModule.loadMoreComplete()
            }

            // A false first flag ends paging for either kind of load, so a short first page also
            // stops further load-more calls.
            if (!it.first) {
                adapter.loadMoreModule.loadMoreEnd(false)
            }
        }
    }

    override fun loadData() {
        viewModel.loadData(type, pageIndex)
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): MyCouponFragment {
            return MyCouponFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }
}
