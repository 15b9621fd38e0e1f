/*
 * Binds the after-sale type screen's layout to typed fields. inflate builds the view tree and
 * passes the root to bind, which looks up nine views by id, from the back icon to the real-price
 * text, and hands them with the root to the private constructor. If any lookup finds nothing, bind
 * throws with that view's resource name instead of returning.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;

/**
 * Holds the after-sale type screen: the goods row and the refund and return-and-refund entries.
 */
public final class ActivityAfterSaleBinding implements ViewBinding {
  /**
   * Outer view of the layout, as cast in bind. A root of another class makes bind fail with
   * ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGoodsCover;

  @NonNull
  public final LinearLayout refund;

  @NonNull
  public final LinearLayout returnAndRefund;

  @NonNull
  public final TextView tvGoodsCategory;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvRealPrice;

  /**
   * Private, so bind is the only caller, and each argument has been checked for null before it
   * runs.
   */
  private ActivityAfterSaleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivGoodsCover, @NonNull LinearLayout refund, @NonNull LinearLayout returnAndRefund, @NonNull TextView tvGoodsCategory, @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice, @NonNull TextView tvRealPrice) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGoodsCover = ivGoodsCover;
    this.refund = refund;
    this.returnAndRefund = returnAndRefund;
    this.tvGoodsCategory = tvGoodsCategory;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvRealPrice = tvRealPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, serves only to build the root's layout params. The third argument is
    // false, so attaching is left to the addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_after_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterSaleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, each storing its id first. A null breaks to the code after the
    // block with id naming the first missing view, and later views are not looked up.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGoodsCover;
      ImageView ivGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      // refund and returnAndRefund are taken as LinearLayouts, so the layout must give those ids
      // to views of that class or a subclass.
      id = R.id.refund;
      LinearLayout refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.returnAndRefund;
      LinearLayout returnAndRefund = ViewBindings.findChildViewById(rootView, id);
      if (returnAndRefund == null) {
        break missingId;
      }

      id = R.id.tvGoodsCategory;
      TextView tvGoodsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCategory == null) {
        break missingId;
      }

      id = R.id.tvGoodsCount;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvRealPrice;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      return new ActivityAfterSaleBinding((LinearLayout) rootView, ivBack, ivGoodsCover, refund, returnAndRefund, tvGoodsCategory, tvGoodsCount, tvGoodsName, tvGoodsPrice, tvRealPrice);
    }
    // Runs only after a break. With tvGoodsCount missing, for instance, id is R.id.tvGoodsCount
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
