/*
 * Gives typed access to the item_store_coupon_goods_list layout: a ConstraintLayout root holding a
 * guideline, a RoundedImageView cover, and name and price labels. Either inflate overload inflates
 * the layout and passes the root to bind. bind checks the four children in a fixed order and
 * returns a binding only when every one is present; otherwise it throws, naming the first missing
 * ID.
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

import com.quavonex.store.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemStoreCouponGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although a Guideline only positions other views, bind still requires it; without it no binding
   * is built at all.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The cover uses RoundedImageView from the makeramen library, so a plain ImageView with this ID
   * fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final RoundedImageView itemGoodsCover;

  @NonNull
  public final TextView itemGoodsName;

  @NonNull
  public final TextView itemGoodsPrice;

  private ItemStoreCouponGoodsListBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemStoreCouponGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCouponGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // attachToParent true with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_store_coupon_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCouponGoodsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The guideline is checked first, so if it and later views are all absent, the error names
      // the guideline.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_goods_cover;
      RoundedImageView itemGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsCover == null) {
        break missingId;
      }

      id = R.id.item_goods_name;
      TextView itemGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsName == null) {
        break missingId;
      }

      // For example, when the cover and name are found but the price is not, id remains
      // R.id.item_goods_price at the break and the message reports that ID.
      id = R.id.item_goods_price;
      TextView itemGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view message.
      return new ItemStoreCouponGoodsListBinding((ConstraintLayout) rootView, guideline,
          itemGoodsCover, itemGoodsName, itemGoodsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
