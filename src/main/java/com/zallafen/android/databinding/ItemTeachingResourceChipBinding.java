/*
 * Binds the item_teaching_resource_chip layout: a FrameLayout root whose single required child,
 * item_teaching_resource_name, is a TextView exposed as a public field. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing view to bind, and in both
 * cases bind does the lookup and the check.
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

public final class ItemTeachingResourceChipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemTeachingResourceName;

  private ItemTeachingResourceChipBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemTeachingResourceName) {
    this.rootView = rootView;
    this.itemTeachingResourceName = itemTeachingResourceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeachingResourceChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the returned root can be added to a
    // container later by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeachingResourceChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teaching_resource_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeachingResourceChipBinding bind(@NonNull View rootView) {
    TextView itemTeachingResourceName = ViewBindings.findChildViewById(rootView, R.id.item_teaching_resource_name);
    if (itemTeachingResourceName == null) {
      // The message uses the resource name of the id, not its raw integer, so the failure points
      // at the view that is missing; the exception is thrown before any binding exists.
      String missingId = rootView.getResources().getResourceName(R.id.item_teaching_resource_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTeachingResourceChipBinding((FrameLayout) rootView, itemTeachingResourceName);
  }
}
