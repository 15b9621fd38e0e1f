package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.community.R;

public final class ItemContentPicturesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView itemContentPicture;

  private ItemContentPicturesBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView itemContentPicture) {
    this.rootView = rootView;
    this.itemContentPicture = itemContentPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_content_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentPicturesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_content_picture;
      ShapeableImageView itemContentPicture = ViewBindings.findChildViewById(rootView, id);
      if (itemContentPicture == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout. Calling bind on any other
      // root fails here with a ClassCastException, even though the child was found.
      return new ItemContentPicturesBinding((FrameLayout) rootView, itemContentPicture);
    }
    // getResourceName turns the int id into its resource name. The exception therefore names the
    // missing view, for example an entry ending in id/item_content_picture, rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
