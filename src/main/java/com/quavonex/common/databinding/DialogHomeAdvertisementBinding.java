/*
 * Inflates the dialog_home_advertisement layout and binds a CheckBox, a RoundedImageView, an
 * ImageView and a TextView, plus its FrameLayout root. bind looks up the four children by ID in
 * order and throws for the first missing one. The root field is not looked up: it is the bound
 * root view itself, so root and getRoot return the same FrameLayout.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * All fields are assigned once in the private constructor, which runs only after every lookup in
 * bind succeeds.
 */
public final class DialogHomeAdvertisementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds the same object as rootView; bind casts the passed view instead of searching for a child
   * with this ID.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvCountDown;

  private DialogHomeAdvertisementBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkBox, @NonNull RoundedImageView image, @NonNull ImageView ivClose,
      @NonNull FrameLayout root, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.image = image;
    this.ivClose = ivClose;
    this.root = root;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Same object as the public root field.
    return rootView;
  }

  @NonNull
  public static DialogHomeAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView below, never through the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_home_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeAdvertisementBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // A break leaves the block with id set to the failed lookup; falling through every lookup
    // reaches the return.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Cast before tvCountDown is looked up. A top view that is not a FrameLayout therefore
      // throws ClassCastException here, ahead of any missing-view report for tvCountDown.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // The same cast rootView is passed twice, once as the getRoot value and once as the root
      // field.
      return new DialogHomeAdvertisementBinding((FrameLayout) rootView, checkBox, image, ivClose,
          root, tvCountDown);
    }
    // Only the first missing ID in lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
