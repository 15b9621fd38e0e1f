/*
 * Holds typed references to the eleven required views of activity_new_question under its
 * LinearLayout root: a back icon, title, Chronometer timer, collect and remove-wrong texts,
 * answer-card icon, analysis text, a ViewPager2 of questions, question index and count texts, and
 * a next text. inflate inflates without attaching, adds the root to the parent only when asked to,
 * and hands the view to bind. bind checks the ids in the order shown and throws a
 * NullPointerException naming the first missing one. Every field is final and set once in the
 * private constructor, so a binding can only exist with all its views present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavonex.edu.questionbank.R;

/**
 * Binding for activity_new_question: title bar with timer and collect, the question pager and the bottom bar.
 */
public final class ActivityNewQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * A Chronometer counts time from its base and updates its text only while it is started.
   */
  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvRemoveWrong;

  @NonNull
  public final ImageView ivAnswerCard;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvNext;

  private ActivityNewQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull TextView tvTitle,
      @NonNull Chronometer timer,
      @NonNull TextView tvCollect,
      @NonNull TextView tvRemoveWrong,
      @NonNull ImageView ivAnswerCard,
      @NonNull TextView tvAnalysis,
      @NonNull ViewPager2 viewPager,
      @NonNull TextView tvQuestionIndex,
      @NonNull TextView tvQuestionCount,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.timer = timer;
    this.tvCollect = tvCollect;
    this.tvRemoveWrong = tvRemoveWrong;
    this.ivAnswerCard = ivAnswerCard;
    this.tvAnalysis = tvAnalysis;
    this.viewPager = viewPager;
    this.tvQuestionIndex = tvQuestionIndex;
    this.tvQuestionCount = tvQuestionCount;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching still gives the root layout params built from
    // that parent, and leaves adding the view to the next step.
    View root = inflater.inflate(R.layout.activity_new_question, parent, false);
    if (attachToParent) {
      // Reached only when the caller asks to attach; the root then becomes the parent's last
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewQuestionBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. For example, a layout that lacks tvNext fails only
    // after the ten earlier lookups succeed, and the message then names tvNext.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = (Chronometer) rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = (TextView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvRemoveWrong;
      TextView tvRemoveWrong = (TextView) rootView.findViewById(id);
      if (tvRemoveWrong == null) {
        break missingId;
      }

      id = R.id.ivAnswerCard;
      ImageView ivAnswerCard = (ImageView) rootView.findViewById(id);
      if (ivAnswerCard == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      TextView tvAnalysis = (TextView) rootView.findViewById(id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tvQuestionIndex;
      TextView tvQuestionIndex = (TextView) rootView.findViewById(id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = (TextView) rootView.findViewById(id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type throws ClassCastException at this
      // point.
      return new ActivityNewQuestionBinding((LinearLayout) rootView, ivBack, tvTitle, timer, tvCollect, tvRemoveWrong, ivAnswerCard, tvAnalysis, viewPager, tvQuestionIndex, tvQuestionCount, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
