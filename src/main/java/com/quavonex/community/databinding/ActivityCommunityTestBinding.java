/*
 * Binds activity_community_test, which holds two pagers: viewPager is the older androidx ViewPager
 * and viewPager2 a ViewPager2, each required under its own id. bind finds both under the root, in
 * that order, before building the instance, and throws naming the first one missing.
 */
package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.quavonex.community.R;

/**
 * View binding for activity_community_test: one legacy pager and one ViewPager2.
 */
public final class ActivityCommunityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ViewPager, so the layout must declare that class or a subclass under R.id.viewPager.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityCommunityTestBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewPager,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_community_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityTestBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if viewPager is absent the block breaks at once and
    // viewPager2 is never looked up.
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new ActivityCommunityTestBinding((LinearLayout) rootView, viewPager, viewPager2);
    }
    // The resource entry name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
