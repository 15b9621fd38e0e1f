/*
 * Shows one coupon passed in the start intent and offers an action, sharing and gifting for it.
 * The action button's label and behaviour both come from the coupon status: statuses 0 and 3 open
 * the coupon's goods list, 1 and 2 do nothing, and any other status claims it through
 * GetCouponViewModel. Sharing fetches a link and opens a share sheet behind a loading indicator.
 * Gifting asks for a mobile number in a reused dialog and reports the outcome with a centred
 * custom toast.
 */
package com.quavonex.purchase.ui.coupon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ShareUtils;
import com.quavonex.common.util.StringUtil;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.common.util.Utils;
import com.quavonex.common.util.statusbar.StatusBarUtil;
import com.quavonex.purchase.R;
import com.quavonex.purchase.databinding.ActivityCouponDetailBinding;
import com.quavonex.purchase.network.Network;
import com.quavonex.common.network.model.CourseShareLink;
import com.quavonex.purchase.ui.cart.CouponItem;
import com.quavonex.store.ui.coupon.goods.CouponGoodsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

public class CouponDetailActivity extends BaseActivity {

    private ActivityCouponDetailBinding binding;
    private CouponItem coupon;
    private GetCouponViewModel getCouponViewModel;
    private AlertDialog presentDialog;

    public static void start(Context context, CouponItem coupon) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        // CouponItem travels as a Serializable extra under the coupon key and is read back in
        // onCreate.
        intent.putExtra("coupon", coupon);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The coupon is read before any view work, because showData and every later handler use
        // it.
        coupon = (CouponItem) getIntent().getSerializableExtra("coupon");
        binding = ActivityCouponDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.setColor(this, Color.parseColor("#FF00C7A1"), 0);

        bindViewModel();
        setListener();
        showData();
    }

    private void bindViewModel() {
        getCouponViewModel = new ViewModelProvider(this).get(GetCouponViewModel.class);
        // A successful claim disables the button, relabels it, and broadcasts the same new-coupon
        // event that the coupon center posts; failures arrive as a toast through the message
        // LiveData.
        getCouponViewModel.getResult().observe(this, result -> {
            if (result == null) return;
            if (result.first) {
                ToastUtil.showShort("领取成功");
                binding.btnAction.setEnabled(false);
                binding.btnAction.setText("领取成功");
                EventUtils.postEvent("event_new_coupon_gotten");
            }
        });
        getCouponViewModel.getMessage().observe(this, ToastUtil::showShort);
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.btnAction.setOnClickListener(v -> action());
        binding.tvShare.setOnClickListener(v -> {
            // showLoading comes first, and getShareLink's callbacks pair it with hideLoading.
            showLoading();
            getShareLink();
        });
        binding.tvPresent.setOnClickListener(v -> showPresentDialog());
    }

    private void showData() {
        binding.tvName.setText(coupon.getName());
        // Discount coupons show the discount layout and hide the amount view; both branches format
        // the same getAmount() value.
        if (coupon.isDiscount()) {
            binding.discountLayout.setVisibility(View.VISIBLE);
            binding.tvAmount.setVisibility(View.GONE);
            binding.tvDiscount.setText(StringUtil.formatPrice("%s", coupon.getAmount()));
        } else {
            binding.discountLayout.setVisibility(View.GONE);
            binding.tvAmount.setVisibility(View.VISIBLE);
            binding.tvAmount.setText(StringUtil.formatPrice("%s", coupon.getAmount()));
        }
        binding.tvTerms.setText(coupon.getTerms());
        binding.tvPeriod.setText(String.format(Locale.CHINA, "有效期：%s", coupon.getValidityPeriod()));
        // The period line and the usage-time line both use getValidityPeriod(), with different
        // prefixes.
        binding.tvDate.setText(String.format(Locale.CHINA, "使用时间：%s", coupon.getValidityPeriod()));
        binding.tvDescription.setText(coupon.getRule());
        binding.btnAction.setText(getStatusStr(coupon.getStatus()));
        // The label follows the status, but whether the button can be tapped follows isEnable().
        binding.btnAction.setEnabled(coupon.isEnable());
        // The present option and its divider appear together, and only when the coupon can be
        // shared.
        binding.tvPresent.setVisibility(coupon.canShare() ? View.VISIBLE : View.GONE);
        binding.divider.setVisibility(coupon.canShare() ? View.VISIBLE : View.GONE);
    }

    private void action() {
        // getStatusStr gives 0 and 3 the use-now label, 1 and 2 the used and expired labels, and
        // every other value the claim-now label; this switch keeps the same grouping.
        switch (coupon.getStatus()) {
            case 0:
            case 3:
                Log.d("ccc", "CouponDetailActivity.action: 使用");
                CouponGoodsActivity.Companion.start(getContext(), coupon.getCouponId());
                break;
            case 1:
            case 2:
                break;
            default:
                getCouponViewModel.getCoupon(coupon.getCouponId());
                break;
        }
    }

    private void getShareLink() {
        // The loading indicator shown by the click handler is hidden on every path, including a
        // null link.
        Network.getInstance().getPurchaseApi().getCouponShareLink(coupon.getCouponId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<CourseShareLink>() {

                    @Override
                    public void onSuccess(CourseShareLink shareLink) {
                        if (shareLink != null) {
                            ShareUtils.setShareContent(shareLink.getTitle(),
                                    shareLink.getContent(),
                                    shareLink.getLink(),
                                    shareLink.getImageUrl());
                            ShareUtils.showBottomSheet(CouponDetailActivity.this);
                        } else {
                            ToastUtil.showShort("获取分享链接失败");
                        }
                        hideLoading();
                    }

                    @Override
                    public void onFail(String error) {
                        ToastUtil.showShort(error);
                        hideLoading();
                    }
                });
    }

    private void showPresentDialog() {
        // The dialog is built once and reused, so text typed into it stays between openings.
        if (presentDialog == null) {
            createPresentDialog();
        }
        presentDialog.show();
    }

    private void createPresentDialog() {
        presentDialog = new AlertDialog.Builder(this).create();
        View presentView = View.inflate(this, R.layout.custom_dialog_present_coupon, null);
        EditText input = presentView.findViewById(R.id.input);
        presentView.findViewById(R.id.confirm).setOnClickListener(v -> {
            // An invalid number keeps the dialog open and shows a toast; a valid one starts the
            // request and closes the dialog without waiting for the reply.
            if (!Utils.isMobile(input.getText())) {
                ToastUtil.showShort("请输入正确手机号");
                return;
            }
            presentCoupon(input.getText().toString());
            presentDialog.dismiss();
        });
        presentView.findViewById(R.id.cancel).setOnClickListener(v -> presentDialog.dismiss());
        presentDialog.setView(presentView);
    }

    private void presentCoupon(String mobile) {
        // Gifting sends getId() with the number, while claiming and sharing use getCouponId().
        Network.getInstance().getPurchaseApi().presentCoupon(coupon.getId(), mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<Object>() {

                    @Override
                    public void onSuccess(Object o) {
                        showCustomToast("赠送成功", R.drawable.ic_toast_success);
                    }

                    @Override
                    public void onFail(String error) {
                        showCustomToast(error, R.drawable.ic_toast_fail);
                    }

                });
    }

    private void showCustomToast(String message, int resId) {
        // The same toast layout is used for success and failure; only the icon drawable and the
        // text change.
        View presentFail = View.inflate(this, R.layout.custom_toast_present_coupon_fail, null);
        TextView msg = presentFail.findViewById(R.id.tv_message);
        Drawable icon = getResources().getDrawable(resId);
        msg.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        msg.setText(message);
        // The default maker is shared by other toasts, so the centred gravity is set right before
        // this show and overwritten right after it.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.getDefaultMaker().show(presentFail);
        ToastUtils.getDefaultMaker().setGravity(-1, -1, -1);
    }

    private String getStatusStr(int status) {
        // The default case comes first but still applies only to statuses other than 0 to 3.
        switch (status) {
            default:
                return "立即领取";
            case 0:
            case 3:
                return "立即使用";
            case 1:
                return "已使用";
            case 2:
                return "已过期";
        }
    }
}
