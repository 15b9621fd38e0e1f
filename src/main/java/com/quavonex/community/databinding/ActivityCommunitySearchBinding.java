/*
 * Binds activity_community_search by looking up five required children of the root, ivBack,
 * etInput, tvSearch, tvPost and recyclerView, in that order, and throwing on the first that is
 * absent. The private constructor is reached only after all five are found, so every field is
 * non-null.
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
 * View binding for activity_community_search.
 */
public final class ActivityCommunitySearchBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCommunitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull EditText etInput,
      @NonNull TextView tvSearch,
      @NonNull TextView tvPost,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etInput = etInput;
    this.tvSearch = tvSearch;
    this.tvPost = tvPost;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate, so root is the layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.activity_community_search, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunitySearchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup; after a break it holds the id that was not found, e.g.
    // R.id.tvPost when only that view is absent, and the recyclerView lookup is skipped.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityCommunitySearchBinding((LinearLayout) rootView, ivBack, etInput, tvSearch, tvPost, recyclerView);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
