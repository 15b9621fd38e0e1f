/*
 * Binds the item_home_module layout, a ConstraintLayout holding an icon ImageView and a TextView.
 * inflate builds the views and calls bind, which finds both children by ID and wraps them with the
 * root. getRoot returns that root so it can be placed in a parent.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class ItemHomeModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemHomeModuleIcon;

  @NonNull
  public final TextView itemHomeModuleText;

  private ItemHomeModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemHomeModuleIcon, @NonNull TextView itemHomeModuleText) {
    this.rootView = rootView;
    this.itemHomeModuleIcon = itemHomeModuleIcon;
    this.itemHomeModuleText = itemHomeModuleText;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_home_module_icon;
      // findChildViewById returns null rather than throwing when the ID is absent, so each result
      // is tested and a miss jumps past the return to the error path.
      ImageView itemHomeModuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeModuleIcon == null) {
        break missingId;
      }

      id = R.id.item_home_module_text;
      TextView itemHomeModuleText = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeModuleText == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind expects the very view inflated from this layout;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemHomeModuleBinding((ConstraintLayout) rootView, itemHomeModuleIcon,
          itemHomeModuleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
