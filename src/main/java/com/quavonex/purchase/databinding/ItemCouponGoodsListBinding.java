/*
 * Binds the item_coupon_goods_list layout, a row with a cover image, a name and a price, to typed
 * fields. inflate builds the tree and calls bind, which resolves the four child views by id and
 * throws a NullPointerException naming the first one missing. The root must be a ConstraintLayout.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavonex.purchase.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCouponGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that positions siblings and draws nothing. It is still required, so
   * bind fails if its id is absent.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Typed as the RoundedImageView class from the makeramen library, so that dependency must be
   * present and the view under this id must be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView itemGoodsCover;

  @NonNull
  public final TextView itemGoodsName;

  @NonNull
  public final TextView itemGoodsPrice;

  private ItemCouponGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull RoundedImageView itemGoodsCover,
      @NonNull TextView itemGoodsName, @NonNull TextView itemGoodsPrice) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.itemGoodsCover = itemGoodsCover;
    this.itemGoodsName = itemGoodsName;
    this.itemGoodsPrice = itemGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the layout itself. Attaching is done
    // afterwards only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponGoodsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing both guideline and item_goods_price reports guideline.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_goods_cover;
      RoundedImageView itemGoodsCover = rootView.findViewById(id);
      if (itemGoodsCover == null) {
        break missingId;
      }

      id = R.id.item_goods_name;
      TextView itemGoodsName = rootView.findViewById(id);
      if (itemGoodsName == null) {
        break missingId;
      }

      id = R.id.item_goods_price;
      TextView itemGoodsPrice = rootView.findViewById(id);
      if (itemGoodsPrice == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null; a root of another type throws
      // ClassCastException here.
      return new ItemCouponGoodsListBinding((ConstraintLayout) rootView, guideline, itemGoodsCover,
          itemGoodsName, itemGoodsPrice);
    }
    // The message carries the full resource name, such as one ending in id/item_goods_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
