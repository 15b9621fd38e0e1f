/*
 * Binds activity_community_homepage: inflate produces the root view, and bind looks up each
 * required child by id in a fixed order, stops at the first one absent, and otherwise hands them
 * all to the private constructor. Because that constructor is reached only through bind, every
 * public field of an instance is non-null and refers to a view under getRoot. Callers use inflate
 * when they create the layout and bind when a view tree already exists.
 */
package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavonex.community.R;
import com.quavonex.community.view.FollowButton;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for activity_community_homepage: the collapsing profile header, the tab row and the pager.
 */
public final class ActivityCommunityHomepageBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout; bind casts the root to this type, so a layout whose root is another
   * class fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final LinearLayout headerContentContainer;

  /**
   * view and topView are plain View fields, so bind accepts any view class under those ids.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View topView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvMyBlock;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout fansLayout;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final TextView tvFollowCount;

  /**
   * Typed FollowButton, so the layout must declare that class under btnFollow or the assignment
   * from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final FollowButton btnFollow;

  @NonNull
  public final TextView btnBlock;

  @NonNull
  public final ImageView ivTabBack;

  /**
   * Holds a MagicIndicator, not a framework tab widget.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; only bind calls it, after checking that every argument is non-null.
   */
  private ActivityCommunityHomepageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull LinearLayout headerContentContainer,
      @NonNull View view,
      @NonNull View topView,
      @NonNull ImageView ivBack,
      @NonNull TextView tvMyBlock,
      @NonNull ImageView avatar,
      @NonNull TextView name,
      @NonNull LinearLayout fansLayout,
      @NonNull TextView tvFansCount,
      @NonNull LinearLayout followLayout,
      @NonNull TextView tvFollowCount,
      @NonNull FollowButton btnFollow,
      @NonNull TextView btnBlock,
      @NonNull ImageView ivTabBack,
      @NonNull MagicIndicator tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbarLayout = toolbarLayout;
    this.headerContentContainer = headerContentContainer;
    this.view = view;
    this.topView = topView;
    this.ivBack = ivBack;
    this.tvMyBlock = tvMyBlock;
    this.avatar = avatar;
    this.name = name;
    this.fansLayout = fansLayout;
    this.tvFansCount = tvFansCount;
    this.followLayout = followLayout;
    this.tvFollowCount = tvFollowCount;
    this.btnFollow = btnFollow;
    this.btnBlock = btnBlock;
    this.ivTabBack = ivTabBack;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent: the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given; the parent is passed only so the
    // root's layout params come from it. With attach true LayoutInflater would return the parent,
    // and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_community_homepage, parent, false);
    if (attachToParent) {
      // Attached by hand instead; parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityHomepageBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores the id before its lookup, so a break leaves id naming the
    // view that was not found, and the code after the block reports it. For example, if ivBack is
    // absent, the lookups for appBarLayout through topView succeed and the exception names ivBack.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches rootView's descendants; null means no view with this id exists
      // under the root.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.headerContentContainer;
      LinearLayout headerContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContentContainer == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvMyBlock;
      TextView tvMyBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBlock == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.fansLayout;
      LinearLayout fansLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.followLayout;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.btnFollow;
      FollowButton btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.btnBlock;
      TextView btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }

      id = R.id.ivTabBack;
      ImageView ivTabBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTabBack == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new ActivityCommunityHomepageBinding((CoordinatorLayout) rootView, appBarLayout, toolbarLayout, headerContentContainer, view, topView, ivBack, tvMyBlock, avatar, name, fansLayout, tvFansCount, followLayout, tvFollowCount, btnFollow, btnBlock, ivTabBack, tabLayout, viewPager);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Names only the first missing id, since the block stops at that lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
