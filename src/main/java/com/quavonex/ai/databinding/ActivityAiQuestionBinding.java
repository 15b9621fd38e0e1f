/*
 * Holds typed references to the eleven child views of activity_ai_question plus its LinearLayout
 * root, so a screen can drive the pager, the timer text and the previous and next controls without
 * its own lookups. The inflate overloads create the tree and pass it to bind, and bind alone can
 * wrap a tree created elsewhere. bind fetches the views in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. Every field of a returned binding is therefore
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.viewpager2.widget.ViewPager2;

import com.quavonex.ai.R;

/**
 * Binding for activity_ai_question: the title bar with timer and answer card, the question pager and the bottom navigation.
 */
public final class ActivityAiQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * The timer is a LinearLayout in its own right. tvTime is looked up separately from the root,
   * not through this field.
   */
  @NonNull
  public final LinearLayout timer;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivAnswerCard;

  @NonNull
  public final TextView tvAnalysis;

  /**
   * A ViewPager2 from the AndroidX viewpager2 library, unlike the platform widgets that make up
   * the rest of the fields.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final TextView tvQuestionCount;

  @NonNull
  public final TextView tvNext;

  private ActivityAiQuestionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull LinearLayout timer, @NonNull TextView tvTime, @NonNull ImageView ivAnswerCard, @NonNull TextView tvAnalysis, @NonNull ViewPager2 viewPager, @NonNull TextView tvPrevious, @NonNull TextView tvQuestionIndex, @NonNull TextView tvQuestionCount, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.timer = timer;
    this.tvTime = tvTime;
    this.ivAnswerCard = ivAnswerCard;
    this.tvAnalysis = tvAnalysis;
    this.viewPager = viewPager;
    this.tvPrevious = tvPrevious;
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
  public static ActivityAiQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which bind then casts. With
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_ai_question, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups follow, each setting id before it searches. A null result breaks out with id
    // still naming that view.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.timer;
      LinearLayout timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.ivAnswerCard;
      ImageView ivAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerCard == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      TextView tvAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tvPrevious;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.tvQuestionIndex;
      TextView tvQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityAiQuestionBinding((LinearLayout) rootView, ivBack, tvTitle, timer, tvTime, ivAnswerCard, tvAnalysis, viewPager, tvPrevious, tvQuestionIndex, tvQuestionCount, tvNext);
    }
    // For example, with viewPager absent, the six lookups before it succeed, the seventh breaks
    // out, and the exception message ends in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
