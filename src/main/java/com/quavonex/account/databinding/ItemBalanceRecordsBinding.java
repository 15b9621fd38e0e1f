/*
 * Binds the item_balance_records layout, which has a ConstraintLayout root, to a holder for three
 * TextViews: amount, date and title. The root itself is exposed twice, as getRoot and as
 * lineMaterial. inflate builds the tree and defers to bind. bind resolves the three text views in
 * order and throws on the first one that is absent.
 */
package com.quavonex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.account.R;

public final class ItemBalanceRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBalanceRecordsAmount;

  @NonNull
  public final TextView itemBalanceRecordsDate;

  @NonNull
  public final TextView itemBalanceRecordsTitle;

  /**
   * This field holds the same object as rootView. bind assigns it from the root cast, not from an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout lineMaterial;

  private ItemBalanceRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBalanceRecordsAmount, @NonNull TextView itemBalanceRecordsDate,
      @NonNull TextView itemBalanceRecordsTitle, @NonNull ConstraintLayout lineMaterial) {
    this.rootView = rootView;
    this.itemBalanceRecordsAmount = itemBalanceRecordsAmount;
    this.itemBalanceRecordsDate = itemBalanceRecordsDate;
    this.itemBalanceRecordsTitle = itemBalanceRecordsTitle;
    this.lineMaterial = lineMaterial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The addView below attaches the view and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_balance_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Only the three TextViews are searched. If item_balance_records_date is missing, for example,
    // id holds that value when the block is left and title is not looked up.
    missingId: {
      id = R.id.item_balance_records_amount;
      TextView itemBalanceRecordsAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemBalanceRecordsAmount == null) {
        break missingId;
      }

      id = R.id.item_balance_records_date;
      TextView itemBalanceRecordsDate = ViewBindings.findChildViewById(rootView, id);
      if (itemBalanceRecordsDate == null) {
        break missingId;
      }

      id = R.id.item_balance_records_title;
      TextView itemBalanceRecordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBalanceRecordsTitle == null) {
        break missingId;
      }

      // The root is not searched by id; it is cast and reused. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout lineMaterial = (ConstraintLayout) rootView;

      // Both rootView and lineMaterial receive the same ConstraintLayout instance.
      return new ItemBalanceRecordsBinding((ConstraintLayout) rootView, itemBalanceRecordsAmount,
          itemBalanceRecordsDate, itemBalanceRecordsTitle, lineMaterial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
