/*
 * Binds the item_exam_project_category layout, a FrameLayout root with a single TextView, to typed
 * fields. inflate creates the tree and calls bind, which looks the TextView up by id and throws a
 * NullPointerException with its resource name when it is missing.
 */
package com.quavonex.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.examination.R;

public final class ItemExamProjectCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemProjectCategoryName;

  private ItemExamProjectCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemProjectCategoryName) {
    this.rootView = rootView;
    this.itemProjectCategoryName = itemProjectCategoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamProjectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamProjectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches; parent is used for layout params and
    // receives the view through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam_project_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamProjectCategoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With a single lookup, a throw always names item_project_category_name.
    missingId: {
      id = R.id.item_project_category_name;
      TextView itemProjectCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectCategoryName == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException here.
      return new ItemExamProjectCategoryBinding((FrameLayout) rootView, itemProjectCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
