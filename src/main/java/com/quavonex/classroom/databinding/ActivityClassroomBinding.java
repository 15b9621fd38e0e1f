/*
 * Holds direct references to every child view the classroom activity layout needs, so callers use
 * fields instead of repeated id lookups. Both inflate overloads create the layout and pass its
 * root to bind. bind looks up each required child by id and builds the object only once all
 * fourteen are found; otherwise it throws, naming the first missing id. The root is expected to be
 * a ConstraintLayout, and instances never change after construction.
 */
package com.quavonex.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.classroom.R;
import com.quavonex.classroom.view.ControlView;

/**
 * Every field is final and set once in the private constructor, so a binding always reflects the
 * views found when bind ran; callers can only obtain one through the static factory methods.
 */
public final class ActivityClassroomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final View clickView;

  @NonNull
  public final ControlView controlView;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final View gestureView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final FrameLayout minorContainer;

  @NonNull
  public final FrameLayout minorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchCount;

  private ActivityClassroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chatContainer, @NonNull View clickView,
      @NonNull ControlView controlView, @NonNull ShapeableImageView cover,
      @NonNull FrameLayout coverLayout, @NonNull View gestureView,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout mainView,
      @NonNull FrameLayout minorContainer, @NonNull FrameLayout minorView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchCount) {
    this.rootView = rootView;
    this.chatContainer = chatContainer;
    this.clickView = clickView;
    this.controlView = controlView;
    this.cover = cover;
    this.coverLayout = coverLayout;
    this.gestureView = gestureView;
    this.mainContainer = mainContainer;
    this.mainView = mainView;
    this.minorContainer = minorContainer;
    this.minorView = minorView;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvWatchCount = tvWatchCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is inflated without parent-derived layout params and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params for the root;
    // attaching is done explicitly below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassroomBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a break leaves the block it still holds the id of
    // the view that was not found.
    int id;
    // Lookups run in a fixed order and the first null ends the block; e.g. if both cover and
    // tvTitle were absent, the error names cover because it is checked first.
    missingId: {
      id = R.id.chatContainer;
      FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.controlView;
      ControlView controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.coverLayout;
      FrameLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.gestureView;
      View gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mainView;
      FrameLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.minorContainer;
      FrameLayout minorContainer = ViewBindings.findChildViewById(rootView, id);
      if (minorContainer == null) {
        break missingId;
      }

      id = R.id.minorView;
      FrameLayout minorView = ViewBindings.findChildViewById(rootView, id);
      if (minorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWatchCount;
      TextView tvWatchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchCount == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityClassroomBinding((ConstraintLayout) rootView, chatContainer, clickView,
          controlView, cover, coverLayout, gestureView, mainContainer, mainView, minorContainer,
          minorView, recyclerView, tvName, tvTitle, tvWatchCount);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // for the message. The local String shares the label's name, which Java allows because labels
    // have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
