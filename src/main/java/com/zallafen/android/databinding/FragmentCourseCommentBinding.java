/*
 * Binds the fragment_course_comment layout: a RecyclerView and an EditText under a LinearLayout
 * root. inflate produces the tree and passes it to bind. bind finds both views in order before
 * building the binding, so both fields are non-null afterwards.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class FragmentCourseCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText etInput;

  private FragmentCourseCommentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull EditText etInput) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params. Attaching is done separately below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // recyclerView is checked before etInput, so a layout missing both reports recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException at this cast.
      return new FragmentCourseCommentBinding((LinearLayout) rootView, recyclerView, etInput);
    }
    // id still holds the failed lookup, turned here into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
