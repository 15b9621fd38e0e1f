/*
 * Gives typed access to the item_store_order_detail_goods layout: a LinearLayout root with nine
 * required child views. These are after-sale and evaluate buttons, a ShapeableImageView cover, a
 * nested ConstraintLayout, and text views for category, count, name, price and refund state.
 * Either inflate overload inflates the layout and hands the root to bind. bind finds the children
 * in a fixed order and either returns a binding with all nine set or throws, naming the first
 * missing ID.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.store.R;

public final class ItemStoreOrderDetailGoodsBinding implements ViewBinding {
  /**
   * This field is returned by getRoot, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both buttons are typed as MaterialButton, so a view with either ID that is not a
   * MaterialButton fails in bind with ClassCastException.
   */
  @NonNull
  public final MaterialButton itemOrderGoodsAfterSale;

  @NonNull
  public final TextView itemOrderGoodsCategory;

  @NonNull
  public final TextView itemOrderGoodsCount;

  /**
   * ShapeableImageView comes from the Material Components library; a plain ImageView under this ID
   * fails the typed assignment in bind.
   */
  @NonNull
  public final ShapeableImageView itemOrderGoodsCover;

  @NonNull
  public final MaterialButton itemOrderGoodsEvaluate;

  /**
   * The nested ConstraintLayout is held as its own field, so callers can act on it as a group, for
   * example for clicks or visibility, apart from the root.
   */
  @NonNull
  public final ConstraintLayout itemOrderGoodsLayout;

  @NonNull
  public final TextView itemOrderGoodsName;

  @NonNull
  public final TextView itemOrderGoodsPrice;

  @NonNull
  public final TextView itemOrderGoodsRefundState;

  /**
   * The constructor is private and only stores references, so bind is the sole source of
   * instances.
   */
  private ItemStoreOrderDetailGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton itemOrderGoodsAfterSale, @NonNull TextView itemOrderGoodsCategory,
      @NonNull TextView itemOrderGoodsCount, @NonNull ShapeableImageView itemOrderGoodsCover,
      @NonNull MaterialButton itemOrderGoodsEvaluate,
      @NonNull ConstraintLayout itemOrderGoodsLayout, @NonNull TextView itemOrderGoodsName,
      @NonNull TextView itemOrderGoodsPrice, @NonNull TextView itemOrderGoodsRefundState) {
    this.rootView = rootView;
    this.itemOrderGoodsAfterSale = itemOrderGoodsAfterSale;
    this.itemOrderGoodsCategory = itemOrderGoodsCategory;
    this.itemOrderGoodsCount = itemOrderGoodsCount;
    this.itemOrderGoodsCover = itemOrderGoodsCover;
    this.itemOrderGoodsEvaluate = itemOrderGoodsEvaluate;
    this.itemOrderGoodsLayout = itemOrderGoodsLayout;
    this.itemOrderGoodsName = itemOrderGoodsName;
    this.itemOrderGoodsPrice = itemOrderGoodsPrice;
    this.itemOrderGoodsRefundState = itemOrderGoodsRefundState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOrderDetailGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take the parent's layout params; addView
    // then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_order_detail_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOrderDetailGoodsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported. If both buttons are absent, the after-sale
      // button is named because it is checked first.
      id = R.id.item_order_goods_after_sale;
      // findChildViewById calls findViewById on each child of the root, so views nested inside
      // itemOrderGoodsLayout are found as well as direct children.
      MaterialButton itemOrderGoodsAfterSale = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderGoodsAfterSale == null) {
        break missingId;
      }

      id = R.id.item_order_goods_category;
      TextView itemOrderGoodsCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderGoodsCategory == null) {
        break missingId;
      }

      id = R.id.item_order_goods_count;
      TextView itemOrderGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderGoodsCount == null) {
        break missingId;
      }

      id = R.id.item_order_goods_cover;
      ShapeableImageView itemOrderGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderGoodsCover == null) {
        break missingId;
      }

      id = R.id.item_order_goods_evaluate;
      MaterialButton itemOrderGoodsEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderGoodsEvaluate == null) {
        break missingId;
      }

      // The nested layout must itself be a ConstraintLayout, or the assignment throws
      // ClassCastException instead of the missing-view message.
      id = R.id.item_order_goods_layout;
      ConstraintLayout itemOrderGoodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderGoodsLayout == null) {
        break missingId;
      }

      id = R.id.item_order_goods_name;
      TextView itemOrderGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderGoodsName == null) {
        break missingId;
      }

      id = R.id.item_order_goods_price;
      TextView itemOrderGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderGoodsPrice == null) {
        break missingId;
      }

      // This is the last lookup. If only the refund-state label is absent, the other eight succeed
      // and id is left at R.id.item_order_goods_refund_state.
      id = R.id.item_order_goods_refund_state;
      TextView itemOrderGoodsRefundState = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderGoodsRefundState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups pass, so a wrong root type
      // shows up as ClassCastException here.
      return new ItemStoreOrderDetailGoodsBinding((LinearLayout) rootView, itemOrderGoodsAfterSale,
          itemOrderGoodsCategory, itemOrderGoodsCount, itemOrderGoodsCover, itemOrderGoodsEvaluate,
          itemOrderGoodsLayout, itemOrderGoodsName, itemOrderGoodsPrice, itemOrderGoodsRefundState);
    }
    // The numeric ID held by id is turned into its package:type/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
