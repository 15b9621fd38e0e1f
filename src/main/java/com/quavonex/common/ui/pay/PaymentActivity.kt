/*
 * Runs checkout for one order: it loads the order's price data, lets the user pick WeChat, Alipay,
 * Huabei or an Alipay installment plan, and then either completes a zero-price purchase or
 * requests a payment order and hands it to the chosen SDK. The order number from the intent is
 * sent with every network call. Click listeners keep at most one payment method checked, and
 * changeInstallment keeps the installment list's selection in step with the installment option.
 * pay() turns the checked views into payWay, specifiedChannel and alipayInstallmentNumber, which
 * getPayOrder sends. Every success path returns RESULT_OK with the order number.
 */
package com.quavonex.common.ui.pay

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.AppUtils
import com.quavonex.common.BaseActivity
import com.quavonex.common.R
import com.quavonex.common.databinding.ActivityPaymentNewBinding
import com.quavonex.common.network.BaseNetwork
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.network.model.InstallmentItem
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.Log
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PaymentActivity : BaseActivity() {
    private var fromMyOrder = false

    private var orderNo: String? = null

    private lateinit var binding: ActivityPaymentNewBinding

    private lateinit var adapter: InstallmentAdapter

    private var data: PayData? = null

    /**
     * Recomputed from the checked views at the start of each pay() call and read by getPayOrder to
     * pick the SDK path; -1 means nothing chosen.
     */
    private var payWay = -1   //支付方式：1微信 2支付宝
    /**
     * Set to "pcredit" only when the Huabei option is checked, otherwise reset to null in pay().
     */
    private var specifiedChannel: String? = null   //支付宝花呗的分期支付
    /**
     * Holds the selected item's count as a string, such as "6", and stays null unless an
     * installment row is selected.
     */
    private var alipayInstallmentNumber: String? = null  //支付宝自身的多期支付的期数，3 6 12 期

    /**
     * The last payment order returned by getPayOrder, which payByAlipay and payByWechat read.
     */
    private var order: PayOrder? = null

    private var api: IWXAPI? = null

    companion object {
        private const val PAY_BY_WECHAT = 1
        private const val PAY_BY_ALIPAY = 2
    }

    /**
     * The adapter and the WeChat API are created before loadData, because showData fills the
     * adapter and payByWechat needs the API.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fromMyOrder = intent.getBooleanExtra("from_my_order", false)
        orderNo = intent.getStringExtra("order_no")

        initRecyclerView()
        initWeChat()
        setListener()
        loadData()

        // WeChat payment does not finish the activity by itself; when this event arrives the
        // result is set and the screen closes.
        EventUtils.subscribe(this, "event_wechat_pay_success", object : EventUtils.Callback<Any>() {
            override fun onEvent(event: Any?) {
                setResult()
                finish()
            }
        })
    }

    private fun initRecyclerView() {
        adapter = InstallmentAdapter()
        binding.installmentList.itemAnimator = null
        binding.installmentList.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // A click on the row that is already selected is ignored, so it cannot be deselected
            // from the list.
            if (item.isSelected) {
                return@setOnItemClickListener  //已经选择了该项，则不处理
            }

            changeInstallment(position)
        }
    }

    /**
     * 初始化微信支付
     */
    private fun initWeChat() {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false)
    }

    private fun setListener() {
        binding.titleBar.setOnBack {
            back()
        }

        // Each method option toggles. When it becomes checked, the other options are unchecked and
        // any installment selection is cleared; unchecking it leaves no method chosen.
        binding.tvAlipay.setOnClickListener {
            binding.tvAlipay.toggle()
            if (binding.tvAlipay.isChecked) {
                binding.tvHuabei.isChecked = false
                binding.tvWechatPay.isChecked = false
                binding.tvAlipayInstallment.isChecked = false
                changeInstallment(-1)
            }
        }

        binding.tvWechatPay.setOnClickListener {
            binding.tvWechatPay.toggle()
            if (binding.tvWechatPay.isChecked) {
                binding.tvAlipay.isChecked = false
                binding.tvHuabei.isChecked = false
                binding.tvAlipayInstallment.isChecked = false
                changeInstallment(-1)
            }
        }

        binding.tvHuabei.setOnClickListener {
            binding.tvHuabei.toggle()
            if (binding.tvHuabei.isChecked) {
                binding.tvAlipay.isChecked = false
                binding.tvWechatPay.isChecked = false
                binding.tvAlipayInstallment.isChecked = false
                changeInstallment(-1)
            }
        }

        // Checking the installment option preselects the first row, which buildInstallmentList
        // makes the 3-period plan.
        binding.tvAlipayInstallment.setOnClickListener {
            binding.tvAlipayInstallment.toggle()
            if (binding.tvAlipayInstallment.isChecked) {
                binding.tvAlipay.isChecked = false
                binding.tvWechatPay.isChecked = false
                binding.tvHuabei.isChecked = false
                changeInstallment(0)
            } else {
                changeInstallment(-1)
            }
        }

        binding.btnPay.setOnClickListener {
            // Nothing happens until loadData has set data. A final price of zero or less skips
            // method selection and buys directly.
            data?.let {
                if (it.finalPrice <= 0) {
                    purchase()
                } else {
                    pay()
                }
            }
        }
    }

    /**
     * 切换分期
     * @param position 如果为-1则代表取消该项
     */
    private fun changeInstallment(position: Int) {
        // The previous selection is always cleared first and its row redrawn, so at most one item
        // is selected.
        val selectedItem = adapter.data.firstOrNull { it.isSelected }
        selectedItem?.let {
            it.isSelected = false
            adapter.notifyItemChanged(adapter.getItemPosition(it))
        }

        // -1 only clears the selection and hides the summary.
        if (position < 0) {
            binding.tvInstallmentInfo.visibility = View.GONE
            return
        }

        // Before the data has loaded the list is empty, so no row is selected, and pay() then asks
        // the user to choose a number of periods.
        if (adapter.data.isEmpty()) {
            return  //没有数据，不处理
        }

        binding.tvInstallmentInfo.visibility = View.VISIBLE

        val item = adapter.getItem(position)
        item.isSelected = true

        // Example: per-period price 110 and count 3 give a total of 330; with goodsPrice 300 the
        // service charge is 30.
        val total = item.price * item.count
        val serviceCharge = item.price * item.count - item.goodsPrice
        showInstallmentInfo(total, serviceCharge)

        // Picking a row from the list also switches the payment method to the installment option.
        if (!binding.tvAlipayInstallment.isChecked) {
            binding.tvAlipayInstallment.isChecked = true  //选择该分期则支付方式选自身分期
            binding.tvAlipay.isChecked = false
            binding.tvWechatPay.isChecked = false
            binding.tvHuabei.isChecked = false
        }

        adapter.notifyItemChanged(position)
    }

    /**
     * 设置分期信息
     * @param total 分期总额，注意是分期的数额
     */
    private fun showInstallmentInfo(total: Double, serviceCharge: Double) {
        val chargeText = StringUtil.formatPrice("￥%s", serviceCharge)
        val totalText = StringUtil.formatPrice("￥%s", total)
        val content = "分期总额 $totalText（含手续费$chargeText）"
        val sb = SpannableStringBuilder(content)
        // indexOf finds the first match, which is the total, because it comes before the charge in
        // the text; only the total is coloured.
        val start = content.indexOf(totalText)
        val end = start + totalText.length
        sb.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.price_color)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvInstallmentInfo.text = sb
    }

    override fun loadData() {
        BaseNetwork.getInstance().api.getPayData(orderNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<PayData>() {
                override fun onSuccess(data: PayData?) {
                    this@PaymentActivity.data = data
                    showData(this@PaymentActivity.data)
                }

                override fun onFail(msg: String) {

                }

            })
    }

    /**
     * A null result leaves the screen unchanged.
     */
    private fun showData(data: PayData?) {
        data ?: return

        buildInstallmentList(data)

        binding.tvTotalPrice.text = StringUtil.numberFormat("￥%s", data.totalPrice)
        // The deduction row is only ever made visible here and never hidden again.
        if (data.deductibleAmount > 0) {
            binding.deductLayout.visibility = View.VISIBLE
        }
        binding.tvDeductibleAmount.text = StringUtil.numberFormat("￥%s", data.deductibleAmount)
        binding.tvAccountBalance.text = StringUtil.numberFormat("当前学币：￥%s", data.accountBalance)
        binding.tvFinalPrice.text = StringUtil.numberFormat("￥%s", data.finalPrice)

        // The payment options are hidden in the same case where the pay button calls purchase()
        // instead of pay().
        if (data.finalPrice <= 0) {
            binding.paymentLayout.visibility = View.GONE
        } else {
            binding.paymentLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Each row's per-period price is the base instalment plus its service charge, and a missing
     * value counts as 0.
     */
    private fun buildInstallmentList(data: PayData?) {
        data ?: return

        val items = arrayListOf(
            InstallmentItem(
                3,
                (data.three ?: 0.0) + (data.threeServiceCharge ?: 0.0),
                data.threeServiceCharge ?: 0.0,
                data.finalPrice
            ),
            InstallmentItem(
                6,
                (data.six ?: 0.0) + (data.sixServiceCharge ?: 0.0),
                data.sixServiceCharge ?: 0.0,
                data.finalPrice
            ),
            InstallmentItem(12,
                (data.twelve ?: 0.0) + (data.twelveServiceCharge ?: 0.0),
                data.twelveServiceCharge ?: 0.0,
                data.finalPrice
            )
        )

        adapter.setList(items)
    }

    private fun purchase() {
        // The button stays disabled while the request is in flight so it cannot be sent twice, and
        // it is re-enabled only on failure.
        binding.btnPay.isEnabled = false
        BaseNetwork.getInstance().api.purchase(orderNo, 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    setResult()
                    finish()
                }

                override fun onFail(msg: String) {
                    binding.btnPay.isEnabled = true   //失败后可再次点击购买
                    ToastUtil.showShort(msg)
                }
            })
    }

    /**
     * Later checks override earlier ones: Huabei and installments always force Alipay. The three
     * fields are reset each time so values from an earlier attempt are not sent again.
     */
    private fun pay() {
        // 1.检查是否选择了支付方式
        payWay = -1
        if (binding.tvAlipay.isChecked) {
            payWay = PAY_BY_ALIPAY
        }
        if (binding.tvWechatPay.isChecked) {
            payWay = PAY_BY_WECHAT
            // The check returns before the button is disabled, so the user can pick another method
            // and try again.
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtil.showToast("手机尚未安装微信,请先安装")
                return
            }
        }

        // 2.看是否选择了花呗
        specifiedChannel = null
        if (binding.tvHuabei.isChecked) {
            specifiedChannel = "pcredit"
            payWay = PAY_BY_ALIPAY   //只支持支付宝的花呗支付
        }

        // 3.看是否选择了自身的分期方式
        alipayInstallmentNumber = null
        if (binding.tvAlipayInstallment.isChecked) {
            adapter.data.firstOrNull {
                it.isSelected
            }?.let {
                alipayInstallmentNumber = "${it.count}"
            }

            if (alipayInstallmentNumber == null) {
                ToastUtil.showShort("请选择分期期数")
                return
            }

            payWay = PAY_BY_ALIPAY
        }

        // 4.都没选择的话，提示用户
        if (payWay == -1) {
            ToastUtil.showShort("请选择支付方式")
            return
        }

        // Disabled here and re-enabled by both callbacks in getPayOrder.
        binding.btnPay.isEnabled = false
        getPayOrder()
    }

    private fun getPayOrder() {
        BaseNetwork.getInstance().api.getPayOrder(orderNo, payWay, specifiedChannel, alipayInstallmentNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<PayOrder?>() {
                // The button is re-enabled before the SDK is launched. A null order is dropped
                // silently.
                override fun onSuccess(data: PayOrder?) {
                    binding.btnPay.isEnabled = true
                    data ?: return

                    order = data
                    if (payWay == PAY_BY_ALIPAY) {
                        payByAlipay()
                    } else {
                        payByWechat()
                    }
                }

                override fun onFail(msg: String) {
                    binding.btnPay.isEnabled = true
                    ToastUtil.showShort(msg)
                }

            })
    }

    /**
     * payV2 blocks, so it runs on the io scheduler and its result is handled on the main thread.
     * Only one value is emitted and onComplete is never signalled; an exception thrown inside the
     * block reaches onError.
     */
    private fun payByAlipay() {
        Observable.create<PayResult> {
            Log.d("ccc", "PaymentActivity.payByAlipay: orderInfo = ${order?.orderInfo}")
            val payTask = PayTask(getActivity())
            Log.d("ccc", "PaymentActivity.payByAlipay: payTask = $payTask")
            val map = payTask.payV2(order?.orderInfo, true)
            Log.d("ccc", "PaymentActivity.payByAlipay: map = $map")
            val payResult = PayResult(map)
            Log.d("ccc", "PaymentActivity.payByAlipay: payResult = $payResult")

            it.onNext(payResult)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<PayResult> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(payResult: PayResult) {
                    Log.d("ccc", "PaymentActivity.onNext: $payResult")
                    // Only resultStatus "9000" counts as success; any other status shows a failure
                    // toast and keeps the screen open.
                    if (TextUtils.equals(payResult.resultStatus, "9000")) {
                        setResult()
                        finish()
                    } else {
                        ToastUtil.showShort("支付失败")
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e("ccc", "PaymentActivity.onError: ${e.message}")
                    ToastUtil.showShort("支付失败")
                }

            })
    }

    /**
     * Shared by every success path so the caller always gets the order number back with RESULT_OK.
     */
    private fun setResult() {
        val intent = Intent()
        intent.putExtra("order_no", orderNo)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Only sends the request. The outcome comes back through the event subscribed in onCreate, and
     * a null order sends nothing.
     */
    private fun payByWechat() {
        order?.let {
            val request = PayReq()
            request.appId = it.appid
            request.partnerId = it.partnerid
            request.prepayId = it.prepayid
            request.nonceStr = it.noncestr
            // PayReq takes the timestamp as a string, so the order's value is converted.
            request.timeStamp = it.timestamp.toString()
            request.packageValue = it.packageValue
            request.sign = it.sign
            api?.sendReq(request)
        }
    }

    /**
     * The system back action goes through the same confirmation dialog as the title bar.
     */
    override fun onBackPressed() {
        back()
    }

    private fun back() {
        val view = View.inflate(context, R.layout.custom_exit_dialog, null)
        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.white_color_bg_corner_10dp)
        view.findViewById<TextView>(R.id.custom_dialog_title).text = "确认要离开支付？"
        view.findViewById<TextView>(R.id.custom_dialog_content).text = "离开支付后，您可以再“我的订单”中 继续完成支付"
        view.findViewById<View>(R.id.custom_dialog_negative_button).setOnClickListener {
            dialog.dismiss()
        }
        // Leaving sets no result, so the caller sees the payment as not completed.
        view.findViewById<View>(R.id.custom_dialog_positive_button).setOnClickListener {
            finish()
            dialog.dismiss()
        }
        dialog.show()
    }

}
