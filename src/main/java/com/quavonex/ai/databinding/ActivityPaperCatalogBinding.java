/*
 * Wraps activity_paper_catalog, a LinearLayout root with a back ImageView, a title TextView and
 * the fragmentContainer FrameLayout, and exposes each as a final field. inflate builds the tree
 * from the layout and delegates to bind. bind returns a binding only if all three views are found
 * below the root, and otherwise throws with the name of the first missing one.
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
 * Binding for activity_paper_catalog: the title bar and the container of the catalog fragment.
 */
public final class ActivityPaperCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityPaperCatalogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. That root is what bind
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_paper_catalog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperCatalogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivBack, tvTitle, fragmentContainer. The first null one breaks out,
    // so only it is reported.
    missingId: {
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

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Only reached when all three views were found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityPaperCatalogBinding((LinearLayout) rootView, ivBack, tvTitle, fragmentContainer);
    }
    // id still holds the ID that failed. For example, a tree without fragmentContainer yields a
    // message ending in id/fragmentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
