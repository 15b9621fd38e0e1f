/*
 * View binding for the activity_custom_image_preview layout, wrapping a LinearLayout root with an
 * ImageView ivBack and a PhotoView. Both inflate overloads end in bind, which looks up the two
 * views in order. If either is missing, bind throws NullPointerException naming the first one not
 * found.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.quavonex.common.R;

public final class ActivityCustomImagePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PhotoView photoView;

  private ActivityCustomImagePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root. Attaching, when asked, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_custom_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomImagePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If ivBack is missing, the break happens with id equal to R.id.ivBack. photoView is then
    // never searched, and the message names ivBack's resource.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast to LinearLayout throws
      // ClassCastException if the layout root has another type.
      return new ActivityCustomImagePreviewBinding((LinearLayout) rootView, ivBack, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
