/*
 * Binds the item_community_circle layout into final fields: a ConstraintLayout root holding a
 * FrameLayout, four TextViews, a ShapeableImageView and a plain ImageView. Either inflate overload
 * inflates the layout and hands the root to bind, which resolves the seven ids in declaration
 * order. A binding is built only when every view exists; the first missing id ends the search and
 * is reported in a NullPointerException.
 */
package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.community.R;

public final class ItemCommunityCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout indexLayout;

  @NonNull
  public final TextView itemCircleDesc;

  @NonNull
  public final TextView itemCircleHeat;

  @NonNull
  public final ShapeableImageView itemCircleIcon;

  @NonNull
  public final TextView itemCircleName;

  @NonNull
  public final TextView itemIndex;

  @NonNull
  public final ImageView itemIndexIcon;

  /**
   * Private, so bind is the single path to an instance and has already confirmed all seven
   * references are non-null.
   */
  private ItemCommunityCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout indexLayout, @NonNull TextView itemCircleDesc,
      @NonNull TextView itemCircleHeat, @NonNull ShapeableImageView itemCircleIcon,
      @NonNull TextView itemCircleName, @NonNull TextView itemIndex,
      @NonNull ImageView itemIndexIcon) {
    this.rootView = rootView;
    this.indexLayout = indexLayout;
    this.itemCircleDesc = itemCircleDesc;
    this.itemCircleHeat = itemCircleHeat;
    this.itemCircleIcon = itemCircleIcon;
    this.itemCircleName = itemCircleName;
    this.itemIndex = itemIndex;
    this.itemIndexIcon = itemIndexIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. A given parent still contributes its
    // layout params, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_community_circle, parent, false);
    // Calling with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all seven ids.
   */
  @NonNull
  public static ItemCommunityCircleBinding bind(@NonNull View rootView) {
    // Stops at the first view not found; its id is reported below.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it identifies the missing view. If
      // item_index is absent, for instance, the first five lookups pass and id is left at
      // R.id.item_index.
      id = R.id.index_layout;
      FrameLayout indexLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexLayout == null) {
        break missingId;
      }

      id = R.id.item_circle_desc;
      TextView itemCircleDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemCircleDesc == null) {
        break missingId;
      }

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

      id = R.id.item_index;
      TextView itemIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemIndex == null) {
        break missingId;
      }

      id = R.id.item_index_icon;
      ImageView itemIndexIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexIcon == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemCommunityCircleBinding((ConstraintLayout) rootView, indexLayout, itemCircleDesc,
          itemCircleHeat, itemCircleIcon, itemCircleName, itemIndex, itemIndexIcon);
    }
    // Converts the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
