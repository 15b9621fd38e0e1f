/*
 * Holds typed references to the views of the circle detail layout. Callers use one of the inflate
 * methods or pass an already inflated view to bind, and both routes end in bind, which looks up
 * fourteen child views by id and then calls the private constructor. If any lookup fails, bind
 * throws instead of returning a partly filled binding, so every public field of a returned
 * instance is non-null. getRoot hands back the ConstraintLayout the views were found in.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.community.R;
import com.quavonex.community.view.FollowButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCircleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnHottest;

  @NonNull
  public final TextView btnNewest;

  @NonNull
  public final ShapeableImageView circleIcon;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final ImageView header;

  @NonNull
  public final View helper;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCircleDesc;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvFollowCount;

  /**
   * Private so that bind is the only way to build an instance; it stores the references as given
   * and does no checking of its own.
   */
  private ActivityCircleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnHottest,
      @NonNull TextView btnNewest, @NonNull ShapeableImageView circleIcon,
      @NonNull FollowButton followButton, @NonNull ImageView header, @NonNull View helper,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout tabLayout,
      @NonNull View topView, @NonNull TextView tvCircleDesc, @NonNull TextView tvCircleName,
      @NonNull TextView tvFollowCount) {
    this.rootView = rootView;
    this.btnHottest = btnHottest;
    this.btnNewest = btnNewest;
    this.circleIcon = circleIcon;
    this.followButton = followButton;
    this.header = header;
    this.helper = helper;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.tvCircleDesc = tvCircleDesc;
    this.tvCircleName = tvCircleName;
    this.tvFollowCount = tvFollowCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it; attaching
    // is always false here and is done by hand below, so bind sees the layout's own root either
    // way.
    View root = inflater.inflate(R.layout.activity_circle_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id naming the
    // first view that was not found; for example, if btnHottest exists but btnNewest does not, the
    // exception below names btnNewest.
    missingId: {
      id = R.id.btnHottest;
      // findChildViewById searches under rootView and returns null rather than throwing when
      // nothing matches.
      TextView btnHottest = ViewBindings.findChildViewById(rootView, id);
      if (btnHottest == null) {
        break missingId;
      }

      id = R.id.btnNewest;
      TextView btnNewest = ViewBindings.findChildViewById(rootView, id);
      if (btnNewest == null) {
        break missingId;
      }

      id = R.id.circleIcon;
      ShapeableImageView circleIcon = ViewBindings.findChildViewById(rootView, id);
      if (circleIcon == null) {
        break missingId;
      }

      id = R.id.followButton;
      FollowButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.helper;
      View helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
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

      id = R.id.tvFollowCount;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root view is not a ConstraintLayout.
      return new ActivityCircleDetailBinding((ConstraintLayout) rootView, btnHottest, btnNewest,
          circleIcon, followButton, header, helper, ivBack, recyclerView, refreshLayout, tabLayout,
          topView, tvCircleDesc, tvCircleName, tvFollowCount);
    }
    // Turns the numeric id into its resource name so the message tells which view is absent from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
