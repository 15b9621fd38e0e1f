/*
 * Binds the item_home_project layout, a FrameLayout root with one TextView. inflate builds the
 * views and passes the root to bind. bind finds the text view by ID, throws a NullPointerException
 * naming the ID if it is absent, and otherwise wraps both in a holder.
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

public final class ItemHomeProjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemProjectName;

  private ItemHomeProjectBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemProjectName) {
    this.rootView = rootView;
    this.itemProjectName = itemProjectName;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null, as from the one-argument inflate, the inflater has no parent to make
    // layout params from, so the root's layout attributes are not applied.
    View root = inflater.inflate(R.layout.item_home_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_project_name;
      TextView itemProjectName = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectName == null) {
        break missingId;
      }

      // Reaching this line means the single lookup succeeded, so the FrameLayout cast is the only
      // step left that can fail.
      return new ItemHomeProjectBinding((FrameLayout) rootView, itemProjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
