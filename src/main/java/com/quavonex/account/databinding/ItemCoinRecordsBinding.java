/*
 * Binds the item_coin_records layout, a ConstraintLayout root, to three TextView fields for
 * amount, description and time. Both inflate overloads delegate to bind. bind resolves the three
 * views by id in that order and either returns a holder with all of them set or throws on the
 * first absent id. The instance stores references only and does no work after construction.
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

public final class ItemCoinRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCoinRecordAmount;

  @NonNull
  public final TextView itemCoinRecordDescription;

  @NonNull
  public final TextView itemCoinRecordTime;

  private ItemCoinRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCoinRecordAmount, @NonNull TextView itemCoinRecordDescription,
      @NonNull TextView itemCoinRecordTime) {
    this.rootView = rootView;
    this.itemCoinRecordAmount = itemCoinRecordAmount;
    this.itemCoinRecordDescription = itemCoinRecordDescription;
    this.itemCoinRecordTime = itemCoinRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater does not attach the view, and parent only informs layout
    // parameters. Attachment happens in addView below, so a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_coin_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinRecordsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so the break carries the failing id out of this block.
    // For example, with item_coin_record_time missing, the first two views are found and id ends
    // as R.id.item_coin_record_time.
    missingId: {
      id = R.id.item_coin_record_amount;
      TextView itemCoinRecordAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinRecordAmount == null) {
        break missingId;
      }

      id = R.id.item_coin_record_description;
      TextView itemCoinRecordDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinRecordDescription == null) {
        break missingId;
      }

      id = R.id.item_coin_record_time;
      TextView itemCoinRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCoinRecordTime == null) {
        break missingId;
      }

      // This is reached only when all three views exist. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemCoinRecordsBinding((ConstraintLayout) rootView, itemCoinRecordAmount,
          itemCoinRecordDescription, itemCoinRecordTime);
    }
    // The missing id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
