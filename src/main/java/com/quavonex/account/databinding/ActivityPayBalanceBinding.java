/*
 * Binds the activity_pay_balance layout: a LinearLayout root with two CheckBox payment choices, a
 * back ImageView and two TextViews for the pay action and the price. inflate builds the tree from
 * the layout and passes it to bind. bind finds each view below the root and returns a binding only
 * when all five are present. Otherwise it throws with the name of the first missing view.
 */
package com.quavonex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.account.R;

public final class ActivityPayBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox alipay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final CheckBox wechat;

  private ActivityPayBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox alipay,
      @NonNull ImageView ivBack,
      @NonNull TextView tvPay,
      @NonNull TextView tvPrice,
      @NonNull CheckBox wechat) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.ivBack = ivBack;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. That way the returned root is the
    // inflated layout itself rather than the parent, which the LinearLayout cast in bind depends
    // on.
    View root = inflater.inflate(R.layout.activity_pay_balance, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that failed. The order is
    // alipay, iv_back, tv_pay, tv_price, wechat.
    missingId: {
      id = R.id.alipay;
      CheckBox alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.wechat;
      CheckBox wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityPayBalanceBinding((LinearLayout) rootView, alipay, ivBack, tvPay, tvPrice, wechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its resource name; for
    // example, the message ends in id/wechat when only that checkbox is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
