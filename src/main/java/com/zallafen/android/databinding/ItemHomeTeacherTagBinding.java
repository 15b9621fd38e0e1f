/*
 * Wraps the item_home_teacher_tag layout, whose root is itself a single TextView, so the binding
 * exposes no child fields and getRoot returns that TextView directly.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallafen.android.R;

public final class ItemHomeTeacherTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemHomeTeacherTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTeacherTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTeacherTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_teacher_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTeacherTagBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check takes the place of the missing-id path the
    // other bindings use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView fails here with ClassCastException.
    return new ItemHomeTeacherTagBinding((TextView) rootView);
  }
}
