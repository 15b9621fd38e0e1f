/*
 * Binds a catalog paper row: a constraint-layout root holding a barrier, an icon, name, count,
 * accuracy and price labels, three action buttons (buy, practice and review), and a plain view
 * with the id text. inflate creates the row from its layout and passes it to bind. bind looks up
 * all ten children in a fixed order, throws with the name of the first missing id, and otherwise
 * returns a holder exposing every child as a final field. The field names use section prefixes
 * while the layout is named for papers; the code relies only on the ids as written.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

public final class ItemQuestionCatalogPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a ConstraintLayout helper view; it is bound like the others, so its absence
   * from the layout fails bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemCatalogSectionAccuracy;

  @NonNull
  public final TextView itemCatalogSectionCount;

  @NonNull
  public final TextView itemCatalogSectionName;

  @NonNull
  public final TextView itemCatalogSectionPrice;

  /**
   * All three buttons are required, so a layout that leaves out any of them cannot be bound, even
   * if the row does not show that button.
   */
  @NonNull
  public final MaterialButton itemPracticeSectionBuy;

  @NonNull
  public final MaterialButton itemPracticeSectionPractice;

  @NonNull
  public final MaterialButton itemPracticeSectionReview;

  /**
   * text is typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View text;

  private ItemQuestionCatalogPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView icon,
      @NonNull TextView itemCatalogSectionAccuracy, @NonNull TextView itemCatalogSectionCount,
      @NonNull TextView itemCatalogSectionName, @NonNull TextView itemCatalogSectionPrice,
      @NonNull MaterialButton itemPracticeSectionBuy,
      @NonNull MaterialButton itemPracticeSectionPractice,
      @NonNull MaterialButton itemPracticeSectionReview, @NonNull View text) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.icon = icon;
    this.itemCatalogSectionAccuracy = itemCatalogSectionAccuracy;
    this.itemCatalogSectionCount = itemCatalogSectionCount;
    this.itemCatalogSectionName = itemCatalogSectionName;
    this.itemCatalogSectionPrice = itemCatalogSectionPrice;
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
  public static ItemQuestionCatalogPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionCatalogPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with the parent used only for layout params; attachToParent
    // set to true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_question_catalog_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionCatalogPaperBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barrier;
      // Lookups search descendants of the root only, and each result is cast to its variable's
      // type, so a view of the wrong class throws ClassCastException.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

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

      id = R.id.item_practice_section_buy;
      // Buy, practice and review are checked in that order, so when several buttons are absent
      // only the buy id is reported.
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
      // This lookup is last; text is also the id name used in the chapter-row binding.
      View text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed, and the root must be a ConstraintLayout
      // for the cast to hold.
      return new ItemQuestionCatalogPaperBinding((ConstraintLayout) rootView, barrier, icon,
          itemCatalogSectionAccuracy, itemCatalogSectionCount, itemCatalogSectionName,
          itemCatalogSectionPrice, itemPracticeSectionBuy, itemPracticeSectionPractice,
          itemPracticeSectionReview, text);
    }
    // Example: if the price label is missing, the barrier, icon, accuracy, count and name were
    // found, the buttons and text are skipped, and the message ends with
    // ":id/item_catalog_section_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
