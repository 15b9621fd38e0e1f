/*
 * Exposes the views of one goods-list row, a cover image, four text views, a divider view and a
 * guideline, through final fields of a single holder. The inflate overloads build the tree from
 * item_goods_list and delegate to bind. bind resolves each child by id in a fixed order and throws
 * as soon as one is absent, so a returned binding always has all seven references set.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.store.R;

public final class ItemGoodsListBinding implements ViewBinding {
  /**
   * bind casts the supplied view to ConstraintLayout, so the layout's top element has to be of
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout positioning helper. It takes part in layout but is not drawn.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView itemGoodsCover;

  @NonNull
  public final TextView itemGoodsDesc;

  @NonNull
  public final TextView itemGoodsHasDiscount;

  @NonNull
  public final TextView itemGoodsPrice;

  @NonNull
  public final TextView itemGoodsTitle;

  /**
   * Declared as a plain View, so the lookup accepts an element of any view type carrying this id.
   */
  @NonNull
  public final View line;

  private ItemGoodsListBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ShapeableImageView itemGoodsCover, @NonNull TextView itemGoodsDesc,
      @NonNull TextView itemGoodsHasDiscount, @NonNull TextView itemGoodsPrice,
      @NonNull TextView itemGoodsTitle, @NonNull View line) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemGoodsCover = itemGoodsCover;
    this.itemGoodsDesc = itemGoodsDesc;
    this.itemGoodsHasDiscount = itemGoodsHasDiscount;
    this.itemGoodsPrice = itemGoodsPrice;
    this.itemGoodsTitle = itemGoodsTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attachment. Root layout attributes are therefore not applied
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView returns the row itself instead of the parent.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The guideline is checked first. A tree missing it fails here even if every visible view
      // exists.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_goods_cover;
      ShapeableImageView itemGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCover == null) {
        break missingId;
      }

      id = R.id.item_goods_desc;
      TextView itemGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsDesc == null) {
        break missingId;
      }

      id = R.id.item_goods_has_discount;
      TextView itemGoodsHasDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsHasDiscount == null) {
        break missingId;
      }

      id = R.id.item_goods_price;
      TextView itemGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsPrice == null) {
        break missingId;
      }

      id = R.id.item_goods_title;
      TextView itemGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // All seven lookups succeeded, so the constructor receives no null references.
      return new ItemGoodsListBinding((ConstraintLayout) rootView, guideline, itemGoodsCover,
          itemGoodsDesc, itemGoodsHasDiscount, itemGoodsPrice, itemGoodsTitle, line);
    }
    // Only the id of the first failed lookup is reported. Views later in the order are never
    // checked once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
