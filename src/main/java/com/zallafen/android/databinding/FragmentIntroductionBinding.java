/*
 * Binds the fragment_introduction layout, whose root is a NestedScrollView rather than a plain
 * layout. The layout holds a title, price text with its companion text view and container, a
 * purchased count, a FrameLayout container, a teacher text view, a RecyclerView and an
 * introduction text. inflate builds the tree and hands it to bind. bind checks the nine ids one by
 * one in field order and constructs the binding only when every one is present. getRoot returns
 * the scroll view, so callers attach or measure the whole page through it.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class FragmentIntroductionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up by the id symbol like any other field; bind fails if the layout lacks it.
   */
  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView tvPurchasedCount;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView courseTeacher;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCourseIntroduction;

  private FragmentIntroductionBinding(@NonNull NestedScrollView rootView, @NonNull TextView tvTitle, @NonNull TextView symbol, @NonNull TextView tvPrice, @NonNull LinearLayout priceLayout, @NonNull TextView tvPurchasedCount, @NonNull FrameLayout fragmentContainer, @NonNull TextView courseTeacher, @NonNull RecyclerView recyclerView, @NonNull TextView tvCourseIntroduction) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.symbol = symbol;
    this.tvPrice = tvPrice;
    this.priceLayout = priceLayout;
    this.tvPurchasedCount = tvPurchasedCount;
    this.fragmentContainer = fragmentContainer;
    this.courseTeacher = courseTeacher;
    this.recyclerView = recyclerView;
    this.tvCourseIntroduction = tvCourseIntroduction;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached scroll view root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes only the layout params; the root joins parent in the next step, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroductionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Nine lookups run in field order and the first null stops the rest. For example, if
    // tvPurchasedCount is absent, tvTitle, symbol, tvPrice and priceLayout are found, then id is
    // left at R.id.tvPurchasedCount. fragmentContainer, courseTeacher, recyclerView and
    // tvCourseIntroduction are never searched.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tvPurchasedCount;
      TextView tvPurchasedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedCount == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.courseTeacher;
      TextView courseTeacher = ViewBindings.findChildViewById(rootView, id);
      if (courseTeacher == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCourseIntroduction;
      TextView tvCourseIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseIntroduction == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; a LinearLayout or other root throws
      // ClassCastException here.
      return new FragmentIntroductionBinding((NestedScrollView) rootView, tvTitle, symbol, tvPrice, priceLayout, tvPurchasedCount, fragmentContainer, courseTeacher, recyclerView, tvCourseIntroduction);
    }
    // The failing id's resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
