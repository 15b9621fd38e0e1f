/*
 * Binds R.layout.item_sdk_list, a LinearLayout whose seven TextViews are exposed as public final
 * fields. inflate and bind share one path: inflate creates the tree, optionally adds it to a
 * parent, and hands the root to bind. bind looks up all seven ids in alphabetical field order and
 * builds the binding only if each one is found. Because the fields are final and set once, a
 * binding stays tied to the tree it was bound to.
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

public final class ItemSdkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCompany;

  @NonNull
  public final TextView itemInfo;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrivacyLink;

  @NonNull
  public final TextView itemPurpose;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final TextView itemUsage;

  private ItemSdkListBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCompany,
      @NonNull TextView itemInfo, @NonNull TextView itemName, @NonNull TextView itemPrivacyLink,
      @NonNull TextView itemPurpose, @NonNull TextView itemType, @NonNull TextView itemUsage) {
    this.rootView = rootView;
    this.itemCompany = itemCompany;
    this.itemInfo = itemInfo;
    this.itemName = itemName;
    this.itemPrivacyLink = itemPrivacyLink;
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
  public static ItemSdkListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result has no parent and the root's
    // layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSdkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sdk_list, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true; addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSdkListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Seven lookups run in sequence; if, say, item_privacy_link is missing, the first three
    // succeed, id holds its value, the break fires and the message names item_privacy_link, with
    // the later ids never checked.
    missingId: {
      id = R.id.item_company;
      TextView itemCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemCompany == null) {
        break missingId;
      }

      id = R.id.item_info;
      TextView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_privacy_link;
      TextView itemPrivacyLink = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyLink == null) {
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

      // The argument order matches the constructor's, which is also the order of the lookups
      // above.
      return new ItemSdkListBinding((LinearLayout) rootView, itemCompany, itemInfo, itemName,
          itemPrivacyLink, itemPurpose, itemType, itemUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
