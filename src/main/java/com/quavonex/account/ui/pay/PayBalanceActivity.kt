/*
 * Runs a checkout screen that pays a given price through either Alipay or WeChat. On creation it
 * reads the id and price from the launching intent, sets up a WeChat API handle, subscribes to a
 * WeChat success event and asks the server to create an order, keeping its trade number. Tapping
 * pay picks the checked method, fetches a pay order for that trade number and hands it to the
 * matching SDK. Alipay success is checked here from the SDK's return value, while WeChat success
 * arrives only through the subscribed event; both paths set RESULT_OK and finish.
 */
package com.quavonex.account.ui.pay

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.alipay.sdk.app.PayTask
import com.quavonex.account.databinding.ActivityPayBalanceBinding
import com.quavonex.account.network.Network
import com.quavonex.common.BaseActivity
import com.quavonex.common.R
import com.quavonex.common.network.ResultObserver
import com.quavonex.common.ui.pay.PayOrder
import com.quavonex.common.ui.pay.PayResult
import com.quavonex.common.ui.pay.consult.CreatOrder
import com.quavonex.common.util.EventUtils
import com.quavonex.common.util.StringUtil
import com.quavonex.common.util.ToastUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PayBalanceActivity : BaseActivity() {
    private lateinit var binding: ActivityPayBalanceBinding


    companion object {
        /**
         * These codes are sent as the second argument of getPayOrder, and getPayOrder's success
         * handler uses them to choose which SDK runs.
         */
        private const val PAY_BY_WECHAT = 0x1
        private const val PAY_BY_ALIPAY = 0x2

        /**
         * Launches through the caller's ActivityResultLauncher, so the caller receives RESULT_OK
         * once a payment succeeds.
         */
        fun start(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            id: Int,
            price: Double
        ) {
            val intent = Intent(context, PayBalanceActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("price", price)
            launcher.launch(intent)
        }
    }

    private lateinit var api: IWXAPI
    private var price = 0.0
    private var id = 0
    /**
     * A value of -1 means no method is chosen, and pay() resets it to -1 on every tap.
     */
    private var payWay = -1
    /**
     * Stays null until createOrder succeeds, and getPayOrder refuses to run while it is empty.
     */
    private var orderNo: String? = null
    /**
     * Set in getPayOrder's success handler. payByAlipay dereferences it with !!, so payByAlipay
     * must only run after that handler.
     */
    private var order: PayOrder? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        price = intent.getDoubleExtra("price", 0.0)
        id = intent.getIntExtra("id", 0)
        binding = ActivityPayBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        api = WXAPIFactory.createWXAPI(this, null, false)
        api.registerApp("WECHAT_APP_ID")
        // WeChat payments end the screen only through this event, because the result of sendReq is
        // not observed anywhere in this class.
        EventUtils.subscribe<Any>(this, "event_wechat_pay_success", object : EventUtils.Callback<Any>() {
            override fun onEvent(o: Any?) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
        setListener()
        // The order is created before any tap. Tapping pay before the response arrives leaves
        // orderNo empty, so getPayOrder shows its error toast.
        createOrder()
        binding.tvPrice.text = StringUtil.numberFormat("￥%s", price)
    }



    private fun setListener() {
        binding.ivBack.setOnClickListener {
            back()
        }
        // The two listeners keep the boxes mutually exclusive: checking one unchecks the other.
        // Unchecking does nothing, so both boxes can end up off, which pay() rejects.
        binding.alipay.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.wechat.isChecked = false
            }
        }
        binding.wechat.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.alipay.isChecked = false
            }
        }
        binding.tvPay.setOnClickListener {
            pay()
        }
    }

    private fun createOrder() {
        // The price is sent as a string by concatenation, so 12.5 becomes "12.5". The first and
        // third arguments are fixed at 0.
        Network.getInstance()
            .api
            .createOrder(0, id, 0, "" + price)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<CreatOrder>() {
                override fun onSuccess(data: CreatOrder?) {
                    // A null response leaves orderNo null, so later pay taps stop at the
                    // empty-order check.
                    if (data == null) return
                    orderNo = data.getTradeNo()
                }

                override fun onFail(msg: String?) {
                    ToastUtil.showShort(msg)
                }
            })
    }

    private fun pay() {
        // If both boxes were checked, WeChat would win because it is tested last.
        payWay = -1
        if (binding.alipay.isChecked) {
            payWay = PAY_BY_ALIPAY
        }
        if (binding.wechat.isChecked) {
            payWay = PAY_BY_WECHAT
        }
        if (payWay == -1) {
            ToastUtil.showShort("请选择支付方式")
            return
        }
        getPayOrder()
    }

    private fun getPayOrder() {
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtil.showShort("订单异常无法支付")
            return
        }
        Network.getInstance()
            .accountApi
            .getPayOrder(orderNo, payWay, 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<PayOrder>() {
                override fun onSuccess(data: PayOrder?) {
                    if (data == null) return
                    order = data
                    // Any payWay other than PAY_BY_ALIPAY goes to WeChat.
                    if (payWay == PAY_BY_ALIPAY) {
                        payByAlipay()
                    } else{
                        payByWechat()
                    }
                }

                override fun onFail(msg: String?) {
                }

            })
    }


    private fun payByAlipay() {
        // payV2 blocks until the Alipay flow returns, so it runs on the io scheduler, and its
        // result is delivered on the main thread.
        Observable.create(ObservableOnSubscribe<PayResult> { emitter ->
            val alipay = PayTask(activity)
            val result = alipay.payV2(order!!.orderInfo, true)
            emitter.onNext(PayResult(result))
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<PayResult> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(payResult: PayResult) {
                    // Only a resultStatus equal to "9000" counts as success. Any other status,
                    // including null, shows the failure toast and keeps the screen open so the
                    // user can retry.
                    if (TextUtils.equals(payResult.resultStatus, "9000")) {
                        ToastUtil.showShort("支付成功")
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        ToastUtil.showShort("支付失败")
                    }
                }

                // Exceptions thrown by payV2, or while building PayResult, arrive here and are
                // shown as a payment failure.
                override fun onError(e: Throwable) {
                    ToastUtil.showShort("支付失败")
                }

                override fun onComplete() {}
            })
    }



    private fun payByWechat() {
        // Copies each server-signed field into the request, converting the numeric timestamp to a
        // string.
        if (order != null) {
            val req = PayReq()
            req.appId = order!!.appid
            req.partnerId = order!!.partnerid
            req.prepayId = order!!.prepayid
            req.nonceStr = order!!.noncestr
            req.timeStamp = order!!.timestamp.toString()
            req.packageValue = order!!.getPackageValue()
            req.sign = order!!.sign
            // Success is not known here. It arrives later through the event subscribed in
            // onCreate.
            api.sendReq(req)
        }
    }

    /**
     * The back key and the back icon both go through back(), so leaving always asks for
     * confirmation.
     */
    override fun onBackPressed() {
        back()
    }

    private fun back() {
        // The dialog uses a shared layout with a rounded white background. The positive button
        // finishes without calling setResult, so the caller gets the default canceled result.
        val view = View.inflate(context, R.layout.custom_exit_dialog, null)
        //构建一个dialog
        val dialog = AlertDialog.Builder(context).setView(view).create()
        //拿到Window
        val window = dialog.window
        //设置圆角背景
        window!!.setBackgroundDrawableResource(R.drawable.white_color_bg_corner_10dp)
        //拿到dialog 对应的控件
        view.findViewById<TextView>(R.id.custom_dialog_title).text = "确认要离开支付？"
        view.findViewById<TextView>(R.id.custom_dialog_content).text =
            "离开支付后，您可以再“我的订单”中 继续完成支付"
        view.findViewById<View>(R.id.custom_dialog_negative_button).setOnClickListener {
                dialog.dismiss()
            }
        view.findViewById<View>(R.id.custom_dialog_positive_button).setOnClickListener {
                // Calls finish before dismissing the dialog, so the dialog closes together with
                // the activity.
                finish()
            dialog.dismiss()
            }
        dialog.show()
    }

}
