/*
 * Shows one order, loaded by the id passed in the intent, and offers pay, cancel, refund, delete
 * and group-view actions. onCreate wires the list, the button listeners and the view-model
 * observers, then asks the view model to load; each order it emits is stored in data and drawn by
 * showData. Action buttons open confirm dialogs that send an action code to the view model, and
 * the cancelResult observer turns the result into a toast and closes the screen with RESULT_OK.
 * Payment returns through payLauncher and the group screen through onActivityResult, and both
 * reload. Unpaid orders also run a countdown that reloads when it ends.
 */
package com.quavonex.purchase.ui.order.detail

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.quavonex.common.BaseActivity
import com.quavonex.common.ui.ActivityJumpUtil
import com.quavonex.common.util.DialogUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.purchase.databinding.ActivityOrderDetailBinding
import com.quavonex.purchase.network.AddressInfo
import com.quavonex.purchase.ui.settlement.PurchaseSuccessActivity

class OrderDetailActivity : BaseActivity() {

    /**
     * Read from the "order_id" extra and defaults to 0 when it is missing; every load, cancel and
     * delete request sends this value, not anything taken from data.
     */
    private var orderId = 0
    /**
     * These codes go to the view model with each cancel, refund or delete request, and the
     * cancelResult observer matches the value it receives against them to pick the toast; CANCEL
     * (2) has no branch of its own and falls to the else text.
     */
    private val ACTION_TYPE_REFUND = 1
    private val ACTION_TYPE_CANCEL = 2
    private val ACTION_TYPE_CANCEL_GROUP = 3
    private val ACTION_TYPE_DELETE = 4
    private lateinit var binding: ActivityOrderDetailBinding
    private lateinit var viewModel: OrderDetailViewModel
    private lateinit var adapter: GoodsAdapter
    /**
     * Holds the running unpaid-order countdown so a re-render can cancel it before starting
     * another, and onDestroy can stop it.
     */
    private var timer: CountDownTimer? = null

    /**
     * Latest order from the view model; it stays null until the first load returns, and both
     * showData and the button handlers read it.
     */
    private var data: OrderDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = intent.getIntExtra("order_id", 0)
        binding = ActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initRecyclerView()
        setListener()
        // viewModel is lateinit and assigned in bindViewModel, so this call must come before
        // loadData or the first access would throw.
        bindViewModel()
        showLoading()
        loadData()
    }

    private fun initRecyclerView() {
        adapter = GoodsAdapter()
        binding.recyclerView.adapter = adapter
        // Clicks are ignored unless Utils.isValid passes for the list. jumpTag 1 opens a course
        // detail, 2 opens the course pack route with the item's id and name, and any other tag
        // does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            if (!Utils.isValid(binding.recyclerView)) return@setOnItemClickListener
            val item = adapter.getItem(position)
            when (item.jumpTag) {
                1 -> ActivityJumpUtil.jumpToCourseDetail(item.jumpId, 0)
                2 -> {
                    ARouter.getInstance()
                        .build("/course/coursePack")
                        .withInt("id", item.jumpId)
                        .withString("title", item.name)
                        .navigation()
                }
            }
        }
    }


    /**
     * Lets a view call throttleClick with only a lambda by passing itself as the view argument of
     * the two-parameter throttleClick.
     */
    private fun View.throttleClick(click: () -> Unit) = throttleClick(this) { click() }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            // Back always reports RESULT_OK, so the caller refreshes even when nothing changed.
            setResult(RESULT_OK)
            finish()
        }
        binding.btnDeleteOrder.throttleClick {
            showDeleteOrderDialog()
        }
        binding.btnRefund.throttleClick {
            showRefundDialog()
        }
        binding.btnCancelOrder.throttleClick {
            // Group-buy orders pick a dialog by payment state. Unpaid ones cancel the order
            // (ACTION_TYPE_CANCEL through cancelGroup), and paid ones cancel the group membership
            // (ACTION_TYPE_CANCEL_GROUP). Ordinary orders go through cancelOrder.
            if (data!!.isGroupBuy) {
                if (data?.orderUnpaid() == true) {
                    showCancelGroupOrderDialog()
                } else {
                    showCancelGroupBuyDialog()
                }
            } else {
                showCancelOrderDialog()
            }
        }

        binding.btnCheckGroup.throttleClick {
            ARouter.getInstance()
                .build("/groupBuy/groupBuyDetail")
                .withInt("group_id", data!!.groupId)
                .navigation(this@OrderDetailActivity, 22135)
        }

        binding.btnPay.throttleClick {
            if (data == null) return@throttleClick
            // The payment result comes back through payLauncher, not onActivityResult.
            ActivityJumpUtil.jumpToPayment(
                context,
                payLauncher,
                data!!.orderNo,
                true
            )
        }

        binding.tvGoodsName.throttleClick {
            checkGoodsDetail()
        }

        binding.tvGoodsPrice.throttleClick {
            checkGoodsDetail()
        }

    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this)[OrderDetailViewModel::class.java]
        // Each emitted order replaces data, redraws the whole screen and ends the loading state
        // started in onCreate or by an action.
        viewModel.data.observe(this@OrderDetailActivity) {
            data = it
            showData()
            hideLoading()
        }
        viewModel.cancelResult.observe(this@OrderDetailActivity) {
            // Loading is hidden before the null check, so a null result still ends the spinner.
            hideLoading()
            if (it == null) return@observe
            // For example, a value of 3 shows the group-cancelled toast, while 2 or any unmatched
            // value shows the order-cancelled text.
            val str = when (it) {
                ACTION_TYPE_REFUND -> "申请退款已成功"
                ACTION_TYPE_CANCEL_GROUP -> "拼团已取消"
                ACTION_TYPE_DELETE -> "订单已删除"
                else -> "订单已取消"
            }
            showToast(str)
            // A positive result closes the screen with RESULT_OK so the caller can refresh.
            if (it > 0) {
                setResult(RESULT_OK)
                finish()
            }
        }

        viewModel.message.observe(this@OrderDetailActivity) {
            ToastUtil.showShort(it)
        }
    }

    override fun loadData() {
        viewModel.loadData(orderId)
    }


    /**
     * The block is shown only when addressInfo exists. Only the name part of "name mobile" is
     * bolded, by spanning from 0 to the name's length; a two-character name bolds indices 0 until
     * 2 and leaves the space and mobile plain.
     */
    private fun showAddressInfo(addressInfo: AddressInfo?) {
        if (addressInfo != null) {
            binding.addressLayout.visibility = View.VISIBLE
            binding.ivLocation.visibility = View.VISIBLE
            binding.tvUserInfo.visibility = View.VISIBLE
            val displayText = addressInfo.name + " " + addressInfo.mobile
            val spannableString = SpannableStringBuilder(displayText)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                addressInfo.name.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvUserInfo.text = spannableString
            binding.tvAddress.visibility = View.VISIBLE
            // Area and detail are joined with no separator.
            val address = addressInfo.area + addressInfo.detail
            binding.tvAddress.text = address
        } else {
            binding.addressLayout.visibility = View.GONE
        }
    }

    private fun showData() {
        if (data == null) {
            return
        }
        // The countdown text starts visible only when pay is offered; an unpaid order with no time
        // left hides it again below.
        binding.text.visibility = if (data!!.hidePay()) View.GONE else View.VISIBLE
        if (data!!.orderUnpaid()) {
            //未支付
            val leftTime = data?.countDown() ?: 0L

            if (leftTime <= 0) {
                binding.text.visibility = View.GONE
            } else {
                startCountDown(leftTime, binding.text)
            }

        }
        showAddressInfo(data?.addressInfo)

        val extraInfo = data?.extraInfo
        if (extraInfo != null) {
            binding.extraInfoLayout.visibility = View.VISIBLE
            binding.tvSchool.text = extraInfo.schoolName
            binding.tvQQ.text = extraInfo.qqNumber
            val teacherName = extraInfo.teacherName
            binding.tvTeacher.text = teacherName.ifEmpty { "无" }
        }

        // Refunded orders and status 2 show the plain state layout, and successful deals show the
        // success header. Otherwise an order still grouping shows the grouping header, and
        // anything else shows the state layout. The state icon, text and background below are set
        // in every case.
        if (data!!.isRefunded || data!!.status == 2) {
            binding.successHeader.visibility = View.INVISIBLE
            binding.groupingHeader.visibility = View.INVISIBLE
            binding.stateLayout.visibility = View.VISIBLE
        } else if (data!!.dealSuccess()) {
            //交易成功
            binding.successHeader.visibility = View.VISIBLE
            binding.stateLayout.visibility = View.INVISIBLE
        } else {
            binding.successHeader.visibility = View.INVISIBLE
            binding.stateLayout.visibility = View.VISIBLE
            if (data!!.inGrouping()) {
                binding.groupingHeader.visibility = View.VISIBLE
                binding.stateLayout.visibility = View.INVISIBLE
            } else {
                binding.groupingHeader.visibility = View.INVISIBLE
                binding.stateLayout.visibility = View.VISIBLE
            }
        }

        binding.ivState.setImageResource(data!!.getStateIcon())
        binding.tvState.text = data!!.getStateText()
        binding.ivStateBg.setImageResource(data!!.getStateBg())
        // Without a goods list, the single name and price rows are filled; with a list, those rows
        // are hidden and the adapter shows the items.
        if (data?.list.isNullOrEmpty()) {
            binding.tvGoodsName.text = data!!.goodsName
            binding.tvGoodsPrice.text = StringUtil.numberFormat("￥%s", data!!.goodsPrice)
        } else {
            binding.tvGoodsName.visibility = View.GONE
            binding.tvGoodsPrice.visibility = View.GONE
            adapter.setList(data?.list)
        }
        binding.tvOrderNo.text = StringUtil.format(data!!.orderNo)
        // An empty time hides its row, but the text is still set through StringUtil.format.
        if (TextUtils.isEmpty(data!!.createTime)) {
            binding.createTimeLayout.visibility = View.GONE
        }
        binding.tvCreateTime.text = StringUtil.format(data!!.createTime)
        if (TextUtils.isEmpty(data!!.paymentTime)) {
            binding.payTimeLayout.visibility = View.GONE
        }
        binding.tvPaymentTime.text = StringUtil.format(data!!.paymentTime)
        binding.paymentLayout.visibility = if (TextUtils.isEmpty(data!!.paymentWay)) {
            View.GONE
        } else View.VISIBLE
        binding.tvPaymentWay.text = StringUtil.format(data!!.paymentWay)

        binding.groupLayout.visibility = if (data!!.isGroupBuy) {
            View.VISIBLE
        } else View.GONE
        // The group size text is filled even when groupLayout is hidden for non-group orders.
        binding.tvGroupScale.text = StringUtil.format("%s人团", data!!.groupScale)
        if (TextUtils.isEmpty(data!!.dealTime)) {
            binding.dealTimeLayout.visibility = View.GONE
        }
        binding.tvDealTime.text = StringUtil.format(data!!.dealTime)
        binding.tvGoodsTotalPrice.text = StringUtil.numberFormat("￥%s", data!!.goodsTotalPrice)

        // Each discount row is shown only for a positive amount and is formatted with the "-￥%s"
        // pattern.
        if (data!!.specialDiscount > 0) {
            binding.specialDiscountLayout.visibility = View.VISIBLE
            binding.tvSpecialDeduction.text =
                StringUtil.numberFormat("-￥%s", data!!.specialDiscount)
        }

        if (data!!.deductedFromGroup > 0) {
            binding.groupDeductedLayout.visibility = View.VISIBLE
            binding.tvDeductedFromGroup.text =
                StringUtil.numberFormat("-￥%s", data!!.deductedFromGroup)
        }

        if (data!!.deductedFromCoupon > 0) {
            binding.deductedFromCouponLayout.visibility = View.VISIBLE
            binding.tvDeductedFromCoupon.text =
                StringUtil.numberFormat("-￥%s", data!!.deductedFromCoupon)
        }

        binding.tvOrderPrice.text = StringUtil.numberFormat("￥%s", data!!.orderPrice)
        // Each action button follows the order's matching hide rule. The group button is reset to
        // gone and shown only for paid group-buy orders.
        binding.btnCancelOrder.visibility = if (data!!.hideCancel()) View.GONE else View.VISIBLE
        binding.btnDeleteOrder.visibility = if (data!!.hideDelete()) View.GONE else View.VISIBLE
        binding.btnRefund.visibility = if (data!!.hideRefund()) View.GONE else View.VISIBLE
        binding.btnPay.visibility = if (data!!.hidePay()) View.GONE else View.VISIBLE
        binding.btnCheckGroup.visibility = View.GONE
        if (data!!.isGroupBuy) {
            if (!data!!.orderUnpaid()) {
                binding.btnCheckGroup.visibility = View.VISIBLE
            }
        }
    }

    private fun showRefundDialog() {
        DialogUtils.showCustomDialog(
            context, "确定申请退款吗？", "",
            "点错了", "确定",
            null
        ) { v ->
            cancelGroup(ACTION_TYPE_REFUND)
        }
    }

    private fun showCancelGroupOrderDialog() {
        DialogUtils.showCustomDialog(
            context, "确定取消订单吗？", "",
            "点错了", "确定",
            null
        ) { v ->
            cancelGroup(ACTION_TYPE_CANCEL)
        }
    }

    private fun showCancelGroupBuyDialog() {
        DialogUtils.showCustomDialog(
            context, "确定取消拼团吗？", "拼团成功前可随时取消拼团",
            "点错了", "确定",
            null
        ) { v ->
            cancelGroup(ACTION_TYPE_CANCEL_GROUP)
        }
    }

    /**
     * Shows loading and sends the request; the cancelResult observer hides the loading again.
     */
    private fun cancelGroup(actionType: Int) {
        showLoading()
        viewModel.cancelGroup(orderId, actionType)
    }

    private fun checkGoodsDetail() {
        // jumpTag 1 and 3 both open the course detail with the order's jumpId, and 2 opens the
        // course pack route titled with goodsName. Other values do nothing.
        if (data?.jumpTag == 1 || data?.jumpTag == 3) {
            ActivityJumpUtil.jumpToCourseDetail(
                data!!.jumpId,
                0
            )
        } else if (data?.jumpTag == 2) {
            ARouter.getInstance()
                .build("/course/coursePack")
                .withInt("id", data!!.jumpId)
                .withString("title", data!!.goodsName)
                .navigation()
        }
    }

    private fun showDeleteOrderDialog() {
        DialogUtils.showCustomDialog(
            context, "确定删除订单吗？", "",
            "点错了", "确定",
            null
        ) { v ->
            deleteOrder()
        }
    }

    private fun showCancelOrderDialog() {
        DialogUtils.showCustomDialog(
            context, "确定取消订单吗？", "",
            "点错了", "确定",
            null
        ) { v ->
            cancelOrder()
        }
    }

    private fun cancelOrder() {
        showLoading()
        viewModel.cancelOrder(orderId, ACTION_TYPE_CANCEL)
    }

    private fun deleteOrder() {
        showLoading()
        viewModel.deleteOrder(orderId, ACTION_TYPE_DELETE)
    }

    private fun startCountDown(millisInFuture: Long, textView: TextView) {
        // Cancels any earlier timer so repeated showData calls do not leave two timers writing to
        // the same TextView.
        timer?.cancel()
        // Runs one second longer than the remaining time, ticking each second. Each tick turns
        // milliseconds into whole seconds by truncation, so 4,990 ms left shows 4 seconds.
        timer = object : CountDownTimer(millisInFuture + 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val time = Utils.formatElapsedTime((millisUntilFinished / 1000.0f).toLong())
                textView.text = StringUtil.format("剩余时间：%s", time)
            }

            override fun onFinish() {
                textView.text = StringUtil.format("剩余时间：%s", Utils.formatElapsedTime(0))
                // On expiry the caller is told to refresh. The order reloads only while this
                // screen is resumed, so nothing reloads while it is paused.
                setResult(RESULT_OK)
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    loadData()
                }
            }
        }
        timer?.start()
    }

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the activity reaches STARTED.
     */
    private val payLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // After a successful payment the order reloads and the success screen opens. The
                // branch below reads data as it was before the reload, because loadData answers
                // later through the observer. Group-buy orders pass orderId and a fixed title,
                // while others pass the order's type.
                showLoading()
                loadData()
                setResult(RESULT_OK)
                if (data != null && data!!.isGroupBuy) {
                    PurchaseSuccessActivity.start(
                        context,
                        data!!.orderNo,
                        orderId,
                        "拼团成功"
                    )
                } else {
                    PurchaseSuccessActivity.start(
                        context,
                        data!!.orderNo,
                        data!!.type
                    )
                }
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only the group-detail request code is handled here; it reloads and marks the result
            // OK.
            if (requestCode == 22135) {
                loadData()
                setResult(RESULT_OK)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its callbacks do not touch views after destroy.
        timer?.cancel()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, orderId: Int, requestCode: Int) {
            // Launches for a result with the caller's requestCode, so the RESULT_OK values this
            // screen sets reach that caller.
            val intent = Intent(activity, OrderDetailActivity::class.java)
            intent.putExtra("order_id", orderId)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
