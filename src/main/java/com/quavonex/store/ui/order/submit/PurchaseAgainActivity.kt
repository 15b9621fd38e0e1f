/*
 * Runs a checkout screen that buys an earlier order again. It is started with an order number and
 * a virtual-goods flag, asks PurchaseAgainViewModel to build a pre-order, and shows the goods,
 * coupons, points and totals that come back. Results arrive through the LiveData observers set up
 * in bindViewModel, and each user change to the address, coupon or points switch goes back out
 * through loadData, which calls generateOrder again. For physical goods the address loads first,
 * and showAddress is what starts the first generateOrder; virtual goods skip the address and load
 * at once. Submitting sends either a single-goods or a multi-goods order, and the orderNo observer
 * then opens StorePaymentActivity and closes this screen.
 */
package com.quavonex.store.ui.order.submit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.DebouncingUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.store.BaseActivity
import com.quavonex.store.databinding.ActivityPurchaseAgainBinding
import com.quavonex.store.network.model.PreOrder
import com.quavonex.store.network.model.PreOrderGoods
import com.quavonex.store.network.model.ShippingAddress
import com.quavonex.store.ui.coupon.CouponBottomSheet
import com.quavonex.store.ui.order.address.ShippingAddressActivity
import com.quavonex.store.ui.order.address.create.CreateAddressActivity
import com.quavonex.store.ui.order.pay.StorePaymentActivity
import java.text.NumberFormat

class PurchaseAgainActivity : BaseActivity() {

    companion object {

        /**
         * The extra keys "order_no" and "is_virtual_goods" must match the keys that onCreate reads
         * back.
         */
        fun start(context: Context, orderNo: String, isVirtualGoods: Boolean) {
            val intent = Intent(context, PurchaseAgainActivity::class.java)
            intent.putExtra("is_virtual_goods", isVirtualGoods)
            intent.putExtra("order_no", orderNo)
            context.startActivity(intent)
        }
    }

    private lateinit var orderNo: String
    private var isVirtualGoods = false

    private lateinit var binding: ActivityPurchaseAgainBinding
    private lateinit var viewModel: PurchaseAgainViewModel
    private lateinit var adapter: OrderGoodsAdapter

    /**
     * Null means no address is on file, so a tap on the address row opens CreateAddressActivity
     * and submitOrder refuses physical goods.
     */
    private var shippingAddress: ShippingAddress? = null
    /**
     * This holds the latest pre-order and stays null until the first generateOrder result is
     * observed; the coupon sheet and submitOrder both need it.
     */
    private var preOrder: PreOrder? = null
    /**
     * The coupon chosen in the bottom sheet; null means none is chosen, and it is passed as is to
     * both submit calls.
     */
    private var couponId: Int? = null
    /**
     * This copies preOrder.isDeductible and is refreshed on every showOrderInfo, so it stays false
     * until a pre-order arrives.
     */
    private var isDeductible = false
    /**
     * Payment receives whatever value was last observed from viewModel.orderId, or 0 if none has
     * been seen.
     */
    private var orderId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty order number, which is still passed to generateOrder.
        orderNo = intent.getStringExtra("order_no") ?: ""
        isVirtualGoods = intent.getBooleanExtra("is_virtual_goods", false)

        binding = ActivityPurchaseAgainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.shippingAddressLayout.visibility = if (isVirtualGoods) View.GONE else View.VISIBLE
        // No pre-order has loaded yet, so isDeductible is false here and the label always starts
        // as the unsupported message until showOrderInfo rewrites it.
        binding.tvPoints.text =
            if (isDeductible) "可使用积分抵扣" else "当前商品不支持积分抵扣"

        // The adapter and observers must exist before the loads below, because the observers call
        // showOrderInfo, and that method fills the adapter.
        initRecyclerView()
        bindViewModel()
        setListener()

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
        viewModel = getViewModel(PurchaseAgainViewModel::class.java)

        observeMsg(viewModel.message)

        viewModel.shippingAddress.observe(this) {
            showAddress(it)
        }

        viewModel.preOrder.observe(this) { data ->
            preOrder = data
            showOrderInfo(data)
        }

        viewModel.orderId.observe(this) {
            orderId = it
        }

        // The button is re-enabled and the loading view hidden before the null check, so a null
        // order number still restores the screen for another try.
        viewModel.orderNo.observe(this) { orderNo ->
            binding.btnSubmitOrder.isEnabled = true
            hideLoading()

            if (orderNo == null) return@observe

            EventUtils.postEvent("EVENT_PURCHASE_AGAIN_ORDER")

            setResult(RESULT_OK)
            StorePaymentActivity.start(getActivity(), orderNo, orderId = orderId)
            finish()
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }

        // The address picker uses request code 2440, and onActivityResult handles that code;
        // returning from CreateAddressActivity with RESULT_OK reloads the address instead.
        binding.shippingAddressLayout.throttleClick {
            if (shippingAddress == null) {
                CreateAddressActivity.start(getActivity())
            } else {
                // 2440: request code for picking a shipping address
                ShippingAddressActivity.start(getActivity(), shippingAddress?.id, 2440)
            }
        }

        binding.sbPointDeduction.setOnClickListener {
            // A click within 500 ms of the last accepted one is undone by toggling back without an
            // event, so the switch keeps the state of the last click that counted.
            if (!DebouncingUtils.isValid(binding.sbPointDeduction, 500L)) {
                binding.sbPointDeduction.toggleImmediatelyNoEvent()
                return@setOnClickListener
            }

            // Without points deduction this branch reverts the switch and shows the unsupported
            // message.
            if (isDeductible) {
                // The refreshed pre-order reaches showOrderInfo, which reads the switch's checked
                // state to decide whether the points label shows the deductible amounts.
                loadData()
            } else {
                binding.sbPointDeduction.toggleImmediatelyNoEvent()
                showToast("当前商品不支持积分抵扣")
            }
        }

        binding.tvCouponAmount.throttleClick {
            // This does nothing until a pre-order exists, because the sheet needs that pre-order's
            // price and coupon lists.
            val preOrder = preOrder ?: return@throttleClick

            CouponBottomSheet.newInstance(
                couponId, preOrder.price, preOrder.availableCouponList, preOrder.unavailableCouponList
            ).apply {
                setListener {
                    // The chosen coupon id is kept for submission, and the pre-order is rebuilt so
                    // the totals update.
                    couponId = it
                    loadData()
                }
            }.show(supportFragmentManager, "coupon")
        }

        binding.btnSubmitOrder.throttleClick {
            submitOrder()
        }
    }

    override fun loadData() {
        viewModel.generateOrder(orderNo)
    }

    private fun showAddress(item: ShippingAddress?) {
        shippingAddress = item

        // The views are first reset to the no-address state and only filled in when item is
        // non-null; loadData runs in both cases, so a missing address still loads the pre-order.
        binding.tvAddressHint.visibility = View.VISIBLE
        binding.iv1.visibility = View.VISIBLE
        binding.iv.visibility = View.INVISIBLE
        binding.tvName.visibility = View.INVISIBLE
        binding.tvMobile.visibility = View.INVISIBLE
        binding.tvAddress.visibility = View.INVISIBLE

        loadData()

        item ?: return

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
        preOrder ?: return

        val list = ArrayList<PreOrderGoods>()

        // A single-goods pre-order keeps its goods fields on PreOrder itself; for example, an
        // empty goodsList gives a one-item list built from those fields, while a list of three
        // goods is shown as those three.
        if (preOrder.goodsList.isEmpty()) {
            list.add(
                PreOrderGoods(
                    preOrder.id,
                    preOrder.commodityId,
                    preOrder.goodsCover,
                    preOrder.goodsName,
                    preOrder.variationName,
                    preOrder.price,
                    preOrder.size,
                    preOrder.havaPurchaseReduction,
                    preOrder.havaTimedDiscount,
                )
            )
        } else {
            list.addAll(preOrder.goodsList)
        }

        adapter.setList(list)

        if (preOrder.availableCouponList.isEmpty()) {
            binding.tvCouponAmount.text = StringUtil.format("暂无可用优惠券")
            binding.tvCouponAmount.isEnabled = false
        } else {
            binding.tvCouponAmount.isEnabled = true
            binding.tvCouponAmount.text =
                StringUtil.format("有%d个可用优惠券", preOrder.availableCouponList.size)
        }

        isDeductible = preOrder.isDeductible
        binding.tvPoints.text =
            if (isDeductible) "可使用积分抵扣" else "当前商品不支持积分抵扣"
        // The detailed label appears only when deduction is allowed and the switch is on;
        // NumberFormat groups digits by the default locale, so 12000 points can show as 12,000.
        if (isDeductible && binding.sbPointDeduction.isChecked) {
            binding.tvPoints.text = StringUtil.format(
                "可用%s积分抵扣￥%s",
                NumberFormat.getInstance().format(preOrder.deductiblePointsCount),
                NumberFormat.getInstance().format(preOrder.pointDeductibleAmount)
            )
        }

        binding.tvPointsCount.text =
            StringUtil.numberFormat("我的积分：%s", preOrder.pointsTotalCount)

        binding.tvGoodsPrice.text =
            StringUtil.formatPrice("￥%s", preOrder.goodsPrice)

        binding.carriageLayout.visibility = if (isVirtualGoods) View.GONE else View.VISIBLE
        binding.tvCarriage.text =
            StringUtil.formatPrice("+￥%s", preOrder.carriage)

        binding.specialDiscountLayout.visibility =
            if (preOrder.specialDiscount > 0) View.VISIBLE else View.GONE
        binding.tvSpecialDiscount.text =
            StringUtil.formatPrice("-￥%s", preOrder.specialDiscount)

        binding.pointsDeductionLayout.visibility =
            if (preOrder.pointDeductibleAmount > 0) View.VISIBLE else View.GONE
        binding.tvDeductedFromPoints.text =
            StringUtil.formatPrice("-￥%s", preOrder.pointDeductibleAmount)

        // A positive coupon deduction replaces the available-coupons count that was set above with
        // the discount amount.
        if (preOrder.deductedFromCoupon > 0) {
            binding.tvCouponAmount.text =
                StringUtil.formatPrice("优惠￥%s", preOrder.deductedFromCoupon)
        }
        binding.couponLayout.visibility =
            if (preOrder.deductedFromCoupon > 0) View.VISIBLE else View.GONE
        binding.tvDeductedFromCoupon.text =
            StringUtil.formatPrice("-￥%s", preOrder.deductedFromCoupon)

        // The total and final price labels both show totalPrice.
        binding.tvTotalPrice.text = StringUtil.formatPrice("￥%s", preOrder.totalPrice)
        binding.tvFinalPrice.text = StringUtil.formatPrice("￥%s", preOrder.totalPrice)
    }

    private fun submitOrder() {
        // Physical goods need an address, and this is checked before the pre-order, so the toast
        // appears even when no pre-order has loaded.
        if (!isVirtualGoods && shippingAddress == null) {
            showToast("请填写收货地址")
            return
        }

        val remark = binding.etRemark.text.toString()

        preOrder ?: return

        // Points are spent only when the switch is on; for example, with it checked and
        // deductiblePointsCount at 500.0, point is 500.0, and otherwise it is 0.0.
        val point =
            if (binding.sbPointDeduction.isChecked) preOrder!!.deductiblePointsCount
            else 0.0

        // The button stays disabled until the orderNo observer fires, which blocks double
        // submission.
        binding.btnSubmitOrder.isEnabled = false
        showLoading()

        // An empty goodsList means a single-goods pre-order, submitted with its goodsType and
        // size; otherwise the whole goodsList goes through submitMultiGoodsOrder.
        if (preOrder!!.goodsList.isEmpty()) {
            viewModel.submitOrder(
                preOrder!!,
                shippingAddress?.id,
                remark,
                null,
                preOrder!!.goodsType,
                preOrder?.size ?: 0,
                point,
                couponId
            )
        } else {
            viewModel.submitMultiGoodsOrder(
                preOrder!!,
                point,
                shippingAddress?.id,
                remark,
                couponId
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK matters: code 2440 shows the address passed in the "address" extra
        // directly, and any other code reloads the address from the view model.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2440) {
                showAddress(data?.getSerializableExtra("address") as ShippingAddress?)
                return
            }

            viewModel.loadShippingAddress()
        }
    }
}
