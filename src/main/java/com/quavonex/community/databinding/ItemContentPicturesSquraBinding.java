package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.community.R;

public final class ItemContentPicturesSquraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView itemContentPicture;

  private ItemContentPicturesSquraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView itemContentPicture) {
    this.rootView = rootView;
    this.itemContentPicture = itemContentPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentPicturesSquraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentPicturesSquraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand below keeps one path for both cases.
    // When attachToParent is false, the returned root has no parent yet, and whoever holds it must
    // add it.
    View root = inflater.inflate(R.layout.item_content_pictures_squra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentPicturesSquraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_content_picture;
      ShapeableImageView itemContentPicture = ViewBindings.findChildViewById(rootView, id);
      if (itemContentPicture == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after the child lookup succeeds. A root of any
      // other class fails with a ClassCastException, not with the missing-view message.
      return new ItemContentPicturesSquraBinding((ConstraintLayout) rootView, itemContentPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
