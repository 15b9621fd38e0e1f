/*
 * Holds typed references to the views of the activity list item layout: a ConstraintLayout root
 * with a countdown view, cover image, follow count, registration button, title, two text labels
 * and a guideline. The one-argument inflate delegates to the three-argument one, which ends in
 * bind; bind resolves the eight children by id in a fixed order and hands them to the private
 * constructor, so a binding is only ever built with all of them present. The fields are final, so
 * one binding stays tied to one inflated view tree for its whole life.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zallafen.android.R;

/**
 * A view binding class for the layout file {@code res/layout/item_activity_list.xml}.
 */
public final class ItemActivityListBinding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countDown;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing, yet bind
   * still requires it, so removing it from the layout makes every bind call fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView itemActivityCountDownDay;

  @NonNull
  public final CountdownView itemActivityCountDownView;

  @NonNull
  public final RoundedImageView itemActivityCover;

  @NonNull
  public final TextView itemActivityFollowCount;

  @NonNull
  public final MaterialButton itemActivityRegistration;

  @NonNull
  public final TextView itemActivityTitle;

  private ItemActivityListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countDown,
      @NonNull Guideline guideline, @NonNull TextView itemActivityCountDownDay,
      @NonNull CountdownView itemActivityCountDownView,
      @NonNull RoundedImageView itemActivityCover, @NonNull TextView itemActivityFollowCount,
      @NonNull MaterialButton itemActivityRegistration, @NonNull TextView itemActivityTitle) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.guideline = guideline;
    this.itemActivityCountDownDay = itemActivityCountDownDay;
    this.itemActivityCountDownView = itemActivityCountDownView;
    this.itemActivityCover = itemActivityCover;
    this.itemActivityFollowCount = itemActivityFollowCount;
    this.itemActivityRegistration = itemActivityRegistration;
    this.itemActivityTitle = itemActivityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attach stays
    // false so that the returned view is the layout root itself and not the parent. If
    // attachToParent is true the parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block turns each failed lookup into a jump to the error path after it; reaching
    // the return means all eight lookups succeeded. For example, if count_down and guideline are
    // found but item_activity_count_down_day is not, id is left holding
    // R.id.item_activity_count_down_day and that name ends up in the exception.
    missingId: {
      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_activity_count_down_day;
      TextView itemActivityCountDownDay = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityCountDownDay == null) {
        break missingId;
      }

      id = R.id.item_activity_count_down_view;
      CountdownView itemActivityCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityCountDownView == null) {
        break missingId;
      }

      id = R.id.item_activity_cover;
      RoundedImageView itemActivityCover = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityCover == null) {
        break missingId;
      }

      id = R.id.item_activity_follow_count;
      TextView itemActivityFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityFollowCount == null) {
        break missingId;
      }

      id = R.id.item_activity_registration;
      MaterialButton itemActivityRegistration = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityRegistration == null) {
        break missingId;
      }

      id = R.id.item_activity_title;
      TextView itemActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ItemActivityListBinding((ConstraintLayout) rootView, countDown, guideline,
          itemActivityCountDownDay, itemActivityCountDownView, itemActivityCover,
          itemActivityFollowCount, itemActivityRegistration, itemActivityTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message says
    // which view is absent; only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
