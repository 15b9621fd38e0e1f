/*
 * Binds the item_records_catalog_section layout's ConstraintLayout root and seven child views to
 * final fields. A caller either inflates through one of the two inflate methods or hands an
 * existing view to bind. Either way, bind walks a fixed list of IDs. If all of them resolve, the
 * private constructor stores them; otherwise the first unresolved one ends the walk with a
 * NullPointerException naming it. No field is ever reassigned, so one binding stays tied to one
 * view tree for its whole life.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

public final class ItemRecordsCatalogSectionBinding implements ViewBinding {
  /**
   * Cast from the argument of bind. The layout's top element has to be a ConstraintLayout, or bind
   * fails with ClassCastException instead of returning a binding.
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
  public final ImageView itemPracticeChapterIcon;

  @NonNull
  public final MaterialButton itemPracticeSectionReview;

  @NonNull
  public final TextView text;

  private ItemRecordsCatalogSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCatalogSectionAccuracy, @NonNull TextView itemCatalogSectionCount,
      @NonNull TextView itemCatalogSectionName, @NonNull ProgressBar itemCatalogSectionProgress,
      @NonNull ImageView itemPracticeChapterIcon, @NonNull MaterialButton itemPracticeSectionReview,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.itemCatalogSectionAccuracy = itemCatalogSectionAccuracy;
    this.itemCatalogSectionCount = itemCatalogSectionCount;
    this.itemCatalogSectionName = itemCatalogSectionName;
    this.itemCatalogSectionProgress = itemCatalogSectionProgress;
    this.itemPracticeChapterIcon = itemPracticeChapterIcon;
    this.itemPracticeSectionReview = itemPracticeSectionReview;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordsCatalogSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root layout parameters in the XML have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordsCatalogSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new layout root, not parent, and that root
    // is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.item_records_catalog_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordsCatalogSectionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Trace of a layout missing only the review button: the first five lookups succeed, id is set
    // to item_practice_section_review, findViewById returns null and control leaves the block. The
    // exception names that ID, and the text lookup is never tried.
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
      ProgressBar itemCatalogSectionProgress = (ProgressBar) rootView.findViewById(id);
      if (itemCatalogSectionProgress == null) {
        break missingId;
      }

      id = R.id.item_practice_chapter_icon;
      ImageView itemPracticeChapterIcon = (ImageView) rootView.findViewById(id);
      if (itemPracticeChapterIcon == null) {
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

      // Every argument here passed its null check, so the object is built only for a tree holding
      // all seven IDs.
      return new ItemRecordsCatalogSectionBinding((ConstraintLayout) rootView,
          itemCatalogSectionAccuracy, itemCatalogSectionCount, itemCatalogSectionName,
          itemCatalogSectionProgress, itemPracticeChapterIcon, itemPracticeSectionReview, text);
    }
    // Reached only through a break; id then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
