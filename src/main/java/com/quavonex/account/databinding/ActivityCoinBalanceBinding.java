/*
 * Inflates or wraps the activity_coin_balance layout and keeps direct references to its
 * LinearLayout root, its RecyclerView and four TextViews, so callers reach them without their own
 * lookups. Both inflate overloads end in bind. bind finds each required view below the root in a
 * fixed order and fails at once, naming the first view that is absent. A binding it returns
 * therefore never holds a null field.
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

public final class ActivityCoinBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvRecharge;

  private ActivityCoinBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBalance,
      @NonNull TextView tvDescription,
      @NonNull TextView tvDetail,
      @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBalance = tvBalance;
    this.tvDescription = tvDescription;
    this.tvDetail = tvDetail;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and attachToParent false
    // leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and the parent only supplies layout params.
    // Attaching is done below by hand, so bind receives the layout's own root either way.
    View root = inflater.inflate(R.layout.activity_coin_balance, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinBalanceBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActivityCoinBalanceBinding((LinearLayout) rootView, recyclerView, tvBalance, tvDescription, tvDetail, tvRecharge);
    }
    // Reached only through a break. getResourceName turns the ID into its full name, so a missing
    // tv_detail is reported as the package name followed by :id/tv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
