/*
 * Binds activity_community_publish: bind checks the nine required children in the order ivBack,
 * tvPublish, etInput, tvCount, recyclerView, tvSelectCircle, circleLayout, tvCircle,
 * ivDeleteCircle, and only when all are found passes them with the root to the private
 * constructor. Every instance therefore holds non-null references, and getRoot returns the root
 * LinearLayout.
 */
package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.community.R;

/**
 * View binding for activity_community_publish, shared by both publish screens.
 */
public final class ActivityCommunityPublishBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout root must be one or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPublish;

  /**
   * Typed EditText; bind fails with a ClassCastException if the layout puts another view class
   * under etInput.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSelectCircle;

  @NonNull
  public final LinearLayout circleLayout;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final ImageView ivDeleteCircle;

  private ActivityCommunityPublishBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull TextView tvPublish,
      @NonNull EditText etInput,
      @NonNull TextView tvCount,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSelectCircle,
      @NonNull LinearLayout circleLayout,
      @NonNull TextView tvCircle,
      @NonNull ImageView ivDeleteCircle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvPublish = tvPublish;
    this.etInput = etInput;
    this.tvCount = tvCount;
    this.recyclerView = recyclerView;
    this.tvSelectCircle = tvSelectCircle;
    this.circleLayout = circleLayout;
    this.tvCircle = tvCircle;
    this.ivDeleteCircle = ivDeleteCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root itself; with true it would return the
    // parent, and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.activity_community_publish, parent, false);
    if (attachToParent) {
      // Attaching happens only when asked, and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityPublishBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id on the missing view; if
    // etInput is absent, the exception names etInput and the six later lookups never run.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSelectCircle;
      TextView tvSelectCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCircle == null) {
        break missingId;
      }

      id = R.id.circleLayout;
      LinearLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.tvCircle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.ivDeleteCircle;
      ImageView ivDeleteCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteCircle == null) {
        break missingId;
      }

      // All nine children were found, so no constructor argument is null.
      return new ActivityCommunityPublishBinding((LinearLayout) rootView, ivBack, tvPublish, etInput, tvCount, recyclerView, tvSelectCircle, circleLayout, tvCircle, ivDeleteCircle);
    }
    // getResourceName yields the package-qualified entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
