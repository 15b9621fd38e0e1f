/*
 * Binds the item_course_series layout. Its root is a ConstraintLayout with a Barrier, a plain View
 * named clickView, a RecyclerView, and texts for title, price, original price, group price,
 * participant count and tv. inflate builds the tree and passes the root to bind, which looks up
 * the nine children in a fixed order and keeps them in final fields. bind returns a binding only
 * when every lookup succeeds; otherwise it throws naming the first missing id.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class ItemCourseSeriesBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier only constrains other views, yet bind treats it as required like the rest.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final TextView itemCourseOriginPrice;

  @NonNull
  public final TextView itemCourseParticipantCount;

  @NonNull
  public final TextView itemCoursePrice;

  @NonNull
  public final TextView itemCourseTitle;

  @NonNull
  public final TextView itemGroupPrice;

  /**
   * Only the RecyclerView itself is bound here; views it later shows are not part of this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv;

  private ItemCourseSeriesBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View clickView, @NonNull TextView itemCourseOriginPrice,
      @NonNull TextView itemCourseParticipantCount, @NonNull TextView itemCoursePrice,
      @NonNull TextView itemCourseTitle, @NonNull TextView itemGroupPrice,
      @NonNull RecyclerView recyclerView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clickView = clickView;
    this.itemCourseOriginPrice = itemCourseOriginPrice;
    this.itemCourseParticipantCount = itemCourseParticipantCount;
    this.itemCoursePrice = itemCoursePrice;
    this.itemCourseTitle = itemCourseTitle;
    this.itemGroupPrice = itemGroupPrice;
    this.recyclerView = recyclerView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_course_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSeriesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Order matters for the error: with barrier present but clickView and tv both absent,
      // clickView's id is reported.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.item_course_origin_price;
      TextView itemCourseOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseOriginPrice == null) {
        break missingId;
      }

      id = R.id.item_course_participant_count;
      TextView itemCourseParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseParticipantCount == null) {
        break missingId;
      }

      id = R.id.item_course_price;
      TextView itemCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCoursePrice == null) {
        break missingId;
      }

      id = R.id.item_course_title;
      TextView itemCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseTitle == null) {
        break missingId;
      }

      id = R.id.item_group_price;
      TextView itemGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupPrice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The declared RecyclerView type sets the cast inside the generic lookup; a view of another
      // class with this id throws ClassCastException instead of breaking out.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemCourseSeriesBinding((ConstraintLayout) rootView, barrier, clickView,
          itemCourseOriginPrice, itemCourseParticipantCount, itemCoursePrice, itemCourseTitle,
          itemGroupPrice, recyclerView, tv);
    }
    // The lookup that returned null is always the last one to assign id, so this name is the
    // missing child's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
