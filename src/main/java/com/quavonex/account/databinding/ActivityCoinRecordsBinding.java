/*
 * Binds the activity_coin_records layout, a LinearLayout root holding a RecyclerView and one
 * amount TextView, and exposes both views as final fields. inflate creates the view tree and hands
 * it to bind. bind can also wrap a view tree inflated elsewhere, and it throws unless both views
 * are found below the root.
 */
package com.quavonex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.account.R;

public final class ActivityCoinRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAmount;

  private ActivityCoinRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, if any, only provides layout params. Attaching
    // happens afterwards when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_coin_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null jumps past the return. If both views are
    // absent, only recycler_view is reported.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      return new ActivityCoinRecordsBinding((LinearLayout) rootView, recyclerView, tvAmount);
    }
    // id still holds the ID whose lookup failed. It is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
