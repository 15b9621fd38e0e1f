/*
 * Binds the item_practice_record layout's views to typed final fields: four text views, a progress
 * bar and a material button, plus the ConstraintLayout root. Either inflate overload builds the
 * tree and passes its root to bind, which looks each ID up in turn and gives up at the first that
 * is missing. getRoot returns the same root object bind received, so that is the view a caller
 * adds to a container or list row.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

public final class ItemPracticeRecordBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCatalogSectionAccuracy;

  @NonNull
  public final TextView itemCatalogSectionCount;

  @NonNull
  public final TextView itemCatalogSectionName;

  @NonNull
  public final ProgressBar itemCatalogSectionProgress;

  @NonNull
  public final MaterialButton itemPracticeSectionReview;

  @NonNull
  public final TextView text;

  private ItemPracticeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCatalogSectionAccuracy, @NonNull TextView itemCatalogSectionCount,
      @NonNull TextView itemCatalogSectionName, @NonNull ProgressBar itemCatalogSectionProgress,
      @NonNull MaterialButton itemPracticeSectionReview, @NonNull TextView text) {
    this.rootView = rootView;
    this.itemCatalogSectionAccuracy = itemCatalogSectionAccuracy;
    this.itemCatalogSectionCount = itemCatalogSectionCount;
    this.itemCatalogSectionName = itemCatalogSectionName;
    this.itemCatalogSectionProgress = itemCatalogSectionProgress;
    this.itemPracticeSectionReview = itemPracticeSectionReview;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent. If the result is to be shown, the caller
    // attaches it, for example through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when the caller asks to attach, so the inflater returns
    // the layout's own root rather than the parent. The addView below does the attaching.
    View root = inflater.inflate(R.layout.item_practice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeRecordBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in declaration order. If two IDs were missing, say count and progress, only
    // item_catalog_section_count would be reported, because the block is left at the first
    // failure.
    missingId: {
      id = R.id.item_catalog_section_accuracy;
      TextView itemCatalogSectionAccuracy = (TextView) rootView.findViewById(id);
      if (itemCatalogSectionAccuracy == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_count;
      TextView itemCatalogSectionCount = (TextView) rootView.findViewById(id);
      if (itemCatalogSectionCount == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_name;
      TextView itemCatalogSectionName = (TextView) rootView.findViewById(id);
      if (itemCatalogSectionName == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_progress;
      // A view of another class under this ID fails the cast with ClassCastException, which the
      // null check below does not catch.
      ProgressBar itemCatalogSectionProgress = (ProgressBar) rootView.findViewById(id);
      if (itemCatalogSectionProgress == null) {
        break missingId;
      }

      id = R.id.item_practice_section_review;
      MaterialButton itemPracticeSectionReview = (MaterialButton) rootView.findViewById(id);
      if (itemPracticeSectionReview == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemPracticeRecordBinding((ConstraintLayout) rootView, itemCatalogSectionAccuracy,
          itemCatalogSectionCount, itemCatalogSectionName, itemCatalogSectionProgress,
          itemPracticeSectionReview, text);
    }
    // Reached only through a break, so id holds the first ID that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
