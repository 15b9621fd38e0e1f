/*
 * Binds the item_records_catalog_root_section layout: seven child views looked up by ID, plus the
 * ConstraintLayout root. Inflation through either overload ends in bind, which checks the IDs in a
 * fixed order and throws a NullPointerException naming the first one it cannot find. A returned
 * object therefore has every child field non-null. The fields and IDs match the
 * item_records_catalog_section binding, but this class inflates its own layout resource, so the
 * two layouts can differ in XML while exposing the same Java fields.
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

public final class ItemRecordsCatalogRootSectionBinding implements ViewBinding {
  /**
   * Holds the root passed to bind. The other fields were found beneath it with findViewById, so
   * they all belong to this one tree.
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

  private ItemRecordsCatalogRootSectionBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRecordsCatalogRootSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordsCatalogRootSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed per class. A view inflated from another layout can only be
    // bound by calling bind directly, and that succeeds only if the tree holds all seven IDs with
    // matching view types.
    View root = inflater.inflate(R.layout.item_records_catalog_root_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordsCatalogRootSectionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Seven lookups follow, each assigning id first so the error path below can report it. The
    // constructor is reached only if all seven succeed.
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
      // The icon is looked up as ImageView, so a subclass such as ImageButton would also pass the
      // cast.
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

      return new ItemRecordsCatalogRootSectionBinding((ConstraintLayout) rootView,
          itemCatalogSectionAccuracy, itemCatalogSectionCount, itemCatalogSectionName,
          itemCatalogSectionProgress, itemPracticeChapterIcon, itemPracticeSectionReview, text);
    }
    // Resolves the failing ID to its resource name. getResourceName itself throws
    // Resources.NotFoundException if the ID has no name in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
