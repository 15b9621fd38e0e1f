/*
 * Wraps one inflated copy of layout R.layout.item_order_list_to_be_evaluated and exposes ten of
 * its child views as public final fields: three MaterialButtons, a RecyclerView, four TextViews, a
 * View and a FrameLayout. Both inflate overloads end in bind, which looks up each child by id and
 * calls the private constructor only after every lookup has succeeded, so no instance holds a null
 * field. A missing child makes bind throw a NullPointerException that names the resource, and
 * getRoot returns the same ConstraintLayout that bind received.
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

public final class ItemOrderListToBeEvaluatedBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type, so a root of any other
   * class fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemOrderListDeleteOrder;

  @NonNull
  public final MaterialButton itemOrderListEvaluate;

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
  public final MaterialButton itemOrderListPurchaseAgain;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout orderNoLayout;

  /**
   * Only bind calls this constructor. The argument order must match bind's call, where three
   * MaterialButtons and four TextViews share types, so swapping two of them would still compile
   * but would wire the wrong view to a field.
   */
  private ItemOrderListToBeEvaluatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemOrderListDeleteOrder,
      @NonNull MaterialButton itemOrderListEvaluate, @NonNull RecyclerView itemOrderListOrderGoods,
      @NonNull TextView itemOrderListOrderGroupTag, @NonNull TextView itemOrderListOrderNumber,
      @NonNull TextView itemOrderListOrderPrice, @NonNull TextView itemOrderListOrderState,
      @NonNull MaterialButton itemOrderListPurchaseAgain, @NonNull View line,
      @NonNull FrameLayout orderNoLayout) {
    this.rootView = rootView;
    this.itemOrderListDeleteOrder = itemOrderListDeleteOrder;
    this.itemOrderListEvaluate = itemOrderListEvaluate;
    this.itemOrderListOrderGoods = itemOrderListOrderGoods;
    this.itemOrderListOrderGroupTag = itemOrderListOrderGroupTag;
    this.itemOrderListOrderNumber = itemOrderListOrderNumber;
    this.itemOrderListOrderPrice = itemOrderListOrderPrice;
    this.itemOrderListOrderState = itemOrderListOrderState;
    this.itemOrderListPurchaseAgain = itemOrderListPurchaseAgain;
    this.line = line;
    this.orderNoLayout = orderNoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListToBeEvaluatedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListToBeEvaluatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it.
    // attachToRoot is false so that the inflater never adds the view itself, and any attaching
    // happens in the step below.
    View root = inflater.inflate(R.layout.item_order_list_to_be_evaluated, parent, false);
    // When attachToParent is true, parent must be non-null, or parent.addView throws a
    // NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListToBeEvaluatedBinding bind(@NonNull View rootView) {
    // Each step assigns the id before it searches, so when a lookup fails this variable still
    // holds the id of the view that was not found.
    int id;
    // A break from this labeled block skips the return and falls through to the exception. Lookups
    // run in a fixed order and only the first miss is reported: if both evaluate and
    // purchase-again were absent, the message names item_order_list_evaluate.
    missingId: {
      id = R.id.item_order_list_delete_order;
      // findChildViewById returns null when no view with this id is found. A view of another class
      // under this id fails the assignment with ClassCastException rather than breaking out.
      MaterialButton itemOrderListDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListDeleteOrder == null) {
        break missingId;
      }

      id = R.id.item_order_list_evaluate;
      MaterialButton itemOrderListEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListEvaluate == null) {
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

      id = R.id.item_order_list_purchase_again;
      MaterialButton itemOrderListPurchaseAgain = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListPurchaseAgain == null) {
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

      return new ItemOrderListToBeEvaluatedBinding((ConstraintLayout) rootView,
          itemOrderListDeleteOrder, itemOrderListEvaluate, itemOrderListOrderGoods,
          itemOrderListOrderGroupTag, itemOrderListOrderNumber, itemOrderListOrderPrice,
          itemOrderListOrderState, itemOrderListPurchaseAgain, line, orderNoLayout);
    }
    // Turns the saved id into its full resource name, so the message identifies the layout child
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
