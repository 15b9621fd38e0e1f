/*
 * Binds R.layout.item_project, whose root view is itself a TextView, so there are no children to
 * look up and rootView and itemProjectName refer to the same object.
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

public final class ItemProjectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemProjectName;

  private ItemProjectBinding(@NonNull TextView rootView, @NonNull TextView itemProjectName) {
    this.rootView = rootView;
    this.itemProjectName = itemProjectName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectBinding bind(@NonNull View rootView) {
    // Casting null would succeed and store null in both fields, so this check is what keeps them
    // non-null despite the annotation being only advisory.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view; any root that is not a TextView throws ClassCastException
    // here.
    TextView itemProjectName = (TextView) rootView;
    return new ItemProjectBinding((TextView) rootView, itemProjectName);
  }
}
