/*
 * Runs the join-a-group-buy checkout screen. It reads the goods, group and scale values from the
 * launching intent, asks JoinGroupBuyViewModel for a priced GroupBuyOrder, and renders that order
 * along with an address fragment and an extra-info fragment. Toggling the points switch reloads
 * the order with a different points type, while the anonymity switch only changes a value sent at
 * submission. Submitting checks the address and extra info, disables the button and passes the
 * order to the view model. The returned order number opens payment through payLauncher, whose
 * result decides whether a success screen opens before this activity finishes.
 */
package com.quavonex.groupbuy.ui.join

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.groupbuy.BaseActivity
import com.quavonex.groupbuy.databinding.ActivityJoinGroupBuyBinding
import com.quavonex.groupbuy.network.model.GroupBuyOrder
import com.quavonex.purchase.R
import com.quavonex.purchase.ui.settlement.ExtraInfoFragment
import com.quavonex.purchase.ui.settlement.PurchaseSuccessActivity
import com.quavonex.purchase.ui.settlement.SettlementAddressFragment
import java.util.Locale

/**
 * 拼团-参加拼团
 */
class JoinGroupBuyActivity : BaseActivity() {
    companion object {
        /**
         * Launches through the caller's launcher so the caller receives this activity's result;
         * the extra keys written here must match the ones read in onCreate.
         */
        fun start(
            context: Activity,
            launcher: ActivityResultLauncher<Intent>,
            goodsId: Int,
            groupScale: Int,
            groupId: Int,
            usePointsTag: Int
        ) {
            val intent = Intent(context, JoinGroupBuyActivity::class.java)
            intent.putExtra("goods_id", goodsId)
            intent.putExtra("group_id", groupId)
            intent.putExtra("group_scale", groupScale)
            intent.putExtra("use_points_tag", usePointsTag)
            launcher.launch(intent)
        }
    }

    private lateinit var binding: ActivityJoinGroupBuyBinding
    private lateinit var viewModel: JoinGroupBuyViewModel

    private var goodsId: Int = 0
    private var groupId: Int = 0
    private var groupScale: Int = 0
    /**
     * Falls back to the same 2 that onCreate uses when the extra is missing.
     */
    private var usePointsTag: Int = 2

    /**
     * Set to 1 when the anonymize switch is checked and 0 otherwise; it is only read at
     * submission.
     */
    private var anonymousState: Int = 0

    /**
     * Set to 1 when the points switch is checked and 2 otherwise; it is sent with every load
     * request.
     */
    private var usePointsType: Int = 2

    /**
     * Holds the latest loaded order and stays null until the first load succeeds; display and
     * submission return early while it is null.
     */
    private var order: GroupBuyOrder? = null

    /**
     * Stays null until SettlementAddressFragment reports a choice; submission refuses to continue
     * without it when the order requires an address.
     */
    private var addressId: Int? = null
    private var extraInfoFragment: ExtraInfoFragment? = null

    /**
     * Set from the submission result and handed to the success screen after payment.
     */
    private var orderId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become 0, except the points tag, which becomes 2.
        goodsId = intent.getIntExtra("goods_id", 0)
        groupId = intent.getIntExtra("group_id", 0)
        groupScale = intent.getIntExtra("group_scale", 0)
        usePointsTag = intent.getIntExtra("use_points_tag", 2)
        binding = ActivityJoinGroupBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initViewModel must run before loadData, because loadData dereferences the lateinit
        // viewModel.
        initViewModel()
        setListener()
        showLoading()
        loadData()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[JoinGroupBuyViewModel::class.java]
        // The view model posts null on a failed load, which closes the screen. Otherwise the order
        // is stored and rendered, and every later reload from the points switch also arrives here.
        viewModel.data.observe(this) {
            hideLoading()
            if (it == null) {
                finish()
                return@observe
            }
            order = it
            showData()
        }
        viewModel.orderId.observe(this) {
            orderId = it
        }
        viewModel.orderInfo.observe(this) {
            // Re-enables the button after every posted submission outcome. A null price marks a
            // failure and stops there; otherwise the order number in second goes to payment.
            binding.btnSettlement.isEnabled = true
            if (it?.first == null) {
                return@observe
            }
            ActivityJumpUtil.jumpToPayment(context, payLauncher, it.second, false)
        }
        viewModel.message.observe(this) {
            ToastUtil.showToast(it)
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        // Each toggle fires a new network load so prices follow the points choice, and no loading
        // indicator is shown for it.
        binding.sbPointDeduction.setOnCheckedChangeListener { _, boolean ->
            usePointsType = if (boolean) {
                1
            } else {
                2
            }
            loadData()
        }
        binding.sbAnonymize.setOnCheckedChangeListener { _, b ->
            anonymousState = if (b) {
                1
            } else {
                0
            }
        }
        binding.btnSettlement.setOnClickListener { submitOrder() }
    }

    override fun loadData() {
        viewModel.loadData(goodsId, usePointsType, groupId, groupScale)
    }

    private fun showData() {
        // Reads the field once so the rest of the method works on a non-null snapshot.
        val order = order ?: return
        // Runs on every render, so each points reload replaces the address fragment with a new
        // one. addressId keeps its last reported value until the new fragment reports again.
        if (order.isReceiveAddress == 1) {
            val transaction = supportFragmentManager.beginTransaction()
            val settlementAddressFragment = SettlementAddressFragment.newInstance()
            settlementAddressFragment.onAddressChange = {
                addressId = it
            }
            transaction.replace(R.id.addressFragment, settlementAddressFragment)
                .commitAllowingStateLoss()
        }
        // Added once, so extra info the user has typed survives reloads. commitAllowingStateLoss
        // keeps a late network response from crashing if state was already saved.
        if (extraInfoFragment == null) {
            extraInfoFragment = ExtraInfoFragment.newInstance()
            supportFragmentManager.beginTransaction().replace(R.id.extraInfoFragment, extraInfoFragment!!)
                .commitAllowingStateLoss()
        }
        binding.tvTitle.text = order.courseName
        binding.tvOriginalPrice.text = StringUtil.formatPrice("￥%s", order.originalPrice)
        // Hides both points layouts whenever an order is present.
        showPoints(this.order)
        // The total shows the original price, while the final and real fields show finalPrice.
        binding.tvTotalPrice.text = StringUtil.formatPrice("￥%s", order.originalPrice)
        // groupScale comes from the intent, not from the loaded order.
        binding.tvGroupScale.text = String.format(Locale.CHINA, "%d人团", groupScale)
        binding.tvFinalPrice.text = StringUtil.formatPrice("￥%s", order.finalPrice)
        binding.tvRealPrice.text = StringUtil.formatPrice("￥%s", order.finalPrice)
    }

    private fun showPoints(order: GroupBuyOrder?) {
        order ?: return
        binding.pointsLayout.visibility = View.GONE
        binding.pointsDeductedLayout.visibility = View.GONE
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts. Either result finishes the screen; only RESULT_OK opens the success
     * screen and passes RESULT_OK back, with a missing order_no becoming an empty string.
     */
    private val payLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val orderNo = result.data?.getStringExtra("order_no") ?: ""
                PurchaseSuccessActivity.start(
                    this@JoinGroupBuyActivity,
                    orderNo,
                    orderId,
                    "拼团成功"
                )
                setResult(RESULT_OK)
            }
            finish()
        }

    private fun submitOrder() {
        // Returns silently when no order has been loaded.
        submitOrder(order?.finalPrice ?: return)
    }

    private fun submitOrder(price: Double) {
        val order = order ?: return
        val isReceiveAddress = order.isReceiveAddress
        // An address is required only when isReceiveAddress is 1.
        if (isReceiveAddress == 1 && addressId == null) {
            showToast("请选择收货地址")
            return
        }
        // When the extra info is empty or the fragment is absent, the method returns without a
        // message from this code.
        val extraInfo = extraInfoFragment?.getExtraInfo() ?: ""
        if (extraInfo.isEmpty()) {
            return
        }
        // Stays disabled until the orderInfo observer receives a result.
        binding.btnSettlement.isEnabled = false

        // The points amount is sent only when the switch is checked. For example, 12.7 becomes 12
        // after the view model's toInt.
        val price1 = if (binding.sbPointDeduction.isChecked) {
            order.pointsAmount
        } else {
            0.0
        }
        viewModel.submitOrder(
            price1,
            price,
            anonymousState,
            groupId,
            groupScale,
            order,
            addressId,
            extraInfo
        )
    }
}
