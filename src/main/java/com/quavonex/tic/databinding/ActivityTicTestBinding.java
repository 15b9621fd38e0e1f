/*
 * Binds the activity_tic_test layout to typed fields for a board container and a video view. Both
 * inflate overloads build the view tree and hand it to bind, which finds each child by id and
 * wraps them with the root ConstraintLayout.
 */
package com.quavonex.tic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.tic.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityTicTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout boardContainer;

  @NonNull
  public final TXCloudVideoView videoView;

  private ActivityTicTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout boardContainer, @NonNull TXCloudVideoView videoView) {
    this.rootView = rootView;
    this.boardContainer = boardContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind gets the root view itself; attaching is then done by
    // hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tic_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicTestBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, leave with its id for the error.
    int id;
    missingId: {
      id = R.id.boardContainer;
      FrameLayout boardContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast expects the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityTicTestBinding((ConstraintLayout) rootView, boardContainer, videoView);
    }
    // Turns the stored id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
