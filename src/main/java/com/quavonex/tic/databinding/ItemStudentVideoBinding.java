/*
 * Binds the item_student_video layout: a ConstraintLayout root holding a name TextView, a
 * FrameLayout and an ImageView, each found by ID. inflate builds the layout and calls bind. bind
 * checks the three views in order and either returns a binding holding all of them or throws for
 * the first missing ID. Code that already holds an inflated view of this layout can call bind
 * without inflating.
 */
package com.quavonex.tic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.tic.R;

public final class ItemStudentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemStudentName;

  @NonNull
  public final FrameLayout itemStudentVideo;

  @NonNull
  public final ImageView itemStudentVideoMicState;

  /**
   * Private; bind passes only views it has already found, so the three final public fields are
   * non-null for the life of the binding.
   */
  private ItemStudentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemStudentName, @NonNull FrameLayout itemStudentVideo,
      @NonNull ImageView itemStudentVideoMicState) {
    this.rootView = rootView;
    this.itemStudentName = itemStudentName;
    this.itemStudentVideo = itemStudentVideo;
    this.itemStudentVideoMicState = itemStudentVideoMicState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root has no layout params from a container
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that inflate returns the item root, not the parent;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.item_student_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run name, video, then mic state. If name and video are found but the mic-state view
    // is absent, id ends as R.id.item_student_video_mic_state, and that is the name the exception
    // reports.
    missingId: {
      id = R.id.item_student_name;
      TextView itemStudentName = ViewBindings.findChildViewById(rootView, id);
      if (itemStudentName == null) {
        break missingId;
      }

      id = R.id.item_student_video;
      FrameLayout itemStudentVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemStudentVideo == null) {
        break missingId;
      }

      id = R.id.item_student_video_mic_state;
      ImageView itemStudentVideoMicState = ViewBindings.findChildViewById(rootView, id);
      if (itemStudentVideoMicState == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemStudentVideoBinding((ConstraintLayout) rootView, itemStudentName,
          itemStudentVideo, itemStudentVideoMicState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
