/*
 * Wraps the item_collect_info_list layout. inflate builds the view tree and passes its root to
 * bind, which looks up each of the five TextView children by id and keeps them in final fields.
 * Callers then reach the children through those fields, and the root through getRoot, without
 * repeated lookups. If any child is absent, bind throws an exception naming the first missing id,
 * so a returned binding always has every field set.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class ItemCollectInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCollected;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPurpose;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final TextView itemUsage;

  private ItemCollectInfoListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCollected, @NonNull TextView itemName, @NonNull TextView itemPurpose,
      @NonNull TextView itemType, @NonNull TextView itemUsage) {
    this.rootView = rootView;
    this.itemCollected = itemCollected;
    this.itemName = itemName;
    this.itemPurpose = itemPurpose;
    this.itemType = itemType;
    this.itemUsage = itemUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attachment is
    // left to the check below.
    View root = inflater.inflate(R.layout.item_collect_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectInfoListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the failing id in it; if item_name is
      // absent, for example, id equals R.id.item_name at the throw.
      id = R.id.item_collected;
      TextView itemCollected = ViewBindings.findChildViewById(rootView, id);
      if (itemCollected == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_purpose;
      TextView itemPurpose = ViewBindings.findChildViewById(rootView, id);
      if (itemPurpose == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.item_usage;
      TextView itemUsage = ViewBindings.findChildViewById(rootView, id);
      if (itemUsage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemCollectInfoListBinding((LinearLayout) rootView, itemCollected, itemName,
          itemPurpose, itemType, itemUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
