/*
 * Inflates fragment_choose_sku, or wraps an existing tree from it, and exposes seventeen child
 * views as final fields under a LinearLayout root. Both inflate methods route into bind, which
 * resolves each ID in declaration order. Only when all seventeen are present does it call the
 * private constructor; otherwise it throws NullPointerException with the resource name of the
 * first one missing. The binding holds no other state, and its fields never change after
 * construction.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.store.R;

public final class FragmentChooseSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final FrameLayout countLayout;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final ImageView ivAddCount;

  @NonNull
  public final ImageView ivClose;

  /**
   * ShapeableImageView is from the Material Components library; the matching layout element must
   * be that type or a subclass, or bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final ShapeableImageView ivCover;

  @NonNull
  public final ImageView ivSubtractCount;

  /**
   * Typed as plain View, so bind accepts any widget under this ID, and callers get no
   * type-specific methods without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAddToCart;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvStockCount;

  /**
   * Argument order must match the call at the end of bind, since many parameters share the
   * TextView type. Swapping two of them would still compile and silently bind the wrong views to
   * the fields.
   */
  private FragmentChooseSkuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull FrameLayout countLayout,
      @NonNull LinearLayout discountLayout, @NonNull ImageView ivAddCount,
      @NonNull ImageView ivClose, @NonNull ShapeableImageView ivCover,
      @NonNull ImageView ivSubtractCount, @NonNull View line, @NonNull RecyclerView recyclerView,
      @NonNull TextView tv, @NonNull TextView tvAddToCart, @NonNull TextView tvCount,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvPrice, @NonNull TextView tvPurchase,
      @NonNull TextView tvSelected, @NonNull TextView tvStockCount) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.countLayout = countLayout;
    this.discountLayout = discountLayout;
    this.ivAddCount = ivAddCount;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivSubtractCount = ivSubtractCount;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tv = tv;
    this.tvAddToCart = tvAddToCart;
    this.tvCount = tvCount;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPrice = tvPrice;
    this.tvPurchase = tvPurchase;
    this.tvSelected = tvSelected;
    this.tvStockCount = tvStockCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: no parent generates LayoutParams for the
    // root, and the returned tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, because LayoutInflater returns the parent instead of
    // the inflated view when it attaches, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.fragment_choose_sku, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseSkuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      // findChildViewById searches only the descendants of rootView. Its generic result is cast at
      // this assignment, so a wrong element type surfaces as ClassCastException rather than as a
      // missing-ID report.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.countLayout;
      FrameLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.ivAddCount;
      ImageView ivAddCount = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCount == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivSubtractCount;
      ImageView ivSubtractCount = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtractCount == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAddToCart;
      TextView tvAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tvStockCount;
      TextView tvStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCount == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null. The LinearLayout cast throws
      // ClassCastException if bind is given a root of another type.
      return new FragmentChooseSkuBinding((LinearLayout) rootView, buttonLayout, countLayout,
          discountLayout, ivAddCount, ivClose, ivCover, ivSubtractCount, line, recyclerView, tv,
          tvAddToCart, tvCount, tvDiscountPrice, tvPrice, tvPurchase, tvSelected, tvStockCount);
    }
    // With buttonLayout and tvStockCount both absent, the message names buttonLayout, because the
    // lookups stop at the first miss and id still holds that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
