/*
 * Wraps one inflated layout tree and exposes eleven of its child views as final typed fields, so
 * callers do not repeat lookups. Instances come only from the static methods. Either inflate
 * overload builds the tree from R.layout.activity_answer_question and hands it to bind. bind finds
 * each child by id, casts it and passes all of them to the private constructor. The root must be a
 * ConstraintLayout and every id must be present, or bind throws instead of returning a partly
 * filled object.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

public final class ActivityAnswerQuestionBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnswerCard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final MaterialButton tvHandInExam;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind after every view has been checked non-null. The
   * fields are final and never reassigned.
   */
  private ActivityAnswerQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnswerCard, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivRemove, @NonNull Chronometer timer, @NonNull LinearLayout titleLayout,
      @NonNull MaterialButton tvHandInExam, @NonNull TextView tvQuestionCount,
      @NonNull TextView tvQuestionIndex, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivAnswerCard = ivAnswerCard;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivRemove = ivRemove;
    this.timer = timer;
    this.titleLayout = titleLayout;
    this.tvHandInExam = tvHandInExam;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply the root's layout parameters. attachToRoot is false so
    // that inflate returns the layout root rather than the parent, and attaching is done by hand
    // below. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_answer_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerQuestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, and the first null result breaks out of this labelled
    // block, skipping the constructor. For example, if ivRemove is absent, ivAnswerCard, ivBack
    // and ivCollect are found, id is left at R.id.ivRemove, and the seven later ids are never
    // searched.
    missingId: {
      id = R.id.ivAnswerCard;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view with this id has another type, which is a separate failure from the missing-view
      // error below.
      ImageView ivAnswerCard = (ImageView) rootView.findViewById(id);
      if (ivAnswerCard == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = (ImageView) rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = (ImageView) rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = (Chronometer) rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      // The field is titleLayout but the id is title_layout, so this lookup follows the layout's
      // id and not the field name.
      id = R.id.title_layout;
      LinearLayout titleLayout = (LinearLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvHandInExam;
      MaterialButton tvHandInExam = (MaterialButton) rootView.findViewById(id);
      if (tvHandInExam == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = (TextView) rootView.findViewById(id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionIndex;
      TextView tvQuestionIndex = (TextView) rootView.findViewById(id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast of rootView to ConstraintLayout
      // throws ClassCastException if the layout root is another type.
      return new ActivityAnswerQuestionBinding((ConstraintLayout) rootView, ivAnswerCard, ivBack,
          ivCollect, ivRemove, timer, titleLayout, tvHandInExam, tvQuestionCount, tvQuestionIndex,
          tvTitle, viewPager);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
