/*
 * Wraps the item_catalog_section layout, a ConstraintLayout row with a title, duration, price and
 * free labels, and a download area. The download area holds an image, a circular progress view and
 * a status text. inflate builds the tree and passes it to bind. bind resolves eight children by
 * id, while the root itself fills a ninth field. Every reference is final, so the binding offers
 * fixed, typed handles and no other state.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.grabner.circleprogress.CircleProgressView;

import com.zallafen.android.R;

public final class ItemCatalogSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout imageLayout;

  /**
   * itemCatalogSection and the private rootView refer to the same view object. getRoot and this
   * field return one instance.
   */
  @NonNull
  public final ConstraintLayout itemCatalogSection;

  @NonNull
  public final ImageView itemCatalogSectionDownloadImage;

  @NonNull
  public final ConstraintLayout itemCatalogSectionDownloadLayout;

  @NonNull
  public final CircleProgressView itemCatalogSectionDownloadProgress;

  @NonNull
  public final TextView itemCatalogSectionDownloadStatus;

  @NonNull
  public final TextView itemCatalogSectionDuration;

  @NonNull
  public final TextView itemCatalogSectionFree;

  @NonNull
  public final TextView itemCatalogSectionPrice;

  @NonNull
  public final TextView itemCatalogSectionTitle;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so no field is null.
   */
  private ItemCatalogSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout imageLayout, @NonNull ConstraintLayout itemCatalogSection,
      @NonNull ImageView itemCatalogSectionDownloadImage,
      @NonNull ConstraintLayout itemCatalogSectionDownloadLayout,
      @NonNull CircleProgressView itemCatalogSectionDownloadProgress,
      @NonNull TextView itemCatalogSectionDownloadStatus,
      @NonNull TextView itemCatalogSectionDuration, @NonNull TextView itemCatalogSectionFree,
      @NonNull TextView itemCatalogSectionPrice, @NonNull TextView itemCatalogSectionTitle) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.itemCatalogSection = itemCatalogSection;
    this.itemCatalogSectionDownloadImage = itemCatalogSectionDownloadImage;
    this.itemCatalogSectionDownloadLayout = itemCatalogSectionDownloadLayout;
    this.itemCatalogSectionDownloadProgress = itemCatalogSectionDownloadProgress;
    this.itemCatalogSectionDownloadStatus = itemCatalogSectionDownloadStatus;
    this.itemCatalogSectionDuration = itemCatalogSectionDuration;
    this.itemCatalogSectionFree = itemCatalogSectionFree;
    this.itemCatalogSectionPrice = itemCatalogSectionPrice;
    this.itemCatalogSectionTitle = itemCatalogSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false. The parent, when present, only determines the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_catalog_section, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // imageLayout is checked first. If it and later views are all missing, imageLayout is the
      // one reported.
      id = R.id.imageLayout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      // The root fills this field without any lookup or null check. A root that is not a
      // ConstraintLayout fails here with ClassCastException, before the remaining lookups run.
      ConstraintLayout itemCatalogSection = (ConstraintLayout) rootView;

      id = R.id.item_catalog_section_download_image;
      ImageView itemCatalogSectionDownloadImage = rootView.findViewById(id);
      if (itemCatalogSectionDownloadImage == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_download_layout;
      // This nested ConstraintLayout is looked up by id like any other child. Only the outer root
      // gets the direct cast above.
      ConstraintLayout itemCatalogSectionDownloadLayout = rootView.findViewById(id);
      if (itemCatalogSectionDownloadLayout == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_download_progress;
      // The generic lookup infers CircleProgressView from the assignment. A view with this id of
      // another class throws ClassCastException rather than being reported as missing.
      CircleProgressView itemCatalogSectionDownloadProgress = rootView.findViewById(id);
      if (itemCatalogSectionDownloadProgress == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_download_status;
      TextView itemCatalogSectionDownloadStatus = rootView.findViewById(id);
      if (itemCatalogSectionDownloadStatus == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_duration;
      TextView itemCatalogSectionDuration = rootView.findViewById(id);
      if (itemCatalogSectionDuration == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_free;
      TextView itemCatalogSectionFree = rootView.findViewById(id);
      if (itemCatalogSectionFree == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_price;
      TextView itemCatalogSectionPrice = rootView.findViewById(id);
      if (itemCatalogSectionPrice == null) {
        break missingId;
      }

      // This is the last check. Getting past it means all eight looked-up children exist.
      id = R.id.item_catalog_section_title;
      TextView itemCatalogSectionTitle = rootView.findViewById(id);
      if (itemCatalogSectionTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout again here. This cannot fail, because the cast above
      // already succeeded on the same object.
      return new ItemCatalogSectionBinding((ConstraintLayout) rootView, imageLayout,
          itemCatalogSection, itemCatalogSectionDownloadImage, itemCatalogSectionDownloadLayout,
          itemCatalogSectionDownloadProgress, itemCatalogSectionDownloadStatus,
          itemCatalogSectionDuration, itemCatalogSectionFree, itemCatalogSectionPrice,
          itemCatalogSectionTitle);
    }
    // The root cast above does not touch id, so id always names the lookup that actually failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
