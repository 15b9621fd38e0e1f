/*
 * Binds the item_downloading_video layout, whose root is a FrameLayout, to seven typed fields: a
 * check box, an image view, a progress bar and four text views. inflate creates the tree from the
 * layout resource and passes the root to bind. bind finds each child by id in turn and builds the
 * instance through the private constructor only when all seven are present. Callers read the
 * public fields directly and use getRoot for the whole tree.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;

public final class ItemDownloadingVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox itemDownloadingVideoCb;

  @NonNull
  public final TextView itemDownloadingVideoCourseName;

  @NonNull
  public final ImageView itemDownloadingVideoCover;

  @NonNull
  public final ProgressBar itemDownloadingVideoProgress;

  @NonNull
  public final TextView itemDownloadingVideoSectionName;

  @NonNull
  public final TextView itemDownloadingVideoSize;

  @NonNull
  public final TextView itemDownloadingVideoStatus;

  /**
   * Private, so every instance comes from bind and every field is non-null by the time a caller
   * sees it.
   */
  private ItemDownloadingVideoBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox itemDownloadingVideoCb, @NonNull TextView itemDownloadingVideoCourseName,
      @NonNull ImageView itemDownloadingVideoCover,
      @NonNull ProgressBar itemDownloadingVideoProgress,
      @NonNull TextView itemDownloadingVideoSectionName,
      @NonNull TextView itemDownloadingVideoSize, @NonNull TextView itemDownloadingVideoStatus) {
    this.rootView = rootView;
    this.itemDownloadingVideoCb = itemDownloadingVideoCb;
    this.itemDownloadingVideoCourseName = itemDownloadingVideoCourseName;
    this.itemDownloadingVideoCover = itemDownloadingVideoCover;
    this.itemDownloadingVideoProgress = itemDownloadingVideoProgress;
    this.itemDownloadingVideoSectionName = itemDownloadingVideoSectionName;
    this.itemDownloadingVideoSize = itemDownloadingVideoSize;
    this.itemDownloadingVideoStatus = itemDownloadingVideoStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent-derived layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The root is attached by
    // addView afterwards, which needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_downloading_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadingVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view. A layout lacking both the
      // cover and the status view reports only the cover, since its check comes first.
      id = R.id.item_downloading_video_cb;
      CheckBox itemDownloadingVideoCb = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadingVideoCb == null) {
        break missingId;
      }

      id = R.id.item_downloading_video_course_name;
      TextView itemDownloadingVideoCourseName = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadingVideoCourseName == null) {
        break missingId;
      }

      id = R.id.item_downloading_video_cover;
      ImageView itemDownloadingVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadingVideoCover == null) {
        break missingId;
      }

      id = R.id.item_downloading_video_progress;
      ProgressBar itemDownloadingVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadingVideoProgress == null) {
        break missingId;
      }

      id = R.id.item_downloading_video_section_name;
      TextView itemDownloadingVideoSectionName = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadingVideoSectionName == null) {
        break missingId;
      }

      id = R.id.item_downloading_video_size;
      TextView itemDownloadingVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadingVideoSize == null) {
        break missingId;
      }

      id = R.id.item_downloading_video_status;
      TextView itemDownloadingVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadingVideoStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a different root type would raise a
      // ClassCastException here, after all children were found.
      return new ItemDownloadingVideoBinding((FrameLayout) rootView, itemDownloadingVideoCb,
          itemDownloadingVideoCourseName, itemDownloadingVideoCover, itemDownloadingVideoProgress,
          itemDownloadingVideoSectionName, itemDownloadingVideoSize, itemDownloadingVideoStatus);
    }
    // id still holds the value from the lookup that broke out of the block, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
