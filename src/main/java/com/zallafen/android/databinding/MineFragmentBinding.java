/*
 * Binds the mine_fragment layout, whose root is a SmartRefreshLayout, and exposes 24 of its views
 * as public final fields. Both inflate overloads hand the inflated tree to bind, which looks up 23
 * children one by one in a fixed order inside a labeled block and throws on the first one missing.
 * The refreshLayout field is never looked up; bind fills it with the root itself, so it and
 * getRoot return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * The view under ivAvatar must be a CircleImageView, because the lookup in bind is assigned
   * straight to this type.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivSettings;

  /**
   * Declared as a plain View, so any view class under messageDot satisfies the lookup, and callers
   * get only View members.
   */
  @NonNull
  public final View messageDot;

  @NonNull
  public final LinearLayout myPointLayout;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView order2;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final LinearLayout profileLayout;

  /**
   * Same object as the root; it has no id lookup and no missing-view case.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCollected;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvManageDownload;

  @NonNull
  public final TextView tvMyCoin;

  @NonNull
  public final TextView tvMyCourse;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvStaffService;

  @NonNull
  public final TextView wechat;

  @NonNull
  public final TextView wechat2;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final ConstraintLayout wechatSubscribe;

  /**
   * Receives views that bind has already resolved and checked; it does no checks itself, and being
   * private it is reached only through bind.
   */
  private MineFragmentBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView image,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivNotification,
      @NonNull ImageView ivSettings, @NonNull View messageDot, @NonNull LinearLayout myPointLayout,
      @NonNull TextView order, @NonNull TextView order2, @NonNull ImageView orderIcon,
      @NonNull ConstraintLayout orderLayout, @NonNull LinearLayout profileLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View topView,
      @NonNull TextView tvCollected, @NonNull TextView tvFeedback,
      @NonNull TextView tvManageDownload, @NonNull TextView tvMyCoin, @NonNull TextView tvMyCourse,
      @NonNull TextView tvNickname, @NonNull TextView tvStaffService, @NonNull TextView wechat,
      @NonNull TextView wechat2, @NonNull ImageView wechatIcon,
      @NonNull ConstraintLayout wechatSubscribe) {
    this.rootView = rootView;
    this.image = image;
    this.ivAvatar = ivAvatar;
    this.ivNotification = ivNotification;
    this.ivSettings = ivSettings;
    this.messageDot = messageDot;
    this.myPointLayout = myPointLayout;
    this.order = order;
    this.order2 = order2;
    this.orderIcon = orderIcon;
    this.orderLayout = orderLayout;
    this.profileLayout = profileLayout;
    this.refreshLayout = refreshLayout;
    this.topView = topView;
    this.tvCollected = tvCollected;
    this.tvFeedback = tvFeedback;
    this.tvManageDownload = tvManageDownload;
    this.tvMyCoin = tvMyCoin;
    this.tvMyCourse = tvMyCourse;
    this.tvNickname = tvNickname;
    this.tvStaffService = tvStaffService;
    this.wechat = wechat;
    this.wechat2 = wechat2;
    this.wechatIcon = wechatIcon;
    this.wechatSubscribe = wechatSubscribe;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, so the caller sizes the
    // view when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the SmartRefreshLayout itself, which bind casts;
    // with true it would return the parent instead.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    // The block reaches its return only if every lookup succeeds; any break skips the return and
    // falls through to the throw after the block.
    missingId: {
      id = R.id.image;
      // The lookup is generic, so each assignment casts to the declared type; a view of another
      // class under this id throws ClassCastException instead of breaking out.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.messageDot;
      View messageDot = ViewBindings.findChildViewById(rootView, id);
      if (messageDot == null) {
        break missingId;
      }

      id = R.id.myPointLayout;
      LinearLayout myPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (myPointLayout == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.order2;
      TextView order2 = ViewBindings.findChildViewById(rootView, id);
      if (order2 == null) {
        break missingId;
      }

      id = R.id.orderIcon;
      ImageView orderIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.orderLayout;
      ConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it has no missing-id case; a root of any
      // other class throws ClassCastException here, after the first eleven lookups have succeeded.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // id is set again before each lookup, so at a break it always names the view that was being
      // searched.
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvCollected;
      TextView tvCollected = ViewBindings.findChildViewById(rootView, id);
      if (tvCollected == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvManageDownload;
      TextView tvManageDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvManageDownload == null) {
        break missingId;
      }

      id = R.id.tvMyCoin;
      TextView tvMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoin == null) {
        break missingId;
      }

      id = R.id.tvMyCourse;
      TextView tvMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCourse == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvStaffService;
      TextView tvStaffService = ViewBindings.findChildViewById(rootView, id);
      if (tvStaffService == null) {
        break missingId;
      }

      id = R.id.wechat;
      TextView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat2;
      TextView wechat2 = ViewBindings.findChildViewById(rootView, id);
      if (wechat2 == null) {
        break missingId;
      }

      id = R.id.wechatIcon;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.wechatSubscribe;
      ConstraintLayout wechatSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (wechatSubscribe == null) {
        break missingId;
      }

      // Reached only when all 23 lookups have succeeded; the root cast here repeats the one made
      // for refreshLayout, so both fields refer to the same view.
      return new MineFragmentBinding((SmartRefreshLayout) rootView, image, ivAvatar, ivNotification,
          ivSettings, messageDot, myPointLayout, order, order2, orderIcon, orderLayout,
          profileLayout, refreshLayout, topView, tvCollected, tvFeedback, tvManageDownload,
          tvMyCoin, tvMyCourse, tvNickname, tvStaffService, wechat, wechat2, wechatIcon,
          wechatSubscribe);
    }
    // Example: if only tvMyCoin is absent, the lookups through tvManageDownload succeed, id is
    // R.id.tvMyCoin at the break, and the message ends with that resource's name; the views after
    // it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so that is the type a caller sees when
    // the layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
