/*
 * Shows the settlement for one order and lets the user pay by coin deduction, Alipay, WeChat Pay,
 * the tvHuabei channel or Alipay installments. onCreate reads the intent extras, wires the views
 * and asks GoodsSettlementViewModel to load the settlement; its observers render the prices, build
 * the 3/6/12 installment list and react to purchase or pay-order results. The payment checkboxes
 * are kept mutually exclusive by toggle and changeInstallment, and showFinalPrice reruns after
 * each change. The pay button either purchases with coins or works out the pay way, requests a pay
 * order and hands it to the Alipay SDK on an IO thread or to the WeChat API, and every successful
 * path ends in paySuccess.
 */
package com.quavonex.store.ui.order.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import com.alipay.sdk.app.PayTask
import com.quavonex.common.network.model.InstallmentItem
import com.quavonex.common.ui.pay.InstallmentAdapter
import com.quavonex.common.ui.pay.PayResult
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.quavonex.common.util.Utils
import com.quavonex.store.BaseActivity
import com.quavonex.store.R
import com.quavonex.store.databinding.ActivityStorePaymentBinding
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StorePaymentActivity : BaseActivity() {

    private lateinit var binding: ActivityStorePaymentBinding
    private lateinit var viewModel: GoodsSettlementViewModel
    private lateinit var api: IWXAPI

    /**
     * Set by the payOrder observer and read by payByAliPay and payByWechat; it is null until the
     * view model delivers an order.
     */
    private var payOrder: PayOrder? = null
    private lateinit var adapter: InstallmentAdapter

    /** 订单Id */
    private var orderId = 0
    /**
     * Key for every view model call: loadData, purchase and getPayOrder.
     */
    private var orderNo = ""
    private var fromMyOrder = false

    /**
     * These three are reset at the start of every pay() call, where -1 means no method chosen;
     * they are sent to getPayOrder, and payWay is read again by the payOrder observer to pick the
     * SDK.
     */
    private var payWay = -1
    private var specifiedChannel: String? = null
    private var alipayInstallmentNumber: String? = null

    /**
     * Latest settlement from the view model; while it is null the pay button does nothing.
     */
    private var data: Settlement? = null

    companion object {
        const val PAY_BY_WECHAT = 1
        const val PAY_BY_ALIPAY = 2

        /**
         * Starts the screen for a result with request code 291; a null orderId is read back as 0
         * in onCreate, so paySuccess then skips PaySuccessActivity.
         */
        fun start(
            activity: Activity,
            orderNo: String,
            fromMyOrder: Boolean = false,
            orderId: Int? = null
        ) {
            val intent = Intent(activity, StorePaymentActivity::class.java)
            intent.putExtra("order_no", orderNo)
            intent.putExtra("order_id", orderId)
            intent.putExtra("from_my_order", fromMyOrder)
            activity.startActivityForResult(intent, 291)
        }

        /**
         * Variant for the Activity Result API; the RESULT_OK set in paySuccess reaches the
         * launcher's callback.
         */
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            orderId: Int,
            orderNo: String,
            fromMyOrder: Boolean = false
        ) {
            val intent = Intent(context, StorePaymentActivity::class.java)
            intent.putExtra("order_id", orderId)
            intent.putExtra("order_no", orderNo)
            intent.putExtra("from_my_order", fromMyOrder)
            launcher.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id becomes 0, which paySuccess treats as no order to show.
        orderId = intent.getIntExtra("order_id", 0)
        fromMyOrder = intent.getBooleanExtra("from_my_order", false)
        orderNo = intent.getStringExtra("order_no") ?: ""
        binding = ActivityStorePaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        initRecyclerView()
        bindViewModel()
        setListener()

        // The loaded settlement comes back through the data observer registered in bindViewModel.
        viewModel.loadData(orderNo)

        // WeChat Pay reports its result through this event rather than a callback here, so a
        // WeChat payment finishes only when the event arrives.
        EventUtils.subscribe(this, "event_wechat_pay_success", object : EventUtils.Callback<Any>() {
            override fun onEvent(t: Any?) {
                paySuccess()
            }
        })
    }

    private fun initRecyclerView() {
        adapter = InstallmentAdapter()
        // Turns off change animations for the notifyItemChanged calls made when the selection
        // moves.
        binding.installmentList.itemAnimator = null
        binding.installmentList.adapter = adapter
        // Tapping the item that is already selected does nothing; any other tap moves the
        // selection and, through changeInstallment, also checks the installment option.
        adapter.setOnItemClickListener { _, _, position ->
            //如果已经被选中，return。
            if (adapter.getItem(position).isSelected) return@setOnItemClickListener
            //修改选中的分期服务
            changeInstallment(position)
            //显示最终费用
            showFinalPrice()
        }
    }

    private fun bindViewModel() {
        viewModel = getViewModel(GoodsSettlementViewModel::class.java)
        observeMsg(viewModel.message)
        viewModel.data.observe(this) {
            this.data = it
            showData(data)
        }
        // Answers purchase(): the button is enabled again either way; false only hides the loading
        // that purchase() showed.
        viewModel.purchaseResult.observe(this) {
            binding.btnPay.isEnabled = true
            if (it) {
                paySuccess()
            } else {
                hideLoading()
            }
        }
        // The button is enabled again even for a null order; any payWay other than PAY_BY_ALIPAY
        // goes to WeChat.
        viewModel.payOrder.observe(this) {
            binding.btnPay.isEnabled = true
            payOrder = it
            payOrder?.also {
                if (payWay == PAY_BY_ALIPAY) {
                    payByAliPay()
                } else {
                    payByWechat()
                }
            }
        }
    }

    private fun setListener() {
        binding.titleBar.setOnBack {
            back()
        }
        binding.tvDeductibleAmount.setOnClickListener {
            toggle(binding.tvDeductibleAmount)
        }
        binding.tvAlipay.setOnClickListener {
            toggle(binding.tvAlipay)
        }
        binding.tvWechatPay.setOnClickListener {
            toggle(binding.tvWechatPay)
        }
        binding.tvHuabei.setOnClickListener {
            toggle(binding.tvHuabei)
        }
        // Checking installments clears every other method and selects the first period; unchecking
        // clears the period selection and hides its info.
        binding.tvAlipayInstallment.setOnClickListener {
            //切换选中状态
            binding.tvAlipayInstallment.toggle()
            if (binding.tvAlipayInstallment.isChecked) {
                //如果选中，取消其它的支付方式
                binding.tvDeductibleAmount.isChecked = false
                binding.tvAlipay.isChecked = false
                binding.tvWechatPay.isChecked = false
                binding.tvHuabei.isChecked = false
                //  默认选中第一个分期服务
                changeInstallment(0)
            } else {
                //  取消分期服务选项
                changeInstallment(-1)
            }
            //  显示最终费用
            showFinalPrice()
        }
        // With coin deduction checked the order is bought with coins; otherwise pay() resolves the
        // chosen method.
        throttleClick(binding.btnPay) {
            data?.run {
                if (binding.tvDeductibleAmount.isChecked) {
                    purchase()
                } else {
                    pay()
                }
            }
        }
    }

    /**
     * Keeps at most one method checked: for example, tapping tvAlipay while tvWechatPay is checked
     * leaves only tvAlipay checked and clears the installment selection, and tapping a checked
     * option again leaves none checked.
     */
    private fun toggle(view: AppCompatCheckedTextView) {
        view.toggle()
        if (view.isChecked) {
            if (view.id != binding.tvDeductibleAmount.id)
                binding.tvDeductibleAmount.isChecked = false
            if (view.id != binding.tvAlipay.id)
                binding.tvAlipay.isChecked = false
            if (view.id != binding.tvWechatPay.id)
                binding.tvWechatPay.isChecked = false
            if (view.id != binding.tvHuabei.id)
                binding.tvHuabei.isChecked = false
            //  取消分期服务选项
            binding.tvAlipayInstallment.isChecked = false
            //  取消分期服务的默认选中
            changeInstallment(-1)
        }
        showFinalPrice()
    }

    //设置选中的分期服务,index = -1 取消勾选的分期服务
    private fun changeInstallment(index: Int) {
        val item = adapter.data.firstOrNull { it.isSelected }
        if (item != null) {
            item.isSelected = false
            adapter.notifyItemChanged(adapter.getItemPosition(item))
        }
        if (index < 0) {
            binding.tvInstallmentInfo.visibility = View.GONE
            return
        }

        if (adapter.data.isEmpty()) return

        binding.tvInstallmentInfo.visibility = View.VISIBLE
        val instalmentItem = adapter.getItem(index)
        instalmentItem.isSelected = true
        // Worked by field, price 105.0, count 6 and goodsPrice 600.0 give a total of 630.0 and a
        // fee of 30.0.
        showInstallmentInfo(
            instalmentItem.price * instalmentItem.count,
            instalmentItem.price * instalmentItem.count - instalmentItem.goodsPrice
        )

        //如果分期服务没有选中
        if (!binding.tvAlipayInstallment.isChecked) {
            binding.tvDeductibleAmount.isChecked = false
            binding.tvAlipayInstallment.isChecked = true
            binding.tvAlipay.isChecked = false
            binding.tvWechatPay.isChecked = false
            binding.tvHuabei.isChecked = false
        }
        adapter.notifyItemChanged(index)
    }

    /**
     * Only the total is coloured; it comes before the fee in the text, so indexOf finds it even
     * when both formatted amounts are equal.
     */
    private fun showInstallmentInfo(total: Double, serviceCharge: Double) {
        val serviceChargeText = StringUtil.formatPrice("￥%s", serviceCharge)
        val totalText = StringUtil.formatPrice("￥%s", total)
        val info = "分期总额 $totalText（含手续费$serviceChargeText）"
        val builder = SpannableStringBuilder(info)
        val start = info.indexOf(totalText)
        val end = start + totalText.length
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, com.quavonex.common.R.color.price_color)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvInstallmentInfo.text = builder
    }

    /**
     * Coin deduction shows 0; every other method shows totalPrice, without any installment fee.
     */
    private fun showFinalPrice() {
        if (binding.tvDeductibleAmount.isChecked) {
            binding.tvFinalPrice.text = StringUtil.formatPrice("￥%s", 0.0)
        } else {
            binding.tvFinalPrice.text = StringUtil.formatPrice("￥%s", data?.totalPrice)
        }
    }

    private fun showData(data: Settlement?) {
        if (data == null) return
        buildInstallmentList(data)
        val totalPrice = data.totalPrice
        val coinBalance = data.coinBalance
        //学币不足以支付商品总价
        if (totalPrice > coinBalance) {
            binding.tvDeductibleAmount.isEnabled = false
            binding.tvDeductibleAmount.isChecked = false
            binding.tvDeductibleAmount.textSize = 12f
            binding.tvDeductibleAmount.text = "当前学币不足"
        } else {
            binding.tvDeductibleAmount.isEnabled = true
            binding.tvDeductibleAmount.isChecked = true
            binding.tvDeductibleAmount.textSize = 14f
            binding.tvDeductibleAmount.text = StringUtil.numberFormat("￥%s  ", data.deductibleAmount)
        }
        showFinalPrice()
        binding.tvTotalPrice.text = StringUtil.formatPrice("￥%s", data.totalPrice)
        // The deduction row is only ever made visible here, never hidden again.
        if (data.deductibleAmount > 0) {
            binding.deductLayout.visibility = View.VISIBLE
        }
        binding.tvCoinBalance.text = StringUtil.numberFormat("当前学币：%s", data.coinBalance)
    }

    /***
     * 构建分期列表
     */
    private fun buildInstallmentList(data: Settlement?) {
        if (data == null) {
            return
        }
        val list = arrayListOf<InstallmentItem>()
        list.add(
            InstallmentItem(
                3,
                (data.three ?: 0.0) + (data.threeServiceCharge ?: 0.0),
                data.threeServiceCharge ?: 0.0,
                data.finalPrice
            )
        )
        list.add(
            InstallmentItem(
                6,
                (data.six ?: 0.0) + (data.sixServiceCharge ?: 0.0),
                data.sixServiceCharge ?: 0.0,
                data.finalPrice
            )
        )
        list.add(
            InstallmentItem(
                12,
                (data.twelve ?: 0.0) + (data.twelveServiceCharge ?: 0.0),
                data.twelveServiceCharge ?: 0.0,
                data.finalPrice
            )
        )
        adapter.setList(list)
    }

    /**
     * The button stays disabled and the loading stays visible until the purchaseResult observer
     * answers.
     */
    private fun purchase() {
        binding.btnPay.isEnabled = false
        showLoading()
        viewModel.purchase(orderNo)
    }

    /**
     * The checks run in order and a later one overrides payWay, though the checkbox handlers
     * normally leave only one checked.
     */
    private fun pay() {
        /***
         * 支付方式
         */
        payWay = -1
        specifiedChannel = null
        alipayInstallmentNumber = null

        /***
         * 根据勾选状态，确定支付方式
         */
        if (binding.tvAlipay.isChecked)
            payWay = PAY_BY_ALIPAY

        if (binding.tvWechatPay.isChecked) {
            payWay = PAY_BY_WECHAT
            // Stops before any pay order is requested when WeChat is unavailable.
            if (!Utils.isWeiXinAvailable()) {
                ToastUtil.showShort("手机尚未安装微信,请先安装")
                return
            }
        }

        if (binding.tvHuabei.isChecked) {
            // The tvHuabei option is still paid through Alipay, with this channel added to the
            // request.
            specifiedChannel = "pcredit"
            payWay = PAY_BY_ALIPAY
        }

        // The installment count sent is the selected item's count as text; with no item selected
        // the user is asked to pick a period.
        if (binding.tvAlipayInstallment.isChecked) {
            val item = adapter.data.firstOrNull { it.isSelected }
            if (item != null) {
                alipayInstallmentNumber = item.count.toString()
            }
            if (alipayInstallmentNumber == null) {
                ToastUtil.showShort("请选择分期期数")
                return
            }
            payWay = PAY_BY_ALIPAY
        }
        //判断是否支付方式是否有选中项
        if (payWay == -1) {
            ToastUtil.showShort("请选择支付方式")
            return
        }
        getPayOrder()
    }

    /**
     * 获取订单信息
     */
    private fun getPayOrder() {
        // Enabled again by the payOrder observer once the view model answers.
        binding.btnPay.isEnabled = false
        viewModel.getPayOrder(orderNo, payWay, specifiedChannel, alipayInstallmentNumber)
    }

    /**
     * payV2 is called on Schedulers.io() and its result is handled on the main thread; the
     * subscription is registered through addDisposable.
     */
    private fun payByAliPay() {
        Observable.create<PayResult> {
            val alipay = PayTask(this)
            // An order without orderInfo is passed to the SDK as an empty string.
            val orderInfo = payOrder?.orderInfo ?: ""
            val result: Map<String, String> = alipay.payV2(orderInfo, true)
            it.onNext(PayResult(result))
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<PayResult> {
                    override fun onSubscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun onNext(payResult: PayResult) {
                        // Only a resultStatus of exactly "9000" counts as success; every other
                        // status and any error show the failure toast.
                        if (payResult.resultStatus == "9000") {
                            paySuccess()
                        } else {
                            ToastUtil.showShort("支付失败")
                        }
                    }

                    override fun onError(e: Throwable) {
                        ToastUtil.showShort("支付失败")
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Copies the server's signed fields into a PayReq and sends it; the outcome comes back through
     * the event subscribed in onCreate.
     */
    private fun payByWechat() {
        payOrder?.also {
            val req = PayReq()
            req.appId = it.appid
            req.partnerId = it.partnerid
            req.prepayId = it.prepayid
            req.nonceStr = it.noncestr
            req.timeStamp = it.timestamp
            req.packageValue = it.packageValue
            req.sign = it.sign
            api.sendReq(req)
        }
    }

    /**
     * Reached from the coin purchase, from Alipay and from the WeChat event. The order-list events
     * are posted only when the screen was opened with fromMyOrder.
     */
    private fun paySuccess() {
        hideLoading()
        ToastUtil.showShort("支付成功")

        if (fromMyOrder) {
            EventUtils.postEvent("EVENT_PAY_ORDER")
            EventUtils.postEvent("EVENT_ORDER_PAYMENT_SUCCESS")
        }

        // The result is set before finish so that the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        if (orderId > 0) {
            PaySuccessActivity.start(context, orderId)
        }
        finish()
    }

    /**
     * The system back action asks for confirmation in the same dialog as the title bar's back.
     */
    override fun onBackPressed() {
        back()
    }

    /**
     * The user leaves only after confirming; cancelling dismisses the dialog and keeps the payment
     * screen open.
     */
    private fun back() {
        //弹出对话框
        val view = View.inflate(context, R.layout.custom_exit_dialog, null)
        val alertDialog: AlertDialog = AlertDialog.Builder(context).setView(view).create()
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.white_color_bg_corner_10dp)
        val tvTitle = view.findViewById<TextView>(R.id.custom_dialog_title)
        tvTitle.text = "确认要离开支付？"
        val tvContent = view.findViewById<TextView>(R.id.custom_dialog_content)
        tvContent.text = "离开支付后，您可以再“我的订单”中 继续完成支付"
        //取消按钮
        view.findViewById<View>(R.id.custom_dialog_negative_button).setOnClickListener {
            alertDialog.dismiss()
        }
        //确定按钮
        view.findViewById<View>(R.id.custom_dialog_positive_button).setOnClickListener {
            finish()
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

}
