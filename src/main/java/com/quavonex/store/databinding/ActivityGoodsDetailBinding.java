/*
 * Binds the goods detail layout: a fragment frame plus the collect, cart, add-to-cart, purchase
 * and group-buy views. Both inflate overloads end in bind, which looks up the nine child views by
 * id and passes them with the root to the private constructor. An instance exists only when all
 * nine were found.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;

/**
 * Holds the goods detail screen's fragment container and its bottom bar.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Cast in bind from the view it receives, so bind needs a root that is a LinearLayout; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout initiateGroupBuy;

  @NonNull
  public final LinearLayout purchaseNow;

  @NonNull
  public final TextView tvAddToCart;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvGroupBuyPrice;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvPurchasePrice;

  @NonNull
  public final TextView tvShoppingCart;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so no field is null.
   */
  private ActivityGoodsDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout initiateGroupBuy, @NonNull LinearLayout purchaseNow, @NonNull TextView tvAddToCart, @NonNull TextView tvCollect, @NonNull TextView tvGroupBuyPrice, @NonNull TextView tvPurchase, @NonNull TextView tvPurchasePrice, @NonNull TextView tvShoppingCart) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.initiateGroupBuy = initiateGroupBuy;
    this.purchaseNow = purchaseNow;
    this.tvAddToCart = tvAddToCart;
    this.tvCollect = tvCollect;
    this.tvGroupBuyPrice = tvGroupBuyPrice;
    this.tvPurchase = tvPurchase;
    this.tvPurchasePrice = tvPurchasePrice;
    this.tvShoppingCart = tvShoppingCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached by the inflater. addView attaches
    // it when asked and throws if parent is null at that point.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order, from fragmentContainer to tvShoppingCart. id is reassigned
    // before each, so a break leaves the id of the first missing view.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.initiateGroupBuy;
      LinearLayout initiateGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (initiateGroupBuy == null) {
        break missingId;
      }

      id = R.id.purchaseNow;
      LinearLayout purchaseNow = ViewBindings.findChildViewById(rootView, id);
      if (purchaseNow == null) {
        break missingId;
      }

      id = R.id.tvAddToCart;
      TextView tvAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvGroupBuyPrice;
      TextView tvGroupBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupBuyPrice == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvPurchasePrice;
      TextView tvPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePrice == null) {
        break missingId;
      }

      id = R.id.tvShoppingCart;
      TextView tvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingCart == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast fails if the root is not a
      // LinearLayout.
      return new ActivityGoodsDetailBinding((LinearLayout) rootView, fragmentContainer, initiateGroupBuy, purchaseNow, tvAddToCart, tvCollect, tvGroupBuyPrice, tvPurchase, tvPurchasePrice, tvShoppingCart);
    }
    // After a break, e.g. with tvCollect missing, getResourceName turns R.id.tvCollect into its
    // package:type/name form and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
