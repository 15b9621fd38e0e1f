/*
 * Runs the checkout screen for a cart order: it renders a server-computed pre-order and submits
 * it. The view model produces a shipping address, a pre-order quote, and the order id and number.
 * Address, coupon and points-switch changes all call loadData, and the fresh quote re-renders the
 * screen through the preOrder observer. On submit, the view model creates the order. The orderNo
 * observer then sets RESULT_OK for the launcher, opens payment and finishes.
 */
package com.quavonex.store.ui.order.submit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.blankj.utilcode.util.DebouncingUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.store.BaseActivity
import com.quavonex.store.databinding.ActivitySubmitMultiGoodsOrderBinding
import com.quavonex.store.network.model.PreOrder
import com.quavonex.store.network.model.ShippingAddress
import com.quavonex.store.ui.coupon.CouponBottomSheet
import com.quavonex.store.ui.order.address.ShippingAddressActivity
import com.quavonex.store.ui.order.address.create.CreateAddressActivity
import com.quavonex.store.ui.order.pay.StorePaymentActivity
import java.text.NumberFormat

class SubmitCartOrderActivity : BaseActivity() {

    /**
     * Copied from the latest pre-order in showOrderInfo. Until the first quote arrives it is
     * false, so the points switch rejects taps.
     */
    private var isDeductible: Boolean = false
    /**
     * Passed unchanged to generateCartOrder. An absent extra becomes an empty string.
     */
    private var goodsIds = ""
    private lateinit var viewModel: SubmitCartOrderViewModel
    private lateinit var binding: ActivitySubmitMultiGoodsOrderBinding
    private lateinit var adapter: OrderGoodsAdapter
    private var shippingAddress: ShippingAddress? = null
    private var isVirtualGoods: Boolean = false
    private var preOrder: PreOrder? = null
    private var orderId: Int? = null
    /**
     * The selected coupon, sent with every quote request and with the submitted order. It is null
     * until the coupon sheet reports a choice.
     */
    var couponId: Int? = null

    companion object {
        const val REQUEST_CODE_SELECT_ADDRESS = 2440
        /**
         * Launches through an ActivityResultLauncher so the caller receives the RESULT_OK set once
         * an order number arrives.
         */
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>, goodsIds: String, isVirtualGoods: Boolean) {
            val starter = Intent(context, SubmitCartOrderActivity::class.java)
            starter.putExtra("goods_ids", goodsIds)
            starter.putExtra("is_virtual_goods", isVirtualGoods)
            launcher.launch(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goodsIds = intent.getStringExtra("goods_ids") ?: ""
        isVirtualGoods = intent.getBooleanExtra("is_virtual_goods", false)
        binding = ActivitySubmitMultiGoodsOrderBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        binding.shippingAddressLayout.visibility = if (isVirtualGoods) View.GONE else View.VISIBLE
        // isDeductible is still false here, so the label starts as the not-deductible text until
        // showOrderInfo replaces it.
        binding.tvPoints.text = if (isDeductible) "可使用积分抵扣" else "当前商品不支持积分抵扣"
        initRecyclerView()
        // This must run before the branch below, which uses viewModel.
        bindViewModel()
        setListener()
        // Physical goods first fetch an address; its observer calls showAddress, which calls
        // loadData. Virtual goods need no address and quote immediately.
        if (!isVirtualGoods) {
            viewModel.loadShippingAddress()
        } else {
            loadData()
        }
    }

    private fun initRecyclerView() {
        adapter = OrderGoodsAdapter()
        binding.recyclerView.adapter = adapter
    }

    private fun bindViewModel() {
        viewModel = getViewModel(SubmitCartOrderViewModel::class.java)
        observeMsg(viewModel.message)
        viewModel.shippingAddress.observe(this) { item: ShippingAddress? ->
            showAddress(
                item
            )
        }
        viewModel.preOrder.observe(this) { item ->
            preOrder = item
            showOrderInfo(item)
        }
        // Caches the id so the orderNo observer can pass it to payment. If this has not emitted
        // first, null is passed.
        viewModel.orderId.observe(this) { response ->
            this.orderId = response
        }
        viewModel.orderNo.observe(this) { response: String? ->
            binding.btnSubmitOrder.isEnabled = true
            hideLoading()
            // A null number is the failure path. The button and loading state are already
            // restored, so the user stays here and can retry.
            if (response == null) {
                return@observe
            }
            setResult(RESULT_OK)
            StorePaymentActivity.start(getActivity(), response, false, orderId)
            finish()
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { view: View? ->
            finish()
        }
        // With no address yet, the user is sent to create one. Otherwise the current id goes to
        // the picker, whose result returns under REQUEST_CODE_SELECT_ADDRESS.
        throttleClick(binding.shippingAddressLayout) {
            if (shippingAddress == null) {
                CreateAddressActivity.start(getActivity())
            } else {
                ShippingAddressActivity.start(
                    getActivity(),
                    shippingAddress?.id,
                    REQUEST_CODE_SELECT_ADDRESS
                )
            }
        }
        binding.sbPointDeduction.setOnClickListener {
            // A click within 500 ms of the last accepted one is rejected. The switch is toggled
            // back and no quote is requested.
            if (!DebouncingUtils.isValid(binding.sbPointDeduction, 500)) {
                binding.sbPointDeduction.toggleImmediatelyNoEvent()
                return@setOnClickListener
            }
            // When the current quote disallows points, the toggle is undone and a toast explains
            // why.
            if (!isDeductible) {
                binding.sbPointDeduction.toggleImmediatelyNoEvent()
                showToast("当前商品不支持积分抵扣")
                return@setOnClickListener
            }
            // The switch state is not sent to generateCartOrder. The reload matters because
            // showOrderInfo reads isChecked when it renders the new quote.
            loadData()
        }
        throttleClick(binding.tvCouponAmount) {
            // Does nothing until a quote exists, since the sheet needs the price and both coupon
            // lists from it.
            preOrder?.let {
                val sheet = CouponBottomSheet.newInstance(
                    couponId,
                    it.price,
                    it.availableCouponList,
                    it.unavailableCouponList
                )
                sheet.setListener { couponId ->
                    this.couponId = couponId
                    loadData()
                }
                sheet.show(supportFragmentManager, "coupon")
            }
        }
        throttleClick(binding.btnSubmitOrder) {
            submitOrder()
        }
    }

    override fun loadData() {
        viewModel.generateCartOrder(goodsIds, shippingAddress?.id, couponId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_ADDRESS) {
                // A missing extra casts to null, which clears the shown address.
                showAddress(data?.getSerializableExtra("address") as ShippingAddress?)
                return
            }
            // Any other successful result re-fetches the address through the view model.
            viewModel.loadShippingAddress()
        }
    }

    private fun showAddress(item: ShippingAddress?) {
        this.shippingAddress = item
        // Resets to the empty-address layout and requests a new quote before the null check. The
        // quote therefore depends on the address, and clearing the address still re-quotes.
        binding.tvAddressHint.visibility = View.VISIBLE
        binding.iv1.visibility = View.VISIBLE
        binding.iv.visibility = View.INVISIBLE
        binding.tvName.visibility = View.INVISIBLE
        binding.tvMobile.visibility = View.INVISIBLE
        binding.tvAddress.visibility = View.INVISIBLE
        loadData()

        if (item == null) {
            return
        }
        binding.tvAddressHint.visibility = View.INVISIBLE
        binding.iv1.visibility = View.INVISIBLE
        binding.iv.visibility = View.VISIBLE
        binding.tvName.visibility = View.VISIBLE
        binding.tvMobile.visibility = View.VISIBLE
        binding.tvAddress.visibility = View.VISIBLE
        binding.tvName.text = StringUtil.format("%s", item.name)
        binding.tvMobile.text = StringUtil.format("%s", item.mobile)
        binding.tvAddress.text = StringUtil.format("%s", item.address)
    }

    private fun showOrderInfo(preOrder: PreOrder?) {
        if (preOrder == null) {
            return
        }
        adapter.setList(preOrder.goodsList)
        // An empty list disables the coupon row, so its click does nothing.
        if (preOrder.availableCouponList.isEmpty()) {
            binding.tvCouponAmount.text = StringUtil.format("暂无可用优惠券")
            binding.tvCouponAmount.isEnabled = false
        } else {
            binding.tvCouponAmount.isEnabled = true
            binding.tvCouponAmount.text = StringUtil.format(
                "有%d个可用优惠券",
                preOrder.availableCouponList.size
            )
        }

        isDeductible = preOrder.isDeductible
        binding.tvPoints.text = if (isDeductible) "可使用积分抵扣" else "当前商品不支持积分抵扣"
        if (isDeductible) {
            // The points amount text appears only when deduction is allowed and the switch is on.
            // Otherwise the plain status label stays.
            if (binding.sbPointDeduction.isChecked) {
                binding.tvPoints.text = StringUtil.format(
                    "可用%s积分抵扣￥%s",
                    NumberFormat.getInstance().format(preOrder.deductiblePointsCount),
                    NumberFormat.getInstance().format(preOrder.pointDeductibleAmount)
                )
            }
        }
        binding.tvPointsCount.text = StringUtil.numberFormat(
            "我的积分：%s",
            preOrder.pointsTotalCount
        )
        binding.tvGoodsPrice.text = StringUtil.formatPrice(
            "￥%s",
            preOrder.price
        )
        binding.carriageLayout.visibility = if (isVirtualGoods) View.GONE else View.VISIBLE
        binding.tvCarriage.text = StringUtil.formatPrice(
            "+￥%s",
            preOrder.carriage
        )
        // Each adjustment row is hidden when its amount is 0 or less. Its text is still set, so
        // the row reads correctly once it becomes visible.
        binding.specialDiscountLayout.visibility =
            if (preOrder.specialDiscount > 0) View.VISIBLE else View.GONE
        binding.tvSpecialDiscount.text = StringUtil.formatPrice(
            "-￥%s",
            preOrder.specialDiscount
        )
        binding.pointsDeductionLayout.visibility =
            if (preOrder.pointDeductibleAmount > 0) View.VISIBLE else View.GONE
        binding.tvDeductedFromPoints.text = StringUtil.formatPrice(
            "-￥%s",
            preOrder.pointDeductibleAmount
        )
        binding.couponLayout.visibility =
            if (preOrder.deductedFromCoupon > 0) View.VISIBLE else View.GONE
        binding.tvDeductedFromCoupon.text = StringUtil.formatPrice(
            "-￥%s",
            preOrder.deductedFromCoupon
        )
        // An applied coupon replaces the available-count text with the discount amount.
        if (preOrder.deductedFromCoupon > 0) {
            binding.tvCouponAmount.text = StringUtil.formatPrice(
                "优惠￥%s",
                preOrder.deductedFromCoupon
            )
        }
        binding.tvTotalPrice.text = StringUtil.formatPrice(
            "￥%s",
            preOrder.totalPrice
        )
        // The bottom-bar final price shows the same totalPrice as the summary total.
        binding.tvFinalPrice.text = StringUtil.formatPrice(
            "￥%s",
            preOrder.totalPrice
        )
    }


    private fun submitOrder() {
        // Physical goods cannot be submitted without an address. Virtual goods skip this check.
        if (!isVirtualGoods && shippingAddress == null) {
            showToast("请填写收货地址")
            return
        }
        val remark = binding.etRemark.text.toString()
        // Without a quote nothing is submitted. The button stays disabled until the orderNo
        // observer re-enables it.
        preOrder?.let { preOrder ->
            binding.btnSubmitOrder.isEnabled = false
            showLoading()
            viewModel.submitCartOrder(
                preOrder,
                if (binding.sbPointDeduction.isChecked) preOrder.deductiblePointsCount else 0.0,
                shippingAddress?.id,
                remark,
                couponId)
        }
    }

}
