/*
 * Inflates the custom_dialog_share_poster layout and holds typed references to seventeen views
 * inside it, plus its LinearLayout root. Creation always ends in bind: both inflate overloads
 * produce a root view and hand it to bind. bind finds each child by resource ID in a fixed order
 * and stops at the first one that is absent. It passes the found views to the private constructor
 * only when all of them exist. After construction the fields never change, so a caller can read
 * any of them without a null check for as long as it keeps the binding.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.common.R;

/**
 * Every instance comes from bind, so every public field refers to a view inside the tree returned
 * by getRoot.
 */
public final class CustomDialogSharePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivCourseCover;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final MaterialCardView postLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView tv;

  /**
   * Typed as a plain View rather than TextView, so bind accepts any widget with this ID. Code that
   * wants to set text on it must cast it first.
   */
  @NonNull
  public final View tvCourseIntroduce;

  @NonNull
  public final TextView tvCoursePrice;

  @NonNull
  public final TextView tvCoursePurchasedCount;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvSavePoster;

  @NonNull
  public final TextView tvShareToCircle;

  @NonNull
  public final TextView tvShareToQq;

  @NonNull
  public final TextView tvShareToQzone;

  @NonNull
  public final TextView tvShareToWeichat;

  /**
   * Also a plain View, so the lookup only checks that the ID exists, not what kind of widget
   * carries it.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned
   * non-null.
   */
  private CustomDialogSharePosterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShapeableImageView ivCourseCover, @NonNull ImageView ivQRCode,
      @NonNull MaterialCardView postLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView tv, @NonNull View tvCourseIntroduce, @NonNull TextView tvCoursePrice,
      @NonNull TextView tvCoursePurchasedCount, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvSavePoster, @NonNull TextView tvShareToCircle,
      @NonNull TextView tvShareToQq, @NonNull TextView tvShareToQzone,
      @NonNull TextView tvShareToWeichat, @NonNull View view) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCourseCover = ivCourseCover;
    this.ivQRCode = ivQRCode;
    this.postLayout = postLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.tv = tv;
    this.tvCourseIntroduce = tvCourseIntroduce;
    this.tvCoursePrice = tvCoursePrice;
    this.tvCoursePurchasedCount = tvCoursePurchasedCount;
    this.tvCourseTitle = tvCourseTitle;
    this.tvSavePoster = tvSavePoster;
    this.tvShareToCircle = tvShareToCircle;
    this.tvShareToQq = tvShareToQq;
    this.tvShareToQzone = tvShareToQzone;
    this.tvShareToWeichat = tvShareToWeichat;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received and cast to LinearLayout, not a copy or a
    // wrapper.
    return rootView;
  }

  @NonNull
  public static CustomDialogSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root has no parent, so the caller has to
    // place it somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the parent is only used to build layout params. When
    // attachToParent is true the view is added by the explicit addView below. In that case parent
    // must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_dialog_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogSharePosterBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Each lookup either succeeds and falls through to the next, or breaks out with id still
    // holding the failed ID. Only the return at the end leaves the block without reaching the
    // throw.
    missingId: {
      id = R.id.ivClose;
      // The found view is cast to the declared type at assignment. If the ID belongs to a view of
      // another class, this throws ClassCastException instead of taking the missing-view path.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCourseCover;
      ShapeableImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.postLayout;
      MaterialCardView postLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLayout == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvCourseIntroduce;
      View tvCourseIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseIntroduce == null) {
        break missingId;
      }

      id = R.id.tvCoursePrice;
      TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePrice == null) {
        break missingId;
      }

      id = R.id.tvCoursePurchasedCount;
      TextView tvCoursePurchasedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePurchasedCount == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // From here the resource IDs use underscore names while the fields stay camelCase, so a
      // renamed ID must be changed here and in the layout.
      id = R.id.tv_save_poster;
      TextView tvSavePoster = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePoster == null) {
        break missingId;
      }

      id = R.id.tv_share_to_circle;
      TextView tvShareToCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToCircle == null) {
        break missingId;
      }

      id = R.id.tv_share_to_qq;
      TextView tvShareToQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToQq == null) {
        break missingId;
      }

      id = R.id.tv_share_to_qzone;
      TextView tvShareToQzone = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToQzone == null) {
        break missingId;
      }

      id = R.id.tv_share_to_weichat;
      TextView tvShareToWeichat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToWeichat == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout, even
      // when all seventeen children were found.
      return new CustomDialogSharePosterBinding((LinearLayout) rootView, ivClose, ivCourseCover,
          ivQRCode, postLayout, text1, text2, tv, tvCourseIntroduce, tvCoursePrice,
          tvCoursePurchasedCount, tvCourseTitle, tvSavePoster, tvShareToCircle, tvShareToQq,
          tvShareToQzone, tvShareToWeichat, view);
    }
    // Example: if ivClose exists but ivCourseCover does not, the block breaks with id set to
    // R.id.ivCourseCover. The message then ends with that ID's full resource name. Only the first
    // missing view in lookup order is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
