package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.community.R;

public final class ItemHomeCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCircleHeat;

  @NonNull
  public final ShapeableImageView itemCircleIcon;

  @NonNull
  public final TextView itemCircleName;

  /**
   * This field is typed only as View, so the lookup accepts any view class for this id. Callers
   * can use View methods such as visibility, but nothing specific to a subclass.
   */
  @NonNull
  public final View left;

  @NonNull
  public final View right;

  private ItemHomeCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCircleHeat, @NonNull ShapeableImageView itemCircleIcon,
      @NonNull TextView itemCircleName, @NonNull View left, @NonNull View right) {
    this.rootView = rootView;
    this.itemCircleHeat = itemCircleHeat;
    this.itemCircleIcon = itemCircleIcon;
    this.itemCircleName = itemCircleName;
    this.left = left;
    this.right = right;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. The explicit addView then attaches it only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the five checks decides which id the exception reports. If both
    // item_circle_name and right are missing, the block breaks at item_circle_name, and right is
    // never searched.
    missingId: {
      id = R.id.item_circle_heat;
      TextView itemCircleHeat = ViewBindings.findChildViewById(rootView, id);
      if (itemCircleHeat == null) {
        break missingId;
      }

      id = R.id.item_circle_icon;
      ShapeableImageView itemCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCircleIcon == null) {
        break missingId;
      }

      id = R.id.item_circle_name;
      TextView itemCircleName = ViewBindings.findChildViewById(rootView, id);
      if (itemCircleName == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      return new ItemHomeCircleBinding((ConstraintLayout) rootView, itemCircleHeat, itemCircleIcon,
          itemCircleName, left, right);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
