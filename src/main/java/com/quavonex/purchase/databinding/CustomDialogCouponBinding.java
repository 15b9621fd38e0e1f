/*
 * Binds the coupon dialog's layout to its confirm button, close icon, tab bar and pager. inflate
 * produces the view tree, and bind finds the four views by id beneath the root and stores them
 * through the private constructor. bind either returns an instance with every field set or throws,
 * naming the view it could not find.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.quavonex.purchase.R;

/**
 * View binding for R.layout.custom_dialog_coupon: usable/unusable coupon tabs, pager and confirm button.
 */
public final class CustomDialogCouponBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private CustomDialogCouponBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm, @NonNull ImageView ivClose, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogCouponBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in the order btnConfirm, ivClose, tabLayout, viewPager. id is overwritten
    // before each one, so the value left after a break is the missing view's, e.g. R.id.tabLayout
    // when only the tab bar is absent.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new CustomDialogCouponBinding((LinearLayout) rootView, btnConfirm, ivClose, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName above renders that id as package:type/name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
