/*
 * Binds the chapter row of the catalog layout, whose FrameLayout root holds an icon, a living
 * indicator image, a node count, a title, a section status text and a LinearLayout. inflate builds
 * the tree and passes the root to bind, which takes the root itself as the chapter container and
 * looks up the six other views by id in a fixed order before calling the private constructor. Any
 * missing child stops the binding with an exception naming that child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

/**
 * A view binding class for the layout file {@code res/layout/item_catalog_chapter_new.xml}.
 */
public final class ItemCatalogChapterNewBinding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root view: bind takes it straight from the root rather than searching,
   * so it can never be the view reported as missing.
   */
  @NonNull
  public final FrameLayout itemCatalogChapter;

  @NonNull
  public final ImageView itemCatalogChapterIcon;

  @NonNull
  public final ImageView itemCatalogChapterLiving;

  @NonNull
  public final TextView itemCatalogChapterNodeCount;

  @NonNull
  public final TextView itemCatalogChapterTitle;

  @NonNull
  public final TextView itemCatalogSectionStatus;

  @NonNull
  public final LinearLayout ll;

  private ItemCatalogChapterNewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemCatalogChapter, @NonNull ImageView itemCatalogChapterIcon,
      @NonNull ImageView itemCatalogChapterLiving, @NonNull TextView itemCatalogChapterNodeCount,
      @NonNull TextView itemCatalogChapterTitle, @NonNull TextView itemCatalogSectionStatus,
      @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.itemCatalogChapter = itemCatalogChapter;
    this.itemCatalogChapterIcon = itemCatalogChapterIcon;
    this.itemCatalogChapterLiving = itemCatalogChapterLiving;
    this.itemCatalogChapterNodeCount = itemCatalogChapterNodeCount;
    this.itemCatalogChapterTitle = itemCatalogChapterTitle;
    this.itemCatalogSectionStatus = itemCatalogSectionStatus;
    this.ll = ll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogChapterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogChapterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params; attach stays false so the
    // returned view is the layout root, which bind needs. With attachToParent true the parent must
    // be non-null, as addView is called on it.
    View root = inflater.inflate(R.layout.item_catalog_chapter_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogChapterNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path below, with id still set to the
    // view that was not found. For example, if the icon is found but item_catalog_chapter_living
    // is not, the exception names item_catalog_chapter_living and no later lookups run.
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when every child exists.
      FrameLayout itemCatalogChapter = (FrameLayout) rootView;

      id = R.id.item_catalog_chapter_icon;
      ImageView itemCatalogChapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogChapterIcon == null) {
        break missingId;
      }

      id = R.id.item_catalog_chapter_living;
      ImageView itemCatalogChapterLiving = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogChapterLiving == null) {
        break missingId;
      }

      id = R.id.item_catalog_chapter_node_count;
      TextView itemCatalogChapterNodeCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogChapterNodeCount == null) {
        break missingId;
      }

      id = R.id.item_catalog_chapter_title;
      TextView itemCatalogChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogChapterTitle == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_status;
      TextView itemCatalogSectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogSectionStatus == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      return new ItemCatalogChapterNewBinding((FrameLayout) rootView, itemCatalogChapter,
          itemCatalogChapterIcon, itemCatalogChapterLiving, itemCatalogChapterNodeCount,
          itemCatalogChapterTitle, itemCatalogSectionStatus, ll);
    }
    // The resource name in package:type/entry form makes the message point to the exact view id
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
