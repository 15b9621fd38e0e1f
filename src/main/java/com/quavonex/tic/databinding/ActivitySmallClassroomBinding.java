/*
 * Holds typed references to the views of the small classroom activity layout, so callers use
 * fields instead of repeated id lookups. Either inflate overload reads the
 * activity_small_classroom layout and hands the new tree to bind. bind finds every required child
 * by id in a fixed order and builds the holder only when all of them exist; otherwise it throws,
 * naming the first absent id. Every field is final and set once by the private constructor, and
 * getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.quavonex.tic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.tic.R;
import com.quavonex.tic.view.ControlView;
import com.tencent.rtmp.ui.TXCloudVideoView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Only the static factories can create instances, so every instance has passed the full check in
 * bind.
 */
public final class ActivitySmallClassroomBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * boardVideoView, cameraVideoView and screenVideoView share one class, so bind tells them apart
   * only by their ids, not by their types.
   */
  @NonNull
  public final TXCloudVideoView boardVideoView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TXCloudVideoView cameraVideoView;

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
  public final FrameLayout inviteContainer;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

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
  public final TXCloudVideoView screenVideoView;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchCount;

  /**
   * Stores the arguments as given, with no checks; the non-null guarantee comes from bind, which
   * rejects a missing view before this runs.
   */
  private ActivitySmallClassroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TXCloudVideoView boardVideoView, @NonNull LinearLayout bottomLayout,
      @NonNull TXCloudVideoView cameraVideoView, @NonNull FrameLayout chatContainer,
      @NonNull View clickView, @NonNull ControlView controlView, @NonNull ShapeableImageView cover,
      @NonNull FrameLayout coverLayout, @NonNull View gestureView,
      @NonNull FrameLayout inviteContainer, @NonNull View line1, @NonNull View line2,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout mainView,
      @NonNull FrameLayout minorContainer, @NonNull FrameLayout minorView,
      @NonNull RecyclerView recyclerView, @NonNull TXCloudVideoView screenVideoView,
      @NonNull MagicIndicator tabLayout, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchCount) {
    this.rootView = rootView;
    this.boardVideoView = boardVideoView;
    this.bottomLayout = bottomLayout;
    this.cameraVideoView = cameraVideoView;
    this.chatContainer = chatContainer;
    this.clickView = clickView;
    this.controlView = controlView;
    this.cover = cover;
    this.coverLayout = coverLayout;
    this.gestureView = gestureView;
    this.inviteContainer = inviteContainer;
    this.line1 = line1;
    this.line2 = line2;
    this.mainContainer = mainContainer;
    this.mainView = mainView;
    this.minorContainer = minorContainer;
    this.minorView = minorView;
    this.recyclerView = recyclerView;
    this.screenVideoView = screenVideoView;
    this.tabLayout = tabLayout;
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
  public static ActivitySmallClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmallClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is used only to build layout params; the
    // view is added by hand below, so the inflated root is what gets bound, not the parent.
    View root = inflater.inflate(R.layout.activity_small_classroom, parent, false);
    // parent must be non-null whenever attachToParent is true; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the tree
    // is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any inflated view whose descendants carry all twenty-two ids below and which is itself
   * a ConstraintLayout.
   */
  @NonNull
  public static ActivitySmallClassroomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // Each failed lookup leaves the block with one break and goes straight to the error path; the
    // only other way out is the return on success.
    missingId: {
      id = R.id.boardVideoView;
      // findChildViewById searches only the descendants of rootView, not rootView itself. Its
      // generic result is cast on assignment, so a view with this id but another class throws
      // ClassCastException before the null check.
      TXCloudVideoView boardVideoView = ViewBindings.findChildViewById(rootView, id);
      if (boardVideoView == null) {
        break missingId;
      }

      // Checks run in alphabetical field order, and this order decides which id the error names:
      // if both bottomLayout and cover are absent, id still holds R.id.bottomLayout when the block
      // is left.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cameraVideoView;
      TXCloudVideoView cameraVideoView = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoView == null) {
        break missingId;
      }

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

      id = R.id.inviteContainer;
      FrameLayout inviteContainer = ViewBindings.findChildViewById(rootView, id);
      if (inviteContainer == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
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

      id = R.id.screenVideoView;
      TXCloudVideoView screenVideoView = ViewBindings.findChildViewById(rootView, id);
      if (screenVideoView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // The cast requires the bound view to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, after all the lookups have passed.
      return new ActivitySmallClassroomBinding((ConstraintLayout) rootView, boardVideoView,
          bottomLayout, cameraVideoView, chatContainer, clickView, controlView, cover, coverLayout,
          gestureView, inviteContainer, line1, line2, mainContainer, mainView, minorContainer,
          minorView, recyclerView, screenVideoView, tabLayout, tvName, tvTitle, tvWatchCount);
    }
    // Turns the int id into its resource name of the form package:id/name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than returned as null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
