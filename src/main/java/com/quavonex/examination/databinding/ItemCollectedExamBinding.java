/*
 * Binds the item_collected_exam layout, a ConstraintLayout root holding an ImageView and three
 * TextViews, to public final fields. inflate builds the tree and passes it to bind, which looks up
 * icon, item_check_question, item_exam_name and item_question_count in that order. The binding is
 * constructed only if every one is found; otherwise bind throws a NullPointerException naming the
 * first missing id.
 */
package com.quavonex.examination.databinding;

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

import com.quavonex.examination.R;

public final class ItemCollectedExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemCheckQuestion;

  @NonNull
  public final TextView itemExamName;

  @NonNull
  public final TextView itemQuestionCount;

  /**
   * Called only from bind, after each view has passed its null check.
   */
  private ItemCollectedExamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView itemCheckQuestion, @NonNull TextView itemExamName,
      @NonNull TextView itemQuestionCount) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemCheckQuestion = itemCheckQuestion;
    this.itemExamName = itemExamName;
    this.itemQuestionCount = itemQuestionCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectedExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectedExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflation from adding the view; parent still supplies layout
    // params, and the addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collected_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectedExamBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out skips the return, so id still holds the failed lookup; if icon resolves but
    // item_check_question does not, the message carries the item_check_question resource name.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_check_question;
      TextView itemCheckQuestion = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckQuestion == null) {
        break missingId;
      }

      id = R.id.item_exam_name;
      TextView itemExamName = ViewBindings.findChildViewById(rootView, id);
      if (itemExamName == null) {
        break missingId;
      }

      id = R.id.item_question_count;
      TextView itemQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (itemQuestionCount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new ItemCollectedExamBinding((ConstraintLayout) rootView, icon, itemCheckQuestion,
          itemExamName, itemQuestionCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
