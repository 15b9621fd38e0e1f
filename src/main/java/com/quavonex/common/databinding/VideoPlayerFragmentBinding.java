/*
 * Binds the video_player_fragment layout to ten typed fields under a FrameLayout root, including
 * an AliyunVodPlayerView, a MarqueeView, a MaterialButton and several image and layout views.
 * inflate creates the tree and passes its root to bind. bind looks up all ten children by id in a
 * fixed order and builds the instance through the private constructor only if none is missing. The
 * first child not found stops binding with a NullPointerException naming its resource id, so
 * callers get either every view or an exception.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.dalong.marqueeview.MarqueeView;
import com.google.android.material.button.MaterialButton;
import com.quavonex.common.R;

public final class VideoPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  /**
   * Typed as FrameLayout, so the view with id errorLayout must be a FrameLayout or a subclass for
   * binding to succeed.
   */
  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final MaterialButton tvPlay;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final AliyunVodPlayerView videoView;

  /**
   * Private; bind is the only caller, and it passes the ten children in the same order as the
   * field declarations.
   */
  private VideoPlayerFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowBack,
      @NonNull FrameLayout errorLayout, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull ImageView ivShare, @NonNull MarqueeView marqueeView, @NonNull RelativeLayout rel,
      @NonNull MaterialButton tvPlay, @NonNull TextView tvViewCount,
      @NonNull AliyunVodPlayerView videoView) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.errorLayout = errorLayout;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivShare = ivShare;
    this.marqueeView = marqueeView;
    this.rel = rel;
    this.tvPlay = tvPlay;
    this.tvViewCount = tvViewCount;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent
    // while keeping the return value the layout's own root; attachment follows only on request.
    View root = inflater.inflate(R.layout.video_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Every lookup writes id first, so a break from any of the ten checks carries the failing id
      // out of the block. Example: with arrowBack through ivShare present and marqueeView absent,
      // id is R.id.marqueeView and the last four children are never searched.
      id = R.id.arrowBack;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      // Declared as MaterialButton, so the view with id tvPlay must be a MaterialButton, not just
      // a TextView, or the assignment fails with a ClassCastException.
      MaterialButton tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.videoView;
      AliyunVodPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; otherwise a
      // ClassCastException is thrown after all ten lookups have passed.
      return new VideoPlayerFragmentBinding((FrameLayout) rootView, arrowBack, errorLayout, ivBack,
          ivCover, ivShare, marqueeView, rel, tvPlay, tvViewCount, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
