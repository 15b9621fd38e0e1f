/*
 * Wraps the item_cart_type_top layout, a LinearLayout root with a container and two text views,
 * bound under the same three ids as ItemCartTypeSingleBinding. inflate uses item_cart_type_top,
 * but bind checks only the root's class and the ids, so it accepts any LinearLayout root that
 * holds all three.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;

public final class ItemCartTypeTopBinding implements ViewBinding {
  /**
   * Stored after the cast in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by discount_info_layout, the same id the single variant uses, so code handling both can
   * treat these fields alike.
   */
  @NonNull
  public final LinearLayout discountInfoLayout;

  @NonNull
  public final TextView itemDiscount;

  @NonNull
  public final TextView itemDiscountType;

  /**
   * Private; bind passes only views it has already checked, so all fields are non-null.
   */
  private ItemCartTypeTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discountInfoLayout, @NonNull TextView itemDiscount,
      @NonNull TextView itemDiscountType) {
    this.rootView = rootView;
    this.discountInfoLayout = discountInfoLayout;
    this.itemDiscount = itemDiscount;
    this.itemDiscountType = itemDiscountType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartTypeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartTypeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching waits for the flag; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_cart_type_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the three ids in order and stops at the first one not found.
   */
  @NonNull
  public static ItemCartTypeTopBinding bind(@NonNull View rootView) {
    int id;
    // A break exits with id set to the absent child; if only item_discount_type is missing, the
    // first two lookups succeed and the message names item_discount_type.
    missingId: {
      id = R.id.discount_info_layout;
      // Null when no descendant carries this id; a view of another class with it throws
      // ClassCastException at the assignment.
      LinearLayout discountInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoLayout == null) {
        break missingId;
      }

      id = R.id.item_discount;
      TextView itemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscount == null) {
        break missingId;
      }

      id = R.id.item_discount_type;
      TextView itemDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountType == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new ItemCartTypeTopBinding((LinearLayout) rootView, discountInfoLayout, itemDiscount,
          itemDiscountType);
    }
    // getResourceName builds the package:type/name text for the message and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
