/*
 * Wraps the item_collected_catalog_paper layout, rooted at a ConstraintLayout, and exposes an
 * icon, two text views and a button as public fields. Each inflate overload inflates the layout
 * and passes its root to bind, the sole caller of the private constructor. bind checks all four
 * children before building the binding, or throws naming the first one missing, so every field of
 * a returned instance is non-null.
 */
package com.quavonex.edu.questionbank.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

public final class ItemCollectedCatalogPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemCatalogPaperCount;

  @NonNull
  public final TextView itemCatalogPaperName;

  @NonNull
  public final MaterialButton itemPracticePaperReview;

  private ItemCollectedCatalogPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView itemCatalogPaperCount,
      @NonNull TextView itemCatalogPaperName, @NonNull MaterialButton itemPracticePaperReview) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemCatalogPaperCount = itemCatalogPaperCount;
    this.itemCatalogPaperName = itemCatalogPaperName;
    this.itemPracticePaperReview = itemPracticePaperReview;
  }

  /**
   * Returns the ConstraintLayout root that contains all four bound views.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectedCatalogPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is invoked on it after inflation;
   * inflation itself never attaches.
   */
  @NonNull
  public static ItemCollectedCatalogPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collected_catalog_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names are the snake_case IDs in camelCase; for example, R.id.item_catalog_paper_count is
   * held in itemCatalogPaperCount, so a renamed ID must be changed in both places.
   */
  @NonNull
  public static ItemCollectedCatalogPaperBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Checks icon, count, name and review button in that order; the first null breaks out with id
    // still set to that view's ID.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_catalog_paper_count;
      TextView itemCatalogPaperCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogPaperCount == null) {
        break missingId;
      }

      id = R.id.item_catalog_paper_name;
      TextView itemCatalogPaperName = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogPaperName == null) {
        break missingId;
      }

      id = R.id.item_practice_paper_review;
      MaterialButton itemPracticePaperReview = ViewBindings.findChildViewById(rootView, id);
      if (itemPracticePaperReview == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ItemCollectedCatalogPaperBinding((ConstraintLayout) rootView, icon,
          itemCatalogPaperCount, itemCatalogPaperName, itemPracticePaperReview);
    }
    // The resource name is looked up only on failure, so the message names the view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
