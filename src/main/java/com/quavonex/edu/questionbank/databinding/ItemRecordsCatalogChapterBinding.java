/*
 * Binds the item_records_catalog_chapter layout to four required child views under a
 * ConstraintLayout root: two plain Views, an ImageView and a TextView. The inflate overloads
 * inflate the layout without attaching, add it to the parent if asked, and hand the root to bind.
 * bind finds each child by ID in order and throws on the first absent one, so every returned
 * binding has all four references.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

public final class ItemRecordsCatalogChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemCatalogChapterIcon;

  @NonNull
  public final TextView itemCatalogChapterName;

  private ItemRecordsCatalogChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull View divider,
      @NonNull ImageView itemCatalogChapterIcon, @NonNull TextView itemCatalogChapterName) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.divider = divider;
    this.itemCatalogChapterIcon = itemCatalogChapterIcon;
    this.itemCatalogChapterName = itemCatalogChapterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordsCatalogChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned detached and its root layout attributes have
    // nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordsCatalogChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, and not the parent, is passed to bind; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_records_catalog_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordsCatalogChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being looked up, so a break reports the first absent one; with both
    // dividers missing, the message names bottomDivider.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_catalog_chapter_icon;
      ImageView itemCatalogChapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogChapterIcon == null) {
        break missingId;
      }

      id = R.id.item_catalog_chapter_name;
      TextView itemCatalogChapterName = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogChapterName == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a requirement; any other root type throws a
      // ClassCastException here.
      return new ItemRecordsCatalogChapterBinding((ConstraintLayout) rootView, bottomDivider,
          divider, itemCatalogChapterIcon, itemCatalogChapterName);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
