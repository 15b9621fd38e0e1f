/*
 * Gives typed access to the views of the item_discount_settlement_course layout. Either inflate
 * overload builds the tree and passes it to bind, which finds the dot view and the item_name text.
 * bind stores them, with the LinearLayout root, in final fields of an immutable holder. Binding a
 * tree that is already inflated skips inflation. A missing child ends binding with an exception
 * that names the absent id.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class ItemDiscountSettlementCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dot;

  @NonNull
  public final TextView itemName;

  private ItemDiscountSettlementCourseBinding(@NonNull LinearLayout rootView, @NonNull View dot,
      @NonNull TextView itemName) {
    this.rootView = rootView;
    this.dot = dot;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountSettlementCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountSettlementCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind casts to LinearLayout,
    // while parent still supplies its layout parameters. Attaching is then done by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_discount_settlement_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountSettlementCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new ItemDiscountSettlementCourseBinding((LinearLayout) rootView, dot, itemName);
    }
    // getResourceName turns the last id tried into its full resource name, so a tree lacking
    // item_name yields a message ending in ":id/item_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
