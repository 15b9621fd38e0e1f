/*
 * Shows the details of one store order, picked by the integer id passed in through start, and
 * offers the actions allowed in that order's state. Loading goes through
 * StoreOrderDetailViewModel, and each OrderDetail it emits rebuilds the screen. displayUI first
 * inflates a header and a bottom bar for the order type. showHeader then fills in the address,
 * logistics and grouping parts, and the adapter gets the goods list. Cancel, delete, group-cancel
 * and receipt results post an EventUtils event and close the screen. Refund and evaluation events
 * from other screens trigger a reload instead.
 */
package com.quavonex.store.ui.order.detail

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.button.MaterialButton
import com.quavonex.common.util.DialogUtils
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.store.BaseActivity
import com.quavonex.store.R
import com.quavonex.store.databinding.ActivityStoreOrderDetailBinding
import com.quavonex.store.network.model.EvaluateGoods
import com.quavonex.store.network.model.OrderDetail
import com.quavonex.store.network.model.OrderType
import com.quavonex.store.network.model.ShippingAddress
import com.quavonex.store.ui.aftersale.AfterSaleActivity
import com.quavonex.store.ui.goods.detail.GoodsDetailActivity
import com.quavonex.store.ui.groupbuy.detail.StoreGroupBuyDetailActivity
import com.quavonex.store.ui.order.evaluate.EvaluateGoodsActivity
import com.quavonex.store.ui.order.logistics.LogisticsInformationActivity
import com.quavonex.store.ui.order.pay.StorePaymentActivity
import com.quavonex.store.ui.order.submit.PurchaseAgainActivity

class StoreOrderDetailActivity : BaseActivity() {
    /**
     * Read from the "order_id" extra and defaults to 0 when the extra is absent; every view-model
     * call and child screen uses this id rather than the id inside the loaded data.
     */
    private var orderId: Int = 0
    private lateinit var binding: ActivityStoreOrderDetailBinding
    private lateinit var viewModel: StoreOrderDetailViewModel
    /**
     * Holds the last OrderDetail from the view model, so click handlers read current values; it
     * stays null until the first load arrives, and handlers guard with let.
     */
    private var data: OrderDetail? = null
    /**
     * Overwritten from the loaded data in showData before any UI is built, so the initial value
     * only matters before the first load.
     */
    private var orderType: OrderType? = OrderType.TYPE_OBLIGATION
    private lateinit var adapter: OrderGoodsAdapter
    /**
     * Assigned by addHeader on every load; showGroupingState reads it, so addHeader must run
     * first.
     */
    private lateinit var header: View
    /**
     * Assigned only by showGroupingBottomBar; showGroupingState reads it, which is safe because
     * both run only for grouping orders and the bar is built first.
     */
    private lateinit var footer: View

    /**
     * Used for the payment screen; a RESULT_OK result closes this screen, and any other result
     * leaves it open.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderId = intent.getIntExtra("order_id",0)
        binding = ActivityStoreOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Observers are registered before the first loadData, so the first emission is not missed.
        bindViewModel()
        setListener()
        loadData()
        // A submitted refund or a successful evaluation changes the order's state, so both events
        // reload the order and rebuild the header and bottom bar.
        EventUtils.subscribe(this, "EVENT_SUBMIT_REFUND", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                loadData()
            }
        })
        EventUtils.subscribe(this, "EVENT_ORDER_EVALUATE_SUCCESS", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                loadData()
            }
        })
    }

    /**
     * Builds a new adapter on each load because the adapter is created with the order type, which
     * can change between loads.
     */
    private fun initRecyclerView(orderType:OrderType) {
        adapter = OrderGoodsAdapter(orderType)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            if (view.id == R.id.item_order_goods_layout) {
                // A null isVirtual is passed on as 0.
                GoodsDetailActivity.start(context, item.commodityId, item.isVirtual ?: 0)
            }
            if (view.id == R.id.item_order_goods_after_sale) {
                AfterSaleActivity.start(context, item)
            }
            if (view.id == R.id.item_order_goods_evaluate) {
                // Evaluation from a row always sends a list holding just that one goods item.
                EvaluateGoodsActivity.start(context, orderId, ArrayList<EvaluateGoods>().apply {
                    add(EvaluateGoods(item.commodityId, item.coverPath, item.name, item.count))
                })
            }
        }
    }

    private fun bindViewModel() {
        viewModel = getViewModel(StoreOrderDetailViewModel::class.java)
        observeMsg(viewModel.message)
        // Stores the result before rendering so that button handlers built during showData see the
        // new data.
        viewModel.data.observe(this) {
            data = it
            showData(it)
        }
        // Cancel, delete and group-cancel all behave the same way: they broadcast an event so list
        // screens can refresh, then close, with no check on the emitted value.
        viewModel.cancelResult.observe(this) {
            EventUtils.postEvent("EVENT_CANCEL_ORDER")
            finish()
        }
        viewModel.deleteResult.observe(this) {
            EventUtils.postEvent("EVENT_DELETE_ORDER")
            finish()
        }
        viewModel.cancelGroupResult.observe(this) {
            EventUtils.postEvent("EVENT_CANCEL_GROUP")
            finish()
        }
        // Only a true result gives feedback; false is silent here.
        viewModel.remindResult.observe(this) {
            if (it) {
                showToast("提醒成功")
            }
        }
        // A true result shows a toast, broadcasts the receipt event and closes the screen.
        viewModel.receiptResult.observe(this) {
            if (it) {
                showToast("收货成功")
                EventUtils.postEvent("EVENT_ORDER_RECEIPT_SUCCESS")
                finish()
            }
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnConsult.throttleClick { }
        binding.logisticsStateLayout.throttleClick {
            LogisticsInformationActivity.start(this, orderId)
        }
    }

    override fun loadData() {
        viewModel.loadData(orderId)
    }

    /**
     * The order of steps matters: displayUI builds the header and bottom bar, showHeader then
     * fills them in, and after that the goods list and price rows are set.
     */
    private fun showData(data: OrderDetail?) {
        if (data == null) return

        orderType = data.orderType
        displayUI()
        initRecyclerView(orderType!!)
        // A failure while filling the header is only logged, so the goods list and price rows are
        // still shown.
        try {
            showHeader(data)
        } catch (e: Exception) {
            Log.e("ccc", "StoreOrderDetailActivity.showHeader: ${e.message}")
        }
        adapter.setList(data.goodsList)
        binding.tvOrderNo.text = StringUtil.format("订单号：%s", data.orderNo)
        binding.tvOrderTime.text = StringUtil.format("下单时间：%s", data.time)
        // Payment time, pay way and delivery method appear from the wait-for-deliver state onward,
        // using OrderType ordering; for an unpaid obligation order they are hidden.
        if (orderType!! >= OrderType.TYPE_WAIT_FOR_DELIVER) {
            binding.tvPayTime.visibility = View.VISIBLE
            binding.tvPayWay.visibility = View.VISIBLE
            binding.tvDeliveryMethod.visibility = View.VISIBLE
            binding.tvPayTime.text = StringUtil.format("支付时间：%s", data.payTime)
            binding.tvPayWay.text = StringUtil.format("支付方式：%s", data.payWay)
            binding.tvDeliveryMethod.text = StringUtil.format("配送方式：%s", data.deliveryMethod)
        } else {
            binding.tvPayTime.visibility = View.GONE
            binding.tvPayWay.visibility = View.GONE
            binding.tvDeliveryMethod.visibility = View.GONE
        }

        // A virtual order hides the delivery method even when the branch above made it visible.
        if (data.virtualTag == 1) {
            binding.tvDeliveryMethod.visibility = View.GONE
        }

        binding.tvPrice.text = StringUtil.formatPrice("￥%s", data.totalPrice)
        // Each adjustment row is shown only when its amount is greater than 0.0; the text is set
        // either way. For example, carriage 0.0 hides the carriage row, and carriage 8.0 shows it
        // with a plus sign.
        binding.carriageLayout.visibility = if (data.carriage > 0.0) View.VISIBLE else View.GONE
        binding.tvCarriage.text = StringUtil.formatPrice("+￥%s", data.carriage)
        binding.specialDiscountLayout.visibility = if (data.specialDiscount > 0.0) View.VISIBLE else View.GONE
        binding.tvSpecialDiscount.text = StringUtil.formatPrice("-￥%s", data.specialDiscount)
        binding.couponLayout.visibility = if (data.deductedFromCoupon > 0.0) View.VISIBLE else View.GONE
        binding.tvDeductedFromCoupon.text = StringUtil.formatPrice("-￥%s", data.deductedFromCoupon)
        binding.pointsDeductionLayout.visibility = if (data.deductedFromPoints > 0.0) View.VISIBLE else View.GONE
        binding.tvDeductedFromPoints.text = StringUtil.formatPrice("-￥%s", data.deductedFromPoints)
        binding.tvTotalPrice.text = StringUtil.formatPrice("￥%s", data.finalPrice)
    }

    /**
     * The address section collapses when no address is present; otherwise showAddress fills it in.
     */
    private fun showHeader(data: OrderDetail) {
        if (data.address == null) {
            binding.addressLayout.visibility = View.GONE
        } else {
            binding.addressLayout.visibility = View.VISIBLE
            showAddress(data.address)
        }
        binding.logisticsStateLayout.visibility = View.GONE
        // The comparison is strictly greater, unlike the pay-time rows, so a wait-for-deliver
        // order never shows logistics; later states show it only when showLogistics is set.
        if (orderType!! > OrderType.TYPE_WAIT_FOR_DELIVER) {
            if (data.showLogistics) {
                binding.logisticsStateLayout.visibility = View.VISIBLE
                showLogisticsInfo(data.expressageCompanyName, data.expressageNo)
            }
        }
        // Grouping orders overwrite the state image, icon and text that addHeader placed.
        if (orderType == OrderType.TYPE_GROUPING) {
            showGroupingState()
        }
    }

    /**
     * The copy button captures this expressageNo, so rebinding on each load keeps the copied
     * number current.
     */
    private fun showLogisticsInfo(companyName: String?, expressageNo: String) {
        binding.tvCompanyName.text = StringUtil.format(companyName)
        binding.tvExpressageNo.text = StringUtil.format(expressageNo)
        binding.btnCopyExpressageNo.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", expressageNo)
            clipboard.setPrimaryClip(clip)
            showToast("订单号已复制到剪切板")
        }
    }

    private fun showAddress(address: ShippingAddress?) {
        if (address == null) return

        binding.tvName.text = address.name
        binding.tvMobile.text = address.mobile
        binding.tvAddress.text = address.address
    }

    /**
     * Picks a header layout and a bottom bar for each order type; a type not listed leaves the
     * previous header and bar in place. The refund flag is passed along, and a missing value
     * counts as 0 for the bottom bars.
     */
    private fun displayUI() {
        Log.d("ccc", "StoreOrderDetailActivity.displayUI: ${data?.isRefund}")
        when (orderType) {
            OrderType.TYPE_CANCELED -> {
                addHeader(R.layout.canceled_order_header, data?.isRefund)
                showCanceledBottomBar()
            }
            OrderType.TYPE_OBLIGATION -> {
                addHeader(R.layout.obligation_order_header, data?.isRefund)
                showObligationBottomBar()
            }

            OrderType.TYPE_GROUPING -> {
                addHeader(R.layout.grouping_order_header, data?.isRefund)
                showGroupingBottomBar()
            }

            OrderType.TYPE_WAIT_FOR_DELIVER -> {
                addHeader(R.layout.wait_for_deliver_order_header, data?.isRefund)
                showWaitForDeliverBottomBar(data?.isRefund ?: 0)
            }

            OrderType.TYPE_WAIT_FOR_RECEIVING -> {
                addHeader(R.layout.wait_for_receiving_order_header, data?.isRefund)
                showWaitForReceivingBottomBar(data?.isRefund ?: 0)
            }

            OrderType.TYPE_TO_BE_EVALUATED -> {
                // 待评价订单与已完成订单显示相同的界面
                addHeader(R.layout.finished_order_header, data?.isRefund)
                showFinishedBottomBar(data?.isRefund ?: 0)
            }

            OrderType.TYPE_FINISHED -> {
                addHeader(R.layout.finished_order_header, data?.isRefund)
                showFinishedBottomBar(data?.isRefund ?: 0)
            }

            else -> {

            }
        }
    }

    /**
     * Inflates a fresh header and replaces any earlier one. The refund flag overrides the state
     * texts: 1 means refund in progress, 2 means refund completed with an empty hint line, and any
     * other value keeps the layout's own text. Layouts without tvState or tvText are skipped.
     */
    private fun addHeader(resource: Int, isRefund:Int?) {
        header = View.inflate(context, resource, null)
        try {
            val tvState = header.findViewById<TextView>(R.id.tvState)
            if (tvState != null) {
                if (isRefund == 1) {
                    tvState.text = "退款中"
                }
                if (isRefund == 2) {
                    tvState.text = "退款完成"
                }
            }
            val tvText = header.findViewById<TextView>(R.id.tvText)
            if (tvText != null) {
                if (isRefund == 1) {
                    tvText.text = "商品退款中，请耐心等候"
                }
                if (isRefund == 2) {
                    tvText.text = ""
                }
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }

        binding.header.removeAllViews()
        binding.header.addView(header)
    }

    /**
     * Canceled orders offer delete, after a confirmation dialog, and buy-again.
     */
    private fun showCanceledBottomBar() {
        val b = View.inflate(context, R.layout.canceled_order_bottom_bar, null)
        b.findViewById<MaterialButton>(R.id.btnDeleteOrder).throttleClick {
            DialogUtils.showCustomDialog(context, "确定删除订单吗", "", "点错了", "删除订单", null) {
                viewModel.deleteOrder(orderId)
            }
        }
        b.findViewById<MaterialButton>(R.id.btnPurchaseAgain).throttleClick {
            data?.let {
                purchaseAgain(it)
            }
        }
        binding.bottom.removeAllViews()
        binding.bottom.addView(b)
    }

    /**
     * Unpaid orders offer cancel, after confirmation, and payment; payment goes through the
     * launcher, so a successful payment closes this screen, and a null orderNo is passed as an
     * empty string.
     */
    private fun showObligationBottomBar() {
        val b = View.inflate(context, R.layout.obligation_bottom_bar, null)
        b.findViewById<MaterialButton>(R.id.btnCancelOrder).throttleClick {
            DialogUtils.showCustomDialog(context, "确定取消订单吗", "", "点错了", "取消订单", null) {
                viewModel.cancelOrder(orderId)
            }
        }
        b.findViewById<MaterialButton>(R.id.btnPayOrder).throttleClick {
            data?.let {
                StorePaymentActivity.start(context, launcher, orderId, it.orderNo ?: "", true)
            }
        }
        binding.bottom.removeAllViews()
        binding.bottom.addView(b)
    }

    /**
     * The refund flag decides which buttons appear: 0 shows only remind, 1 shows neither, and 2
     * shows only delete.
     */
    private fun showWaitForDeliverBottomBar(isRefund: Int) {
        val b = View.inflate(context, R.layout.wait_for_deliver_bottom_bar, null)
        val btnDeleteOrder = b.findViewById<MaterialButton>(R.id.btnDeleteOrder)
        btnDeleteOrder.visibility = if (isRefund == 2) View.VISIBLE else View.GONE
        btnDeleteOrder.throttleClick {
            DialogUtils.showCustomDialog(context, "确定删除订单吗", "", "点错了", "删除订单", null) {
                viewModel.deleteOrder(orderId)
            }
        }
        val btnRemind = b.findViewById<MaterialButton>(R.id.btnRemind)
        btnRemind.visibility = if (isRefund > 0) View.GONE else View.VISIBLE
        btnRemind.throttleClick {
            data?.let {
                viewModel.remindDelivery(it.id)
            }
        }

        binding.bottom.removeAllViews()
        binding.bottom.addView(b)
    }

    /**
     * Same rule as the wait-for-deliver bar, with confirm receipt in place of remind: 0 shows
     * confirm, 1 shows neither, and 2 shows delete.
     */
    private fun showWaitForReceivingBottomBar(isRefund: Int) {
        val b = View.inflate(context, R.layout.wait_for_receiving_bottom_bar, null)
        val btnDeleteOrder = b.findViewById<MaterialButton>(R.id.btnDeleteOrder)
        btnDeleteOrder.visibility = if (isRefund == 2) View.VISIBLE else View.GONE
        btnDeleteOrder.throttleClick {
            DialogUtils.showCustomDialog(context, "确定删除订单吗", "", "点错了", "删除订单", null) {
                viewModel.deleteOrder(orderId)
            }
        }
        val btnConfirmReceipt = b.findViewById<MaterialButton>(R.id.btnConfirmReceipt)
        btnConfirmReceipt.visibility = if (isRefund > 0) View.GONE else View.VISIBLE
        // Receipt uses the id from the loaded data, not orderId.
        btnConfirmReceipt.throttleClick {
            data?.let {
                viewModel.confirmReceipt(it.id)
            }
        }

        binding.bottom.removeAllViews()
        binding.bottom.addView(b)
    }

    private fun showToBeEvaluatedBottomBar() {
        val b = View.inflate(context, R.layout.to_be_evaluated_bottom_bar, null)
        b.findViewById<MaterialButton>(R.id.btnPurchaseAgain).throttleClick {
            data?.let {
                purchaseAgain(it)
            }
        }
        binding.bottom.removeAllViews()
        binding.bottom.addView(b)
    }

    /**
     * Delete is hidden only while a refund is in progress (flag 1); flags 0 and 2 both show it.
     * Buy-again is always offered.
     */
    private fun showFinishedBottomBar(isRefund: Int) {
        val b = View.inflate(context, R.layout.finished_bottom_bar, null)
        val btnDeleteOrder = b.findViewById<MaterialButton>(R.id.btnDeleteOrder)
        btnDeleteOrder.visibility = if (isRefund == 1) View.GONE else View.VISIBLE
        btnDeleteOrder.throttleClick {
            DialogUtils.showCustomDialog(context, "确定删除订单吗", "", "点错了", "删除订单", null) {
                viewModel.deleteOrder(orderId)
            }
        }
        b.findViewById<MaterialButton>(R.id.btnPurchaseAgain).throttleClick {
            data?.let {
                purchaseAgain(it)
            }
        }
        binding.bottom.removeAllViews()
        binding.bottom.addView(b)
    }

    /**
     * Depends on the grouping header and footer built by displayUI earlier in the same showData
     * call; the cancel button label switches to delete when the group has failed.
     */
    private fun showGroupingState() {
        data?.let {
            header.findViewById<ImageView>(R.id.ivStateBg).setImageResource(it.groupingStateBg)
            header.findViewById<ImageView>(R.id.ivStateIcon).setImageResource(it.groupingStateIcon)
            header.findViewById<TextView>(R.id.tvState).text = it.groupingStateText

            footer.findViewById<MaterialButton>(R.id.btnCancelGroup).text =
                if (it.isGroupFail) "删除订单" else "取消拼团"
        }
    }

    /**
     * The grouping button does one of two things: for a failed group it deletes the order,
     * otherwise it cancels the group. Both ask for confirmation first, and each action's result
     * observer then closes the screen.
     */
    private fun showGroupingBottomBar() {
        footer = View.inflate(context, R.layout.grouping_bottom_bar, null)
        footer.findViewById<MaterialButton>(R.id.btnCancelGroup).throttleClick {
            data?.let {
                if (it.isGroupFail) {
                    DialogUtils.showCustomDialog(context, "确定删除订单吗", "", "点错了", "删除订单", null) {
                        viewModel.deleteOrder(orderId)
                    }
                } else {
                    DialogUtils.showCustomDialog(context, "确定取消拼团吗", "拼团成功前可随时取消拼团", "点错了", "取消拼团", null) {
                        viewModel.cancelGroup(orderId)
                    }
                }
            }
        }
        footer.findViewById<MaterialButton>(R.id.btnCheckGroup).throttleClick {
            data?.let {
                StoreGroupBuyDetailActivity.start(context, it.id, null)
            }
        }
        binding.bottom.removeAllViews()
        binding.bottom.addView(footer)
    }

    /**
     * Buy-again needs the order number; without one it only shows an error toast.
     */
    private fun purchaseAgain(order: OrderDetail) {
        if (order.orderNo == null) {
            showToast("订单异常")
            return
        }
        PurchaseAgainActivity.start(context, order.orderNo!!, order.isVirtual == 1)
    }

    companion object {
        /**
         * Callers must use the "order_id" key read in onCreate; the activity is started without
         * expecting a result.
         */
        fun start(context: Context, orderId: Int) {
            val intent = Intent(context, StoreOrderDetailActivity::class.java)
            intent.putExtra("order_id", orderId)
            context.startActivity(intent)
        }
    }
}
