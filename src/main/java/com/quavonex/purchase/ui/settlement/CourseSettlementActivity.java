/*
 * Runs the settlement screen for buying a course. It reads the course id, buy type and points tag
 * from the intent, then asks the view model for a quote whenever the points switch or the invite
 * code changes. Each quote replaces the stored data and redraws the price breakdown. Submitting
 * sends the final price, plus the points amount when the switch is on, to the view model. The
 * returned order number opens the payment screen, and a successful payment result sets RESULT_OK,
 * opens the success screen and closes this one.
 */
package com.quavonex.purchase.ui.settlement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.quavonex.common.BaseActivity;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.purchase.databinding.ActivitySettlementBinding;

public class CourseSettlementActivity extends BaseActivity {
    /**
     * Matches the request code checked in onActivityResult, so the payment result is recognised
     * only when it carries this value.
     */
    private static final int REQUEST_CODE_PAY = 0x123;
    private ActivitySettlementBinding binding;
    private int courseId;
    private CourseSettlement data;
    /**
     * Overwritten in onCreate from the intent, which defaults to 0, so the field default of 2
     * never takes effect.
     */
    private int usePointsTag = 2;
    private int buyType = 1;
    /**
     * Sent to the quote request as 1 when the points switch is on and 2 when it is off.
     */
    private int type = 2;
    private Integer couponId = null;
    private CourseSettlementViewModel viewModel;
    private String orderNo = "";
    private String inviteCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getIntent().getIntExtra("course_id", 0);
        buyType = getIntent().getIntExtra("buy_type", 1);
        usePointsTag = getIntent().getIntExtra("use_points_tag",0);
        binding = ActivitySettlementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A tag of 2 disables the points switch, and any other value, including the missing-extra
        // default 0, enables it.
        binding.switchButton.setEnabled(usePointsTag != 2);
        // Only buy type 73 gets the exam heading; every other buy type shows the question-bank
        // heading.
        binding.courseInfo.setText(buyType==73?"考试信息":"题库信息");
        bindViewModel();
        setListener();
        // The loading indicator is hidden by the data observer, which runs on both success and
        // failure because a failed request posts null.
        showLoading();
        loadData();
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(CourseSettlementViewModel.class);
        // A null quote leaves the previous data and display unchanged but still hides the loading
        // indicator.
        viewModel.getData().observe(this, data -> {
            if (data != null) {
                this.data = data;
                showData();
            }
            hideLoading();
        });
        viewModel.getOrderInfo().observe(this, it -> {
            // The pair holds the price first and the order number second. The order number is kept
            // so the success screen can be opened after payment returns.
            if (it != null && it.first != null) {
                orderNo = it.second;
                ActivityJumpUtil.jumpToPayment(getActivity(), it.second, REQUEST_CODE_PAY);
            }
        });
        viewModel.getPurchaseResult().observe(this, isSuccess -> {
            if (isSuccess) {
                //购买成功
                setResult(Activity.RESULT_OK);
                finish();
                ToastUtil.showShort("购买成功");
            }
        });
        // Any message the view model posts, for example a failed load or submit, is shown as a
        // toast.
        viewModel.getMessage().observe(this,ToastUtil::showShort);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(it -> finish());
        // Every toggle asks for a new quote, because the server computes the points deduction.
        binding.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                type = 1;
            } else {
                type = 2;
            }
            loadData();
        });
        binding.inputInviteCode.setOnClickListener(it -> {
            DialogSettlementInviteCode dialog = DialogSettlementInviteCode.Companion.newInstance();
            // The dialog callback is a Kotlin function type, so it must return null for Unit.
            // Storing the code before reloading makes the new quote include it.
            dialog.setOnSuccess(code -> {
                inviteCode = code;
                loadData();
                return null;
            });
            dialog.show(getSupportFragmentManager(),"invite code");
        });
        // Clearing the code and reloading restores the quote without the invite discount.
        binding.ivDeleteDiscount.setOnClickListener(it -> {
            inviteCode = "";
            loadData();
        });
        binding.btnSettlement.setOnClickListener(view -> submitOrder());
    }

    @Override
    protected void loadData() {
        // couponId is sent as is, so it can be null.
        viewModel.loadData(buyType,courseId, type, inviteCode, couponId);
    }


    private void showData() {
        if (data == null) return;
        binding.tvCourseName.setText(data.getCourseName());
        binding.tvCourseOriginalPrice.setText(StringUtil.numberFormat("￥%s", data.getOriginalPrice()));
        // The points row stays hidden here whatever the switch state.
        binding.pointsLayout.setVisibility(View.GONE);

        //商品金额
        binding.tvCurrentPrice.setText(StringUtil.numberFormat("￥%s", data.getCurrentPrice()));
        // The special-discount text is also set below when that row is visible.
        binding.tvSpecialDiscount.setText(StringUtil.numberFormat("-￥%s", data.getSpecialDiscount()));
        //优惠券抵扣
        if (data.getDeductedFromCoupon() > 0) {
            binding.couponLayout.setVisibility(View.VISIBLE);
            binding.tvDeductedFromCoupon.setText(StringUtil.numberFormat("-￥%s", data.getDeductedFromCoupon()));
        } else {
            binding.couponLayout.setVisibility(View.GONE);
        }
        //专项优惠券抵扣
        if (data.getSpecialDiscount() > 0) {
            binding.specialDiscountLayout.setVisibility(View.VISIBLE);
            binding.tvSpecialDiscount.setText(StringUtil.numberFormat("-￥%s", data.getSpecialDiscount()));
        } else {
            binding.specialDiscountLayout.setVisibility(View.GONE);
        }
        //邀请码优惠
        if (data.getInviteCodeDiscount() > 0) {
            // INVISIBLE rather than GONE keeps the entry button's space, so the layout does not
            // shift when the discount row appears.
            binding.inputInviteCode.setVisibility(View.INVISIBLE);
            binding.inviteCodeDiscountLayout.setVisibility(View.VISIBLE);
            binding.tvInviteCodeDiscount.setText(StringUtil.numberFormat("优惠￥%s", data.getInviteCodeDiscount()));
        } else {
            binding.inviteCodeDiscountLayout.setVisibility(View.GONE);
            binding.inputInviteCode.setVisibility(View.VISIBLE);
        }
        //邀请码抵扣
        if (data.getDeductedFromInviteCode() > 0) {
            binding.inviteCodeDeductedLayout.setVisibility(View.VISIBLE);
            binding.tvDeductedFromInviteCode.setText(StringUtil.numberFormat("-￥%s", data.getDeductedFromInviteCode()));
        } else {
            binding.inviteCodeDeductedLayout.setVisibility(View.GONE);
        }


        //商品总金额
        binding.tvTotalPrice.setText(StringUtil.numberFormat("￥%s", data.getFinalPrice()));
        binding.tvFinalPrice.setText(StringUtil.numberFormat("￥%s", data.getFinalPrice()));
    }

    private void submitOrder() {
        if (data == null) return;
        double totalPrice = data.getFinalPrice();
        submitOrder(totalPrice);
    }

    /**
     * Points are sent only when the switch is checked at submit time. For example, a switch that
     * is off sends 0 even if the quote has a points amount.
     */
    private void submitOrder(double finalPrice) {
        if (data == null) return;
        double pointsAmount = 0;
        if(binding.switchButton.isChecked()){
            pointsAmount = data.getPointsAmount();
        }
        viewModel.submitOrder(buyType,courseId, pointsAmount, finalPrice, data, couponId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PAY) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                PurchaseSuccessActivity.Companion.start(this,orderNo,buyType);
            }
            finish();
        }
    }

    /**
     * Registered as a field so registration happens before the activity starts, as the Activity
     * Result API requires. Its callback mirrors the payment handling in onActivityResult.
     */
    private ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            PurchaseSuccessActivity.Companion.start(this,orderNo,buyType);
        }
        finish();
    });

}
