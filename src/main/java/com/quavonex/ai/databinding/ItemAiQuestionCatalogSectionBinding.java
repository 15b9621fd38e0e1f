/*
 * Binds a catalog section row rooted in a ConstraintLayout and exposes eight children: a Barrier,
 * a section name, an icon, a MaterialButton, a state label, rank and score texts, and a
 * LinearLayout holding the score. Both inflate overloads inflate the layout, optionally add it to
 * a parent, and then call bind. bind resolves every child by ID one after another and stops at the
 * first that cannot be found, throwing an exception with that ID's resource name. A binding is
 * created only when all eight children resolve, so each public field is non-null once construction
 * succeeds.
 */
package com.quavonex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.ai.R;

public final class ItemAiQuestionCatalogSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView itemCatalogSectionName;

  @NonNull
  public final ImageView itemPracticeChapterIcon;

  @NonNull
  public final MaterialButton itemPracticeSectionPractice;

  @NonNull
  public final TextView itemPracticeSectionState;

  @NonNull
  public final TextView itemRank;

  @NonNull
  public final TextView itemScore;

  @NonNull
  public final LinearLayout scoreLayout;

  private ItemAiQuestionCatalogSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView itemCatalogSectionName,
      @NonNull ImageView itemPracticeChapterIcon,
      @NonNull MaterialButton itemPracticeSectionPractice,
      @NonNull TextView itemPracticeSectionState, @NonNull TextView itemRank,
      @NonNull TextView itemScore, @NonNull LinearLayout scoreLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.itemCatalogSectionName = itemCatalogSectionName;
    this.itemPracticeChapterIcon = itemPracticeChapterIcon;
    this.itemPracticeSectionPractice = itemPracticeSectionPractice;
    this.itemPracticeSectionState = itemPracticeSectionState;
    this.itemRank = itemRank;
    this.itemScore = itemScore;
    this.scoreLayout = scoreLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiQuestionCatalogSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiQuestionCatalogSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout root itself; it is then added to
    // parent only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_ai_question_catalog_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiQuestionCatalogSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups share one id variable and run in field order, from barrier through
    // score_layout. A break leaves id at the failed lookup, so if barrier and the name resolve but
    // the icon does not, the error names R.id.item_practice_chapter_icon and the later IDs are
    // never searched.
    missingId: {
      id = R.id.barrier;
      // A ConstraintLayout Barrier is a View in the hierarchy, so it is found by ID like the other
      // children.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_name;
      TextView itemCatalogSectionName = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionName == null) {
        break missingId;
      }

      id = R.id.item_practice_chapter_icon;
      ImageView itemPracticeChapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPracticeChapterIcon == null) {
        break missingId;
      }

      id = R.id.item_practice_section_practice;
      // The inferred type is MaterialButton, so a plain Button or other view under this ID fails
      // with ClassCastException at this assignment rather than at use.
      MaterialButton itemPracticeSectionPractice = ViewBindings.findChildViewById(rootView, id);
      if (itemPracticeSectionPractice == null) {
        break missingId;
      }

      id = R.id.item_practice_section_state;
      TextView itemPracticeSectionState = ViewBindings.findChildViewById(rootView, id);
      if (itemPracticeSectionState == null) {
        break missingId;
      }

      id = R.id.item_rank;
      // item_rank and item_score are both typed TextView, so either can hold any TextView
      // subclass.
      TextView itemRank = ViewBindings.findChildViewById(rootView, id);
      if (itemRank == null) {
        break missingId;
      }

      id = R.id.item_score;
      TextView itemScore = ViewBindings.findChildViewById(rootView, id);
      if (itemScore == null) {
        break missingId;
      }

      id = R.id.score_layout;
      // scoreLayout is looked up directly from the root like the others, so the rank and score
      // lookups above are not limited to this container.
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast requires a ConstraintLayout at
      // the top of the layout.
      return new ItemAiQuestionCatalogSectionBinding((ConstraintLayout) rootView, barrier,
          itemCatalogSectionName, itemPracticeChapterIcon, itemPracticeSectionPractice,
          itemPracticeSectionState, itemRank, itemScore, scoreLayout);
    }
    // Builds the error message from the resource name of whichever ID caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
