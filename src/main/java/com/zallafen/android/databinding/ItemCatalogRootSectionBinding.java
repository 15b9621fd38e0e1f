/*
 * Gives typed access to the views of a catalog section row: a ConstraintLayout root holding an
 * image frame, a download area with a circular progress view, a state image and a status text,
 * plus status, status icon, time, title and type views. inflate builds the tree and hands the root
 * to bind, which finds the children by id in a fixed order, uses the root itself as the section
 * container, and passes all twelve references to the private constructor. A binding is only
 * created when every lookup succeeds; otherwise bind throws with the name of the first absent
 * view.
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
 * A view binding class for the layout file {@code res/layout/item_catalog_root_section.xml}.
 */
public final class ItemCatalogRootSectionBinding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout imageLayout;

  /**
   * The same object as the root view, not a separately found child, so it is always present once
   * the root is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemCatalogSection;

  @NonNull
  public final ImageView itemCatalogSectionDownload;

  /**
   * A nested ConstraintLayout looked up among the root's descendants; bind needs it found by id
   * like any other child view.
   */
  @NonNull
  public final ConstraintLayout itemCatalogSectionDownloadLayout;

  @NonNull
  public final CircleProgressView itemCatalogSectionDownloadProgress;

  @NonNull
  public final ImageView itemCatalogSectionDownloadStateImage;

  @NonNull
  public final TextView itemCatalogSectionDownloadStatus;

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

  private ItemCatalogRootSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout imageLayout, @NonNull ConstraintLayout itemCatalogSection,
      @NonNull ImageView itemCatalogSectionDownload,
      @NonNull ConstraintLayout itemCatalogSectionDownloadLayout,
      @NonNull CircleProgressView itemCatalogSectionDownloadProgress,
      @NonNull ImageView itemCatalogSectionDownloadStateImage,
      @NonNull TextView itemCatalogSectionDownloadStatus,
      @NonNull TextView itemCatalogSectionStatus,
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
  public static ItemCatalogRootSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogRootSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attach stays false so the returned view
    // is the layout root rather than the parent. With attachToParent true the parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_catalog_root_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogRootSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break from this block leaves id naming the view
    // that failed; the code after the block turns that id into the error message.
    missingId: {
      // imageLayout is checked first, so if it and later views are all absent, only
      // R.id.imageLayout is named in the exception.
      id = R.id.imageLayout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // Taking the root as the section container happens between lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only after imageLayout was found; if
      // imageLayout is missing, the missing-view exception comes first.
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

      // Reached only when all eleven searched views were found; the root is cast again for the
      // private root field and so is the same object as itemCatalogSection.
      return new ItemCatalogRootSectionBinding((ConstraintLayout) rootView, imageLayout,
          itemCatalogSection, itemCatalogSectionDownload, itemCatalogSectionDownloadLayout,
          itemCatalogSectionDownloadProgress, itemCatalogSectionDownloadStateImage,
          itemCatalogSectionDownloadStatus, itemCatalogSectionStatus, itemCatalogSectionStatusIcon,
          itemCatalogSectionTime, itemCatalogSectionTitle, itemCatalogSectionType);
    }
    // For example, a missing item_catalog_section_time leaves id at
    // R.id.item_catalog_section_time, and getResourceName yields its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
