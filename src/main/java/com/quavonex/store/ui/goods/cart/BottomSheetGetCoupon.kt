/*
 * Shows, in a bottom sheet, the coupons loaded for one goods id and lets the user claim each one.
 * newInstance stores the id in the arguments, and onViewCreated reads it back and asks
 * GetCouponViewModel to load. The view model's data LiveData fills GetCouponAdapter. Tapping a
 * row's get button calls getCoupon, and the posted coupon id drives a toast, an
 * EVENT_NEW_COUPON_GOTTEN event and a redraw of that row.
 */
package com.quavonex.store.ui.goods.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.store.BaseViewModel
import com.quavonex.store.EVENT_NEW_COUPON_GOTTEN
import com.quavonex.store.R
import com.quavonex.store.network.model.CouponItem

/**
 * The coupons a goods can use, each with a button that gets it.
 */
class BottomSheetGetCoupon : BottomSheetDialogFragment() {

    companion object {
        /**
         * Keeping goods_id in the arguments bundle lets it survive the system recreating the
         * fragment, which a constructor parameter would not.
         */
        fun newInstance(goodsId: Int) = BottomSheetGetCoupon().apply {
            arguments = bundleOf("goods_id" to goodsId)
        }
    }

    private lateinit var viewModel: GetCouponViewModel
    private val adapter = GetCouponAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[GetCouponViewModel::class.java]
        viewModel.message.observe(viewLifecycleOwner) { ToastUtil.showToast(it) }
        viewModel.data.observe(viewLifecycleOwner) { adapter.setList(it) }
        // Only the first coupon with the claimed id is changed in place: its status becomes 3 and
        // getItemPosition finds its row for notifyItemChanged. If the list no longer holds that
        // id, nothing is redrawn.
        viewModel.result.observe(viewLifecycleOwner) { couponId ->
            ToastUtil.showToast("领取成功")
            EventUtils.postEvent(EVENT_NEW_COUPON_GOTTEN)
            adapter.data.firstOrNull { it.couponId == couponId }?.let {
                it.status = 3
                adapter.notifyItemChanged(adapter.getItemPosition(it))
            }
        }
        // Only item_coupon_get was registered as a child click view, so this fires for that button
        // alone; convert disables it when isAlreadyHave is true.
        adapter.setOnItemChildClickListener { _, _, position ->
            viewModel.getCoupon(adapter.getItem(position).couponId)
        }
        // getInt yields 0 if goods_id is absent, as when the fragment was made without
        // newInstance.
        viewModel.loadData(requireArguments().getInt("goods_id"))
    }
}

internal class GetCouponAdapter : BaseQuickAdapter<CouponItem, BaseViewHolder>(R.layout.item_get_coupon) {
    init {
        addChildClickViewIds(R.id.item_coupon_get)
    }

    override fun convert(holder: BaseViewHolder, item: CouponItem) {
        // setVisible hides with INVISIBLE, so the amount and discount views keep their space,
        // while setGone removes item_coupon_has_gotten from the layout. Both price texts come from
        // item.amount.
        holder.setText(R.id.item_coupon_name, item.name)
            .setText(R.id.item_coupon_get, if (item.isAlreadyHave) "已领取" else "立即领取")
            .setEnabled(R.id.item_coupon_get, !item.isAlreadyHave)
            .setGone(R.id.item_coupon_has_gotten, !item.isAlreadyHave)
            .setText(R.id.item_coupon_terms, item.terms)
            .setText(R.id.item_coupon_amount, StringUtil.formatPrice("￥%s", item.amount))
            .setText(R.id.item_coupon_validity_period, StringUtil.format("有效期：%s", item.validityPeriod))
            .setVisible(R.id.item_coupon_amount, !item.isDiscount)
            .setVisible(R.id.item_coupon_discount_layout, item.isDiscount)
            .setText(R.id.item_coupon_discount, StringUtil.formatPrice("%s", item.amount))
            .setText(R.id.item_coupon_rule, StringUtil.format(item.rule))
    }
}

class GetCouponViewModel : BaseViewModel() {
    private val _data = MutableLiveData<List<CouponItem>>()
    val data: LiveData<List<CouponItem>> get() = _data

    /** The id of each coupon got. */
    private val _result = MutableLiveData<Int>()
    val result: LiveData<Int> get() = _result

    fun loadData(goodsId: Int) {
        launch {
            // A null response posts an empty list, so the adapter is cleared instead of left
            // unset.
            _data.postValue(getResponseData { api.getGoodsCoupon(goodsId) } ?: emptyList())
        }
    }

    fun getCoupon(couponId: Int) {
        launch {
            // The coupon id is posted only when the call returns non-null data, so the fragment's
            // result handling runs for those calls alone.
            getResponseData { api.getCoupon(couponId) }?.let { _result.postValue(couponId) }
        }
    }
}
