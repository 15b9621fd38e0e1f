/*
 * Maps the item_order_list_grouping layout onto typed fields: a ConstraintLayout root plus eight
 * children, two MaterialButtons (cancel group and check group), a goods RecyclerView, number,
 * price and state TextViews, the View line and the orderNoLayout FrameLayout. Unlike the canceled,
 * finished and obligation bindings here, it has no group tag view. Either inflate overload leads
 * to bind, which checks each child in order and constructs the binding only when all eight are
 * present; otherwise it throws an exception naming the first absent id.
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

public final class ItemOrderListGroupingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemOrderListCancelGroup;

  @NonNull
  public final MaterialButton itemOrderListCheckGroup;

  @NonNull
  public final RecyclerView itemOrderListOrderGoods;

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
   * Receives views that bind has already checked for null; bind is its only caller.
   */
  private ItemOrderListGroupingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemOrderListCancelGroup,
      @NonNull MaterialButton itemOrderListCheckGroup,
      @NonNull RecyclerView itemOrderListOrderGoods,
      @NonNull TextView itemOrderListOrderNumber,
      @NonNull TextView itemOrderListOrderPrice,
      @NonNull TextView itemOrderListOrderState, @NonNull View line,
      @NonNull FrameLayout orderNoLayout) {
    this.rootView = rootView;
    this.itemOrderListCancelGroup = itemOrderListCancelGroup;
    this.itemOrderListCheckGroup = itemOrderListCheckGroup;
    this.itemOrderListOrderGoods = itemOrderListOrderGoods;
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
  public static ItemOrderListGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without a parent during inflation, so placing getRoot() into
    // a container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent goes to the inflater only for layout params; attaching is done by hand below, and
    // asking for it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_order_list_grouping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListGroupingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Eight lookups, each followed by a break on null: success reaches the return inside the
    // block, while failure falls through to the throw with id set to the id that was not found.
    // For instance, a layout lacking item_order_list_check_group passes the cancel-group lookup,
    // fails on the second, and the message names check_group.
    missingId: {
      id = R.id.item_order_list_cancel_group;
      MaterialButton itemOrderListCancelGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListCancelGroup == null) {
        break missingId;
      }

      id = R.id.item_order_list_check_group;
      MaterialButton itemOrderListCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListCheckGroup == null) {
        break missingId;
      }

      id = R.id.item_order_list_order_goods;
      RecyclerView itemOrderListOrderGoods = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListOrderGoods == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here even though all children were found.
      return new ItemOrderListGroupingBinding((ConstraintLayout) rootView,
          itemOrderListCancelGroup, itemOrderListCheckGroup, itemOrderListOrderGoods,
          itemOrderListOrderNumber, itemOrderListOrderPrice, itemOrderListOrderState, line,
          orderNoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
