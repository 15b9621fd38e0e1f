package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quavonex.community.R;

/**
 * View binding for fragment_community_home: the tab row, the search, publish and homepage buttons,
 * the message badge and the pager.
 */
public final class FragmentCommunityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivPublish;

  @NonNull
  public final ImageView ivMine;

  /**
   * Declared as a plain View, so a view of any class under the badge id satisfies the lookup.
   */
  @NonNull
  public final View badge;

  /**
   * A ViewPager2 under R.id.viewPager. The test layout binds the same id as a legacy ViewPager,
   * which works because each binding searches only below its own root.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentCommunityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ImageView ivSearch, @NonNull ImageView ivPublish,
      @NonNull ImageView ivMine, @NonNull View badge, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.ivSearch = ivSearch;
    this.ivPublish = ivPublish;
    this.ivMine = ivMine;
    this.badge = badge;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentCommunityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The ids iv_search, iv_publish and iv_mine are snake_case in the layout but bound to
      // camelCase fields. Renaming either side means editing these lookups.
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      // No type check beyond View applies here, so only the absence of the id can fail.
      id = R.id.badge;
      View badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentCommunityHomeBinding((LinearLayout) rootView, tabLayout, ivSearch,
          ivPublish, ivMine, badge, viewPager);
    }
    // id still holds the first lookup that returned null, for example R.id.iv_mine when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
