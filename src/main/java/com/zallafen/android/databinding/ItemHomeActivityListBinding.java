/*
 * Gives typed access to the item_home_activity_list layout, a ConstraintLayout with eight required
 * children. They are a countdown text, a Guideline, a day text, a CountdownView, a
 * RoundedImageView cover, a follow-count text, a MaterialButton and a title text. inflate builds
 * the tree and passes it to bind, which resolves the children in a fixed order. bind returns a
 * holder of final references only when all of them are found. The first missing child stops
 * binding with an exception naming its id, and no view is changed or configured during binding.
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

public final class ItemHomeActivityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countDown;

  /**
   * A Guideline is a View too, so it is found by id like the others and must exist in the layout
   * even though it is not drawn.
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

  private ItemHomeActivityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countDown, @NonNull Guideline guideline,
      @NonNull TextView itemActivityCountDownDay,
      @NonNull CountdownView itemActivityCountDownView, @NonNull RoundedImageView itemActivityCover,
      @NonNull TextView itemActivityFollowCount,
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
  public static ItemHomeActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the ConstraintLayout root that bind casts rather
    // than parent. Attaching happens below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeActivityListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if count_down and guideline were both absent only count_down
      // would be reported.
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
      // The declared type sets the expected class: a view with this id that is not a
      // MaterialButton makes this assignment throw ClassCastException instead of the missing-view
      // exception.
      MaterialButton itemActivityRegistration = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityRegistration == null) {
        break missingId;
      }

      id = R.id.item_activity_title;
      TextView itemActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityTitle == null) {
        break missingId;
      }

      return new ItemHomeActivityListBinding((ConstraintLayout) rootView, countDown, guideline,
          itemActivityCountDownDay, itemActivityCountDownView, itemActivityCover,
          itemActivityFollowCount, itemActivityRegistration, itemActivityTitle);
    }
    // The message uses the full resource name, for example ending ":id/item_activity_title" when
    // only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
