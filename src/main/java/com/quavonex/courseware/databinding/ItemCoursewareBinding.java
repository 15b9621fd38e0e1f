/*
 * Binds the item_courseware layout, a ConstraintLayout holding ten required child views: one
 * FrameLayout, one CircleProgressView from the circleprogress library, four ImageViews and four
 * TextViews. inflate creates the tree and hands its root to bind, which resolves the children by
 * id in a fixed order. If every view is found, they are wrapped in one instance exposed through
 * public final fields. Otherwise bind throws a NullPointerException naming the first id that
 * failed. Nothing here sets text, images or progress; callers do that through the fields.
 */
package com.quavonex.courseware.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import com.quavonex.courseware.R;

public final class ItemCoursewareBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final CircleProgressView itemCatalogSectionDownloadProgress;

  @NonNull
  public final ImageView itemCatalogSectionDownloadStateImage;

  @NonNull
  public final ImageView itemCoursewareDownload;

  @NonNull
  public final TextView itemCoursewareDownloadError;

  @NonNull
  public final TextView itemCoursewareDownloaded;

  @NonNull
  public final TextView itemCoursewareFileName;

  @NonNull
  public final TextView itemCoursewareFileSize;

  @NonNull
  public final ImageView itemCoursewareFileType;

  @NonNull
  public final ImageView itemCoursewareShare;

  private ItemCoursewareBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imageLayout,
      @NonNull CircleProgressView itemCatalogSectionDownloadProgress,
      @NonNull ImageView itemCatalogSectionDownloadStateImage,
      @NonNull ImageView itemCoursewareDownload, @NonNull TextView itemCoursewareDownloadError,
      @NonNull TextView itemCoursewareDownloaded, @NonNull TextView itemCoursewareFileName,
      @NonNull TextView itemCoursewareFileSize, @NonNull ImageView itemCoursewareFileType,
      @NonNull ImageView itemCoursewareShare) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.itemCatalogSectionDownloadProgress = itemCatalogSectionDownloadProgress;
    this.itemCatalogSectionDownloadStateImage = itemCatalogSectionDownloadStateImage;
    this.itemCoursewareDownload = itemCoursewareDownload;
    this.itemCoursewareDownloadError = itemCoursewareDownloadError;
    this.itemCoursewareDownloaded = itemCoursewareDownloaded;
    this.itemCoursewareFileName = itemCoursewareFileName;
    this.itemCoursewareFileSize = itemCoursewareFileSize;
    this.itemCoursewareFileType = itemCoursewareFileType;
    this.itemCoursewareShare = itemCoursewareShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursewareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while still returning
    // the row root itself for bind. attachToParent true requires a non-null parent, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_courseware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursewareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Each lookup overwrites id before its null test, so at a break id holds the first absent view
    // in this order. For example, if imageLayout and the progress view are found but
    // item_catalog_section_download_state_image is not, the third check breaks with that id, and
    // the last seven views are never looked up.
    missingId: {
      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_download_progress;
      // findChildViewById is generic, so the cast to CircleProgressView happens at this
      // assignment. A view of another type under this id throws ClassCastException instead of
      // taking the missing-view path.
      CircleProgressView itemCatalogSectionDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionDownloadProgress == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_download_state_image;
      ImageView itemCatalogSectionDownloadStateImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionDownloadStateImage == null) {
        break missingId;
      }

      id = R.id.item_courseware_download;
      ImageView itemCoursewareDownload = ViewBindings.findChildViewById(rootView, id);
      if (itemCoursewareDownload == null) {
        break missingId;
      }

      id = R.id.item_courseware_download_error;
      TextView itemCoursewareDownloadError = ViewBindings.findChildViewById(rootView, id);
      if (itemCoursewareDownloadError == null) {
        break missingId;
      }

      id = R.id.item_courseware_downloaded;
      TextView itemCoursewareDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (itemCoursewareDownloaded == null) {
        break missingId;
      }

      id = R.id.item_courseware_file_name;
      TextView itemCoursewareFileName = ViewBindings.findChildViewById(rootView, id);
      if (itemCoursewareFileName == null) {
        break missingId;
      }

      id = R.id.item_courseware_file_size;
      TextView itemCoursewareFileSize = ViewBindings.findChildViewById(rootView, id);
      if (itemCoursewareFileSize == null) {
        break missingId;
      }

      id = R.id.item_courseware_file_type;
      ImageView itemCoursewareFileType = ViewBindings.findChildViewById(rootView, id);
      if (itemCoursewareFileType == null) {
        break missingId;
      }

      id = R.id.item_courseware_share;
      ImageView itemCoursewareShare = ViewBindings.findChildViewById(rootView, id);
      if (itemCoursewareShare == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root must be a ConstraintLayout, or the
      // cast throws.
      return new ItemCoursewareBinding((ConstraintLayout) rootView, imageLayout,
          itemCatalogSectionDownloadProgress, itemCatalogSectionDownloadStateImage,
          itemCoursewareDownload, itemCoursewareDownloadError, itemCoursewareDownloaded,
          itemCoursewareFileName, itemCoursewareFileSize, itemCoursewareFileType,
          itemCoursewareShare);
    }
    // getResourceName turns the int id into package:id/name text so the message names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
