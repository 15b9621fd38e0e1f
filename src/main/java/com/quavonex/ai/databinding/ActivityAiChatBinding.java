/*
 * Wraps the activity_ai_chat view tree in an object whose final fields point at its seven child
 * views and whose getRoot returns the LinearLayout root. Callers obtain one through inflate, which
 * builds the tree from the layout and delegates to bind, or they call bind directly on an existing
 * tree. bind checks the views one by one and throws as soon as one is absent. A returned binding
 * therefore never has a null field.
 */
package com.quavonex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.ai.R;

/**
 * Binding for activity_ai_chat: the title bar, the loading overlay and the container of the chat fragment.
 */
public final class ActivityAiChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class under the topView ID satisfies the lookup.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivNewConversation;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final FrameLayout container;

  private ActivityAiChatBinding(@NonNull LinearLayout rootView, @NonNull View topView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView ivNewConversation, @NonNull ImageView ivHistory, @NonNull FrameLayout loadingLayout, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.topView = topView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivNewConversation = ivNewConversation;
    this.ivHistory = ivHistory;
    this.loadingLayout = loadingLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout's own root; the parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiChatBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip to the error code below. id is assigned before
    // each lookup, so it names the one that failed.
    missingId: {
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivNewConversation;
      ImageView ivNewConversation = ViewBindings.findChildViewById(rootView, id);
      if (ivNewConversation == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so calling bind on a tree with another root type throws
      // ClassCastException even if every child is found.
      return new ActivityAiChatBinding((LinearLayout) rootView, topView, ivBack, tvTitle, ivNewConversation, ivHistory, loadingLayout, container);
    }
    // For example, a tree without ivHistory passes the lookups for topView through
    // ivNewConversation, then breaks out, and the message ends in id/ivHistory.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
