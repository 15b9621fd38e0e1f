/*
 * Wraps one inflated item_shopping_cart layout, a LinearLayout root, in typed fields: two discount
 * text views, a container for the discount info, and a RecyclerView of goods. Both inflate
 * overloads pass through bind, which verifies each view before the private constructor runs.
 * Nothing here sets an adapter or layout manager on the RecyclerView, so the code using this
 * binding must configure it.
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

import com.quavonex.purchase.R;

public final class ItemShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemShoppingCartDiscount;

  @NonNull
  public final LinearLayout itemShoppingCartDiscountInfoLayout;

  @NonNull
  public final TextView itemShoppingCartDiscountType;

  /**
   * The goods list is exposed as a bare RecyclerView. It is only found by id here and is not
   * configured.
   */
  @NonNull
  public final RecyclerView itemShoppingCartGoods;

  private ItemShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemShoppingCartDiscount,
      @NonNull LinearLayout itemShoppingCartDiscountInfoLayout,
      @NonNull TextView itemShoppingCartDiscountType,
      @NonNull RecyclerView itemShoppingCartGoods) {
    this.rootView = rootView;
    this.itemShoppingCartDiscount = itemShoppingCartDiscount;
    this.itemShoppingCartDiscountInfoLayout = itemShoppingCartDiscountInfoLayout;
    this.itemShoppingCartDiscountType = itemShoppingCartDiscountType;
    this.itemShoppingCartGoods = itemShoppingCartGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the cart item root rather than the parent. The parent still
    // contributes layout params, and the addView call needs it to be non-null.
    View root = inflater.inflate(R.layout.item_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShoppingCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The lookup order is discount, info layout, discount type, then goods. If only
    // item_shopping_cart_goods is missing, the three earlier checks pass and id ends as
    // R.id.item_shopping_cart_goods.
    missingId: {
      id = R.id.item_shopping_cart_discount;
      TextView itemShoppingCartDiscount = rootView.findViewById(id);
      if (itemShoppingCartDiscount == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_discount_info_layout;
      LinearLayout itemShoppingCartDiscountInfoLayout = rootView.findViewById(id);
      if (itemShoppingCartDiscountInfoLayout == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_discount_type;
      TextView itemShoppingCartDiscountType = rootView.findViewById(id);
      if (itemShoppingCartDiscountType == null) {
        break missingId;
      }

      id = R.id.item_shopping_cart_goods;
      RecyclerView itemShoppingCartGoods = rootView.findViewById(id);
      if (itemShoppingCartGoods == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException unless
      // rootView is a LinearLayout.
      return new ItemShoppingCartBinding((LinearLayout) rootView, itemShoppingCartDiscount,
          itemShoppingCartDiscountInfoLayout, itemShoppingCartDiscountType, itemShoppingCartGoods);
    }
    // getResourceName turns the id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
