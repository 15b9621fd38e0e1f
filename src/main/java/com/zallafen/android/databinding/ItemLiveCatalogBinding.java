/*
 * Binds the item_live_catalog row layout to typed fields: a ConstraintLayout root with a download
 * area (image, CircleProgressView and status text), an image container, a title frame and several
 * chapter TextViews. The inflate overloads build the view tree and pass it to bind. bind resolves
 * every child in a fixed order and stops at the first one missing. llSub is not looked up at all;
 * it reuses the root, so two fields point at the same view.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.grabner.circleprogress.CircleProgressView;

import com.zallafen.android.R;

public final class ItemLiveCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout that holds the download widgets below.
   */
  @NonNull
  public final ConstraintLayout downloadLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView itemCatalogSectionDownloadImage;

  /**
   * Progress view from the at.grabner circleprogress library; it is found by id like the framework
   * views, so the layout must declare it with that exact class or a subclass.
   */
  @NonNull
  public final CircleProgressView itemCatalogSectionDownloadProgress;

  @NonNull
  public final TextView itemCatalogSectionDownloadStatus;

  /**
   * Refers to the same object as rootView and getRoot, so changes made through either reach the
   * same view.
   */
  @NonNull
  public final ConstraintLayout llSub;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView tvChapterContent;

  @NonNull
  public final TextView tvChapterIndex;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterStatus;

  @NonNull
  public final TextView tvFreeWatch;

  @NonNull
  public final TextView tvVodState;

  /**
   * The argument order matches the order bind resolves views in, so adding a view means changing
   * the field, this signature and bind together.
   */
  private ItemLiveCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout downloadLayout, @NonNull LinearLayout imageLayout,
      @NonNull ImageView itemCatalogSectionDownloadImage,
      @NonNull CircleProgressView itemCatalogSectionDownloadProgress,
      @NonNull TextView itemCatalogSectionDownloadStatus, @NonNull ConstraintLayout llSub,
      @NonNull FrameLayout titleLayout, @NonNull TextView tvChapterContent,
      @NonNull TextView tvChapterIndex, @NonNull TextView tvChapterName,
      @NonNull TextView tvChapterStatus, @NonNull TextView tvFreeWatch,
      @NonNull TextView tvVodState) {
    this.rootView = rootView;
    this.downloadLayout = downloadLayout;
    this.imageLayout = imageLayout;
    this.itemCatalogSectionDownloadImage = itemCatalogSectionDownloadImage;
    this.itemCatalogSectionDownloadProgress = itemCatalogSectionDownloadProgress;
    this.itemCatalogSectionDownloadStatus = itemCatalogSectionDownloadStatus;
    this.llSub = llSub;
    this.titleLayout = titleLayout;
    this.tvChapterContent = tvChapterContent;
    this.tvChapterIndex = tvChapterIndex;
    this.tvChapterName = tvChapterName;
    this.tvChapterStatus = tvChapterStatus;
    this.tvFreeWatch = tvFreeWatch;
    this.tvVodState = tvVodState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the root; the explicit addView below does, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCatalogBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each lookup, so a break here leaves it holding the first missing
    // id in the checked order, starting with download_layout.
    missingId: {
      id = R.id.download_layout;
      ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_download_image;
      ImageView itemCatalogSectionDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionDownloadImage == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_download_progress;
      CircleProgressView itemCatalogSectionDownloadProgress =
          ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionDownloadProgress == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_download_status;
      TextView itemCatalogSectionDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionDownloadStatus == null) {
        break missingId;
      }

      // llSub is the root layout itself
      ConstraintLayout llSub = (ConstraintLayout) rootView;

      // The llSub cast above runs before these lookups, so a root of the wrong type throws
      // ClassCastException even when a later view such as tv_vod_state is also missing.
      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_chapter_content;
      TextView tvChapterContent = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterContent == null) {
        break missingId;
      }

      id = R.id.tv_chapter_index;
      TextView tvChapterIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterIndex == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_chapter_status;
      TextView tvChapterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterStatus == null) {
        break missingId;
      }

      id = R.id.tv_free_watch;
      TextView tvFreeWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeWatch == null) {
        break missingId;
      }

      id = R.id.tv_vod_state;
      TextView tvVodState = ViewBindings.findChildViewById(rootView, id);
      if (tvVodState == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llSub, which is why both fields refer to one
      // view.
      return new ItemLiveCatalogBinding((ConstraintLayout) rootView, downloadLayout, imageLayout,
          itemCatalogSectionDownloadImage, itemCatalogSectionDownloadProgress,
          itemCatalogSectionDownloadStatus, llSub, titleLayout, tvChapterContent, tvChapterIndex,
          tvChapterName, tvChapterStatus, tvFreeWatch, tvVodState);
    }
    // Only reached through a break; the id left by the failing step becomes a resource name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
