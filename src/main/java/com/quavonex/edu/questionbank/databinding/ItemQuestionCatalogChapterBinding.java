/*
 * Binds a catalog chapter row: a constraint-layout root holding two dividers, a spacer-like text
 * view, an icon, name, count and accuracy labels, and a progress bar. inflate creates the row and
 * hands it to bind. bind resolves the eight children in a fixed order, stops at the first one it
 * cannot find and throws with that id's name; otherwise it returns a holder whose fields keep
 * those references.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;

public final class ItemQuestionCatalogChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both dividers and text are typed as plain View, so the layout may use any view class under
   * these ids without a cast failing.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemCatalogChapterAccuracy;

  @NonNull
  public final TextView itemCatalogChapterCount;

  @NonNull
  public final ImageView itemCatalogChapterIcon;

  @NonNull
  public final TextView itemCatalogChapterName;

  @NonNull
  public final ProgressBar itemCatalogChapterProgress;

  @NonNull
  public final View text;

  private ItemQuestionCatalogChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull View divider,
      @NonNull TextView itemCatalogChapterAccuracy, @NonNull TextView itemCatalogChapterCount,
      @NonNull ImageView itemCatalogChapterIcon, @NonNull TextView itemCatalogChapterName,
      @NonNull ProgressBar itemCatalogChapterProgress, @NonNull View text) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.divider = divider;
    this.itemCatalogChapterAccuracy = itemCatalogChapterAccuracy;
    this.itemCatalogChapterCount = itemCatalogChapterCount;
    this.itemCatalogChapterIcon = itemCatalogChapterIcon;
    this.itemCatalogChapterName = itemCatalogChapterName;
    this.itemCatalogChapterProgress = itemCatalogChapterProgress;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionCatalogChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionCatalogChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. addView runs below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_question_catalog_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionCatalogChapterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The dividers are checked first, so a layout missing both a divider and a label reports the
      // divider.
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

      id = R.id.item_catalog_chapter_accuracy;
      // The declared type sets the expected class, so a view under this id that is not a TextView
      // throws ClassCastException instead of the missing-view error.
      TextView itemCatalogChapterAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogChapterAccuracy == null) {
        break missingId;
      }

      id = R.id.item_catalog_chapter_count;
      TextView itemCatalogChapterCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogChapterCount == null) {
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

      id = R.id.item_catalog_chapter_progress;
      // A non-ProgressBar view under this id fails with ClassCastException at this assignment.
      ProgressBar itemCatalogChapterProgress = ViewBindings.findChildViewById(rootView, id);
      if (itemCatalogChapterProgress == null) {
        break missingId;
      }

      // The lookup for text comes last. The id name text is also used in the paper-row binding.
      id = R.id.text;
      View text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed, and the cast needs the root to be a
      // ConstraintLayout.
      return new ItemQuestionCatalogChapterBinding((ConstraintLayout) rootView, bottomDivider,
          divider, itemCatalogChapterAccuracy, itemCatalogChapterCount, itemCatalogChapterIcon,
          itemCatalogChapterName, itemCatalogChapterProgress, text);
    }
    // Example: if the progress bar is missing, the first six lookups succeed, text is never
    // checked, and the message ends with ":id/item_catalog_chapter_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
