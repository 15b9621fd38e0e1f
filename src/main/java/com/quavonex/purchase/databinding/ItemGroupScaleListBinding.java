/*
 * Wraps one inflated item_group_scale_list layout, a LinearLayout root holding a price label and a
 * scale label, in typed fields. Both inflate overloads go through bind, which checks both views
 * before building the instance. As a result, the public fields are never null.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavonex.purchase.R;

public final class ItemGroupScaleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemGroupPrice;

  @NonNull
  public final TextView itemGroupScale;

  private ItemGroupScaleListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemGroupPrice, @NonNull TextView itemGroupScale) {
    this.rootView = rootView;
    this.itemGroupPrice = itemGroupPrice;
    this.itemGroupScale = itemGroupScale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupScaleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupScaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the item root, not the parent. Attaching is then done by
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_scale_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupScaleListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The price is checked before the scale, so if both views are absent the error names
    // item_group_price.
    missingId: {
      id = R.id.item_group_price;
      TextView itemGroupPrice = rootView.findViewById(id);
      if (itemGroupPrice == null) {
        break missingId;
      }

      // ItemGroupListBinding looks up the same id constant, but each lookup searches only under
      // its own rootView, so the two layouts do not conflict.
      id = R.id.item_group_scale;
      TextView itemGroupScale = rootView.findViewById(id);
      if (itemGroupScale == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new ItemGroupScaleListBinding((LinearLayout) rootView, itemGroupPrice, itemGroupScale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
