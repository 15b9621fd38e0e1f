/*
 * Gives typed access to the six views of activity_my_live_course, whose root is a FrameLayout, not
 * a LinearLayout. inflate creates the tree and passes its root to bind. bind finds each view by id
 * in a fixed order and builds the binding only when all are present. TitleBar comes from another
 * package; this binding only looks it up by id and stores it.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.view.TitleBar;
import com.zallafen.android.R;

/**
 * Views of activity_my_live_course: the live course list and the subscribe panel laid over it.
 */
public final class ActivityMyLiveCourseBinding implements ViewBinding {
  /**
   * The declared type here and the return type of getRoot are FrameLayout, so code that treats
   * this root as a LinearLayout cannot use it that way.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout subscribeLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBack;

  private ActivityMyLiveCourseBinding(@NonNull FrameLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivCode, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout subscribeLayout, @NonNull TitleBar titleBar, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivCode = ivCode;
    this.recyclerView = recyclerView;
    this.subscribeLayout = subscribeLayout;
    this.titleBar = titleBar;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the inflated FrameLayout itself; a non-null parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_my_live_course, parent, false);
    // A true attachToParent with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLiveCourseBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup returns null, id names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subscribeLayout;
      LinearLayout subscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout, or it throws ClassCastException.
      return new ActivityMyLiveCourseBinding((FrameLayout) rootView, btnConfirm, ivCode,
          recyclerView, subscribeLayout, titleBar, tvBack);
    }
    // Example: if btnConfirm, ivCode and recyclerView are found but subscribeLayout is not, id is
    // R.id.subscribeLayout, the message names it, and titleBar and tvBack are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
