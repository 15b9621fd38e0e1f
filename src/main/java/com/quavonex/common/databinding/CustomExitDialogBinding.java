/*
 * Inflates the custom_exit_dialog layout and keeps typed references to its four TextViews and its
 * LinearLayout root. Both inflate overloads lead to bind. bind looks up each child by ID in turn,
 * throws for the first one that is missing, and otherwise builds the binding through the private
 * constructor.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;

/**
 * Fields are final and set only in the constructor, which bind calls only after all four lookups
 * succeed, so none of them is null.
 */
public final class CustomExitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customDialogContent;

  @NonNull
  public final TextView customDialogNegativeButton;

  @NonNull
  public final TextView customDialogPositiveButton;

  @NonNull
  public final TextView customDialogTitle;

  private CustomExitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customDialogContent, @NonNull TextView customDialogNegativeButton,
      @NonNull TextView customDialogPositiveButton, @NonNull TextView customDialogTitle) {
    this.rootView = rootView;
    this.customDialogContent = customDialogContent;
    this.customDialogNegativeButton = customDialogNegativeButton;
    this.customDialogPositiveButton = customDialogPositiveButton;
    this.customDialogTitle = customDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, which is also the view produced by inflate.
    return rootView;
  }

  @NonNull
  public static CustomExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add the returned
    // root to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; attaching happens through addView below. That requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExitDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Breaking out of this block is the only way to reach the exception below, and id then names
    // the lookup that failed.
    missingId: {
      id = R.id.custom_dialog_content;
      TextView customDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (customDialogContent == null) {
        break missingId;
      }

      id = R.id.custom_dialog_negative_button;
      TextView customDialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (customDialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_positive_button;
      TextView customDialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (customDialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.custom_dialog_title;
      TextView customDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (customDialogTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The cast fails with ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new CustomExitDialogBinding((LinearLayout) rootView, customDialogContent,
          customDialogNegativeButton, customDialogPositiveButton, customDialogTitle);
    }
    // If both custom_dialog_title and custom_dialog_content were missing, only
    // custom_dialog_content is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
