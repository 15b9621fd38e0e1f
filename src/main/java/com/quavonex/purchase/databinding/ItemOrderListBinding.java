/*
 * Builds a typed holder for the item_order_list row, which has thirteen required children: a
 * guideline, course cover, name and price, order number, price, state and type texts, and five
 * action buttons. Callers either inflate the layout, with an optional parent and attach flag, or
 * pass an existing root to bind. Either path ends in bind, the only caller of the private
 * constructor. bind finds each child by id in a fixed order and fails on the first one that is
 * absent. The resulting fields are final and never null, so a row can be filled with no null
 * checks.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.purchase.R;

public final class ItemOrderListBinding implements ViewBinding {
  /**
   * Private root of the row, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires this layout helper to exist just like the visible views; without it, binding
   * fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialButton itemOrderListCancelOrder;

  /**
   * Only the image view reference is held; the binding loads no image.
   */
  @NonNull
  public final ShapeableImageView itemOrderListCourseCover;

  @NonNull
  public final TextView itemOrderListCourseName;

  @NonNull
  public final TextView itemOrderListCoursePrice;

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
   * Takes views that bind has already found, so no argument here is ever null.
   */
  private ItemOrderListBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull MaterialButton itemOrderListCancelOrder,
      @NonNull ShapeableImageView itemOrderListCourseCover,
      @NonNull TextView itemOrderListCourseName, @NonNull TextView itemOrderListCoursePrice,
      @NonNull MaterialButton itemOrderListDeleteOrder, @NonNull MaterialButton itemOrderListDetail,
      @NonNull TextView itemOrderListNumber, @NonNull TextView itemOrderListOrderPrice,
      @NonNull MaterialButton itemOrderListPay, @NonNull MaterialButton itemOrderListRefund,
      @NonNull TextView itemOrderListState, @NonNull TextView itemOrderListType) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemOrderListCancelOrder = itemOrderListCancelOrder;
    this.itemOrderListCourseCover = itemOrderListCourseCover;
    this.itemOrderListCourseName = itemOrderListCourseName;
    this.itemOrderListCoursePrice = itemOrderListCoursePrice;
    this.itemOrderListDeleteOrder = itemOrderListDeleteOrder;
    this.itemOrderListDetail = itemOrderListDetail;
    this.itemOrderListNumber = itemOrderListNumber;
    this.itemOrderListOrderPrice = itemOrderListOrderPrice;
    this.itemOrderListPay = itemOrderListPay;
    this.itemOrderListRefund = itemOrderListRefund;
    this.itemOrderListState = itemOrderListState;
    this.itemOrderListType = itemOrderListType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, which also means no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so it returns the row root. inflate with true would
    // return the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from guideline to item_order_list_type, and id is updated before each one. If a
    // layout lacks both guideline and item_order_list_type, the first lookup breaks, and the error
    // reports guideline only.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_order_list_cancel_order;
      MaterialButton itemOrderListCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListCancelOrder == null) {
        break missingId;
      }

      id = R.id.item_order_list_course_cover;
      ShapeableImageView itemOrderListCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListCourseCover == null) {
        break missingId;
      }

      id = R.id.item_order_list_course_name;
      TextView itemOrderListCourseName = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListCourseName == null) {
        break missingId;
      }

      id = R.id.item_order_list_course_price;
      TextView itemOrderListCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderListCoursePrice == null) {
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

      // Casting to LinearLayout means a layout whose root is a different ViewGroup fails here even
      // when all thirteen children exist.
      return new ItemOrderListBinding((LinearLayout) rootView, guideline, itemOrderListCancelOrder,
          itemOrderListCourseCover, itemOrderListCourseName, itemOrderListCoursePrice,
          itemOrderListDeleteOrder, itemOrderListDetail, itemOrderListNumber,
          itemOrderListOrderPrice, itemOrderListPay, itemOrderListRefund, itemOrderListState,
          itemOrderListType);
    }
    // Turns the id left by the break into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
