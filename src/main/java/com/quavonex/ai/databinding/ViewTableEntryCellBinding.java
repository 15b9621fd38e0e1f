/*
 * Binds a table cell layout whose root is a TextView and that has no child views to expose.
 * inflate builds the view, optionally adds it to a parent, and then calls bind, which only checks
 * for null and casts the root.
 */
package com.quavonex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavonex.ai.R;

public final class ViewTableEntryCellBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewTableEntryCellBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableEntryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableEntryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the TextView root is returned; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.view_table_entry_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableEntryCellBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a binding with a null root would be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    return new ViewTableEntryCellBinding((TextView) rootView);
  }
}
