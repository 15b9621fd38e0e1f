/*
 * Binds the activity_live layout: it inflates the layout or accepts an inflated root, looks up
 * seven required child views by id, and returns them as final fields typed to their widget
 * classes. Both inflate overloads end in bind, so they share one set of checks. bind either
 * returns a holder whose fields are all non-null or throws, naming the first id it could not find.
 */
package com.quavonex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.chat.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final FrameLayout danmakuContainer;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * CircleImageView is the de.hdodenhof library's image view, so the view at ivAvatar must be that
   * class or a subclass of it.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvWatchingCount;

  private ActivityLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chatContainer, @NonNull FrameLayout danmakuContainer,
      @NonNull LinearLayout infoLayout, @NonNull CircleImageView ivAvatar,
      @NonNull FrameLayout playerContainer, @NonNull TextView tvTeacherName,
      @NonNull TextView tvWatchingCount) {
    this.rootView = rootView;
    this.chatContainer = chatContainer;
    this.danmakuContainer = danmakuContainer;
    this.infoLayout = infoLayout;
    this.ivAvatar = ivAvatar;
    this.playerContainer = playerContainer;
    this.tvTeacherName = tvTeacherName;
    this.tvWatchingCount = tvWatchingCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root's layout_ attributes get no parent to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to build the root's LayoutParams. Attach is false so that the return
    // value is the inflated root rather than parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out to the single error path below. A holder is returned only if
    // the whole block completes. Because the checks run in field order, only the first miss is
    // reported: with danmakuContainer and tvTeacherName both absent, the message names
    // danmakuContainer.
    missingId: {
      id = R.id.chatContainer;
      // The lookup returns null when no view under rootView has the id. A view that exists but has
      // another class is not caught by the null check; it fails this assignment with
      // ClassCastException.
      FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.danmakuContainer;
      FrameLayout danmakuContainer = ViewBindings.findChildViewById(rootView, id);
      if (danmakuContainer == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tvWatchingCount;
      TextView tvWatchingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchingCount == null) {
        break missingId;
      }

      return new ActivityLiveBinding((ConstraintLayout) rootView, chatContainer,
          danmakuContainer, infoLayout, ivAvatar, playerContainer, tvTeacherName, tvWatchingCount);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message ends with
    // something like :id/chatContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
