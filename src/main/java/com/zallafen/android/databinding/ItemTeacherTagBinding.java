/*
 * Wraps the item_teacher_tag layout, a FrameLayout holding one TextView named content, and gives
 * callers that text view. Inflate builds the view tree and passes it to bind, which also accepts a
 * view inflated elsewhere; bind either returns a binding with both references set or throws.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class ItemTeacherTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  private ItemTeacherTagBinding(@NonNull FrameLayout rootView, @NonNull TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs;
    // the parent, when given, only supplies layout params, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_teacher_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherTagBinding bind(@NonNull View rootView) {
    TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
    if (content == null) {
      String missingId = rootView.getResources().getResourceName(R.id.content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTeacherTagBinding((FrameLayout) rootView, content);
  }
}
