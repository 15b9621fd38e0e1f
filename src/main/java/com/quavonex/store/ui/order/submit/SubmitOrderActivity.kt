/*
 * Runs a checkout screen for one goods item. The caller passes the item details as intent extras.
 * The screen asks SubmitOrderViewModel for a priced pre-order, shows it, and on submit sends the
 * resulting order number to the payment screen. Each user change (address, point switch, coupon)
 * calls loadData, which asks the view model to regenerate the pre-order, and the preOrder observer
 * then redraws every price row. Physical goods price only after the address load, because
 * showAddress is what calls loadData; virtual goods load at once, and RESULT_OK is set only when
 * an order number arrives.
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
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.databinding.ActivitySubmitOrderBinding
import com.quavonex.store.network.model.PreOrder
import com.quavonex.store.network.model.ShippingAddress
import com.quavonex.store.ui.coupon.CouponBottomSheet
import com.quavonex.store.ui.order.address.ShippingAddressActivity
import com.quavonex.store.ui.order.address.create.CreateAddressActivity
import com.quavonex.store.ui.order.pay.StorePaymentActivity
import java.text.NumberFormat

class SubmitOrderActivity : BaseActivity() {
    private var goodsId = 0
    /**
     * Null means no variation: onCreate maps a missing, zero or negative extra to null, so the
     * view model never receives 0.
     */
    private var variationId: Int? = null
    private var goodsType = 1
    private var goodsCount = 1
    private var isVirtualGoods = false
    private var isDeductible = true
    private var variationName = ""

    /**
     * Last pre-order from the view model. It stays null until the first response, so until then
     * the coupon sheet does not open and submitOrder returns without doing anything.
     */
    private var preOrder: PreOrder? = null
    /**
     * Selected coupon. It is null until one is picked in the bottom sheet, and it is sent with
     * every regeneration and with the final submit.
     */
    var couponId: Int? = null
    /**
     * Last order id emitted by the view model; whatever value is held when the order number
     * arrives is passed on to the payment screen.
     */
    private var orderId: Int? = null

    /**
     * Set only inside showAddress, so it always mirrors the address currently shown.
     */
    private var shippingAddress: ShippingAddress? = null

    private lateinit var binding: ActivitySubmitOrderBinding
    private lateinit var viewModel: SubmitOrderViewModel

    companion object {
        private const val REQUEST_CODE_SELECT_ADDRESS = 2440
        /**
         * The extra keys here must match the ones onCreate reads. Launching through the given
         * launcher lets the caller receive the RESULT_OK set after a successful submit.
         */
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            goodsId: Int,
            goodsType: Int = 1,
            goodsCount: Int = 1,
            variationId: Int = 0,
            variationName: String = "",
            isVirtualGoods: Boolean,
            isDeductible: Boolean = true
        ) {
            val intent = Intent(context, SubmitOrderActivity::class.java)
            intent.putExtra("goods_id", goodsId)
            intent.putExtra("goods_type", goodsType)
            intent.putExtra("goods_count", goodsCount)
            intent.putExtra("variation_id", variationId)
            intent.putExtra("variation_name", variationName)
            intent.putExtra("is_virtual_goods", isVirtualGoods)
            intent.putExtra("is_deductible", isDeductible)
            launcher.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        goodsId = intent.getIntExtra("goods_id", 0)
        goodsType = intent.getIntExtra("goods_type", 1)
        goodsCount = intent.getIntExtra("goods_count", 1)
        // For example, an extra of 0 (the start default) becomes null, while 15 stays 15.
        variationId = intent.getIntExtra("variation_id", 0).let { if (it > 0) it else null }
        variationName = intent.getStringExtra("variation_name") ?: ""
        isVirtualGoods = intent.getBooleanExtra("is_virtual_goods", false)
        isDeductible = intent.getBooleanExtra("is_deductible", true)

        binding = ActivitySubmitOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.shippingAddressLayout.visibility = if (isVirtualGoods) View.GONE else View.VISIBLE
        binding.tvPoints.text = if (isDeductible) "可使用积分抵扣" else "当前商品不支持积分抵扣"

        bindViewModel()
        setListener()

        // Physical goods do not call loadData here: the address observer calls showAddress, which
        // calls loadData, so the first pre-order already carries the address id.
        if (!isVirtualGoods) {
            viewModel.loadShippingAddress()
        } else {
            loadData()
        }
    }

    private fun bindViewModel() {
        viewModel = getViewModel(SubmitOrderViewModel::class.java)
        observeMsg(viewModel.message)

        viewModel.shippingAddress.observe(this) {
            showAddress(it)
        }
        viewModel.preOrder.observe(this) {
            this.preOrder = it
            showOrderInfo(it)
        }
        viewModel.orderId.observe(this) {
            this.orderId = it
        }
        // The button is re-enabled and loading hidden on every emission, including null, so a
        // failed submit lets the user try again; only a non-null order number moves on to payment.
        viewModel.orderNo.observe(this) {
            binding.btnSubmitOrder.isEnabled = true
            hideLoading()

            it ?: return@observe

            setResult(RESULT_OK)
            StorePaymentActivity.start(activity, it, orderId = this.orderId)
            finish()
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.shippingAddressLayout.throttleClick {
            // With no address yet the user is sent to create one, otherwise to pick from the list
            // with the current id preselected.
            if (shippingAddress == null) {
                CreateAddressActivity.start(activity)
            } else {
                ShippingAddressActivity.start(activity, shippingAddress?.id, REQUEST_CODE_SELECT_ADDRESS)
            }
        }
        binding.sbPointDeduction.setOnClickListener {
            // A second click within 500 ms is rejected. The switch has already flipped, so it is
            // flipped back without firing this listener again, leaving the shown state and the
            // last pricing in agreement.
            if (!DebouncingUtils.isValid(binding.sbPointDeduction, 500)) {
                binding.sbPointDeduction.toggleImmediatelyNoEvent()
                return@setOnClickListener
            }
            // Non-deductible goods get the same revert, so the switch can never stay on for them.
            if (!isDeductible) {
                binding.sbPointDeduction.toggleImmediatelyNoEvent()
                showToast("当前商品不支持积分抵扣")
                return@setOnClickListener
            }
            loadData()
        }
        binding.tvCouponAmount.throttleClick {
            if (preOrder == null) return@throttleClick
            val bottomSheet = CouponBottomSheet.newInstance(
                couponId,
                preOrder!!.price,
                preOrder!!.availableCouponList,
                preOrder!!.unavailableCouponList
            )
            // Picking a coupon stores its id and regenerates the pre-order, so all prices include
            // it.
            bottomSheet.setListener {
                this.couponId = it
                loadData()
            }
            bottomSheet.show(supportFragmentManager, "coupon")
        }
        binding.btnSubmitOrder.throttleClick {
            submitOrder()
        }
    }

    override fun loadData() {
        // The server flag is 1 when points are used and 2 when they are not, not 0 or 1.
        val showPoint = if (binding.sbPointDeduction.isChecked) 1 else 2
        viewModel.generateOrder(
            goodsId = goodsId,
            goodsType = goodsType,
            goodsCount = goodsCount,
            variationId = variationId,
            usePointTag = showPoint,
            receiveAddressId = this.shippingAddress?.id,
            couponId = this.couponId
        )
    }

    /**
     * The view is reset to the empty hint state and priced before the null check, so a null
     * address still triggers a pre-order without an address id. Both the observer and
     * onActivityResult call this, so each address change recalculates prices.
     */
    private fun showAddress(item: ShippingAddress?) {
        this.shippingAddress = item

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
        // A null pre-order leaves the previous display unchanged.
        preOrder ?: return

        val coverUrl = preOrder.goodsCover ?: ""
        GlideManager.showGoodsCover(context, coverUrl, binding.ivGoodsCover)

        binding.tvGoodsName.text = StringUtil.format(preOrder.goodsName)
        binding.tvGoodsVariation.text = StringUtil.format(variationName)
        binding.tvGoodsVariation.visibility =
            if (variationName.isEmpty()) View.GONE else View.VISIBLE
        binding.deductionTag.visibility =
            if (preOrder.showDeductionTag) View.VISIBLE else View.GONE
        binding.discountTag.visibility =
            if (preOrder.showDiscountTag) View.VISIBLE else View.GONE
        binding.tvGoodsCount.text = StringUtil.format("x%d", goodsCount)
        binding.tvGoodsPrice.text =
            StringUtil.formatPrice("￥%s", preOrder.goodsPrice)

        // With no usable coupons the row is disabled, so its click cannot open the sheet.
        if (preOrder.availableCouponList.isEmpty()) {
            binding.tvCouponAmount.text = StringUtil.format("暂无可用优惠券")
            binding.tvCouponAmount.isEnabled = false
        } else {
            binding.tvCouponAmount.isEnabled = true
            binding.tvCouponAmount.text =
                StringUtil.format("有%d个可用优惠券", preOrder.availableCouponList.size)
        }

        // The text is reset on every refresh and replaced with point counts only while deductible
        // and switched on, so turning the switch off restores the plain text.
        binding.tvPoints.text = if (isDeductible) "可使用积分抵扣" else "当前商品不支持积分抵扣"
        if (isDeductible && binding.sbPointDeduction.isChecked) {
            binding.tvPoints.text = StringUtil.format(
                "可用%s积分抵扣￥%s",
                NumberFormat.getInstance().format(preOrder.deductiblePointsCount),
                NumberFormat.getInstance().format(preOrder.pointDeductibleAmount)
            )
        }
        binding.tvPointsCount.text =
            StringUtil.numberFormat("我的积分：%s", preOrder.pointsTotalCount)

        binding.tvPrice.text = StringUtil.formatPrice("￥%s", preOrder.price)

        binding.carriageLayout.visibility = if (isVirtualGoods) View.GONE else View.VISIBLE
        binding.tvCarriage.text = StringUtil.formatPrice("+￥%s", preOrder.carriage)

        binding.specialDiscountLayout.visibility =
            if (preOrder.specialDiscount > 0) View.VISIBLE else View.GONE
        binding.tvSpecialDiscount.text =
            StringUtil.formatPrice("-￥%s", preOrder.specialDiscount)

        binding.pointsDeductionLayout.visibility =
            if (preOrder.pointDeductibleAmount > 0) View.VISIBLE else View.GONE
        binding.tvDeductedFromPoints.text =
            StringUtil.formatPrice("-￥%s", preOrder.pointDeductibleAmount)

        binding.couponLayout.visibility =
            if (preOrder.deductedFromCoupon > 0) View.VISIBLE else View.GONE
        binding.tvDeductedFromCoupon.text =
            StringUtil.formatPrice("-￥%s", preOrder.deductedFromCoupon)
        // This runs after the coupon-count text above, so an applied discount replaces the count.
        if (preOrder.deductedFromCoupon > 0) {
            binding.tvCouponAmount.text = StringUtil.formatPrice("优惠￥%s", preOrder.deductedFromCoupon)
        }

        // The total and final labels both show totalPrice.
        binding.tvTotalPrice.text = StringUtil.formatPrice("￥%s", preOrder.totalPrice)
        binding.tvFinalPrice.text = StringUtil.formatPrice("￥%s", preOrder.totalPrice)
    }

    private fun submitOrder() {
        // The address check runs first and applies only to physical goods.
        if (!isVirtualGoods && shippingAddress == null) {
            showToast("请填写收货地址")
            return
        }
        val remark = binding.etRemark.text.toString()
        // The method returns before the button is disabled, so a missing pre-order never leaves
        // the button stuck off.
        val preOrder = this.preOrder ?: return
        binding.btnSubmitOrder.isEnabled = false
        showLoading()

        // Points are sent only while the switch is on; otherwise 0.0 is sent.
        val deductiblePoints =
            if (binding.sbPointDeduction.isChecked) preOrder.deductiblePointsCount
            else 0.0
        viewModel.submitOrder(
            preOrder = preOrder,
            receiveAddressId = shippingAddress?.id,
            message = remark,
            variationId = variationId,
            goodsType = goodsType,
            goodsCount = goodsCount,
            pointsAmount = deductiblePoints,
            couponId = couponId
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored. The address picker returns a ShippingAddress
        // under "address", and any other OK result reloads the address through the view model,
        // which leads to showAddress.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_ADDRESS) {
                // The nullable cast turns a missing extra into null, which shows the hint state.
                showAddress(data?.getSerializableExtra("address") as ShippingAddress?)
            } else {
                viewModel.loadShippingAddress()
            }
        }
    }
}
