/*
 * Wraps the item_order_list_canceled layout, a ConstraintLayout root with nine required children:
 * two MaterialButtons, a RecyclerView, four TextViews, a plain View and a FrameLayout. Callers
 * either inflate the layout, optionally attaching it to a parent, or pass an existing root to
 * bind, and both routes run the same lookups. bind fills the fields in a fixed order and
 * constructs the binding only when all nine are found, so every public field is non-null for the
 * object's life. The first lookup that returns null ends binding with an exception naming that
 * view's resource id.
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

public final class ItemOrderListCanceledBinding implements ViewBinding {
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
  public final MaterialButton itemOrderListPurchaseAgain;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout orderNoLayout;

  private ItemOrderListCanceledBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemOrderListDeleteOrder,
      @NonNull RecyclerView itemOrderListOrderGoods,
      @NonNull TextView itemOrderListOrderGroupTag,
      @NonNull TextView itemOrderListOrderNumber,
      @NonNull TextView itemOrderListOrderPrice,
      @NonNull TextView itemOrderListOrderState,
      @NonNull MaterialButton itemOrderListPurchaseAgain, @NonNull View line,
      @NonNull FrameLayout orderNoLayout) {
    this.rootView = rootView;
    this.itemOrderListDeleteOrder = itemOrderListDeleteOrder;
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
  public static ItemOrderListCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left unattached, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent is used only for layout params; the branch
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_list_canceled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListCanceledBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break skips the constructor call and lands on the error path with id still holding the id
    // that failed. Lookups run in declaration order, so with several views missing only the first
    // is reported: if the goods list is missing, the delete button is found first and the message
    // ends in ':id/item_order_list_order_goods'.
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

      return new ItemOrderListCanceledBinding((ConstraintLayout) rootView,
          itemOrderListDeleteOrder, itemOrderListOrderGoods, itemOrderListOrderGroupTag,
          itemOrderListOrderNumber, itemOrderListOrderPrice, itemOrderListOrderState,
          itemOrderListPurchaseAgain, line, orderNoLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
