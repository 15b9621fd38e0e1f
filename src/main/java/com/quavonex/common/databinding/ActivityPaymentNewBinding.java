/*
 * Holds typed references to the views of the activity_payment_new layout, so callers reach them
 * without repeated lookups. A caller gets a holder from one of the inflate overloads, which both
 * end in bind, or by handing an already inflated root to bind directly. bind resolves sixteen
 * child ids in a fixed order. It then either builds the holder through the private constructor or
 * throws, naming the first id it could not find. All references are final, so a holder stays tied
 * to the one inflated tree it was built from.
 */
package com.quavonex.common.databinding;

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

import com.quavonex.common.R;
import com.quavonex.common.view.TitleBar;

/**
 * Instances come only from bind, since the constructor is private, and every field points into the
 * same tree whose root getRoot returns.
 */
public final class ActivityPaymentNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null once construction succeeds, because bind throws before
   * reaching the constructor if any lookup returns null.
   */
  @NonNull
  public final LinearLayout alipayInstallmentLayout;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ConstraintLayout deductLayout;

  @NonNull
  public final RecyclerView installmentList;

  @NonNull
  public final LinearLayout paymentLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final AppCompatCheckedTextView tvAlipay;

  @NonNull
  public final AppCompatCheckedTextView tvAlipayInstallment;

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
   * Stores the references in the order bind passes them. Adding a view means adding a field, a
   * parameter here, a lookup step in bind and an argument at that call.
   */
  private ActivityPaymentNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alipayInstallmentLayout, @NonNull TextView btnPay,
      @NonNull ConstraintLayout deductLayout, @NonNull RecyclerView installmentList,
      @NonNull LinearLayout paymentLayout, @NonNull TitleBar titleBar, @NonNull TextView tv,
      @NonNull TextView tvAccountBalance, @NonNull AppCompatCheckedTextView tvAlipay,
      @NonNull AppCompatCheckedTextView tvAlipayInstallment,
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
    this.tvAccountBalance = tvAccountBalance;
    this.tvAlipay = tvAlipay;
    this.tvAlipayInstallment = tvAlipayInstallment;
    this.tvDeductibleAmount = tvDeductibleAmount;
    this.tvFinalPrice = tvFinalPrice;
    this.tvHuabei = tvHuabei;
    this.tvInstallmentInfo = tvInstallmentInfo;
    this.tvTotalPrice = tvTotalPrice;
    this.tvWechatPay = tvWechatPay;
  }

  /**
   * Returns the root required by the ViewBinding contract, narrowed to LinearLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityPaymentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds. parent may be null only when
   * attachToParent is false; otherwise parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityPaymentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params. With true it
    // would return parent rather than the inflated layout, and bind would receive the wrong root.
    View root = inflater.inflate(R.layout.activity_payment_new, parent, false);
    // Attaching happens before bind, so a missing view still leaves root added to parent when bind
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView and builds the holder. rootView must be the layout's
   * LinearLayout root, or the cast at construction throws ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  public static ActivityPaymentNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // naming the view that failed; reaching the return means all sixteen were found.
    missingId: {
      // Lookup order decides which id is reported when several are missing. If btnPay and tvHuabei
      // were both absent, the block stops at btnPay, the second step, and only that name is
      // thrown.
      id = R.id.alipayInstallmentLayout;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches, which the check turns into a break.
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
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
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

      // Reached only with every lookup non-null; the cast of rootView is the one check on the
      // root's type.
      return new ActivityPaymentNewBinding((LinearLayout) rootView, alipayInstallmentLayout, btnPay,
          deductLayout, installmentList, paymentLayout, titleBar, tv, tvAccountBalance, tvAlipay,
          tvAlipayInstallment, tvDeductibleAmount, tvFinalPrice, tvHuabei, tvInstallmentInfo,
          tvTotalPrice, tvWechatPay);
    }
    // Converts the numeric id left by the failed step into its full resource name, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never receive a partly
    // filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
