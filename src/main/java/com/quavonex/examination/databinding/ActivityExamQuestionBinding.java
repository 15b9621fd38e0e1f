/*
 * Holds direct references to the eleven views of the exam-question layout, whose root is a
 * LinearLayout: two image buttons, a FrameLayout container, seven texts and a ViewPager2. inflate
 * creates the tree and hands it to bind. bind looks up each child by id in alphabetical field
 * order and stops at the first missing one, throwing with its resource name. Otherwise every field
 * is non-null.
 */
package com.quavonex.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavonex.examination.R;

public final class ActivityExamQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAnswerCard;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout questionIntroduceContainer;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, after all eleven lookups have succeeded.
   */
  private ActivityExamQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAnswerCard, @NonNull ImageView ivBack,
      @NonNull FrameLayout questionIntroduceContainer, @NonNull TextView tvCollect,
      @NonNull TextView tvMark, @NonNull TextView tvNext, @NonNull TextView tvQuestionCount,
      @NonNull TextView tvQuestionIndex, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivAnswerCard = ivAnswerCard;
    this.ivBack = ivBack;
    this.questionIntroduceContainer = questionIntroduceContainer;
    this.tvCollect = tvCollect;
    this.tvMark = tvMark;
    this.tvNext = tvNext;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout parameters from XML are not applied, and the returned
    // view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards keeps the inflated root, rather than
    // parent, as the view passed to bind. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_exam_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after any break it identifies the view that was not
    // found.
    missingId: {
      // The order of these checks decides which id is reported when several are missing; the first
      // absent one in this sequence wins.
      id = R.id.ivAnswerCard;
      ImageView ivAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerCard == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.questionIntroduceContainer;
      // The declared type fixes what findChildViewById returns. A view with this id but of another
      // class throws ClassCastException rather than being reported as missing.
      FrameLayout questionIntroduceContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionIntroduceContainer == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvMark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionIndex;
      TextView tvQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityExamQuestionBinding((LinearLayout) rootView, ivAnswerCard, ivBack,
          questionIntroduceContainer, tvCollect, tvMark, tvNext, tvQuestionCount, tvQuestionIndex,
          tvTime, tvTitle, viewPager);
    }
    // getResourceName gives the id's package:type/name form, so the message shows the id's name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
