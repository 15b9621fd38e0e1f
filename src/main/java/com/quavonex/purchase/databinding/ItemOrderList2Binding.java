/*
 * Turns the item_order_list_2 row layout into a typed holder of ten required child views: two
 * buttons for cancel and delete, a detail button, pay and refund buttons, four text views and a
 * nested RecyclerView. Both inflate overloads end in bind, and bind alone calls the constructor,
 * so every instance holds all ten views. bind throws when any of them is absent, naming the first
 * one missing in its lookup order. It also needs the row's root to be a LinearLayout.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

public final class ItemOrderList2Binding implements ViewBinding {
  /**
   * Root of the row, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton itemOrderListCancelOrder;

  @NonNull
  public final MaterialButton itemOrderListDeleteOrder;

  @NonNull
  public final MaterialButton itemOrderListDetail;

  @NonNull
  public final TextView itemOrderListNumber;

  @NonNull
  public final TextView itemOrderListOrderPrice;

  @NonNull
  public final MaterialButton itemOrderListPay;

  @NonNull
  public final MaterialButton itemOrderListRefund;

  @NonNull
  public final TextView itemOrderListState;

  @NonNull
  public final TextView itemOrderListType;

  /**
   * The binding only stores this reference and configures nothing on the nested list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which passes a view it has already found for every
   * argument.
   */
  private ItemOrderList2Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton itemOrderListCancelOrder,
      @NonNull MaterialButton itemOrderListDeleteOrder, @NonNull MaterialButton itemOrderListDetail,
      @NonNull TextView itemOrderListNumber, @NonNull TextView itemOrderListOrderPrice,
      @NonNull MaterialButton itemOrderListPay, @NonNull MaterialButton itemOrderListRefund,
      @NonNull TextView itemOrderListState, @NonNull TextView itemOrderListType,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itemOrderListCancelOrder = itemOrderListCancelOrder;
    this.itemOrderListDeleteOrder = itemOrderListDeleteOrder;
    this.itemOrderListDetail = itemOrderListDetail;
    this.itemOrderListNumber = itemOrderListNumber;
    this.itemOrderListOrderPrice = itemOrderListOrderPrice;
    this.itemOrderListPay = itemOrderListPay;
    this.itemOrderListRefund = itemOrderListRefund;
    this.itemOrderListState = itemOrderListState;
    this.itemOrderListType = itemOrderListType;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderList2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout params from parent without adding the view. That
    // way the row root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_order_list_2, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderList2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found.
    // For example, if item_order_list_pay is absent, the first five lookups succeed, the sixth
    // breaks, and the exception names item_order_list_pay. Ids after a missing one are never
    // checked.
    missingId: {
      id = R.id.item_order_list_cancel_order;
      MaterialButton itemOrderListCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListCancelOrder == null) {
        break missingId;
      }

      id = R.id.item_order_list_delete_order;
      MaterialButton itemOrderListDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListDeleteOrder == null) {
        break missingId;
      }

      id = R.id.item_order_list_detail;
      MaterialButton itemOrderListDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListDetail == null) {
        break missingId;
      }

      id = R.id.item_order_list_number;
      TextView itemOrderListNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListNumber == null) {
        break missingId;
      }

      id = R.id.item_order_list_order_price;
      TextView itemOrderListOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListOrderPrice == null) {
        break missingId;
      }

      id = R.id.item_order_list_pay;
      MaterialButton itemOrderListPay = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListPay == null) {
        break missingId;
      }

      id = R.id.item_order_list_refund;
      MaterialButton itemOrderListRefund = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListRefund == null) {
        break missingId;
      }

      id = R.id.item_order_list_state;
      TextView itemOrderListState = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListState == null) {
        break missingId;
      }

      id = R.id.item_order_list_type;
      TextView itemOrderListType = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListType == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemOrderList2Binding((LinearLayout) rootView, itemOrderListCancelOrder,
          itemOrderListDeleteOrder, itemOrderListDetail, itemOrderListNumber,
          itemOrderListOrderPrice, itemOrderListPay, itemOrderListRefund, itemOrderListState,
          itemOrderListType, recyclerView);
    }
    // Reached only through a break. The id becomes its full resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
