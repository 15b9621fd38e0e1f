/*
 * Wraps a layout whose root is itself a single TextView. bind just casts the given view, so the
 * root and the only field are the same object.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavonex.store.R;

public final class ItemMajorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemProjectName;

  /**
   * Both arguments receive the same TextView from bind, so changes through itemProjectName also
   * change getRoot.
   */
  private ItemMajorBinding(@NonNull TextView rootView, @NonNull TextView itemProjectName) {
    this.rootView = rootView;
    this.itemProjectName = itemProjectName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMajorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMajorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_major, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMajorBinding bind(@NonNull View rootView) {
    // This layout has no child lookup to fail, so a null view is rejected explicitly and the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens. A view that is not a TextView fails this cast with a
    // ClassCastException.
    TextView itemProjectName = (TextView) rootView;

    return new ItemMajorBinding((TextView) rootView, itemProjectName);
  }
}
