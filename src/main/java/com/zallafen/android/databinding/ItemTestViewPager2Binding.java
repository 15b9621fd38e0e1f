/*
 * Binds the item_test_view_pager2 layout, whose root is a CustomFrameLayout and whose one required
 * child is a ViewPager2 exposed as childViewPager. Inflating always goes through bind, so the same
 * checks apply whether the view tree is new or was built elsewhere.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zallafen.android.R;
import com.zallafen.android.ui.test.CustomFrameLayout;

public final class ItemTestViewPager2Binding implements ViewBinding {
  @NonNull
  private final CustomFrameLayout rootView;

  @NonNull
  public final ViewPager2 childViewPager;

  private ItemTestViewPager2Binding(@NonNull CustomFrameLayout rootView,
      @NonNull ViewPager2 childViewPager) {
    this.rootView = rootView;
    this.childViewPager = childViewPager;
  }

  @Override
  @NonNull
  public CustomFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestViewPager2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestViewPager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_view_pager2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestViewPager2Binding bind(@NonNull View rootView) {
    ViewPager2 childViewPager = ViewBindings.findChildViewById(rootView, R.id.childViewPager);
    if (childViewPager == null) {
      String missingId = rootView.getResources().getResourceName(R.id.childViewPager);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CustomFrameLayout or this cast throws ClassCastException; the ViewPager2
    // check above runs first, so a missing child is reported before a wrong root class.
    return new ItemTestViewPager2Binding((CustomFrameLayout) rootView, childViewPager);
  }
}
