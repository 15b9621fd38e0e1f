/*
 * Buys one goods item with points. It reads the goods and variation from its launch intent, loads
 * a shipping address unless the goods are virtual, then asks SubmitPointOrderViewModel for a
 * pre-order and shows it. Submitting sends that pre-order to the view model, and a returned order
 * number starts the points purchase. A true purchase result sets RESULT_OK, may open
 * PaySuccessActivity, and closes the screen. All results arrive through LiveData observers set in
 * bindViewModel, so it must run before any load call.
 */
package com.quavonex.store.ui.order.submit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.store.BaseActivity
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.databinding.ActivitySubmitPointOrderBinding
import com.quavonex.store.network.model.PreOrder
import com.quavonex.store.network.model.ShippingAddress
import com.quavonex.store.ui.order.address.ShippingAddressActivity
import com.quavonex.store.ui.order.address.create.CreateAddressActivity
import com.quavonex.store.ui.order.pay.PaySuccessActivity

class SubmitPointOrderActivity : BaseActivity() {
    private lateinit var binding: ActivitySubmitPointOrderBinding
    private lateinit var viewModel: SubmitPointOrderViewModel
    private var goodsId: Int = 0
    private var type: Int = 1
    private var goodsCount = 1
    private var variationId: Int? = null
    private var variationName = ""
    private var shippingAddress: ShippingAddress? = null
    private var preOrder: PreOrder? = null
    /**
     * Set by the orderId observer and read only by paySuccess.
     */
    private var orderId: Int? = null
    private var couponId: Int? = null
    private var isVirtualGoods = false //是否虚拟商品

    companion object {
        private const val REQUEST_CODE_SELECT_ADDRESS = 2440

        /**
         * Puts only goods_id, type and is_virtual_goods into the intent. When launched this way,
         * onCreate falls back to count 1, no variation and an empty variation name. The launcher
         * gets RESULT_OK after a successful purchase.
         */
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            goodsId: Int,
            type: Int = 1,
            isVirtualGoods: Boolean
        ) {
            val intent = Intent(context, SubmitPointOrderActivity::class.java)
            intent.putExtra("goods_id", goodsId)
            intent.putExtra("type", type)
            intent.putExtra("is_virtual_goods", isVirtualGoods)
            launcher.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goodsId = intent.getIntExtra("goods_id", 0)
        type = intent.getIntExtra("type", 1)
        goodsCount = intent.getIntExtra("goods_count", 1)
        // A missing extra reads as 0, and zero or a negative id becomes null, so submitOrder then
        // passes no variation.
        variationId = intent.getIntExtra("variation_id", 0)
        if ((variationId ?: 0) <= 0) {
            variationId = null
        }
        variationName = intent.getStringExtra("variation_name") ?: ""
        isVirtualGoods = intent.getBooleanExtra("is_virtual_goods", false)

        binding = ActivitySubmitPointOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (isVirtualGoods) binding.shippingAddressLayout.visibility = View.GONE
        else binding.shippingAddressLayout.visibility = View.VISIBLE
        // Physical goods load the address first, and showAddress then generates the pre-order.
        // Virtual goods generate the pre-order at once, since their address layout is hidden.
        bindViewModel()
        setListener()
        if (!isVirtualGoods) viewModel.loadShippingAddress()
        else loadData()
    }

    private fun bindViewModel() {
        viewModel = getViewModel(SubmitPointOrderViewModel::class.java)
        observeMsg(viewModel.message)

        viewModel.shippingAddress.observe(this) {
            showAddress(it)
        }

        viewModel.preOrder.observe(this) {
            preOrder = it
            showOrderInfo(preOrder)
        }

        viewModel.orderId.observe(this) {
            orderId = it
        }

        // Emitted after submitOrder. The button and loading state are restored even when no order
        // number came back, and only a non-null number starts the purchase.
        viewModel.orderNo.observe(this) {
            binding.btnSubmitOrder.isEnabled = true
            hideLoading()
            if (it == null) {
                return@observe
            }
            viewModel.purchase(it)
        }

        viewModel.purchaseResult.observe(this) {
            if (it) {
                paySuccess()
            }
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Without an address the user goes to create one. Otherwise the picker opens with the
        // current id, and its choice returns through onActivityResult.
        throttleClick(binding.shippingAddressLayout) {
            if (shippingAddress == null) {
                CreateAddressActivity.start(getActivity())
            } else {
                ShippingAddressActivity.start(getActivity(), shippingAddress?.id, REQUEST_CODE_SELECT_ADDRESS)
            }
        }

        throttleClick(binding.tvGetPoints) {
            ActivityJumpUtil.jumpToDailyTask()
        }

        throttleClick(binding.btnSubmitOrder) {
            submitOrder()
        }
    }

    override fun loadData() {
        viewModel.generateOrder(goodsId, type)
    }

    /**
     * Resets to the empty-address hint state and regenerates the pre-order on every call,
     * including null, so order info refreshes after any address change. Details are shown only for
     * a non-null address.
     */
    private fun showAddress(item: ShippingAddress?) {
        shippingAddress = item
        binding.tvAddressHint.visibility = View.VISIBLE
        binding.iv1.visibility = View.VISIBLE
        binding.iv.visibility = View.INVISIBLE
        binding.tvName.visibility = View.INVISIBLE
        binding.tvMobile.visibility = View.INVISIBLE
        binding.tvAddress.visibility = View.INVISIBLE

        loadData()

        if (item == null) return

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

        //可用积分小于抵扣积分
        if (preOrder.pointsTotalCount < preOrder.deductiblePointsCount) {
            // Example: 300 points available against 500 deductible disables the button as
            // insufficient points, while equal counts allow the purchase.
            binding.btnSubmitOrder.isEnabled = false
            binding.btnSubmitOrder.setText("积分不足")
        } else {
            binding.btnSubmitOrder.isEnabled = true
            binding.btnSubmitOrder.setText("积分购买")
        }

        //显示商品
        GlideManager.showGoodsCover(getContext(), preOrder.goodsCover ?: "", binding.ivGoodsCover)
        binding.tvGoodsName.text = StringUtil.format(preOrder.goodsName)
        binding.tvGoodsVariation.text = StringUtil.format(variationName)
        binding.tvGoodsCount.text = StringUtil.format("x%d", goodsCount)

        // The total and final price labels both show the same deductible point count.
        binding.tvTotalPrice.text = StringUtil.numberFormat("%s", preOrder.deductiblePointsCount)
        binding.tvFinalPrice.text = StringUtil.numberFormat("%s", preOrder.deductiblePointsCount)
    }

    private fun submitOrder() {
        // Only physical goods need an address. While preOrder is still null, the click does
        // nothing.
        if (!isVirtualGoods && shippingAddress == null) {
            showToast("请填写收货地址")
            return
        }
        val remark = binding.etRemark.text.toString()
        if (preOrder != null) {
            // The button stays disabled until the orderNo observer re-enables it, which blocks
            // repeat submits while the request runs.
            binding.btnSubmitOrder.isEnabled = false
            showLoading()
            viewModel.submitOrder(
                preOrder!!,
                shippingAddress?.id, remark, variationId, preOrder!!.goodsType, goodsCount, preOrder!!.deductiblePointsCount, couponId
            )
        }
    }

    private fun paySuccess() {
        ToastUtil.showShort("购买成功")
        setResult(RESULT_OK)
        //跳到支付成功页面
        if ((orderId ?: 0) > 0) PaySuccessActivity.start(getContext(), orderId ?: 0)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Request code 291 passes RESULT_OK on to this screen's caller and closes it.
            if (requestCode == 291) {
                setResult(RESULT_OK)
                finish()
                return
            }
            //选择收货地址
            else if (requestCode == REQUEST_CODE_SELECT_ADDRESS) {
                // The picker returns its choice in the address extra, and showAddress also
                // regenerates the pre-order.
                showAddress(data?.getSerializableExtra("address") as ShippingAddress?)
                return
            }
            // Any other successful result reloads the address, which again reaches showAddress
            // through its observer.
            viewModel.loadShippingAddress()
        }
    }
}
