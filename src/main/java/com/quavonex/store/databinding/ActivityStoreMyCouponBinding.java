/*
 * Holds typed references to the four required views of R.layout.activity_store_my_coupon, whose
 * root is a LinearLayout. inflate inflates that layout, optionally attaches it, and calls bind.
 * bind checks getCoupon, ivBack, tabLayout and viewPager in that order and throws for the first
 * one absent.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quavonex.store.R;

public final class ActivityStoreMyCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its verb-like name, this is a FrameLayout field, not a method.
   */
  @NonNull
  public final FrameLayout getCoupon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityStoreMyCouponBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout getCoupon, @NonNull ImageView ivBack, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.getCoupon = getCoupon;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload pair, the parent supplies layout params but the root is attached
    // below, only when asked.
    View root = inflater.inflate(R.layout.activity_store_my_coupon, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreMyCouponBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // If more than one view is missing, getCoupon is reported first because it is checked first.
      id = R.id.getCoupon;
      FrameLayout getCoupon = ViewBindings.findChildViewById(rootView, id);
      if (getCoupon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityStoreMyCouponBinding((LinearLayout) rootView, getCoupon, ivBack, tabLayout,
          viewPager);
    }
    // The id still holds the value from the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
