/*
 * Binds a catalog chapter row whose root is a ConstraintLayout and holds references to two plain
 * divider views, an icon ImageView and a name TextView. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and then call bind. bind looks the four children up by ID in
 * declaration order and gives up at the first one that is absent. In that case it throws with the
 * missing ID's resource name; otherwise it builds the binding from all four views.
 */
package com.quavonex.ai.databinding;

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

import com.quavonex.ai.R;

public final class ItemAiQuestionCatalogChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemCatalogChapterIcon;

  @NonNull
  public final TextView itemCatalogChapterName;

  private ItemAiQuestionCatalogChapterBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemAiQuestionCatalogChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiQuestionCatalogChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the returned view is the layout root; attaching
    // happens afterwards, and a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_ai_question_catalog_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiQuestionCatalogChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order bottomDivider, divider, icon, name, and each failure breaks out
    // with id set to the one that failed. For example, if only the name is absent, the first three
    // succeed and id ends as R.id.item_catalog_chapter_name.
    missingId: {
      id = R.id.bottomDivider;
      // The dividers are typed as plain View, so any view type with these IDs is accepted without
      // a cast failure.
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
      // The target type comes from the variable, so a non-ImageView with this ID throws
      // ClassCastException here.
      ImageView itemCatalogChapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogChapterIcon == null) {
        break missingId;
      }

      id = R.id.item_catalog_chapter_name;
      TextView itemCatalogChapterName = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogChapterName == null) {
        break missingId;
      }

      // Runs only when all four children were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemAiQuestionCatalogChapterBinding((ConstraintLayout) rootView, bottomDivider,
          divider, itemCatalogChapterIcon, itemCatalogChapterName);
    }
    // The numeric ID left by the failed lookup is converted to its resource name so that the error
    // identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
