/*
 * Shows a group-buy order quote, collects delivery address, anonymity and extra info, then submits
 * the order and hands it to payment. onCreate reads the goods id, group size and points tag from
 * the intent, wires the view model and listeners, then requests a quote. The view model's LiveData
 * drives the screen: a null quote closes it, and a real quote is stored in order and rendered.
 * Submitting disables the button until orderInfo arrives, which re-enables it and, when an order
 * was created, launches payment through payLauncher.
 */
package com.quavonex.groupbuy.ui.init

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.groupbuy.BaseActivity
import com.quavonex.groupbuy.databinding.ActivityInitiateGroupBuyBinding
import com.quavonex.groupbuy.network.model.GroupBuyOrder
import com.quavonex.purchase.R
import com.quavonex.purchase.ui.settlement.ExtraInfoFragment
import com.quavonex.purchase.ui.settlement.PurchaseSuccessActivity
import com.quavonex.purchase.ui.settlement.SettlementAddressFragment
import java.util.Locale

class InitiateGroupBuyActivity : BaseActivity() {
    /**
     * Stays null until the address fragment reports a selection; submitOrder refuses to proceed
     * while it is null and an address is required.
     */
    private var addressId: Int? = null
    /**
     * Set to 1 while the anonymity switch is checked and 0 otherwise, then passed to submitOrder.
     */
    private var anonymousState = 0
    private lateinit var binding: ActivityInitiateGroupBuyBinding
    private var extraInfoFragment: ExtraInfoFragment? = null
    private var goodsId = 0
    private var groupScale = 0
    private var order: GroupBuyOrder? = null
    private lateinit var viewModel: InitiateGroupBuyViewModel
    private var usePointsTag = 2
    /**
     * Sent to the quote request: 1 while point deduction is checked, 2 otherwise, so the default 2
     * matches an unchecked switch.
     */
    private var usePointsType = 2
    /**
     * Filled from the view model's orderId once an order is created, so the success screen gets
     * the id after payment.
     */
    private var orderId = 0
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity starts. finish() runs for every payment result; only RESULT_OK opens the
     * success screen, posts the event and reports success to the caller.
     */
    private val payLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // A missing extra yields an empty order number rather than null.
            val orderNo = data?.getStringExtra("order_no") ?: ""
            PurchaseSuccessActivity.start(this, orderNo, orderId, "开团成功")
            EventUtils.postEvent("EVENT_GROUP_BUY_PAY_SUCCESS")
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goodsId = intent.getIntExtra("course_id", 0)
        groupScale = intent.getIntExtra("group_scale", 0)
        usePointsTag = intent.getIntExtra("use_points_tag", 2)
        this.binding = ActivityInitiateGroupBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before loadData, which uses the lateinit viewModel and relies on the observers
        // to hide the loading state.
        bindViewModel()
        setListener()
        showLoading()
        loadData()
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this).get(InitiateGroupBuyViewModel::class.java)
        // The view model posts null when the quote request fails, which closes the screen.
        viewModel.data.observe(this) {
            hideLoading()
            if (it == null) {
                finish()
            } else {
                order = it
                showData(it)
            }
        }
        viewModel.orderId.observe(this) { orderId = it }
        viewModel.orderInfo.observe(this) {
            // Re-enabled for both outcomes, because submitOrder disabled it before calling the
            // view model.
            binding.btnSettlement.isEnabled = true
            // A failed submission posts Pair(null, ""), so a null price means no order exists and
            // payment is skipped.
            if (it?.first == null) {
                return@observe
            }
            // second is the order number from the created order.
            ActivityJumpUtil.jumpToPayment(context, payLauncher, it.second, false)
        }
        viewModel.message.observe(this) { ToastUtil.showShort(it) }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.sbPointDeduction.setOnCheckedChangeListener { _, isChecked ->
            usePointsType = if (isChecked) 1 else 2
            // Each toggle requests a fresh quote, so prices reflect the chosen deduction.
            loadData()
        }
        binding.sbAnonymize.setOnCheckedChangeListener { _, isChecked -> anonymousState = if (isChecked) 1 else 0 }
        binding.btnSettlement.setOnClickListener { submitOrder() }
    }

    override fun loadData() {
        viewModel.loadData(goodsId, groupScale, usePointsType)
    }

    private fun showData(order: GroupBuyOrder?) {
        if (order == null) {
            return
        }
        // An address section is shown only when the quote says an address is required (value 1).
        if (order.isReceiveAddress == 1) {
            val fragment = SettlementAddressFragment.newInstance()
            fragment.onAddressChange = { addressId = it }
            supportFragmentManager.beginTransaction().replace(R.id.addressFragment, fragment).commitAllowingStateLoss()
            supportFragmentManager.beginTransaction().replace(R.id.addressFragment, fragment).commitAllowingStateLoss()
        }
        // Created only on the first render, so later quotes after a points toggle keep the same
        // instance that submitOrder reads from.
        if (extraInfoFragment == null) {
            supportFragmentManager.beginTransaction().replace(R.id.extraInfoFragment, ExtraInfoFragment.newInstance().also { extraInfoFragment = it }).commitAllowingStateLoss()
        }
        binding.tvTitle.text = order.courseName
        binding.tvOriginalPrice.text = StringUtil.formatPrice("￥%s", order.originalPrice)
        showPoints(order)
        // Uses the group size from the intent, e.g. 3 gives "3人团".
        binding.tvGroupScale.text = String.format(Locale.CHINA, "%d人团", groupScale)
        binding.tvTotalPrice.text = StringUtil.formatPrice("￥%s", order.originalPrice)
        // The group deduction row is made visible only for a positive amount.
        if (order.deductedFromGroup > 0) {
            binding.groupDeductedLayout.visibility = View.VISIBLE
            binding.tvDeductedFromGroup.text = StringUtil.numberFormat("-￥%s", order.deductedFromGroup)
        }
        binding.tvFinalPrice.text = StringUtil.formatPrice("￥%s", order.finalPrice)
        binding.tvRealPrice.text = StringUtil.formatPrice("￥%s", order.finalPrice)
    }

    private fun showPoints(order: GroupBuyOrder?) {
        if (order == null) {
            return
        }
        binding.pointsLayout.visibility = View.GONE
        binding.pointsDeductedLayout.visibility = View.GONE
    }

    private fun submitOrder() {
        // Does nothing until a quote has loaded.
        val order = order ?: return
        if (order.isReceiveAddress == 1 && addressId == null) {
            showToast("请选择收货地址")
            return
        }
        // A missing fragment or empty extra info stops submission without enabling the button
        // change below.
        val userInfo = extraInfoFragment?.getExtraInfo() ?: ""
        if (userInfo.isEmpty()) {
            return
        }
        binding.btnSettlement.isEnabled = false
        // Points are sent only while the deduction switch is checked; otherwise the amount is 0.0.
        val originalPointsAmount = if (binding.sbPointDeduction.isChecked) order.pointsAmount else 0.0
        viewModel.submitOrder(originalPointsAmount, anonymousState, groupScale, order, addressId, userInfo)
    }

    companion object {
        /**
         * Both start variants put the same three extras under the keys onCreate reads.
         */
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>, goodsId: Int, groupScale: Int, usePointsTag: Int) {
            launcher.launch(Intent(context, InitiateGroupBuyActivity::class.java).also {
                it.putExtra("course_id", goodsId)
                it.putExtra("group_scale", groupScale)
                it.putExtra("use_points_tag", usePointsTag)
            })
        }

        @JvmStatic
        fun start(activity: Activity, goodsId: Int, groupScale: Int, usePointsTag: Int, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, InitiateGroupBuyActivity::class.java)
                .putExtra("course_id", goodsId)
                .putExtra("group_scale", groupScale)
                .putExtra("use_points_tag", usePointsTag), requestCode)
        }
    }
}
