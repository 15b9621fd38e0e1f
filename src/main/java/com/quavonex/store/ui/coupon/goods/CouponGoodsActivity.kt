/*
 * Shows the goods that a coupon applies to and opens a goods detail screen when one is tapped.
 * onCreate reads the coupon id from the launch intent, sets up the list, subscribes to the view
 * model and then asks it to load. Results come back through the view model's list LiveData.
 */
package com.quavonex.store.ui.coupon.goods

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quavonex.store.BaseActivity
import com.quavonex.store.R
import com.quavonex.store.databinding.ActivityStoreCouponGoodsBinding
import com.quavonex.store.ui.goods.detail.GoodsDetailActivity

class CouponGoodsActivity : BaseActivity() {
    private var couponId: Int = 0
    private lateinit var binding: ActivityStoreCouponGoodsBinding
    private lateinit var adapter: CouponGoodsAdapter
    private lateinit var viewModel: CouponGoodsViewModel

    companion object {
        fun start(context: Context, couponId: Int) {
            val intent = Intent(context, CouponGoodsActivity::class.java)
            intent.putExtra("coupon_id", couponId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when the activity was started without the extra that start puts under
        // this same key.
        couponId = intent.getIntExtra("coupon_id", 0)
        binding = ActivityStoreCouponGoodsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        bindViewModel()
        setListener()
        // Runs last because viewModel is only assigned in bindViewModel, and calling this any
        // earlier would touch an uninitialised lateinit.
        loadData()
    }

    private fun initRecyclerView() {
        adapter = CouponGoodsAdapter()
        binding.recyclerView.adapter = adapter
        // The loading placeholder stays until the first list arrives, and then the observer swaps
        // it for the no-data view.
        adapter.setEmptyView(R.layout.empty_view_loading_data)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            GoodsDetailActivity.start(context, item.id, item.virtualTag)
        }
    }

    private fun bindViewModel() {
        viewModel = getViewModel(CouponGoodsViewModel::class.java)
        observeMsg(viewModel.message)
        viewModel.list.observe(this) {
            adapter.setEmptyView(R.layout.empty_view_no_data)
            adapter.setList(it)
        }

    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun loadData() {
        viewModel.loadData(couponId)
    }
}
