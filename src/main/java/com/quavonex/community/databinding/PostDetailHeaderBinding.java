package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.community.R;
import com.quavonex.community.view.CommunityUserView;
import com.quavonex.community.view.NineGridLayout;

public final class PostDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCircle;

  @NonNull
  public final ShapeableImageView circleIcon;

  /**
   * Lookups in bind search the whole tree under the root, not only its direct children. A view
   * nested inside a container like this one is still found by its own id.
   */
  @NonNull
  public final ConstraintLayout circleLayout;

  @NonNull
  public final NineGridLayout forwardImages;

  @NonNull
  public final LinearLayout forwardLayout;

  @NonNull
  public final NineGridLayout images;

  @NonNull
  public final TextView tvCircleDesc;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvForwardContent;

  @NonNull
  public final TextView tvForwardPostDeleted;

  @NonNull
  public final TextView tvForwardUser;

  @NonNull
  public final TextView tvHottest;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final CommunityUserView userView;

  /**
   * Nine of the parameters share the type TextView. Swapping two of them here or in the call in
   * bind would still compile but would wire fields to the wrong views, so the order must match the
   * field list.
   */
  private PostDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCircle, @NonNull ShapeableImageView circleIcon,
      @NonNull ConstraintLayout circleLayout, @NonNull NineGridLayout forwardImages,
      @NonNull LinearLayout forwardLayout, @NonNull NineGridLayout images,
      @NonNull TextView tvCircleDesc, @NonNull TextView tvCircleName,
      @NonNull TextView tvCommentCount, @NonNull TextView tvContent,
      @NonNull TextView tvForwardContent, @NonNull TextView tvForwardPostDeleted,
      @NonNull TextView tvForwardUser, @NonNull TextView tvHottest, @NonNull TextView tvNewest,
      @NonNull CommunityUserView userView) {
    this.rootView = rootView;
    this.btnCircle = btnCircle;
    this.circleIcon = circleIcon;
    this.circleLayout = circleLayout;
    this.forwardImages = forwardImages;
    this.forwardLayout = forwardLayout;
    this.images = images;
    this.tvCircleDesc = tvCircleDesc;
    this.tvCircleName = tvCircleName;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvForwardContent = tvForwardContent;
    this.tvForwardPostDeleted = tvForwardPostDeleted;
    this.tvForwardUser = tvForwardUser;
    this.tvHottest = tvHottest;
    this.tvNewest = tvNewest;
    this.userView = userView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned unattached, and its XML layout attributes have no
   * container to build params from until it is added somewhere.
   */
  @NonNull
  public static PostDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView by hand gives the root params from
    // parent while leaving attachment to the caller. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.post_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The sixteen checks run in the order written, and the first failure ends the search. If both
    // tvForwardUser and userView are missing, the message names tvForwardUser, and the views
    // already found are discarded.
    missingId: {
      id = R.id.btnCircle;
      MaterialButton btnCircle = ViewBindings.findChildViewById(rootView, id);
      if (btnCircle == null) {
        break missingId;
      }

      id = R.id.circleIcon;
      ShapeableImageView circleIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.circleLayout;
      ConstraintLayout circleLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleLayout == null) {
        break missingId;
      }

      id = R.id.forwardImages;
      NineGridLayout forwardImages = ViewBindings.findChildViewById(rootView, id);
      if (forwardImages == null) {
        break missingId;
      }

      id = R.id.forwardLayout;
      LinearLayout forwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (forwardLayout == null) {
        break missingId;
      }

      id = R.id.images;
      NineGridLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.tvCircleDesc;
      TextView tvCircleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleDesc == null) {
        break missingId;
      }

      id = R.id.tvCircleName;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvForwardContent;
      TextView tvForwardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardContent == null) {
        break missingId;
      }

      id = R.id.tvForwardPostDeleted;
      TextView tvForwardPostDeleted = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardPostDeleted == null) {
        break missingId;
      }

      id = R.id.tvForwardUser;
      TextView tvForwardUser = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardUser == null) {
        break missingId;
      }

      id = R.id.tvHottest;
      TextView tvHottest = ViewBindings.findChildViewById(rootView, id);
      if (tvHottest == null) {
        break missingId;
      }

      id = R.id.tvNewest;
      TextView tvNewest = ViewBindings.findChildViewById(rootView, id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.userView;
      CommunityUserView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all sixteen lookups succeed. The argument
      // order must mirror the constructor's.
      return new PostDetailHeaderBinding((LinearLayout) rootView, btnCircle, circleIcon,
          circleLayout, forwardImages, forwardLayout, images, tvCircleDesc, tvCircleName,
          tvCommentCount, tvContent, tvForwardContent, tvForwardPostDeleted, tvForwardUser,
          tvHottest, tvNewest, userView);
    }
    // The id reaching this line is the first missing child in check order. Its resource name is
    // appended so the message identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
