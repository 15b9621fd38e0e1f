/*
 * Wraps R.layout.item_my_collecte_1, a LinearLayout root with three TextViews and a
 * MaterialButton. inflate builds the view and hands it to bind. bind looks up the four children by
 * their underscore-written ids in a fixed order and either returns a wrapper holding them all or
 * throws NullPointerException naming the first id not found.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

public final class ItemMyCollecte1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCatalogSectionCount;

  @NonNull
  public final TextView itemCatalogSectionName;

  @NonNull
  public final MaterialButton itemMyCollectedReview;

  @NonNull
  public final TextView itemMyCollectedTitle;

  /**
   * Private and called only from bind after all four lookups have succeeded, so none of the fields
   * can be null.
   */
  private ItemMyCollecte1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCatalogSectionCount, @NonNull TextView itemCatalogSectionName,
      @NonNull MaterialButton itemMyCollectedReview, @NonNull TextView itemMyCollectedTitle) {
    this.rootView = rootView;
    this.itemCatalogSectionCount = itemCatalogSectionCount;
    this.itemCatalogSectionName = itemCatalogSectionName;
    this.itemMyCollectedReview = itemMyCollectedReview;
    this.itemMyCollectedTitle = itemMyCollectedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollecte1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollecte1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The addView below attaches only when attachToParent is true,
    // and the returned root stays the inflated LinearLayout.
    View root = inflater.inflate(R.layout.item_my_collecte_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollecte1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the first missing view.
    int id;
    // For example, if item_my_collected_review is missing, the two section views are found and id
    // is left at that button's id. The title lookup is then skipped, and the throw reports
    // item_my_collected_review.
    missingId: {
      id = R.id.item_catalog_section_count;
      TextView itemCatalogSectionCount = (TextView) rootView.findViewById(id);
      if (itemCatalogSectionCount == null) {
        break missingId;
      }

      id = R.id.item_catalog_section_name;
      TextView itemCatalogSectionName = (TextView) rootView.findViewById(id);
      if (itemCatalogSectionName == null) {
        break missingId;
      }

      id = R.id.item_my_collected_review;
      MaterialButton itemMyCollectedReview = (MaterialButton) rootView.findViewById(id);
      if (itemMyCollectedReview == null) {
        break missingId;
      }

      id = R.id.item_my_collected_title;
      TextView itemMyCollectedTitle = (TextView) rootView.findViewById(id);
      if (itemMyCollectedTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root has another type,
      // and it runs only after all four children are found.
      return new ItemMyCollecte1Binding((LinearLayout) rootView, itemCatalogSectionCount,
          itemCatalogSectionName, itemMyCollectedReview, itemMyCollectedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
