/*
 * Wraps the item_collected_catalog_root_section layout, rooted at a ConstraintLayout, and exposes
 * a section name, a question count, an icon and a review button as fields. Its view IDs, field
 * types and lookup order are the same as in ItemCollectedCatalogSectionBinding, so the two classes
 * differ only in the layout they inflate. Each inflate overload passes the new root to bind. bind
 * checks every child, then builds the binding or throws naming the first missing ID.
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

public final class ItemCollectedCatalogRootSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCatalogSectionName;

  @NonNull
  public final TextView itemCatalogSectionQuestionCount;

  @NonNull
  public final ImageView itemPracticeChapterIcon;

  @NonNull
  public final MaterialButton itemPracticeSectionReview;

  private ItemCollectedCatalogRootSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCatalogSectionName, @NonNull TextView itemCatalogSectionQuestionCount,
      @NonNull ImageView itemPracticeChapterIcon,
      @NonNull MaterialButton itemPracticeSectionReview) {
    this.rootView = rootView;
    this.itemCatalogSectionName = itemCatalogSectionName;
    this.itemCatalogSectionQuestionCount = itemCatalogSectionQuestionCount;
    this.itemPracticeChapterIcon = itemPracticeChapterIcon;
    this.itemPracticeSectionReview = itemPracticeSectionReview;
  }

  /**
   * Returns the ConstraintLayout root; all four fields are views inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectedCatalogRootSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView itself when asked, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static ItemCollectedCatalogRootSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collected_catalog_root_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the four IDs, but the final cast requires the root itself
   * to be a ConstraintLayout.
   */
  @NonNull
  public static ItemCollectedCatalogRootSectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups follow field order; for example, with the icon missing, the name and count are
    // found, the break leaves id as R.id.item_practice_chapter_icon, and the review button is
    // never looked for.
    missingId: {
      id = R.id.item_catalog_section_name;
      TextView itemCatalogSectionName = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionName == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_question_count;
      TextView itemCatalogSectionQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionQuestionCount == null) {
        break missingId;
      }

      id = R.id.item_practice_chapter_icon;
      ImageView itemPracticeChapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPracticeChapterIcon == null) {
        break missingId;
      }

      id = R.id.item_practice_section_review;
      MaterialButton itemPracticeSectionReview = ViewBindings.findChildViewById(rootView, id);
      if (itemPracticeSectionReview == null) {
        break missingId;
      }

      // Only reached after all four lookups returned views, so the constructor gets no null.
      return new ItemCollectedCatalogRootSectionBinding((ConstraintLayout) rootView,
          itemCatalogSectionName, itemCatalogSectionQuestionCount, itemPracticeChapterIcon,
          itemPracticeSectionReview);
    }
    // Resolves the ID to its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
