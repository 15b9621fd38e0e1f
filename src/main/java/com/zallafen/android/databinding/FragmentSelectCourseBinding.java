/*
 * Binds the fragment_select_course layout: a FrameLayout container, a plain View and a filter text
 * view under a LinearLayout root. inflate builds the tree and defers to bind. bind resolves the
 * three ids in order and either returns a complete binding or throws with the first missing id.
 * All fields are final and non-null once built.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

/**
 * Binding for fragment_select_course: the filter label over the course list container.
 */
public final class FragmentSelectCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View topView2;

  @NonNull
  public final TextView tvFilter;

  private FragmentSelectCourseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer,
      @NonNull View topView2,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.topView2 = topView2;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call; the following addView attaches only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCourseBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing id, and the error names it.
    int id;
    // Lookups stop at the first null. For example, a layout with fragmentContainer but no topView2
    // reports topView2, and tvFilter is never checked.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.topView2;
      View topView2 = ViewBindings.findChildViewById(rootView, id);
      if (topView2 == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FragmentSelectCourseBinding((LinearLayout) rootView, fragmentContainer, topView2, tvFilter);
    }
    // The resource name of the id that failed becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
