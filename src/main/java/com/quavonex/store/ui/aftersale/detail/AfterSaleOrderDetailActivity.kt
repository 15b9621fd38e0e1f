/*
 * Shows one after-sale order, either refund only or return and refund as chosen by the "type"
 * extra, and lets the user cancel the request or submit shipping details. onCreate reads the
 * extras, inflates the binding, collects the step views, subscribes to the ViewModel, wires the
 * clicks and only then requests data. Each data emission is stored and drawn by showData, which
 * picks the refund or return section by type and draws the step bar from the order's phase
 * ordinal. Cancelling goes through a confirmation dialog and loading state to a result LiveData,
 * and success reports RESULT_OK to the caller.
 */
package com.quavonex.store.ui.aftersale.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil.format
import com.quavonex.common.util.StringUtil.formatPrice
import com.quavonex.store.BaseActivity
import com.quavonex.common.util.glide.GlideManager
import com.quavonex.store.R
import com.quavonex.store.databinding.ActivityAfterSaleOrderDetailBinding
import com.quavonex.store.network.model.AfterSaleOrder
import com.quavonex.store.network.model.RefundPhase
import com.quavonex.store.ui.aftersale.delivery.SubmitExpressageInfoActivity

class AfterSaleOrderDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityAfterSaleOrderDetailBinding

    /**
     * Taken from the "order_id" extra, with 0 if it is absent, and passed to every ViewModel load
     * and cancel call.
     */
    private var orderId = 0

    // 1: refund only, 2: return goods and refund
    private var type = 1

    /**
     * Latest order received from the ViewModel, possibly null.
     */
    private var order: AfterSaleOrder? = null

    private lateinit var viewModel: AfterSaleOrderDetailViewModel
    /**
     * Filled in step order by addStepView, so list index matches phase ordinal: five icons, five
     * labels and four connecting lines.
     */
    private val ivStepList = arrayListOf<ImageView>()
    private val tvStepList = arrayListOf<TextView>()
    private val lineList = arrayListOf<View>()
    /**
     * When the shipping screen returns RESULT_OK, this screen also reports RESULT_OK to its caller
     * and reloads the order so the new state shows.
     */
    private val expressageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                loadData()
            }
        }
    /**
     * Same handling as expressageLauncher: on RESULT_OK it reports success upward and reloads.
     */
    private val changeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                loadData()
            }
        }

    private fun isRefund(): Boolean {
        return type == 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are set by start(); a missing type falls back to 1, refund only.
        orderId = intent.getIntExtra("order_id", 0)
        type = intent.getIntExtra("type", 1)
        binding = ActivityAfterSaleOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTitle.text = if (isRefund()) "我要退款" else "我要退货退款"
        // Must run after the binding is inflated, since it reads views from it, and before any
        // data arrives, because showStep walks these lists.
        addStepView()
        bindViewModel()
        setListener()
        loadData()
    }

    /**
     * Must be called before loadData so observers are registered before the ViewModel is asked for
     * data.
     */
    private fun bindViewModel() {
        viewModel = getViewModel(AfterSaleOrderDetailViewModel::class.java)
        observeMsg(viewModel.message)
        viewModel.data.observe(this) {
            order = it
            showData(it)
        }
        // Loading was shown when the user confirmed, so it is hidden for both true and false; only
        // true shows the toast, posts the cancel event, sets RESULT_OK and closes.
        viewModel.cancelRefundResult.observe(this) {
            if (it) {
                showToast("撤销成功")
                EventUtils.postEvent("EVENT_CANCEL_REFUND")
                setResult(RESULT_OK)
                finish()
            }
            hideLoading()
        }
        viewModel.cancelReturnResult.observe(this) {
            if (it) {
                showToast("撤销成功")
                EventUtils.postEvent("EVENT_CANCEL_REFUND")
                setResult(RESULT_OK)
                finish()
            }
            hideLoading()
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnCancelRefund.throttleClick { cancelRefund() }
        binding.btnCancelReturn.throttleClick { cancelReturn() }
        binding.btnDeliveryNumber.throttleClick {
            SubmitExpressageInfoActivity.start(context, expressageLauncher, orderId)
        }
        // This second cancel button serves both modes and routes to the dialog matching the
        // current type.
        binding.btnCancelRefund2.throttleClick {
            if (isRefund()) cancelRefund()
            else cancelReturn()
        }
        binding.btnConsult.throttleClick {
        }
    }

    override fun loadData() {
        viewModel.loadData(orderId)
    }

    @SuppressLint("SetTextI18n")
    private fun showData(order: AfterSaleOrder?) {
        if (order == null) return
        binding.tvProcessState.text = format(order.processState)
        binding.tvProcessMessage.text = format(order.processMessage)
        // Runs for both modes, before the mode-specific sections are switched.
        showStep(order.refundPhase)
        if (isRefund()) {
            binding.refundLayout.visibility = View.VISIBLE
            binding.returnLayout.visibility = View.GONE
            binding.tvRefundMessage.text = format(order.message)
            binding.tvRefundHint.text = format(order.hint)
            // In refund mode only the refund section and its cancel button are driven by the
            // order; the return section is hidden.
            binding.btnCancelRefund.visibility = if (order.isCancelable) View.VISIBLE else View.GONE
        } else {
            binding.refundLayout.visibility = View.GONE
            binding.returnLayout.visibility = View.VISIBLE
            binding.btnDeliveryNumber.visibility =
                if (order.showDeliverButton) View.VISIBLE else View.GONE
            binding.btnCancelReturn.visibility =
                if (order.isCancelable) View.VISIBLE else View.GONE
            binding.tvReturnMessage.text = format(order.message)
            binding.tvReturnHint.text = format(order.hint)
            // Address and logistics blocks are each shown or hidden by their own server flag, and
            // their text is only set when shown.
            if (order.showAddress) {
                binding.addressLayout.visibility = View.VISIBLE
                binding.tvReceivePersonName.text = format(order.receivePersonName)
                binding.tvReceivePersonMobile.text = format(order.receivePersonMobile)
                binding.tvReceiveAddress.text = format(order.receiveAddress)
            } else {
                binding.addressLayout.visibility = View.GONE
            }

            if (order.showLogisticsInfo) {
                binding.logisticsStateLayout.visibility = View.VISIBLE
                binding.tvLogisticsState.text = format(order.logisticsState)
                binding.tvLogisticsStateUpdateTime.text = format(order.logisticsStateUpdateTime)
            } else {
                binding.logisticsStateLayout.visibility = View.GONE
            }
        }
        GlideManager.showGoodsCover(context, order.cover, binding.ivGoodsCover)
        binding.tvGoodsName.text = format(order.name)
        binding.tvGoodsCategory.text = format(order.goodsVariation)
        binding.tvGoodsPrice.text = formatPrice("￥%s", order.price)
        binding.tvGoodsCount.text = format("共%d件", order.goodsCount)
        binding.tvRefundReason.text = format("退款原因：%s", order.refundReason)
        binding.tvApplyTime.text = format("申请时间：%s", order.applyTime)
        binding.tvRefundAmount.text = formatPrice("退款金额：%s", order.refundAmount)
        // Visible exactly when the order is cancelable, in both modes.
        binding.btnCancelRefund2.visibility =
            if (!order.isCancelable) View.GONE else View.VISIBLE
    }

    private fun addStepView() {
        ivStepList.add(binding.ivStep1)
        ivStepList.add(binding.ivStep2)
        ivStepList.add(binding.ivStep3)
        // The third step is made visible only for return and refund; otherwise it keeps its layout
        // visibility. It is still added to the lists, so indexes stay aligned with phase ordinals
        // in both modes.
        if (type == 2) binding.ivStep3.visibility = View.VISIBLE
        ivStepList.add(binding.ivStep4)
        ivStepList.add(binding.ivStep5)
        tvStepList.add(binding.tvStep1)
        tvStepList.add(binding.tvStep2)
        tvStepList.add(binding.tvStep3)
        if (type == 2) binding.tvStep3.visibility = View.VISIBLE
        tvStepList.add(binding.tvStep4)
        tvStepList.add(binding.tvStep5)
        lineList.add(binding.line1)
        lineList.add(binding.line2)
        lineList.add(binding.line3)
        lineList.add(binding.line4)
    }

    // Steps before the current phase are done, the current one is highlighted, later ones are pending
    private fun showStep(phase: RefundPhase) {
        ivStepList.forEachIndexed { index, iv ->
            if (index < phase.ordinal) iv.setImageResource(R.drawable.ic_before_step)
            if (index == phase.ordinal) iv.setImageResource(R.drawable.ic_in_step)
            if (index > phase.ordinal) iv.setImageResource(R.drawable.ic_after_step)
        }
        tvStepList.forEachIndexed { index, tv ->
            if (index < phase.ordinal) tv.setTextColor(Color.parseColor("#5C6371"))
            if (index == phase.ordinal) tv.setTextColor(Color.parseColor("#F5B102"))
            if (index > phase.ordinal) tv.setTextColor(Color.parseColor("#979DAB"))
        }
        lineList.forEachIndexed { index, line ->
            if (index < phase.ordinal) line.setBackgroundColor(Color.parseColor("#F5B102"))
            else line.setBackgroundColor(Color.parseColor("#D7DAE2"))
        }
    }

    /**
     * The request is sent only on the positive button; the negative button just dismisses the
     * dialog.
     */
    private fun cancelRefund() {
        MaterialAlertDialogBuilder(context)
            .setTitle("确定撤销退款申请")
            .setPositiveButton("确定") { _, _ ->
                showLoading()
                // The loading state stays until cancelRefundResult emits, where bindViewModel
                // hides it.
                viewModel.cancelRefund(orderId)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Same flow as cancelRefund, but the result comes back through cancelReturnResult.
     */
    private fun cancelReturn() {
        MaterialAlertDialogBuilder(context)
            .setTitle("确定撤销退货退款申请")
            .setPositiveButton("确定") { _, _ ->
                showLoading()
                viewModel.cancelReturn(orderId)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    companion object {
        /**
         * Start this screen through an ActivityResultLauncher so the caller gets the RESULT_OK set
         * after a cancel or a shipping submission. type 1 means refund only and 2 means return and
         * refund.
         */
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>, orderId: Int, type: Int) {
            val intent = Intent(context, AfterSaleOrderDetailActivity::class.java)
            intent.run {
                putExtra("order_id", orderId)
                putExtra("type", type)
            }
            launcher.launch(intent)
        }
    }
}
