/*
 * Wraps the item_close_test layout, rooted at a CoordinatorLayout, and exposes seven of its
 * descendant views as public fields. Each inflate overload inflates the layout and hands the root
 * to bind. bind looks each child up by ID in field order, then either returns a binding holding
 * all seven or throws, naming the first one absent. Fields are set once, in the private
 * constructor, and are non-null on every returned instance.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quavonex.edu.questionbank.R;

public final class ItemCloseTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final LinearLayout bottomDrawer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvQuestionStem;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final ViewPager2 viewPager;

  private ItemCloseTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout analysisLayout, @NonNull LinearLayout bottomDrawer,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAnalysis, @NonNull TextView tvQuestionStem,
      @NonNull TextView tvQuestionType, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.analysisLayout = analysisLayout;
    this.bottomDrawer = bottomDrawer;
    this.tabLayout = tabLayout;
    this.tvAnalysis = tvAnalysis;
    this.tvQuestionStem = tvQuestionStem;
    this.tvQuestionType = tvQuestionType;
    this.viewPager = viewPager;
  }

  /**
   * Returns the CoordinatorLayout root; each public field refers to a view inside it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloseTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is done separately by
   * addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ItemCloseTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_close_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's CoordinatorLayout root, because it is cast to that type once
   * every lookup has succeeded.
   */
  @NonNull
  public static ItemCloseTestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in the order analysisLayout, bottomDrawer, tabLayout, tvAnalysis,
    // tvQuestionStem, tvQuestionType, viewPager; for example, if tabLayout is absent, the error
    // names tabLayout and the last four views are not checked.
    missingId: {
      id = R.id.analysisLayout;
      LinearLayout analysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (analysisLayout == null) {
        break missingId;
      }

      id = R.id.bottomDrawer;
      LinearLayout bottomDrawer = ViewBindings.findChildViewById(rootView, id);
      if (bottomDrawer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tvQuestionStem;
      TextView tvQuestionStem = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionStem == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all seven views were found.
      return new ItemCloseTestBinding((CoordinatorLayout) rootView, analysisLayout, bottomDrawer,
          tabLayout, tvAnalysis, tvQuestionStem, tvQuestionType, viewPager);
    }
    // Converts the numeric ID to its resource name so the exception message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
