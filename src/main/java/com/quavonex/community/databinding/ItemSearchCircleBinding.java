package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.community.R;

public final class ItemSearchCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCircleDesc;

  @NonNull
  public final ShapeableImageView itemCircleIcon;

  @NonNull
  public final TextView itemCircleName;

  private ItemSearchCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCircleDesc, @NonNull ShapeableImageView itemCircleIcon,
      @NonNull TextView itemCircleName) {
    this.rootView = rootView;
    this.itemCircleDesc = itemCircleDesc;
    this.itemCircleIcon = itemCircleIcon;
    this.itemCircleName = itemCircleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to build params from, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_circle_desc;
      TextView itemCircleDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemCircleDesc == null) {
        break missingId;
      }

      id = R.id.item_circle_icon;
      ShapeableImageView itemCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemCircleIcon == null) {
        break missingId;
      }

      id = R.id.item_circle_name;
      TextView itemCircleName = ViewBindings.findChildViewById(rootView, id);
      if (itemCircleName == null) {
        break missingId;
      }

      return new ItemSearchCircleBinding((ConstraintLayout) rootView, itemCircleDesc,
          itemCircleIcon, itemCircleName);
    }
    // The name is resolved through the root's Resources for whichever child failed first. For
    // example, it is item_circle_desc when that check is the one that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
