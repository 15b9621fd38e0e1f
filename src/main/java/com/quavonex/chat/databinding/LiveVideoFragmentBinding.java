/*
 * Binds the live_video_fragment layout: a FrameLayout root holding two TextViews, tvLiveDuration
 * and tvTip, plus the videoPlayer view. The inflate overloads create the root and pass it to bind.
 * bind resolves the three children in that order and constructs the binding only when all are
 * present; otherwise it throws naming the first missing id.
 */
package com.quavonex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.chat.R;
import com.quavonex.chat.view.living.AliyunVodPlayerView;

public final class LiveVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLiveDuration;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as the app's own player view class, so the view carrying R.id.videoPlayer must be that
   * class, or its assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AliyunVodPlayerView videoPlayer;

  private LiveVideoFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvLiveDuration, @NonNull TextView tvTip,
      @NonNull AliyunVodPlayerView videoPlayer) {
    this.rootView = rootView;
    this.tvLiveDuration = tvLiveDuration;
    this.tvTip = tvTip;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching; the addView below attaches only on request
    // and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.live_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvLiveDuration;
      TextView tvLiveDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveDuration == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      AliyunVodPlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Assumes the layout's root element is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LiveVideoFragmentBinding((FrameLayout) rootView, tvLiveDuration, tvTip,
          videoPlayer);
    }
    // For example, if tvLiveDuration and tvTip are found but videoPlayer is not, the block breaks
    // while id is R.id.videoPlayer, and the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
