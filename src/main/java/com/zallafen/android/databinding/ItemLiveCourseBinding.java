/*
 * Binds the item_live_course layout, whose ConstraintLayout root holds a Barrier, a plain click
 * target view, texts, a finished icon, subscribe and unsubscribe buttons and a RecyclerView. The
 * inflate overloads create the tree and pass it to bind, which checks each child by id in a fixed
 * order and throws at the first one absent. The resulting object only exposes final references to
 * those views.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zallafen.android.R;

public final class ItemLiveCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper used only for positioning, yet it is looked up like any
   * other view and is required for binding to succeed.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final TextView itemCourseParticipantCount;

  @NonNull
  public final TextView itemCourseTitle;

  @NonNull
  public final ImageView itemFinished;

  /**
   * The subscribe and unsubscribe buttons are separate required views, so the layout must contain
   * both of them.
   */
  @NonNull
  public final MaterialButton itemSubscribe;

  @NonNull
  public final MaterialButton itemUnsubscribe;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv;

  private ItemLiveCourseBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View clickView, @NonNull TextView itemCourseParticipantCount,
      @NonNull TextView itemCourseTitle, @NonNull ImageView itemFinished,
      @NonNull MaterialButton itemSubscribe, @NonNull MaterialButton itemUnsubscribe,
      @NonNull RecyclerView recyclerView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clickView = clickView;
    this.itemCourseParticipantCount = itemCourseParticipantCount;
    this.itemCourseTitle = itemCourseTitle;
    this.itemFinished = itemFinished;
    this.itemSubscribe = itemSubscribe;
    this.itemUnsubscribe = itemUnsubscribe;
    this.recyclerView = recyclerView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below does the attaching, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_live_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCourseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so if clickView and tv are both absent the exception
    // names clickView, which is checked first.
    missingId: {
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

      id = R.id.item_course_participant_count;
      TextView itemCourseParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseParticipantCount == null) {
        break missingId;
      }

      id = R.id.item_course_title;
      TextView itemCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseTitle == null) {
        break missingId;
      }

      id = R.id.item_finished;
      ImageView itemFinished = ViewBindings.findChildViewById(rootView, id);
      if (itemFinished == null) {
        break missingId;
      }

      id = R.id.item_subscribe;
      MaterialButton itemSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscribe == null) {
        break missingId;
      }

      id = R.id.item_unsubscribe;
      MaterialButton itemUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (itemUnsubscribe == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after all nine lookups succeed.
      return new ItemLiveCourseBinding((ConstraintLayout) rootView, barrier, clickView,
          itemCourseParticipantCount, itemCourseTitle, itemFinished, itemSubscribe,
          itemUnsubscribe, recyclerView, tv);
    }
    // Converts the id left by the failing step into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
