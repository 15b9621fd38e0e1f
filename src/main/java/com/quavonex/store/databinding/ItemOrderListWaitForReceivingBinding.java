/*
 * Binds layout R.layout.item_order_list_wait_for_receiving and exposes nine required children: two
 * MaterialButtons, a RecyclerView, four TextViews, a View and a FrameLayout. Control always passes
 * from inflate to bind. bind checks each child id in a fixed order and creates the instance
 * through the private constructor only once every child exists. The first missing child ends the
 * process with a NullPointerException carrying its resource name.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.store.R;

public final class ItemOrderListWaitForReceivingBinding implements ViewBinding {
  /**
   * Holds the exact root given to bind. Its type is ConstraintLayout because bind casts to it, and
   * a different root class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemOrderListConfirmReceipt;

  @NonNull
  public final MaterialButton itemOrderListDeleteOrder;

  @NonNull
  public final RecyclerView itemOrderListOrderGoods;

  @NonNull
  public final TextView itemOrderListOrderGroupTag;

  @NonNull
  public final TextView itemOrderListOrderNumber;

  @NonNull
  public final TextView itemOrderListOrderPrice;

  @NonNull
  public final TextView itemOrderListOrderState;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout orderNoLayout;

  /**
   * The single creation point, reachable only from bind. The confirm-receipt and delete buttons
   * are both MaterialButtons, so their positions here and in bind's call must stay aligned.
   */
  private ItemOrderListWaitForReceivingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemOrderListConfirmReceipt,
      @NonNull MaterialButton itemOrderListDeleteOrder,
      @NonNull RecyclerView itemOrderListOrderGoods, @NonNull TextView itemOrderListOrderGroupTag,
      @NonNull TextView itemOrderListOrderNumber, @NonNull TextView itemOrderListOrderPrice,
      @NonNull TextView itemOrderListOrderState, @NonNull View line,
      @NonNull FrameLayout orderNoLayout) {
    this.rootView = rootView;
    this.itemOrderListConfirmReceipt = itemOrderListConfirmReceipt;
    this.itemOrderListDeleteOrder = itemOrderListDeleteOrder;
    this.itemOrderListOrderGoods = itemOrderListOrderGoods;
    this.itemOrderListOrderGroupTag = itemOrderListOrderGroupTag;
    this.itemOrderListOrderNumber = itemOrderListOrderNumber;
    this.itemOrderListOrderPrice = itemOrderListOrderPrice;
    this.itemOrderListOrderState = itemOrderListOrderState;
    this.line = line;
    this.orderNoLayout = orderNoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListWaitForReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that passes a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListWaitForReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, and passing false keeps the inflater
    // from attaching. Attaching, if requested, is done by hand below.
    View root = inflater.inflate(R.layout.item_order_list_wait_for_receiving, parent, false);
    // This branch requires a non-null parent; a null parent here throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after the view has been added to parent, so a missing child still throws at
    // this point.
    return bind(root);
  }

  @NonNull
  public static ItemOrderListWaitForReceivingBinding bind(@NonNull View rootView) {
    // Each step writes the id it is about to search for, so on failure this variable names the
    // missing view.
    int id;
    // A break exits this labeled block to the exception below, and the return is reached only when
    // no break occurred.
    missingId: {
      // Checked first, so if this button and any later child are both missing, the message reports
      // item_order_list_confirm_receipt.
      id = R.id.item_order_list_confirm_receipt;
      MaterialButton itemOrderListConfirmReceipt = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListConfirmReceipt == null) {
        break missingId;
      }

      id = R.id.item_order_list_delete_order;
      MaterialButton itemOrderListDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListDeleteOrder == null) {
        break missingId;
      }

      id = R.id.item_order_list_order_goods;
      RecyclerView itemOrderListOrderGoods = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListOrderGoods == null) {
        break missingId;
      }

      id = R.id.item_order_list_order_group_tag;
      TextView itemOrderListOrderGroupTag = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListOrderGroupTag == null) {
        break missingId;
      }

      id = R.id.item_order_list_order_number;
      TextView itemOrderListOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListOrderNumber == null) {
        break missingId;
      }

      id = R.id.item_order_list_order_price;
      TextView itemOrderListOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListOrderPrice == null) {
        break missingId;
      }

      id = R.id.item_order_list_order_state;
      TextView itemOrderListOrderState = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListOrderState == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.orderNoLayout;
      FrameLayout orderNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderNoLayout == null) {
        break missingId;
      }

      // All nine children are non-null here, and the root must itself be a ConstraintLayout for
      // the cast.
      return new ItemOrderListWaitForReceivingBinding((ConstraintLayout) rootView,
          itemOrderListConfirmReceipt, itemOrderListDeleteOrder, itemOrderListOrderGoods,
          itemOrderListOrderGroupTag, itemOrderListOrderNumber, itemOrderListOrderPrice,
          itemOrderListOrderState, line, orderNoLayout);
    }
    // getResourceName maps the saved id to its resource name, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
