/*
 * Binds the item_settlement_content row, which holds one required text view under a LinearLayout
 * root. inflate creates the layout, and bind locates the text view, returning a holder for it or
 * throwing if it is missing.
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
import androidx.viewbinding.ViewBindings;

import com.quavonex.purchase.R;

public final class ItemSettlementContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSettlementContent;

  private ItemSettlementContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSettlementContent) {
    this.rootView = rootView;
    this.itemSettlementContent = itemSettlementContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettlementContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettlementContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the row root that bind expects.
    View root = inflater.inflate(R.layout.item_settlement_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettlementContentBinding bind(@NonNull View rootView) {
    // With a single child, a direct if replaces the labelled-block pattern. The same id feeds both
    // the lookup and the error message.
    int id = R.id.item_settlement_content;
    TextView itemSettlementContent = ViewBindings.findChildViewById(rootView, id);
    if (itemSettlementContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException if the layout root is not a LinearLayout.
    return new ItemSettlementContentBinding((LinearLayout) rootView, itemSettlementContent);
  }
}
