/*
 * Binds the item_question_catalog_section layout to ten final fields, one for each required child
 * view, plus its ConstraintLayout root. Callers inflate through either inflate overload or wrap an
 * existing view with bind, and both paths meet in bind. bind checks the children one at a time in
 * a fixed order and throws on the first absent one, so a returned binding always has every field
 * set. The field set matches ItemQuestionCatalogRootSectionBinding, except that text is resolved
 * as a TextView here.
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

public final class ItemQuestionCatalogSectionBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind, returned unchanged by getRoot for adding to a list or
   * container.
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
   * Declared as a TextView, so callers can set its text directly; a layout whose text ID is not a
   * TextView would not match this type.
   */
  @NonNull
  public final TextView text;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
   */
  private ItemQuestionCatalogSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCatalogSectionAccuracy, @NonNull TextView itemCatalogSectionCount,
      @NonNull TextView itemCatalogSectionName, @NonNull TextView itemCatalogSectionPrice,
      @NonNull ProgressBar itemCatalogSectionProgress, @NonNull ImageView itemPracticeChapterIcon,
      @NonNull MaterialButton itemPracticeSectionBuy,
      @NonNull MaterialButton itemPracticeSectionPractice,
      @NonNull MaterialButton itemPracticeSectionReview, @NonNull TextView text) {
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
  public static ItemQuestionCatalogSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: no parent and no attaching, which leaves the root's layout
    // attributes without a container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionCatalogSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root and not the parent, which bind then
    // needs; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.item_question_catalog_section, parent, false);
    // When true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionCatalogSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the first absent view in the
    // listed order; if only the review button and text are missing, the message names
    // item_practice_section_review.
    missingId: {
      id = R.id.item_catalog_section_accuracy;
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
      // Lookups search the children of rootView, so an ID carried by rootView itself does not
      // count.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Casting here means the layout root must be a ConstraintLayout; any other root type throws
      // a ClassCastException at this line.
      return new ItemQuestionCatalogSectionBinding((ConstraintLayout) rootView,
          itemCatalogSectionAccuracy, itemCatalogSectionCount, itemCatalogSectionName,
          itemCatalogSectionPrice, itemCatalogSectionProgress, itemPracticeChapterIcon,
          itemPracticeSectionBuy, itemPracticeSectionPractice, itemPracticeSectionReview, text);
    }
    // Only reached after a break; the failing ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
