/*
 * Shows and submits a group-buy order for one goods item, reading the item's parameters from
 * intent extras and asking the view model for a priced quote. For physical goods the shipping
 * address loads first. The address observer then requests the quote, so the address id is
 * included; virtual goods request it directly. Toggling points, choosing a coupon or changing the
 * address rebuilds the quote through loadData from shared fields such as couponId and
 * shippingAddress. Submitting sends the cached quote to the view model, and a returned order
 * number opens the payment screen, whose result onActivityResult turns into this activity's own
 * result.
 */
package com.quavonex.store.ui.order.submit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.blankj.utilcode.util.DebouncingUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.store.BaseActivity
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.databinding.ActivitySubmitGroupBuyOrderBinding
import com.quavonex.store.network.model.GroupBuyOrder
import com.quavonex.store.network.model.ShippingAddress
import com.quavonex.store.ui.coupon.CouponBottomSheet
import com.quavonex.store.ui.groupbuy.init.InitiateGroupBuySuccessActivity
import com.quavonex.store.ui.order.address.ShippingAddressActivity
import com.quavonex.store.ui.order.address.create.CreateAddressActivity
import com.quavonex.store.ui.order.pay.StorePaymentActivity
import java.text.NumberFormat
import java.util.Locale

class SubmitGroupBuyOrderActivity : BaseActivity() {

    private lateinit var binding: ActivitySubmitGroupBuyOrderBinding
    private lateinit var viewModel: SubmitGroupBuyOrderViewModelViewModel
    private var goodsId: Int = 0
    private var goodsType: Int = 1
    /**
     * Null means no variation. Absent or non-positive ids from the intent are normalized to null
     * in onCreate.
     */
    private var variationId: Int? = null
    private var variationName: String = ""
    /**
     * In onActivityResult, null or 0 is the case that opens the success screen after payment.
     */
    private var groupId: Int? = null
    private var groupScale: Int = 0
    private var goodsCount: Int = 1
    private var isVirtualGoods = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goodsId = intent.getIntExtra("goods_id", 0)
        goodsType = intent.getIntExtra("goods_type", 1)
        groupId = intent.getIntExtra("group_id", 0)
        groupScale = intent.getIntExtra("group_scale", 0)
        goodsCount = intent.getIntExtra("goods_count", 1)
        variationId = intent.getIntExtra("variation_id", 0)
        // getIntExtra defaults to 0, so a missing extra or any value of 0 or below becomes null
        // before it reaches loadData or submitOrder.
        if (variationId!! <= 0) {
            variationId = null
        }
        variationName = intent.getStringExtra("variation_name") ?: ""
        isVirtualGoods = intent.getBooleanExtra("is_virtual_goods", false)
        // Read before the layout is inflated because the points hint below and every later
        // showData pick their text from it.
        isDeductible = intent.getBooleanExtra("is_deductible",true)
        binding = ActivitySubmitGroupBuyOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.shippingAddressLayout.isGone = isVirtualGoods
        binding.tvPoints.text=if (isDeductible) "\u53ef\u4f7f\u7528\u79ef\u5206\u62b5\u6263" else "\u5f53\u524d\u5546\u54c1\u4e0d\u652f\u6301\u79ef\u5206\u62b5\u6263"
        bindViewModel()
        setListener()
        // For physical goods, loadData runs from showAddress once the view model emits an address,
        // so the first quote carries the address id.
        if (isVirtualGoods) {
             loadData()
        } else {
            // 物品，先获取收货地址
            viewModel.loadShippingAddress()
        }
    }

    private fun bindViewModel() {
        viewModel = getViewModel(SubmitGroupBuyOrderViewModelViewModel::class.java)
        observeMsg(viewModel.message)
        viewModel.shippingAddress.observe(this, this::showAddress)
        // The quote is cached in order so the coupon sheet and submitOrder can use the latest
        // prices.
        viewModel.data.observe(this) {
            order = it
            showData(it)
        }
        viewModel.orderId.observe(this) { orderId = it ?: 0 }
        viewModel.orderNo.observe(this) {
            // Runs on every emission: the button is re-enabled and loading dismissed whether or
            // not a number arrived, and only a non-null number opens payment with the last orderId
            // seen.
            binding.btnSubmitOrder.isEnabled = true
            hideLoading()
            if (it == null) {
                return@observe
            }
            StorePaymentActivity.start(activity, it, orderId = orderId)
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        // With no address yet, the user is sent to create one; otherwise the picker opens with the
        // current id, and its result comes back in onActivityResult.
        throttleClick(binding.shippingAddressLayout) {
            if (shippingAddress == null)
                CreateAddressActivity.start(activity)
            else
                ShippingAddressActivity.start(activity, shippingAddress?.id, REQUEST_CODE_SELECT_ADDRESS)
        }
        binding.sbPointDeduction.setOnClickListener {
            // A click within 500 ms of the previous one is rejected: the switch is flipped back
            // without firing events and no quote is requested.
            if (!DebouncingUtils.isValid(binding.sbPointDeduction, 500)) {
              binding.  sbPointDeduction.toggleImmediatelyNoEvent()
                return@setOnClickListener
            }
            // Products without deduction also flip the switch back, so it cannot stay checked and
            // change the quote.
            if (!isDeductible){
                binding.  sbPointDeduction.toggleImmediatelyNoEvent()
                showToast("\u5f53\u524d\u5546\u54c1\u4e0d\u652f\u6301\u79ef\u5206\u62b5\u6263")
                return@setOnClickListener
            }
            loadData()
        }
        throttleClick(binding.tvCouponAmount) {
            order?.let {
                // Opened only after a quote has loaded. It receives the current coupon, the order
                // price and both coupon lists, and a selection stores the new couponId and
                // re-quotes.
                val bottomSheet = CouponBottomSheet.newInstance(couponId, it.price, it.availableCouponList, it.unavailableCouponList).apply {
                    setListener {
                        couponId = it
                        loadData()
                    }
                }
                bottomSheet.show(supportFragmentManager, "coupon")
            }
        }
        // Only stored; the value is sent with submitOrder and does not affect the quote.
        binding.sbAnonymize.setOnCheckedChangeListener { buttonView, isChecked ->
            anonymousState = if (isChecked) 1 else 0
        }
        throttleClick(binding.btnSubmitOrder){
            submitOrder()
        }
    }

    /**
     * Builds the quote from current state. The points flag is 1 when the switch is checked and 2
     * otherwise, and the address id is null for virtual goods or when no address exists.
     */
    override fun loadData() {
        viewModel.loadData(
            goodsId,
            goodsType,
            goodsCount,
            variationId,
            if (binding.sbPointDeduction.isChecked) 1 else 2,
            groupId,
            groupScale,
            shippingAddress?.id,
            couponId,
        )
    }

    /**
     * First resets to the no-address look, then fills in the details only when an address is
     * present.
     */
    private fun showAddress(item: ShippingAddress?) {
        shippingAddress = item
        binding.tvAddressHint.isVisible = true
        binding.iv1.isVisible = true

        binding.iv.isInvisible = true
        binding.tvName.isInvisible = true
        binding.tvMobile.isInvisible = true
        binding.tvAddress.isInvisible = true

        // Called before the null return so a missing address still produces a priced quote.
        loadData()

        item ?: return
        binding.tvAddressHint.isInvisible = true
        binding.iv1.isInvisible = true

        binding.iv.isVisible = true
        binding.tvName.isVisible = true
        binding.tvMobile.isVisible = true
        binding.tvAddress.isVisible = true

        binding.tvName.text = StringUtil.format("%s", item.name)
        binding.tvMobile.text = StringUtil.format("%s", item.mobile)
        binding.tvAddress.text = StringUtil.format("%s", item.address)
    }

    private fun showData(order: GroupBuyOrder?) {
        // A null quote leaves the previous display untouched.
        order ?: return

        GlideManager.showGoodsCover(context, order.goodsCover, binding.ivGoodsCover)
        binding.tvGoodsName.text = StringUtil.format(order.goodsName)

        binding.tvGoodsVariation.text = StringUtil.format(variationName)
        binding.tvGoodsCount.text = StringUtil.format("x%d", goodsCount)
        binding.tvGoodsVariation.isGone = variationName.isEmpty()

        binding.deductionTag.isVisible = order.showDeductionTag
        binding.discountTag.isVisible = order.showDiscountTag

        binding.tvGoodsPrice.text = StringUtil.formatPrice("\uffe5%s", order.goodsPrice)
        // The text is reset on every quote. When deduction is allowed and the switch is checked it
        // is replaced by the points count and amount, grouped by the default locale, for example
        // 12345 becoming 12,345 in an English locale.
        binding.tvPoints.text =if (isDeductible) "\u53ef\u4f7f\u7528\u79ef\u5206\u62b5\u6263" else "\u5f53\u524d\u5546\u54c1\u4e0d\u652f\u6301\u79ef\u5206\u62b5\u6263"
         if (isDeductible) {
            if (binding.sbPointDeduction.isChecked) {
                binding.tvPoints.text = StringUtil.format("\u53ef\u7528%s\u79ef\u5206\u62b5\u6263\uffe5%s", NumberFormat.getInstance().format(order.deductiblePointsCount), NumberFormat.getInstance().format(order.pointDeductibleAmount))
            }
        }
        binding.tvPointsCount.text = StringUtil.numberFormat("\u6211\u7684\u79ef\u5206\uff1a%s", order.pointsTotalCount)
        // With no usable coupons the label is disabled so the coupon sheet cannot open. Otherwise
        // it shows the count, which an applied coupon overwrites further down.
        if (order.availableCouponList.isEmpty()) {
            binding.tvCouponAmount.text = StringUtil.format("\u6682\u65e0\u53ef\u7528\u4f18\u60e0\u5238")
            binding.tvCouponAmount.isEnabled = false
        } else {
            binding.tvCouponAmount.isEnabled = true
            binding.tvCouponAmount.text = StringUtil.format("\u6709%d\u4e2a\u53ef\u7528\u4f18\u60e0\u5238", order.availableCouponList.size)
        }

        // A fixed locale keeps the digit formatting the same whatever the device language.
        binding.tvGroupScale.text = String.format(Locale.CHINA, "%d\u4eba\u56e2", groupScale)

        binding.tvPrice.text = StringUtil.formatPrice("\uffe5%s", order.price)
        binding.carriageLayout.isGone = isVirtualGoods
        binding.tvCarriage.text = StringUtil.formatPrice("+\uffe5%s", order.carriage)
        // These rows hide when their amount is zero or negative; their text is still set so it is
        // current if the row reappears.
        binding.specialDiscountLayout.isGone = order.specialDiscount <= 0
        binding.tvSpecialDiscount.text = StringUtil.formatPrice("-\uffe5%s", order.specialDiscount)

        binding.pointsDeductionLayout.isGone = order.pointDeductibleAmount <= 0
        binding.tvDeductedFromPoints.text = StringUtil.formatPrice("-\uffe5%s", order.pointDeductibleAmount)

        binding.couponLayout.isGone = order.deductedFromCoupon <= 0
        binding.tvDeductedFromCoupon.text = StringUtil.formatPrice("-\uffe5%s", order.deductedFromCoupon)

        if (order.deductedFromCoupon > 0) {
            binding.tvCouponAmount.text = StringUtil.formatPrice("\u4f18\u60e0\uffe5%s", order.deductedFromCoupon)
        }

        // Both total labels show the same final price from the quote.
        binding.tvTotalPrice.text = StringUtil.formatPrice("\uffe5%s", order.finalPrice)
        binding.tvFinalPrice.text = StringUtil.formatPrice("\uffe5%s", order.finalPrice)
    }

    private var order: GroupBuyOrder? = null
    private var isDeductible:Boolean=true
    /**
     * Null means no coupon chosen; the coupon sheet sets it and loadData sends it.
     */
    private var couponId: Int? = null
    private var shippingAddress: ShippingAddress? = null
    /**
     * 1 when the anonymize switch is on, 0 otherwise.
     */
    private var anonymousState = 0

    private fun submitOrder() {
        // Only physical goods need an address; virtual goods skip this check.
        if (!isVirtualGoods && shippingAddress == null) {
            showToast("\u8bf7\u586b\u5199\u6536\u8d27\u5730\u5740")
            return
        }
        val remark = binding.etRemark.text.toString()
        // If no quote has loaded, tapping submit does nothing. Otherwise the button stays disabled
        // until the orderNo observer re-enables it.
        order?.let {
            binding.btnSubmitOrder.isEnabled = false
            showLoading()
            // Points are sent only when the switch is checked, using the quote's deductible count,
            // else 0.0.
            val points = if (binding.sbPointDeduction.isChecked) it.deductiblePointsCount else 0.0
            viewModel.submitOrder(
                it,
                shippingAddress?.id,
                remark,
                variationId,
                goodsCount,
                points,
                anonymousState,
                groupId,
                groupScale,
                couponId,
            )
        }
    }

    /**
     * Stays 0 until the view model emits an id; a null emission also resets it to 0.
     */
    private var orderId = 0
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for this request code are handled whatever the result code.
        if (requestCode == 291) {
            // A missing group id arrives as 0 from the intent
            if (groupId == null || groupId == 0){
                // 开团
                InitiateGroupBuySuccessActivity.start(activity, orderId, REQUEST_CODE_SUCCESS)
            }
            // Reports RESULT_OK to the launcher that started this activity and closes it, after
            // starting the success screen when needed.
            setResult(RESULT_OK)
            finish()
        }else{
            // Results other than the one above are ignored unless they are RESULT_OK.
            if(resultCode!=RESULT_OK)return
            if (requestCode==REQUEST_CODE_SELECT_ADDRESS){
                // The picker's chosen address replaces the current one and triggers a new quote
                // through showAddress.
                showAddress(data?.getSerializableExtra("address") as? ShippingAddress)
            }else{
                // Any other OK result reloads the address from the view model, which again
                // re-quotes through showAddress.
                viewModel.loadShippingAddress()
            }
        }
    }

    companion object {

        private const val REQUEST_CODE_SUCCESS = 232
        private const val REQUEST_CODE_SELECT_ADDRESS = 2440

        /**
         * Launches through an ActivityResultLauncher so the caller receives the RESULT_OK sent
         * after payment. The extra keys must match the ones onCreate reads.
         */
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            goodsId: Int,
            goodsType: Int,
            goodsCount: Int = 1,
            variationId: Int?,
            variationName: String = "",
            groupId: Int?,
            groupScale: Int,
            isVirtualGoods: Boolean,
            isDeductible: Boolean =true
        ) {
            launcher.launch(Intent(
                context, SubmitGroupBuyOrderActivity::class.java
            ).apply {
                putExtra("goods_id", goodsId)
                putExtra("goods_type", goodsType)
                putExtra("goods_count", goodsCount)
                putExtra("variation_id", variationId)
                putExtra("variation_name", variationName)
                putExtra("group_id", groupId)
                putExtra("group_scale", groupScale)
                putExtra("is_virtual_goods", isVirtualGoods)
                putExtra("is_deductible", isDeductible)
            })
        }

    }

}
