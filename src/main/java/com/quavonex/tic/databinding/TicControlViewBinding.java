/*
 * Binds the tic_control_view layout, which is inflated straight into a parent the caller supplies
 * instead of having a root of its own. inflate adds the layout's views to that parent and then
 * calls bind on the parent. As a result, getRoot returns the parent, and the seven fields are its
 * descendants. bind can also be called on any view that already contains these IDs.
 */
package com.quavonex.tic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.tic.R;

public final class TicControlViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the views were inflated into; bind does
   * no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout inputLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDanmakuSwitch;

  @NonNull
  public final ImageView ivScreenMode;

  @NonNull
  public final ImageView ivShare;

  private TicControlViewBinding(@NonNull View rootView, @NonNull LinearLayout bottomBar,
      @NonNull EditText etInput, @NonNull FrameLayout inputLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivDanmakuSwitch, @NonNull ImageView ivScreenMode,
      @NonNull ImageView ivShare) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.etInput = etInput;
    this.inputLayout = inputLayout;
    this.ivBack = ivBack;
    this.ivDanmakuSwitch = ivDanmakuSwitch;
    this.ivScreenMode = ivScreenMode;
    this.ivShare = ivShare;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, there is no overload without a parent, because the layout's
   * views need a container to land in.
   */
  @NonNull
  public static TicControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here,
    // before inflate is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches, so the layout's views become
    // children of parent; the returned view is ignored.
    inflater.inflate(R.layout.tic_control_view, parent);
    // bind runs on the parent, so the lookups search everything under it, including views the
    // parent already held.
    return bind(parent);
  }

  @NonNull
  public static TicControlViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the first missing ID in the order bottomBar, etInput, inputLayout,
    // ivBack, ivDanmakuSwitch, ivScreenMode, ivShare.
    missingId: {
      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      FrameLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDanmakuSwitch;
      ImageView ivDanmakuSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivDanmakuSwitch == null) {
        break missingId;
      }

      id = R.id.ivScreenMode;
      ImageView ivScreenMode = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenMode == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // rootView is passed uncast, so a root of any View type is accepted.
      return new TicControlViewBinding(rootView, bottomBar, etInput, inputLayout, ivBack,
          ivDanmakuSwitch, ivScreenMode, ivShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
