/*
 * View binding for the activity_download_manager layout, holding ten child views under a
 * LinearLayout root. Among them are a downloadingLayout ConstraintLayout with its progress bar,
 * status, count, title and size TextViews, a back ImageView and a RecyclerView. Both inflate
 * overloads lead to bind, which resolves each view once in a fixed order and passes them to the
 * private constructor. If a view cannot be found, bind instead throws a NullPointerException
 * naming the first missing ID. The fields are final, so callers read the same view objects for the
 * life of the binding.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;

public final class ActivityDownloadManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout downloadingLayout;

  @NonNull
  public final ProgressBar downloadingProgress;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvDownloadedSize;

  @NonNull
  public final TextView tvDownloadingCount;

  @NonNull
  public final TextView tvDownloadingStatus;

  @NonNull
  public final TextView tvDownloadingTitle;

  /**
   * Private so that instances come only from bind, which has already rejected null for each view.
   * The argument order here matches the order used in that call.
   */
  private ActivityDownloadManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout downloadingLayout, @NonNull ProgressBar downloadingProgress,
      @NonNull ImageView iv, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView tv, @NonNull TextView tvDownloadedSize, @NonNull TextView tvDownloadingCount,
      @NonNull TextView tvDownloadingStatus, @NonNull TextView tvDownloadingTitle) {
    this.rootView = rootView;
    this.downloadingLayout = downloadingLayout;
    this.downloadingProgress = downloadingProgress;
    this.iv = iv;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tv = tv;
    this.tvDownloadedSize = tvDownloadedSize;
    this.tvDownloadingCount = tvDownloadingCount;
    this.tvDownloadingStatus = tvDownloadingStatus;
    this.tvDownloadingTitle = tvDownloadingTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it.
    // bind then receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_download_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step first stores the next ID in id and then looks it up, so a break out of this block
    // leaves id at the view that was missing. For instance, a layout without downloadingProgress
    // stops here with id equal to R.id.downloadingProgress, and the eight lookups after it are
    // skipped.
    missingId: {
      id = R.id.downloadingLayout;
      // The declared type on the left decides the cast applied to the found view. A view of a
      // different class under this ID fails with ClassCastException rather than the missing-ID
      // error.
      ConstraintLayout downloadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadingLayout == null) {
        break missingId;
      }

      id = R.id.downloadingProgress;
      ProgressBar downloadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadingProgress == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvDownloadedSize;
      TextView tvDownloadedSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadedSize == null) {
        break missingId;
      }

      id = R.id.tvDownloadingCount;
      TextView tvDownloadingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingCount == null) {
        break missingId;
      }

      id = R.id.tvDownloadingStatus;
      TextView tvDownloadingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingStatus == null) {
        break missingId;
      }

      id = R.id.tvDownloadingTitle;
      TextView tvDownloadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded, so the unchecked cast of rootView to LinearLayout is the last
      // point of failure.
      return new ActivityDownloadManagerBinding((LinearLayout) rootView, downloadingLayout,
          downloadingProgress, iv, ivBack, recyclerView, tv, tvDownloadedSize, tvDownloadingCount,
          tvDownloadingStatus, tvDownloadingTitle);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
