/*
 * Confirms a checkout of the selected cart goods, which arrive as a serializable extra. Asks the
 * view model for a settlement, optionally with a coupon, and shows its amounts. Choosing a coupon
 * stores its id and reloads the settlement. Submitting creates an order and opens the payment
 * screen. When payment returns RESULT_OK, or a purchase result of true is posted, this screen
 * finishes with RESULT_OK so the cart reloads.
 */
package com.quavonex.purchase.ui.cart.settlement;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.purchase.databinding.ActivityCartSettlementBinding;
import com.quavonex.purchase.ui.cart.GoodsItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CartSettlementActivity extends BaseActivity {
    /**
     * Matches the payment screen's result in onActivityResult.
     */
    private static final int REQUEST_CODE_PAY = 0x123;
    private ActivityCartSettlementBinding binding;
    private CartSettlementViewModel viewModel;

    /**
     * Null until the first settlement loads. The click handlers check for null before using it.
     */
    private CartSettlement order;
    private List<GoodsItem> list = new ArrayList<>();
    private GoodsAdapter adapter;
    private CouponDialogFragment fragment;
    /**
     * Null means no coupon. It is sent with every load and every submission.
     */
    private Integer couponId = null;
    /**
     * The sum of item prices, handed to the coupon dialog when it is built.
     */
    double price = 0;

    public static void start(Activity activity, List<GoodsItem> list, int requestCode) {
        Intent intent = new Intent(activity, CartSettlementActivity.class);
        // The cast requires a Serializable list; the cart passes an ArrayList.
        intent.putExtra("list", (Serializable) list);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is required, because ArrayList.addAll throws on null.
        list.addAll((List< GoodsItem>) getIntent().getSerializableExtra("list"));
        binding = ActivityCartSettlementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initRecyclerView();
        bindViewModel();
        setListener();

        // The loading view is hidden by the data observer on both success and failure.
        showLoading();
        loadData();
    }

    private void initRecyclerView() {
        adapter = new GoodsAdapter(list);
        binding.recyclerView.setAdapter(adapter);
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CartSettlementViewModel.class);
        // A null after a failed load keeps the previous order and display.
        viewModel.getData().observe(this, order -> {
            if (order != null) {
                CartSettlementActivity.this.order = order;
                showData();
            }
            hideLoading();
        });
        viewModel.getOrderInfo().observe(this, orderInfo -> {
            // Opens payment only when the created order carries a price, passing its order number.
            if (orderInfo != null && orderInfo.first != null) {
                ActivityJumpUtil.jumpToPayment(getActivity(), orderInfo.second, REQUEST_CODE_PAY);
            }
        });
        // Reports success to the cart and closes this screen.
        viewModel.getPurchaseResult().observe(this, b -> {
            if (b) {
                setResult(RESULT_OK);
                finish();
                ToastUtil.showShort("购买成功");
            }
        });
        viewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvCouponAmount.setOnClickListener(v -> {
            // There is nothing to choose before the first load or when no coupon applies.
            if (order == null || order.getAvailableCouponList().isEmpty()) {
                ToastUtil.showShort("暂无可用优惠券");
                return;
            }
            showBottomSheet();
        });
        binding.btnSubmitOrder.setOnClickListener(v -> submitOrder());
    }

    @Override
    protected void loadData() {
        // The ids are sent in List.toString form, e.g. [4, 9], together with the chosen coupon.
        List<Integer> goodsIds = new ArrayList<>();
        for (GoodsItem goodsItem : list) {
            goodsIds.add(goodsItem.getId());
        }
        viewModel.loadData(goodsIds.toString(), couponId);
    }

    private void showData() {
        // Adds each item's price into the price field.
        for (GoodsItem goodsItem : list) {
            price += goodsItem.getPrice();
        }
        // When a coupon deduction is present, the available-count label is replaced further down
        // by the deduction amount.
        binding.tvCouponAmount.setText(String.format(Locale.CHINA, "有%d个可用优惠券", order.getAvailableCouponList().size()));
        binding.tvCoinAmount.setText(String.format(Locale.CHINA, "%s", order.getCoinAmount()));
        binding.tvPrice.setText(String.format(Locale.CHINA, "%s", order.getPrice()));
        binding.tvDeductedFromPurchasedContent.setText(String.format(Locale.CHINA, "%s", order.getDeductedFromPurchasedContent()));
        if (order.getDeductedFromCoupon() > 0) {
            binding.couponLayout.setVisibility(View.VISIBLE);
            binding.tvDeductedFromCoupon.setText(String.format(Locale.CHINA, "-%s", order.getDeductedFromCoupon()));
            binding.tvCouponAmount.setText(String.format(Locale.CHINA, "优惠%s", order.getDeductedFromCoupon()));
        } else {
            binding.couponLayout.setVisibility(View.GONE);
        }
        if (order.getSpecialDiscount() > 0) {
            binding.specialDiscountLayout.setVisibility(View.VISIBLE);
            binding.tvSpecialDiscount.setText(String.format(Locale.CHINA, "-%s", order.getSpecialDiscount()));
        } else {
            binding.specialDiscountLayout.setVisibility(View.GONE);
        }
        // Both total views show the amount payable.
        binding.tvTotalPrice.setText(String.format(Locale.CHINA, "%s", order.getTotalPrice()));
        binding.tvFinalPrice.setText(String.format(Locale.CHINA, "%s", order.getTotalPrice()));
    }

    private void submitOrder() {
        // Ignores taps until a settlement has loaded.
        if (order == null) {
            return;
        }
        submitOrder(order.getTotalPrice());
    }

    /**
     * price is the amount to charge. When the points switch is on, the settlement's whole points
     * amount is used as the deduction; otherwise the deduction is zero.
     */
    private void submitOrder(double price) {
        int pointsAmount = 0;
        if (binding.sbPointDeduction.isChecked()) {
            pointsAmount = order.getPointsAmount();
        }
        viewModel.submitOrder(pointsAmount, price, order, couponId);
    }

    private void showInsufficientBalanceDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(String.format("您需支付%s元人民币", order.getTotalPrice() - order.getBalance()))
                .setPositiveButton("去支付", (dialog, which) -> {
                    submitOrder(order.getTotalPrice() - order.getBalance());
                    dialog.dismiss();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    private void showBottomSheet() {
        Log.d("ccc", "OrderSettlementActivity.showBottomSheet: =============== ");
        // The dialog is built once, from the first settlement's coupon lists and price, and later
        // taps show the same instance.
        if (fragment == null) {
            fragment = CouponDialogFragment
                    .newInstance(
                            price,
                            order.getAvailableCouponList(),
                            order.getUnavailableCouponList()
                    );
            fragment
                    .setOnConfirmListener(id -> {
                        // Reloads the settlement with the chosen coupon so the amounts reflect it.
                        couponId = id;
                        loadData();
                    });
        }
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A completed payment ends checkout with RESULT_OK.
            if (requestCode == REQUEST_CODE_PAY) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
