/*
 * Drives the screen where a user joins an existing group buy. The launch extras fix the goods,
 * group and group size, and each change of the points switch or coupon fetches a new price quote
 * from the view model, which showData then draws. The fields usePointsType, couponId and
 * anonymousState hold the user's current choices and are read on every reload or submit.
 * Submitting sends the quoted final price to the view model. When an order number comes back, the
 * payment screen opens under REQUEST_CODE_PAY, and a RESULT_OK from it posts a success event,
 * returns RESULT_OK to the caller and closes.
 */
package com.quavonex.purchase.ui.groupbuy.join;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.glide.GlideManager;
import com.quavonex.purchase.databinding.ActivityJoinGroupBuyBinding;
import com.quavonex.purchase.ui.cart.settlement.CouponDialogFragment;
import com.quavonex.purchase.ui.groupbuy.GroupBuyOrder;

import java.util.Locale;

/**
 * 参与拼团页面。
 */
public class JoinGroupBuyActivity extends BaseActivity {
    /**
     * Request code for the payment screen; onActivityResult matches it so that only a result from
     * payment closes this screen.
     */
    private static final int REQUEST_CODE_PAY = 291;
    private int goodsId;
    private int groupId;
    private int groupScale;
    /**
     * Defaults to 2 here and in the onCreate fallback, so a launch without this extra shows the
     * points switch disabled.
     */
    private int usePointsTag = 2; // 是否支持积分抵扣：2 - 不支持
    /**
     * 1 while the anonymize switch is on, 0 otherwise; it is read only at submit and does not
     * trigger a new quote.
     */
    private int anonymousState = 0;
    /**
     * Points choice sent with every quote request: 1 when the points switch is checked, 2
     * otherwise. It starts at 2, so the first quote is without points.
     */
    private int usePointsType = 2;

    /**
     * Opens the screen for a result under the caller's requestCode. Extras are keyed by name, so
     * only the parameter order here matters to callers, and groupScale comes before groupId.
     */
    public static void start(Activity activity, int goodsId,
                      int groupScale, int groupId, int usePointsTag, int requestCode) {
        Intent intent = new Intent(activity, JoinGroupBuyActivity.class);
        intent.putExtra("goods_id", goodsId);
        intent.putExtra("group_id", groupId);
        intent.putExtra("group_scale", groupScale);
        intent.putExtra("use_points_tag", usePointsTag);
        activity.startActivityForResult(intent, requestCode);
    }

    private ActivityJoinGroupBuyBinding binding;
    private JoinGroupBuyViewModel viewModel;
    private GroupBuyOrder order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to 0, and to 2 for the points tag.
        goodsId = getIntent().getIntExtra("goods_id", 0);
        groupId = getIntent().getIntExtra("group_id", 0);
        groupScale = getIntent().getIntExtra("group_scale", 0);
        usePointsTag = getIntent().getIntExtra("use_points_tag", 2);
        binding = ActivityJoinGroupBuyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Observers and listeners are set up before the first loadData so the first reply is
        // drawn. The loading indicator is hidden by the data observer whether the reply is an
        // order or null.
        bindViewModel();
        setListener();

        showLoading();
        loadData();
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(JoinGroupBuyViewModel.class);
        // A null value, which the view model posts on a failed quote, keeps the previously shown
        // order and only hides the loading indicator.
        viewModel.getData().observe(this, item -> {
            if (item != null) {
                order = item;
                showData();
            }
            hideLoading();
        });
        // Only pair.second, the order number, is used. The amount in pair.first is checked for
        // null but not shown.
        viewModel.getOrderInfo().observe(this, pair -> {
           if (pair != null && pair.first != null) {
               String orderNo = pair.second;
               ActivityJumpUtil.jumpToPayment(getActivity(), orderNo, REQUEST_CODE_PAY);
           }
        });
        // Closes with RESULT_OK when true arrives; a false value is ignored.
        viewModel.getPurchaseResult().observe(this, success -> {
            if (success) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        // Toggling fetches a new quote with the new points type. When usePointsTag is 2, showData
        // disables this switch.
        binding.sbPointDeduction.setOnCheckedChangeListener((buttonView, isChecked) -> {
            usePointsType = isChecked ? 1 : 2;
            loadData();
        });
        binding.tvCoupon.setOnClickListener(v -> {
            // The sheet opens only when the current quote lists at least one usable coupon. Before
            // the first quote arrives, order is null and the toast shows instead.
            if (order == null || order.getAvailableCouponList().isEmpty()) {
                ToastUtil.showShort("暂无可用优惠券");
                return;
            }
            showBottomSheet();
        });
        binding.sbAnonymize.setOnCheckedChangeListener((buttonView, isChecked) -> {
            anonymousState = isChecked ? 1 : 0;
        });
        binding.btnSettlement.setOnClickListener(v -> {
            submitOrder();
        });
    }

    @Override
    protected void loadData() {
        // Sends the current choices; couponId is null until a coupon is confirmed in the sheet.
        viewModel.loadData(goodsId, usePointsType, groupId, groupScale, couponId);
    }

    private void showData() {
        if (order == null) {
            return;
        }
        // 商品信息
        GlideManager.showCourseCover(getContext(), order.getCourseCover(), binding.ivCover);
        binding.tvTitle.setText(order.getCourseName());
        binding.tvOriginalPrice.setText(String.format(Locale.CHINA, "%s", order.getOriginalPrice()));
        // 选项 //
        // 积分抵扣
        if (usePointsTag == 2) {
            // With tag 2 the text says points cannot be used and the switch is disabled. Any other
            // tag shows the points amount and the sum they deduct, both taken from the quote.
            binding.pointDeduction.setText("当前商品不支持积分抵扣");
            binding.sbPointDeduction.setEnabled(false);
        } else {
            binding.pointDeduction.setText(String.format(Locale.CHINA,
                    "可用%d积分抵扣%s", order.getPointsAmount(), order.getPointsDeductibleAmount()));
        }
        // 优惠券
        binding.tvCoupon.setText(String.format(Locale.CHINA,
                "有%d个可用优惠券", order.getAvailableCouponList().size()));
        // 明细 //
        binding.tvGroupScale.setText(String.format(Locale.CHINA,
                "%d人团", groupScale));
        binding.tvCurrentPrice.setText(String.format(Locale.CHINA,
                "%s", order.getCurrentPrice()));
        binding.tvPurchasedContentCount.setText(String.format(Locale.CHINA,
                "已购买课程抵扣（%d门）", order.getPurchasedContentCount()));
        binding.tvDeductedFromPurchasedContent.setText(String.format(Locale.CHINA,
                "-%s", order.getDeductedFromPurchasedContent()));
        // A coupon saving above zero shows its detail row and also replaces the coupon label's
        // count text with the saving. For example, a saving of 5.0 turns the count text into the
        // saving text.
        if (order.getDeductedFromCoupon() > 0) {
            binding.couponLayout.setVisibility(View.VISIBLE);
            binding.tvDeductedFromCoupon.setText(String.format(Locale.CHINA,
                    "-%s", order.getDeductedFromCoupon()));
            binding.tvCoupon.setText(String.format(Locale.CHINA,
                    "优惠%s", order.getDeductedFromCoupon()));
        } else {
            binding.couponLayout.setVisibility(View.GONE);
        }
        // The total and the final fields both show the quote's final price.
        binding.tvTotalPrice.setText(String.format(Locale.CHINA, "%s", order.getFinalPrice()));
        binding.tvFinalPrice.setText(String.format(Locale.CHINA, "%s", order.getFinalPrice()));
    }

    /**
     * Built once from the first quote's current price and coupon lists, then reused. Later quotes
     * do not rebuild it, so its lists stay those of the first quote.
     */
    private CouponDialogFragment fragment;
    /**
     * Null means no coupon is applied.
     */
    private Integer couponId;

    private void showBottomSheet() {
        if (fragment == null) {
            fragment = CouponDialogFragment.newInstance(order.getCurrentPrice(),
                    order.getAvailableCouponList(), order.getUnavailableCouponList());
            // Confirming stores the chosen id and requests a new quote, so the shown prices
            // include that coupon.
            fragment.setOnConfirmListener(couponId -> {
                JoinGroupBuyActivity.this.couponId = couponId;
                loadData();
            });
        }
        fragment.show(getSupportFragmentManager(), "");
    }

    private void submitOrder() {
        if (order == null) {
            return;
        }
        // Charges exactly the final price of the most recent quote on screen.
        double payPrice = order.getFinalPrice();
        submitOrder(payPrice);
    }

    private void submitOrder(double payPrice) {
        // The quote's points amount is sent only while the switch is checked; otherwise 0 is sent.
        int pointsDeductible = binding.sbPointDeduction.isChecked() ? order.getPointsAmount() : 0;
        viewModel.submitOrder(pointsDeductible, payPrice, anonymousState, groupScale, order,
                couponId, groupId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 支付成功后通知参团成功并关闭页面
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PAY) {
            EventUtils.postEvent("event_join_group_buy_success");
            setResult(RESULT_OK);
            finish();
        }
    }
}
