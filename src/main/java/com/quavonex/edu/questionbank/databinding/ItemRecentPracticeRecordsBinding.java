/*
 * Binds the item_recent_practice_records layout to six required child views, two MaterialButtons
 * and four TextViews, under a ConstraintLayout root. Both inflate overloads inflate detached, add
 * the root to the parent only if asked, and then pass it to bind. bind is the only caller of the
 * private constructor. It looks up each child in a fixed order and throws on the first one that is
 * absent, so a returned binding has all six fields set. The fields are final and refer to the one
 * view tree given to bind.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

public final class ItemRecentPracticeRecordsBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to ConstraintLayout; getRoot returns it for adding to a
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemQuestionRecordsAnalysis;

  @NonNull
  public final TextView itemQuestionRecordsData;

  @NonNull
  public final TextView itemQuestionRecordsDate;

  @NonNull
  public final MaterialButton itemQuestionRecordsPractice;

  @NonNull
  public final TextView itemQuestionRecordsTitle;

  @NonNull
  public final TextView itemQuestionRecordsType;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a view.
   */
  private ItemRecentPracticeRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemQuestionRecordsAnalysis,
      @NonNull TextView itemQuestionRecordsData, @NonNull TextView itemQuestionRecordsDate,
      @NonNull MaterialButton itemQuestionRecordsPractice,
      @NonNull TextView itemQuestionRecordsTitle, @NonNull TextView itemQuestionRecordsType) {
    this.rootView = rootView;
    this.itemQuestionRecordsAnalysis = itemQuestionRecordsAnalysis;
    this.itemQuestionRecordsData = itemQuestionRecordsData;
    this.itemQuestionRecordsDate = itemQuestionRecordsDate;
    this.itemQuestionRecordsPractice = itemQuestionRecordsPractice;
    this.itemQuestionRecordsTitle = itemQuestionRecordsTitle;
    this.itemQuestionRecordsType = itemQuestionRecordsType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentPracticeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is returned detached, with no container to
    // resolve its layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentPracticeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs; the parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_recent_practice_records, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentPracticeRecordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup id is set to the view being searched, so after a break it names the first
    // missing one in this order; if the date, title and type views are all absent, the message
    // names item_question_records_date.
    missingId: {
      id = R.id.item_question_records_analysis;
      // findChildViewById searches beneath rootView, so a match on rootView's own ID does not
      // count.
      MaterialButton itemQuestionRecordsAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionRecordsAnalysis == null) {
        break missingId;
      }

      id = R.id.item_question_records_data;
      TextView itemQuestionRecordsData = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionRecordsData == null) {
        break missingId;
      }

      id = R.id.item_question_records_date;
      TextView itemQuestionRecordsDate = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionRecordsDate == null) {
        break missingId;
      }

      id = R.id.item_question_records_practice;
      MaterialButton itemQuestionRecordsPractice = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionRecordsPractice == null) {
        break missingId;
      }

      id = R.id.item_question_records_title;
      TextView itemQuestionRecordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionRecordsTitle == null) {
        break missingId;
      }

      id = R.id.item_question_records_type;
      TextView itemQuestionRecordsType = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionRecordsType == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout root is not a ConstraintLayout, before any
      // missing-ID check could report it.
      return new ItemRecentPracticeRecordsBinding((ConstraintLayout) rootView,
          itemQuestionRecordsAnalysis, itemQuestionRecordsData, itemQuestionRecordsDate,
          itemQuestionRecordsPractice, itemQuestionRecordsTitle, itemQuestionRecordsType);
    }
    // Reached only after a break; the resource name of id makes the message say which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
