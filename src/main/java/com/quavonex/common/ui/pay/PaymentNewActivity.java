/*
 * Shows the price breakdown for the order whose number arrives in the "order_no" extra, then
 * either confirms a zero-price order or pays for it by Alipay or WeChat. onCreate reads the extras
 * and calls loadData, which stores the fetched PayData in data and renders it. The pay button goes
 * to purchase() when the final price is zero or less; otherwise pay() records the chosen method in
 * payWay, and getPayOrder stores the returned PayOrder in order before dispatching to the matching
 * payment method. Each success path sets RESULT_OK and finishes; for WeChat that happens only when
 * the "event_wechat_pay_success" event arrives.
 */
package com.quavonex.common.ui.pay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.AppUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.R;
import com.quavonex.common.databinding.ActivityPaymentNewBinding;
import com.quavonex.common.network.BaseNetwork;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 支付界面
 */
public class PaymentNewActivity extends BaseActivity {
    /**
     * These codes are sent to getPayOrder as the payment way, and -1 in payWay means no method is
     * chosen.
     */
    private static final int PAY_BY_WECHAT = 1;
    private static final int PAY_BY_ALIPAY = 2;

    private ActivityPaymentNewBinding binding;

    /**
     * The order number from the intent is passed to all three network requests.
     */
    private String orderNo;
    /**
     * Stays null until loadData succeeds, and until then the pay button ignores clicks.
     */
    private PayData data;
    /**
     * Set by getPayOrder before payByAlipay or payByWechat reads it, so neither may run before a
     * PayOrder is received.
     */
    private PayOrder order;
    private IWXAPI api;
    private int payWay = -1;
    /**
     * Decides in back() whether leaving needs confirmation.
     */
    private boolean fromMyOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        fromMyOrder = getIntent().getBooleanExtra("from_my_order", false);
        orderNo = getIntent().getStringExtra("order_no");

        initWeChat();
        setListener();
        loadData();

        // payByWechat only hands the request to WeChat, so this event subscription is the only
        // path that closes the screen with RESULT_OK after a WeChat payment.
        EventUtils.subscribe(this, "event_wechat_pay_success", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void initWeChat() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    }

    private void setListener() {
        // The lambda returns kotlin.Unit because setOnBack takes a Kotlin function type.
        binding.titleBar.setOnBack(() -> { back(); return kotlin.Unit.INSTANCE; });

        // The two options act like radio buttons: checking one unchecks the other, and clicking a
        // checked one unchecks it, leaving neither chosen.
        binding.tvAlipay.setOnClickListener(view -> {
            binding.tvAlipay.toggle();
            if (binding.tvAlipay.isChecked()) {
                binding.tvWechatPay.setChecked(false);
            }
        });

        binding.tvWechatPay.setOnClickListener(view -> {
            binding.tvWechatPay.toggle();
            if (binding.tvWechatPay.isChecked()) {
                binding.tvAlipay.setChecked(false);
            }
        });

        binding.btnPay.setOnClickListener(view -> {
            if (data == null) {
                return;
            }
            // The choice follows the loaded final price: for example, 0 goes to purchase() with no
            // payment method, while 12.5 goes to pay().
            if (data.getFinalPrice() <= 0) {
                purchase();
            } else {
                pay();
            }
        });
    }

    @Override
    protected void loadData() {
        BaseNetwork.getInstance().getApi()
                .getPayData(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PayData>() {
                    @Override
                    public void onSuccess(PayData d) {
                        data = d;
                        showData();
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    private void showData() {
        if (data == null) {
            return;
        }
        binding.tvTotalPrice.setText(StringUtil.numberFormat("\uffe5%s", data.getTotalPrice()));
        // The deduction row is only made visible when the amount is positive; this method never
        // hides it.
        if (data.getDeductibleAmount() > 0) {
            binding.deductLayout.setVisibility(View.VISIBLE);
        }
        binding.tvDeductibleAmount.setText(StringUtil.numberFormat("\uffe5%s", data.getDeductibleAmount()));
        binding.tvAccountBalance.setText(StringUtil.numberFormat("当前余额：\uffe5%s", data.getAccountBalance()));
        // 最终价格
        binding.tvFinalPrice.setText(StringUtil.numberFormat("\uffe5%s", data.getFinalPrice()));
        // With nothing to pay, both payment options are hidden, matching the button's purchase()
        // path.
        if (data.getFinalPrice() <= 0) {
            binding.tvAlipay.setVisibility(View.GONE);
            binding.tvWechatPay.setVisibility(View.GONE);
        }
    }

    /**
     * 不需要支付
     */
    private void purchase() {
        // Confirms the order through the purchase request without any payment SDK; a failure only
        // shows the server's message and keeps the screen open.
        BaseNetwork.getInstance().getApi()
                .purchase(orderNo, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.showShort("支付成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void pay() {
        // Reset on each click so an earlier choice does not carry over; if both options were
        // checked, WeChat would win because it is tested last.
        payWay = -1;
        if (binding.tvAlipay.isChecked()) {
            payWay = PAY_BY_ALIPAY;
        }
        if (binding.tvWechatPay.isChecked()) {
            payWay = PAY_BY_WECHAT;
            // The WeChat app must be installed, and this is checked before any pay order is
            // requested.
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtil.showToast("手机尚未安装微信,请先安装");
                return;
            }
        }
        if (payWay == -1) {
            ToastUtil.showShort("请选择支付方式");
            return;
        }
        getPayOrder();
    }

    private void getPayOrder() {
        BaseNetwork.getInstance().getApi()
                .getPayOrder(orderNo, payWay, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<PayOrder>() {
                    @Override
                    public void onSuccess(PayOrder data) {
                        // A null result is ignored, so no payment starts and no message is shown.
                        if (data == null) {
                            return;
                        }
                        Log.d("ccc", "PaymentActivity.onSuccess: ========== " + data.getOrderInfo());
                        Log.d("ccc", "PaymentActivity.onSuccess: ========== " + data.getPackageValue());
                        order = data;

                        // Any value other than Alipay goes to WeChat; pay() has already returned
                        // when payWay is -1, so only the two defined codes reach here.
                        if (payWay == PAY_BY_ALIPAY) {
                            payByAlipay();
                        } else {
                            payByWechat();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private void payByAlipay() {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on the io scheduler and the
        // result is observed on the main thread.
        Observable.create((ObservableOnSubscribe<PayResult>) emitter -> {
            Log.d("ccc", "PaymentActivity.payByAlipay: orderInfo = " + order.getOrderInfo());
            PayTask payTask = new PayTask(getActivity());
            Log.d("ccc", "PaymentActivity.payByAlipay: payTask = " + payTask);
            Map<String, String> map = payTask.payV2(order.getOrderInfo(), true);
            Log.d("ccc", "PaymentActivity.payByAlipay: map = " + map);
            PayResult payResult = new PayResult(map);
            Log.d("ccc", "PaymentActivity.payByAlipay: payResult = " + payResult);
            emitter.onNext(payResult);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PayResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PayResult payResult) {
                        Log.d("ccc", "PaymentActivity.onNext: " + payResult);
                        // Only the status string "9000" counts as success; any other status shows
                        // a failure toast and the screen stays open.
                        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                            ToastUtil.showShort("支付成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShort("支付失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ccc", "PaymentActivity.onError: " + e.getMessage());
                        ToastUtil.showShort("支付失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void payByWechat() {
        PayReq request = new PayReq();
        request.appId = order.getAppid();
        request.partnerId = order.getPartnerid();
        request.prepayId = order.getPrepayid();
        request.nonceStr = order.getNoncestr();
        // The timestamp is turned into text because the request's timeStamp field is a String.
        request.timeStamp = String.valueOf(order.getTimestamp());
        request.packageValue = order.getPackageValue();
        request.sign = order.getSign();
        // sendReq only starts the WeChat flow; the screen stays open until the success event
        // subscribed in onCreate arrives.
        api.sendReq(request);
    }

    /**
     * 用户按下系统返回按钮执行的操作
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Opened from My Orders, the screen just closes; otherwise a dialog asks the user to confirm
     * leaving, and only its positive button finishes the activity.
     */
    private void back() {
        if (fromMyOrder) {
            finish();
        } else {
            View dialogView = View.inflate(getContext(), R.layout.custom_exit_dialog, null);
            AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setView(dialogView).create();
            // The window background is replaced so the custom layout shows with rounded corners.
            alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.white_color_bg_corner_10dp);
            TextView title = dialogView.findViewById(R.id.custom_dialog_title);
            title.setText("确认要离开支付？");
            TextView content = dialogView.findViewById(R.id.custom_dialog_content);
            content.setText("离开支付后，您可以再“我的订单”中 继续完成支付");
            dialogView.findViewById(R.id.custom_dialog_negative_button).setOnClickListener(view -> alertDialog.dismiss());
            dialogView.findViewById(R.id.custom_dialog_positive_button).setOnClickListener(view -> {
                finish();
                alertDialog.dismiss();
            });
            alertDialog.show();
        }
    }
}
