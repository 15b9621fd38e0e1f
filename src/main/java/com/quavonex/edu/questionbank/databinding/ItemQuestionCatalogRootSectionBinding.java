/*
 * Holds direct references to the ten required child views of the
 * item_question_catalog_root_section layout, so callers can reach them without repeated
 * findViewById calls. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. bind looks up each child by ID, stops at the first one that is absent, and
 * only builds the holder once all ten are found. Every field is final and is set once, so a
 * binding stays tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

public final class ItemQuestionCatalogRootSectionBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as ConstraintLayout because bind casts the given view to that
   * class; getRoot hands it back.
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
  public final TextView itemCatalogSectionPrice;

  @NonNull
  public final ProgressBar itemCatalogSectionProgress;

  @NonNull
  public final ImageView itemPracticeChapterIcon;

  @NonNull
  public final MaterialButton itemPracticeSectionBuy;

  @NonNull
  public final MaterialButton itemPracticeSectionPractice;

  @NonNull
  public final MaterialButton itemPracticeSectionReview;

  /**
   * Typed as a plain View here, while the same ID in ItemQuestionCatalogSectionBinding is a
   * TextView, so text-specific calls need a cast first.
   */
  @NonNull
  public final View text;

  /**
   * Private, so an instance exists only after bind has found every child non-null, which is what
   * makes the NonNull fields hold.
   */
  private ItemQuestionCatalogRootSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCatalogSectionAccuracy, @NonNull TextView itemCatalogSectionCount,
      @NonNull TextView itemCatalogSectionName, @NonNull TextView itemCatalogSectionPrice,
      @NonNull ProgressBar itemCatalogSectionProgress, @NonNull ImageView itemPracticeChapterIcon,
      @NonNull MaterialButton itemPracticeSectionBuy,
      @NonNull MaterialButton itemPracticeSectionPractice,
      @NonNull MaterialButton itemPracticeSectionReview, @NonNull View text) {
    this.rootView = rootView;
    this.itemCatalogSectionAccuracy = itemCatalogSectionAccuracy;
    this.itemCatalogSectionCount = itemCatalogSectionCount;
    this.itemCatalogSectionName = itemCatalogSectionName;
    this.itemCatalogSectionPrice = itemCatalogSectionPrice;
    this.itemCatalogSectionProgress = itemCatalogSectionProgress;
    this.itemPracticeChapterIcon = itemPracticeChapterIcon;
    this.itemPracticeSectionBuy = itemPracticeSectionBuy;
    this.itemPracticeSectionPractice = itemPracticeSectionPractice;
    this.itemPracticeSectionReview = itemPracticeSectionReview;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionCatalogRootSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters against, so the
    // root's layout attributes are not applied and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionCatalogRootSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root and not the
    // parent; the parent, when given, still supplies the layout parameters, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_question_catalog_root_section, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionCatalogRootSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id holding the first
    // missing view in this order; for example, if both the count and price views are absent, the
    // error names item_catalog_section_count.
    missingId: {
      id = R.id.item_catalog_section_accuracy;
      // The search runs among the descendants of rootView, so an ID carried only by rootView
      // itself is not matched.
      TextView itemCatalogSectionAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionAccuracy == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_count;
      TextView itemCatalogSectionCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionCount == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_name;
      TextView itemCatalogSectionName = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionName == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_price;
      TextView itemCatalogSectionPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionPrice == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_progress;
      ProgressBar itemCatalogSectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionProgress == null) {
        break missingId;
      }

      id = R.id.item_practice_chapter_icon;
      ImageView itemPracticeChapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPracticeChapterIcon == null) {
        break missingId;
      }

      id = R.id.item_practice_section_buy;
      MaterialButton itemPracticeSectionBuy = ViewBindings.findChildViewById(rootView, id);
      if (itemPracticeSectionBuy == null) {
        break missingId;
      }

      id = R.id.item_practice_section_practice;
      MaterialButton itemPracticeSectionPractice = ViewBindings.findChildViewById(rootView, id);
      if (itemPracticeSectionPractice == null) {
        break missingId;
      }

      id = R.id.item_practice_section_review;
      MaterialButton itemPracticeSectionReview = ViewBindings.findChildViewById(rootView, id);
      if (itemPracticeSectionReview == null) {
        break missingId;
      }

      id = R.id.text;
      View text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root fails here with a
      // ClassCastException and not with the missing-ID message.
      return new ItemQuestionCatalogRootSectionBinding((ConstraintLayout) rootView,
          itemCatalogSectionAccuracy, itemCatalogSectionCount, itemCatalogSectionName,
          itemCatalogSectionPrice, itemCatalogSectionProgress, itemPracticeChapterIcon,
          itemPracticeSectionBuy, itemPracticeSectionPractice, itemPracticeSectionReview, text);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
