/*
 * Wraps the item_after_sale_order layout by finding each required child view once and keeping
 * typed references in final public fields, so callers can set text, images and listeners without
 * repeated lookups. Both inflate overloads end in bind, the one place where the view tree is
 * checked. bind either finds every child and returns an instance, or throws a NullPointerException
 * naming the first absent id. An instance holds nothing but these references, so it is only as
 * valid as the view tree it points into.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.store.R;

public final class ItemAfterSaleOrderBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is typed as ConstraintLayout because bind casts
   * the supplied root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a descendant of rootView that bind found under the matching R.id; the
   * constructor only stores them, so none is null once an instance exists.
   */
  @NonNull
  public final ShapeableImageView itemAfterSaleOrderCover;

  @NonNull
  public final MaterialButton itemAfterSaleOrderDelivered;

  @NonNull
  public final MaterialButton itemAfterSaleOrderDetail;

  @NonNull
  public final TextView itemAfterSaleOrderGoodsCount;

  @NonNull
  public final TextView itemAfterSaleOrderGoodsName;

  @NonNull
  public final TextView itemAfterSaleOrderGoodsPrice;

  @NonNull
  public final TextView itemAfterSaleOrderGoodsVariation;

  @NonNull
  public final TextView itemAfterSaleOrderNumber;

  @NonNull
  public final MaterialButton itemAfterSaleOrderPurchaseAgain;

  @NonNull
  public final TextView itemAfterSaleOrderRefundAmount;

  @NonNull
  public final TextView itemAfterSaleOrderRefunded;

  @NonNull
  public final TextView itemAfterSaleOrderState;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemAfterSaleOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemAfterSaleOrderCover,
      @NonNull MaterialButton itemAfterSaleOrderDelivered,
      @NonNull MaterialButton itemAfterSaleOrderDetail,
      @NonNull TextView itemAfterSaleOrderGoodsCount, @NonNull TextView itemAfterSaleOrderGoodsName,
      @NonNull TextView itemAfterSaleOrderGoodsPrice,
      @NonNull TextView itemAfterSaleOrderGoodsVariation,
      @NonNull TextView itemAfterSaleOrderNumber,
      @NonNull MaterialButton itemAfterSaleOrderPurchaseAgain,
      @NonNull TextView itemAfterSaleOrderRefundAmount, @NonNull TextView itemAfterSaleOrderRefunded,
      @NonNull TextView itemAfterSaleOrderState, @NonNull View line) {
    this.rootView = rootView;
    this.itemAfterSaleOrderCover = itemAfterSaleOrderCover;
    this.itemAfterSaleOrderDelivered = itemAfterSaleOrderDelivered;
    this.itemAfterSaleOrderDetail = itemAfterSaleOrderDetail;
    this.itemAfterSaleOrderGoodsCount = itemAfterSaleOrderGoodsCount;
    this.itemAfterSaleOrderGoodsName = itemAfterSaleOrderGoodsName;
    this.itemAfterSaleOrderGoodsPrice = itemAfterSaleOrderGoodsPrice;
    this.itemAfterSaleOrderGoodsVariation = itemAfterSaleOrderGoodsVariation;
    this.itemAfterSaleOrderNumber = itemAfterSaleOrderNumber;
    this.itemAfterSaleOrderPurchaseAgain = itemAfterSaleOrderPurchaseAgain;
    this.itemAfterSaleOrderRefundAmount = itemAfterSaleOrderRefundAmount;
    this.itemAfterSaleOrderRefunded = itemAfterSaleOrderRefunded;
    this.itemAfterSaleOrderState = itemAfterSaleOrderState;
    this.line = line;
  }

  /**
   * Returns the root stored at construction, which is the view a caller attaches or displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the root that depend on a container are not turned into
   * layout params.
   */
  @NonNull
  public static ItemAfterSaleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAfterSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to the
    // parent's type, while the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.item_after_sale_order, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child fails this call even though the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and returns an instance only when all thirteen are found;
   * the order matters only for which id the error names when several are absent.
   */
  @NonNull
  public static ItemAfterSaleOrderBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Any break skips the return at the end of the block and falls through to the exception; for
    // example, if cover and state are both absent, the first check breaks with id set to
    // item_after_sale_order_cover and state is never looked up.
    missingId: {
      id = R.id.item_after_sale_order_cover;
      // findChildViewById searches below rootView and returns null when no view has the id; a view
      // of another class with this id fails with a ClassCastException at this assignment rather
      // than yielding null.
      ShapeableImageView itemAfterSaleOrderCover = ViewBindings.findChildViewById(rootView, id);
      if (itemAfterSaleOrderCover == null) {
        break missingId;
      }

      id = R.id.item_after_sale_order_delivered;
      MaterialButton itemAfterSaleOrderDelivered = ViewBindings.findChildViewById(rootView, id);
      if (itemAfterSaleOrderDelivered == null) {
        break missingId;
      }

      id = R.id.item_after_sale_order_detail;
      MaterialButton itemAfterSaleOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemAfterSaleOrderDetail == null) {
        break missingId;
      }

      id = R.id.item_after_sale_order_goods_count;
      TextView itemAfterSaleOrderGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (itemAfterSaleOrderGoodsCount == null) {
        break missingId;
      }

      id = R.id.item_after_sale_order_goods_name;
      TextView itemAfterSaleOrderGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemAfterSaleOrderGoodsName == null) {
        break missingId;
      }

      id = R.id.item_after_sale_order_goods_price;
      TextView itemAfterSaleOrderGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemAfterSaleOrderGoodsPrice == null) {
        break missingId;
      }

      id = R.id.item_after_sale_order_goods_variation;
      TextView itemAfterSaleOrderGoodsVariation = ViewBindings.findChildViewById(rootView, id);
      if (itemAfterSaleOrderGoodsVariation == null) {
        break missingId;
      }

      id = R.id.item_after_sale_order_number;
      TextView itemAfterSaleOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemAfterSaleOrderNumber == null) {
        break missingId;
      }

      id = R.id.item_after_sale_order_purchase_again;
      MaterialButton itemAfterSaleOrderPurchaseAgain = ViewBindings.findChildViewById(rootView, id);
      if (itemAfterSaleOrderPurchaseAgain == null) {
        break missingId;
      }

      id = R.id.item_after_sale_order_refund_amount;
      TextView itemAfterSaleOrderRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAfterSaleOrderRefundAmount == null) {
        break missingId;
      }

      id = R.id.item_after_sale_order_refunded;
      TextView itemAfterSaleOrderRefunded = ViewBindings.findChildViewById(rootView, id);
      if (itemAfterSaleOrderRefunded == null) {
        break missingId;
      }

      id = R.id.item_after_sale_order_state;
      TextView itemAfterSaleOrderState = ViewBindings.findChildViewById(rootView, id);
      if (itemAfterSaleOrderState == null) {
        break missingId;
      }

      // Checked last, so its id is reported only when every earlier child was found.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout, which is not checked beforehand.
      return new ItemAfterSaleOrderBinding((ConstraintLayout) rootView, itemAfterSaleOrderCover,
          itemAfterSaleOrderDelivered, itemAfterSaleOrderDetail, itemAfterSaleOrderGoodsCount,
          itemAfterSaleOrderGoodsName, itemAfterSaleOrderGoodsPrice, itemAfterSaleOrderGoodsVariation,
          itemAfterSaleOrderNumber, itemAfterSaleOrderPurchaseAgain, itemAfterSaleOrderRefundAmount,
          itemAfterSaleOrderRefunded, itemAfterSaleOrderState, line);
    }
    // Reached only through a break; getResourceName turns the stored id into its full
    // package:type/name form for the message, and throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch between layout and binding surfaces here at bind time, not later when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
