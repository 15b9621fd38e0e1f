/*
 * Binds the item_filter_price layout: a LinearLayout holding a TagFlowLayout and the tvFilterName
 * text. inflate creates the tree and passes it to bind, which looks up the two children, casts the
 * root and stores all three in a holder. The root is kept twice, privately for getRoot and
 * publicly as root, and both point at one object. A missing child aborts binding with an exception
 * naming its id.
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
import com.zallafen.android.utils.flowLayout.TagFlowLayout;

public final class ItemFilterPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvFilterName;

  private ItemFilterPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull LinearLayout root,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.root = root;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // No lookup is needed here: root is the bound view itself, so this step cannot fail and id
      // still refers to flowLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new ItemFilterPriceBinding((LinearLayout) rootView, flowLayout, root, tvFilterName);
    }
    // This line is reached only through a break. id holds whichever lookup failed, for example
    // tvFilterName when the flow layout was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
