/*
 * Inflates the fragment_campaign_time_limited_discount layout, or wraps a view tree already
 * inflated from it, and holds typed references to eleven of its child views under a FrameLayout
 * root. Both inflate overloads end in bind, which looks up each child by resource ID in a fixed
 * order. It either builds the binding through the private constructor or throws
 * NullPointerException naming the first ID it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.quavonex.store.R;

public final class FragmentCampaignTimeLimitedDiscountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final LinearLayout countDownLayout;

  /**
   * CountdownView comes from the cn.iwgang countdownview library, so the layout element with this
   * ID must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final LinearLayout discountForecastLayout;

  @NonNull
  public final ConstraintLayout discountStartedLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvCountDownDay;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDiscountStartTime;

  @NonNull
  public final TextView tvOriginalPrice;

  /**
   * Private, so every instance comes from bind after all lookups succeeded, which is what lets
   * each field be marked NonNull.
   */
  private FragmentCampaignTimeLimitedDiscountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView coinText, @NonNull LinearLayout countDownLayout,
      @NonNull CountdownView countDownView, @NonNull LinearLayout discountForecastLayout,
      @NonNull ConstraintLayout discountStartedLayout, @NonNull ImageView icon,
      @NonNull TextView text, @NonNull TextView tvCountDownDay, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvDiscountStartTime, @NonNull TextView tvOriginalPrice) {
    this.rootView = rootView;
    this.coinText = coinText;
    this.countDownLayout = countDownLayout;
    this.countDownView = countDownView;
    this.discountForecastLayout = discountForecastLayout;
    this.discountStartedLayout = discountStartedLayout;
    this.icon = icon;
    this.text = text;
    this.tvCountDownDay = tvCountDownDay;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountStartTime = tvDiscountStartTime;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampaignTimeLimitedDiscountBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no LayoutParams generated by a container, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampaignTimeLimitedDiscountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so LayoutInflater never attaches the view itself and returns the
    // layout root that bind needs. The parent is still given so it can generate LayoutParams. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_campaign_time_limited_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampaignTimeLimitedDiscountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The resource entry here is coin_text, so a miss is reported under that name, not coinText.
      id = R.id.coin_text;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownView;
      CountdownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.discountForecastLayout;
      LinearLayout discountForecastLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountForecastLayout == null) {
        break missingId;
      }

      id = R.id.discountStartedLayout;
      ConstraintLayout discountStartedLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountStartedLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvCountDownDay;
      TextView tvCountDownDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownDay == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscountStartTime;
      TextView tvDiscountStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountStartTime == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout; any other root type throws
      // ClassCastException here even when all eleven children were found.
      return new FragmentCampaignTimeLimitedDiscountBinding((FrameLayout) rootView, coinText,
          countDownLayout, countDownView, discountForecastLayout, discountStartedLayout, icon,
          text, tvCountDownDay, tvDiscountPrice, tvDiscountStartTime, tvOriginalPrice);
    }
    // getResourceName gives the package:type/entry form, so a missing tvOriginalPrice yields a
    // message ending in id/tvOriginalPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
