/*
 * Binds the views of a live catalog section row: a ConstraintLayout root with an image frame, a
 * download area with circular progress, state image and status text, and index, status, status
 * icon, time, title and type views. Its field set matches ItemCatalogRootSectionBinding except for
 * the added section index text view. inflate builds the tree and passes the root to bind, which
 * resolves each child by id in a fixed order, reuses the root as the section container, and builds
 * the binding only when all thirteen references are in hand. The first view not found aborts the
 * binding with an exception naming it.
 */
package com.zallafen.android.databinding;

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

import com.zallafen.android.R;

/**
 * A view binding class for the layout file {@code res/layout/item_catalog_section_live.xml}.
 */
public final class ItemCatalogSectionLiveBinding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imageLayout;

  /**
   * The same object as the root view; bind takes it from the root without a search, so it is never
   * the view reported missing.
   */
  @NonNull
  public final ConstraintLayout itemCatalogSection;

  @NonNull
  public final ImageView itemCatalogSectionDownload;

  /**
   * A nested ConstraintLayout found among the root's descendants, required like every other child.
   */
  @NonNull
  public final ConstraintLayout itemCatalogSectionDownloadLayout;

  @NonNull
  public final CircleProgressView itemCatalogSectionDownloadProgress;

  @NonNull
  public final ImageView itemCatalogSectionDownloadStateImage;

  @NonNull
  public final TextView itemCatalogSectionDownloadStatus;

  /**
   * The one view this row has beyond the root section row; a layout without
   * item_catalog_section_index fails bind at that lookup.
   */
  @NonNull
  public final TextView itemCatalogSectionIndex;

  @NonNull
  public final TextView itemCatalogSectionStatus;

  @NonNull
  public final ImageView itemCatalogSectionStatusIcon;

  @NonNull
  public final TextView itemCatalogSectionTime;

  @NonNull
  public final TextView itemCatalogSectionTitle;

  @NonNull
  public final TextView itemCatalogSectionType;

  private ItemCatalogSectionLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imageLayout, @NonNull ConstraintLayout itemCatalogSection,
      @NonNull ImageView itemCatalogSectionDownload,
      @NonNull ConstraintLayout itemCatalogSectionDownloadLayout,
      @NonNull CircleProgressView itemCatalogSectionDownloadProgress,
      @NonNull ImageView itemCatalogSectionDownloadStateImage,
      @NonNull TextView itemCatalogSectionDownloadStatus,
      @NonNull TextView itemCatalogSectionIndex, @NonNull TextView itemCatalogSectionStatus,
      @NonNull ImageView itemCatalogSectionStatusIcon, @NonNull TextView itemCatalogSectionTime,
      @NonNull TextView itemCatalogSectionTitle, @NonNull TextView itemCatalogSectionType) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.itemCatalogSection = itemCatalogSection;
    this.itemCatalogSectionDownload = itemCatalogSectionDownload;
    this.itemCatalogSectionDownloadLayout = itemCatalogSectionDownloadLayout;
    this.itemCatalogSectionDownloadProgress = itemCatalogSectionDownloadProgress;
    this.itemCatalogSectionDownloadStateImage = itemCatalogSectionDownloadStateImage;
    this.itemCatalogSectionDownloadStatus = itemCatalogSectionDownloadStatus;
    this.itemCatalogSectionIndex = itemCatalogSectionIndex;
    this.itemCatalogSectionStatus = itemCatalogSectionStatus;
    this.itemCatalogSectionStatusIcon = itemCatalogSectionStatusIcon;
    this.itemCatalogSectionTime = itemCatalogSectionTime;
    this.itemCatalogSectionTitle = itemCatalogSectionTitle;
    this.itemCatalogSectionType = itemCatalogSectionType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogSectionLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogSectionLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params, while attach stays false
    // so the returned view is the layout root and not the parent. If attachToParent is true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_catalog_section_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogSectionLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out here with id still holding that view's id, so the code after
    // the block can name it; passing through all checks reaches the return.
    missingId: {
      // imageLayout is checked first, so when several views are absent the message names
      // R.id.imageLayout and nothing later.
      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups: a non-ConstraintLayout root throws ClassCastException
      // only once imageLayout has been found, otherwise the missing-view exception comes first.
      ConstraintLayout itemCatalogSection = (ConstraintLayout) rootView;

      id = R.id.item_catalog_section_download;
      ImageView itemCatalogSectionDownload = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionDownload == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_download_layout;
      ConstraintLayout itemCatalogSectionDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionDownloadLayout == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_download_progress;
      CircleProgressView itemCatalogSectionDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionDownloadProgress == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_download_state_image;
      ImageView itemCatalogSectionDownloadStateImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionDownloadStateImage == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_download_status;
      TextView itemCatalogSectionDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionDownloadStatus == null) {
        break missingId;
      }

      // Checked after the download status and before the section status, so with both the index
      // and the status absent, only item_catalog_section_index is reported.
      id = R.id.item_catalog_section_index;
      TextView itemCatalogSectionIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionIndex == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_status;
      TextView itemCatalogSectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionStatus == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_status_icon;
      ImageView itemCatalogSectionStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionStatusIcon == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_time;
      TextView itemCatalogSectionTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionTime == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_title;
      TextView itemCatalogSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionTitle == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_type;
      TextView itemCatalogSectionType = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionType == null) {
        break missingId;
      }

      // Reached only when all twelve searched views exist; the root is cast again for the private
      // field, so it and itemCatalogSection are the same object.
      return new ItemCatalogSectionLiveBinding((ConstraintLayout) rootView, imageLayout,
          itemCatalogSection, itemCatalogSectionDownload, itemCatalogSectionDownloadLayout,
          itemCatalogSectionDownloadProgress, itemCatalogSectionDownloadStateImage,
          itemCatalogSectionDownloadStatus, itemCatalogSectionIndex, itemCatalogSectionStatus,
          itemCatalogSectionStatusIcon, itemCatalogSectionTime, itemCatalogSectionTitle,
          itemCatalogSectionType);
    }
    // For example, a missing item_catalog_section_type leaves id at
    // R.id.item_catalog_section_type, and getResourceName gives its package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
