/*
 * Binds layout R.layout.item_order_list_wait_for_deliver and exposes nine required children: two
 * MaterialButtons, a RecyclerView, four TextViews, a View and a FrameLayout. inflate creates the
 * view tree and optionally attaches it, then delegates to bind. bind resolves each id in turn and
 * builds the object only when all of them are present, and otherwise throws a NullPointerException
 * with the resource name. Callers read the public fields directly, and getRoot gives back the root
 * passed to bind.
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

public final class ItemOrderListWaitForDeliverBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout; any other root class makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final MaterialButton itemOrderListRemind;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout orderNoLayout;

  /**
   * Private, so every instance comes from bind with all nine children already found. Parameters of
   * the same type must stay in the same order as in bind's call.
   */
  private ItemOrderListWaitForDeliverBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemOrderListDeleteOrder,
      @NonNull RecyclerView itemOrderListOrderGoods, @NonNull TextView itemOrderListOrderGroupTag,
      @NonNull TextView itemOrderListOrderNumber, @NonNull TextView itemOrderListOrderPrice,
      @NonNull TextView itemOrderListOrderState, @NonNull MaterialButton itemOrderListRemind,
      @NonNull View line, @NonNull FrameLayout orderNoLayout) {
    this.rootView = rootView;
    this.itemOrderListDeleteOrder = itemOrderListDeleteOrder;
    this.itemOrderListOrderGoods = itemOrderListOrderGoods;
    this.itemOrderListOrderGroupTag = itemOrderListOrderGroupTag;
    this.itemOrderListOrderNumber = itemOrderListOrderNumber;
    this.itemOrderListOrderPrice = itemOrderListOrderPrice;
    this.itemOrderListOrderState = itemOrderListOrderState;
    this.itemOrderListRemind = itemOrderListRemind;
    this.line = line;
    this.orderNoLayout = orderNoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListWaitForDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListWaitForDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is used only for layout params, and adding the
    // view is left to the check below.
    View root = inflater.inflate(R.layout.item_order_list_wait_for_deliver, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListWaitForDeliverBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the id that failed.
    int id;
    // Lookups run top to bottom, and the first null result breaks to the exception without
    // checking the rest. If the remind button and line were both missing, only
    // item_order_list_remind would be named.
    missingId: {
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

      id = R.id.item_order_list_remind;
      // This MaterialButton is this layout's second required button; it has no counterpart in the
      // other order-list bindings.
      MaterialButton itemOrderListRemind = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListRemind == null) {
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

      // Reached only after all nine lookups return non-null. The cast requires the root itself to
      // be a ConstraintLayout.
      return new ItemOrderListWaitForDeliverBinding((ConstraintLayout) rootView,
          itemOrderListDeleteOrder, itemOrderListOrderGoods, itemOrderListOrderGroupTag,
          itemOrderListOrderNumber, itemOrderListOrderPrice, itemOrderListOrderState,
          itemOrderListRemind, line, orderNoLayout);
    }
    // getResourceName converts the failing id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
