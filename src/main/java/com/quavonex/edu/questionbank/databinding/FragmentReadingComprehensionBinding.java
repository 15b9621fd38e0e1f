/*
 * Binds the fragment_reading_comprehension layout, rooted at a FrameLayout, to seven typed fields
 * that include a TabLayout, a ViewPager2 and the app's own DragLayout. inflate builds the view
 * tree and hands the root to bind, which looks up each id below the root in a fixed order. The
 * private constructor is called only when all seven are found; the first absent id stops the
 * lookups and becomes the message of a NullPointerException.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.view.DragLayout;

public final class FragmentReadingComprehensionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomDrawer;

  @NonNull
  public final FrameLayout dragBar;

  /**
   * Typed as the app's DragLayout, so the lookup in bind needs the view with this id to be that
   * class.
   */
  @NonNull
  public final DragLayout dragLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvQuestionStem;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentReadingComprehensionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomDrawer, @NonNull FrameLayout dragBar,
      @NonNull DragLayout dragLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvQuestionStem, @NonNull TextView tvQuestionType,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomDrawer = bottomDrawer;
    this.dragBar = dragBar;
    this.dragLayout = dragLayout;
    this.tabLayout = tabLayout;
    this.tvQuestionStem = tvQuestionStem;
    this.tvQuestionType = tvQuestionType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingComprehensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingComprehensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; parent only supplies layout params, and the explicit addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reading_comprehension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingComprehensionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup searches below rootView, not the root itself, and a null result leaves id at
      // the failed resource for the message after the block.
      id = R.id.bottomDrawer;
      LinearLayout bottomDrawer = ViewBindings.findChildViewById(rootView, id);
      if (bottomDrawer == null) {
        break missingId;
      }

      id = R.id.dragBar;
      FrameLayout dragBar = ViewBindings.findChildViewById(rootView, id);
      if (dragBar == null) {
        break missingId;
      }

      id = R.id.dragLayout;
      // Assigning the generic result to DragLayout casts it, so a view with this id of another
      // class throws ClassCastException rather than being reported as missing.
      DragLayout dragLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // All seven views were found; the root itself must be a FrameLayout for this cast to
      // succeed.
      return new FragmentReadingComprehensionBinding((FrameLayout) rootView, bottomDrawer,
          dragBar, dragLayout, tabLayout, tvQuestionStem, tvQuestionType, viewPager);
    }
    // For a missing viewPager, getResourceName yields an entry of the form package:id/viewPager,
    // which is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
