/*
 * Binds activity_post_detail: bind looks up seven required children under the root in order,
 * titleBar, ivShare, refreshLayout, recyclerView, tvComment, tvForwardCount and tvLikeCount, and
 * throws naming the first that is absent. Otherwise it builds the instance through the private
 * constructor, so no field is ever null. The title bar and the refresh layout come from other
 * packages and are looked up and cast like any other view.
 */
package com.quavonex.community.databinding;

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

import com.quavonex.common.view.TitleBar;
import com.quavonex.community.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding for activity_post_detail: the title bar, the comment list and the bottom action row.
 */
public final class ActivityPostDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TitleBar from the common view package; bind fails with a ClassCastException if another class
   * sits under R.id.titleBar.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView ivShare;

  /**
   * A SmartRefreshLayout from the refresh library; the layout must declare that class under this
   * id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvForwardCount;

  @NonNull
  public final TextView tvLikeCount;

  private ActivityPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar,
      @NonNull ImageView ivShare,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvComment,
      @NonNull TextView tvForwardCount,
      @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivShare = ivShare;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tvComment = tvComment;
    this.tvForwardCount = tvForwardCount;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root; with true it would return the parent,
    // and bind would search from there.
    View root = inflater.inflate(R.layout.activity_post_detail, parent, false);
    if (attachToParent) {
      // Parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, and a break leaves id on the missing view, e.g.
    // R.id.tvComment when the four before it were found and it was not.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvForwardCount;
      TextView tvForwardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is cast to LinearLayout here.
      return new ActivityPostDetailBinding((LinearLayout) rootView, titleBar, ivShare, refreshLayout, recyclerView, tvComment, tvForwardCount, tvLikeCount);
    }
    // getResourceName turns the numeric id into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, since the block exits at that lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
