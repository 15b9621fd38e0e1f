/*
 * Gathers the 16 views of the payment layout into final fields, including five checkable text
 * views and a RecyclerView. A screen can then fill in prices and read or toggle checked states
 * without repeated searches. Both inflate overloads create the tree from
 * R.layout.activity_store_payment and pass its root to bind. bind searches the ids one after
 * another and throws on the first absent one; only when all are found does it call the private
 * constructor. Every field of a built instance is therefore non-null, and getRoot returns the
 * LinearLayout that bind was given.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.view.TitleBar;
import com.quavonex.store.R;

public final class ActivityStorePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alipayInstallmentLayout;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ConstraintLayout deductLayout;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; both must be supplied before
   * it shows any rows.
   */
  @NonNull
  public final RecyclerView installmentList;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv;

  /**
   * AppCompatCheckedTextView implements Checkable, so this field and the other four of this type
   * each hold a checked state. Nothing in this class ties those states together, so any rule
   * across them has to be enforced by the code that uses the binding.
   */
  @NonNull
  public final AppCompatCheckedTextView tvAlipay;

  @NonNull
  public final AppCompatCheckedTextView tvAlipayInstallment;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final AppCompatCheckedTextView tvDeductibleAmount;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final AppCompatCheckedTextView tvHuabei;

  @NonNull
  public final TextView tvInstallmentInfo;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final AppCompatCheckedTextView tvWechatPay;

  /**
   * Private, with parameters in field order, and bind is its only caller. A new view needs a
   * field, a parameter here, a lookup in bind and an argument in the final call.
   */
  private ActivityStorePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alipayInstallmentLayout, @NonNull TextView btnPay,
      @NonNull ConstraintLayout deductLayout, @NonNull RecyclerView installmentList,
      @NonNull LinearLayout paymentLayout, @NonNull TitleBar titleBar, @NonNull TextView tv,
      @NonNull AppCompatCheckedTextView tvAlipay,
      @NonNull AppCompatCheckedTextView tvAlipayInstallment, @NonNull TextView tvCoinBalance,
      @NonNull AppCompatCheckedTextView tvDeductibleAmount, @NonNull TextView tvFinalPrice,
      @NonNull AppCompatCheckedTextView tvHuabei, @NonNull TextView tvInstallmentInfo,
      @NonNull TextView tvTotalPrice, @NonNull AppCompatCheckedTextView tvWechatPay) {
    this.rootView = rootView;
    this.alipayInstallmentLayout = alipayInstallmentLayout;
    this.btnPay = btnPay;
    this.deductLayout = deductLayout;
    this.installmentList = installmentList;
    this.paymentLayout = paymentLayout;
    this.titleBar = titleBar;
    this.tv = tv;
    this.tvAlipay = tvAlipay;
    this.tvAlipayInstallment = tvAlipayInstallment;
    this.tvCoinBalance = tvCoinBalance;
    this.tvDeductibleAmount = tvDeductibleAmount;
    this.tvFinalPrice = tvFinalPrice;
    this.tvHuabei = tvHuabei;
    this.tvInstallmentInfo = tvInstallmentInfo;
    this.tvTotalPrice = tvTotalPrice;
    this.tvWechatPay = tvWechatPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no LayoutParams until the caller adds
   * it to a container.
   */
  @NonNull
  public static ActivityStorePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStorePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given, because attaching would make
    // it return parent rather than the new root. parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_store_payment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a LinearLayout whose descendants include all 16 ids. Lookups check only
   * presence: a view of an unexpected class fails with ClassCastException at its assignment rather
   * than with the missing-view error.
   */
  @NonNull
  public static ActivityStorePaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup and never after, so breaking out leaves it at the view
    // that was not found. For example, if tvFinalPrice and tvHuabei are both absent, the error
    // names tvFinalPrice, the earlier check.
    missingId: {
      id = R.id.alipayInstallmentLayout;
      LinearLayout alipayInstallmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (alipayInstallmentLayout == null) {
        break missingId;
      }

      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.deductLayout;
      ConstraintLayout deductLayout = ViewBindings.findChildViewById(rootView, id);
      if (deductLayout == null) {
        break missingId;
      }

      id = R.id.installmentList;
      RecyclerView installmentList = ViewBindings.findChildViewById(rootView, id);
      if (installmentList == null) {
        break missingId;
      }

      id = R.id.paymentLayout;
      LinearLayout paymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Found like any other child, so the layout element with this id must be of class TitleBar
      // or the assignment throws ClassCastException.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAlipay;
      AppCompatCheckedTextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tvAlipayInstallment;
      AppCompatCheckedTextView tvAlipayInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayInstallment == null) {
        break missingId;
      }

      id = R.id.tvCoinBalance;
      TextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.tvDeductibleAmount;
      AppCompatCheckedTextView tvDeductibleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductibleAmount == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvHuabei;
      AppCompatCheckedTextView tvHuabei = ViewBindings.findChildViewById(rootView, id);
      if (tvHuabei == null) {
        break missingId;
      }

      id = R.id.tvInstallmentInfo;
      TextView tvInstallmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvWechatPay;
      AppCompatCheckedTextView tvWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatPay == null) {
        break missingId;
      }

      // Runs only after all 16 lookups succeed, and the cast to LinearLayout happens here, last.
      return new ActivityStorePaymentBinding((LinearLayout) rootView, alipayInstallmentLayout,
          btnPay, deductLayout, installmentList, paymentLayout, titleBar, tv, tvAlipay,
          tvAlipayInstallment, tvCoinBalance, tvDeductibleAmount, tvFinalPrice, tvHuabei,
          tvInstallmentInfo, tvTotalPrice, tvWechatPay);
    }
    // Reached only through a break. The message carries the resource name rather than the integer
    // id, so it can be matched to the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
