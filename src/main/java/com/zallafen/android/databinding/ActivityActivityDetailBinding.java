/*
 * Inflates or wraps activity_activity_detail and exposes its root LinearLayout with the cover
 * ImageView, a RecyclerView and the project TextView. Each inflate variant hands its tree to bind,
 * which finds ivCover, recyclerView and tvProject in order. The binding exists only when every
 * lookup succeeds; otherwise a NullPointerException carries the missing view's resource name.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

/**
 * Binding for activity_activity_detail: the cover, the project picker and the activity's courses.
 */
public final class ActivityActivityDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvProject;

  private ActivityActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvProject) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.recyclerView = recyclerView;
    this.tvProject = tvProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the new root with params from that parent.
    // attachToParent true then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityDetailBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing id, and the error names it.
    int id;
    // If ivCover and recyclerView exist but tvProject does not, the third break leaves id as
    // R.id.tvProject, and that name goes into the message.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      return new ActivityActivityDetailBinding((LinearLayout) rootView, ivCover, recyclerView, tvProject);
    }
    // getResourceName gives the package:type/name form of id, and throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
