/*
 * Holds typed references to the views of the fragment_video_list layout, so callers need no
 * repeated lookups. Both inflate overloads create the layout and pass its root to bind. bind finds
 * each required child by ID and fails on the first one that is absent. Callers that already have
 * an inflated view can call bind directly. The private constructor is reached only from bind, so
 * every public field refers to a view that was found under the root.
 */
package com.quavonex.tic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.tic.R;

public final class FragmentVideoListBinding implements ViewBinding {
  /**
   * Root LinearLayout of the inflated layout; it stays private and is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final FrameLayout btnApply;

  @NonNull
  public final FrameLayout btnCancel;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivSwitchAudio;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final RecyclerView videoList;

  /**
   * Only bind calls this, and only after all eight lookups returned non-null, so no field here is
   * ever null.
   */
  private FragmentVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull FrameLayout bottomLayout,
      @NonNull FrameLayout btnApply, @NonNull FrameLayout btnCancel, @NonNull ImageView ivHangUp,
      @NonNull ImageView ivSwitchAudio, @NonNull ImageView ivSwitchCamera,
      @NonNull RecyclerView videoList) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.bottomLayout = bottomLayout;
    this.btnApply = btnApply;
    this.btnCancel = btnCancel;
    this.ivHangUp = ivHangUp;
    this.ivSwitchAudio = ivSwitchAudio;
    this.ivSwitchCamera = ivSwitchCamera;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. With attachToRoot true,
    // inflate would return the parent instead of the new view, so false keeps root pointing at the
    // layout's own top view.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view in lookup order. For example, if btnApply is absent, id is R.id.btnApply and
    // the later views are never searched.
    missingId: {
      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnApply;
      FrameLayout btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      FrameLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivHangUp;
      ImageView ivHangUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.ivSwitchAudio;
      ImageView ivSwitchAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAudio == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      ImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.videoList;
      RecyclerView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after every lookup has succeeded.
      return new FragmentVideoListBinding((LinearLayout) rootView, actionLayout, bottomLayout,
          btnApply, btnCancel, ivHangUp, ivSwitchAudio, ivSwitchCamera, videoList);
    }
    // Only a break reaches this line; the missing ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
