/*
 * Binds activity_collection, a LinearLayout holding a TitleBar and a FrameLayout named
 * fragmentContainer, to final fields. The inflate overloads create the tree and call bind. bind
 * requires both children and throws, naming the id, if either is missing.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.view.TitleBar;
import com.zallafen.android.R;

/**
 * Views of activity_collection: a title bar over the fragment container.
 */
public final class ActivityCollectionBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a plain FrameLayout; what is placed in it is decided by the code that uses the
   * binding.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params unless attachToParent asks for the root to be
    // added.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fragmentContainer is checked before titleBar, so it is the one named if both are absent.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Both children were found; the cast requires the root to be a LinearLayout.
      return new ActivityCollectionBinding((LinearLayout) rootView, fragmentContainer, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
