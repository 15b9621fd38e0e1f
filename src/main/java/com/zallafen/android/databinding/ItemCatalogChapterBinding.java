/*
 * Wraps the item_catalog_chapter layout, a LinearLayout row with an icon and a title text view.
 * inflate builds the row and passes it to bind. bind resolves both children once, so holders
 * reusing this binding avoid repeated lookups.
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
import androidx.viewbinding.ViewBinding;

import com.zallafen.android.R;

public final class ItemCatalogChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCatalogChapterIcon;

  @NonNull
  public final TextView itemCatalogChapterTitle;

  /**
   * Called only from bind once both children were found, so both fields are non-null.
   */
  private ItemCatalogChapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCatalogChapterIcon, @NonNull TextView itemCatalogChapterTitle) {
    this.rootView = rootView;
    this.itemCatalogChapterIcon = itemCatalogChapterIcon;
    this.itemCatalogChapterTitle = itemCatalogChapterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this point. Adding the row to it happens below,
    // and only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.item_catalog_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogChapterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The field names are the camel-case forms of these underscored ids. For example,
      // item_catalog_chapter_icon becomes itemCatalogChapterIcon.
      id = R.id.item_catalog_chapter_icon;
      ImageView itemCatalogChapterIcon = rootView.findViewById(id);
      if (itemCatalogChapterIcon == null) {
        break missingId;
      }

      id = R.id.item_catalog_chapter_title;
      TextView itemCatalogChapterTitle = rootView.findViewById(id);
      if (itemCatalogChapterTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCatalogChapterBinding((LinearLayout) rootView, itemCatalogChapterIcon,
          itemCatalogChapterTitle);
    }
    // Only the icon or the title id can be in id here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
