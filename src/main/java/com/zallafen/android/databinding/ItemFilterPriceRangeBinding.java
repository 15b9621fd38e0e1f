/*
 * Binds the item_filter_price_range layout, a LinearLayout containing a RangeSeekBar and the
 * tvFilterName label. An inflate overload creates the tree, and bind resolves both children,
 * checking each one before moving on. It then returns a holder whose root field and getRoot give
 * back the same LinearLayout. When a child is absent, binding throws with that child's resource
 * name rather than returning a partial holder.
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

import com.jaygoo.widget.RangeSeekBar;
import com.zallafen.android.R;

public final class ItemFilterPriceRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeSeekBar rangeSeekBar;

  /**
   * Same reference as rootView; it is set from the bound view itself rather than found by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvFilterName;

  private ItemFilterPriceRangeBinding(@NonNull LinearLayout rootView,
      @NonNull RangeSeekBar rangeSeekBar, @NonNull LinearLayout root,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.rangeSeekBar = rangeSeekBar;
    this.root = root;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterPriceRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterPriceRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is its own root and not parent; this
    // matters because bind casts it. attachToParent true then adds it to parent, which must not be
    // null.
    View root = inflater.inflate(R.layout.item_filter_price_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterPriceRangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rangeSeekBar;
      RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekBar == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new ItemFilterPriceRangeBinding((LinearLayout) rootView, rangeSeekBar, root, tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
