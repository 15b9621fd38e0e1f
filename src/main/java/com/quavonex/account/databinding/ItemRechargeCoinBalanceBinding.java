/*
 * Holds typed references to the two text views of an inflated item_recharge_coin_balance layout.
 * The inflate overloads create the tree and delegate to bind, which finds both children by id and
 * fails with a NullPointerException naming the first one that is absent. The LinearLayout root is
 * kept for getRoot.
 */
package com.quavonex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.account.R;

public final class ItemRechargeCoinBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemRechargeBalanceCoinAmount;

  @NonNull
  public final TextView itemRechargeBalancePrice;

  private ItemRechargeCoinBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemRechargeBalanceCoinAmount,
      @NonNull TextView itemRechargeBalancePrice) {
    this.rootView = rootView;
    this.itemRechargeBalanceCoinAmount = itemRechargeBalanceCoinAmount;
    this.itemRechargeBalancePrice = itemRechargeBalancePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCoinBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCoinBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so the method returns the inflated root even when
    // attaching; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_recharge_coin_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCoinBalanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The coin-amount view is checked before the price view, so when both are absent the error
    // names the coin-amount id.
    missingId: {
      id = R.id.item_recharge_balance_coin_amount;
      TextView itemRechargeBalanceCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeBalanceCoinAmount == null) {
        break missingId;
      }

      id = R.id.item_recharge_balance_price;
      TextView itemRechargeBalancePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemRechargeBalancePrice == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws.
      return new ItemRechargeCoinBalanceBinding((LinearLayout) rootView,
          itemRechargeBalanceCoinAmount, itemRechargeBalancePrice);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
