/*
 * Inflates or wraps the group-buy sheet's layout and exposes its root LinearLayout, the initiate
 * Button, the close ImageView and a RecyclerView. inflate creates the tree and hands it to bind,
 * which resolves the three children by id in turn. A complete set yields a binding whose fields
 * never change. A gap stops the search and raises a NullPointerException carrying that id's
 * resource name.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;

/**
 * Holds the group-buy sheet's close button, scale list and initiate button.
 */
public final class BottomSheetStoreInitiateGroupBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnInitiate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetStoreInitiateGroupBuyBinding(@NonNull LinearLayout rootView, @NonNull Button btnInitiate, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnInitiate = btnInitiate;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStoreInitiateGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStoreInitiateGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false returns the new root instead of the parent.
    // With attachToParent true, addView then attaches it, and a null parent fails there.
    View root = inflater.inflate(R.layout.bottom_sheet_store_initiate_group_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStoreInitiateGroupBuyBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so the message after the block names the view that broke
    // out. For example, if btnInitiate and ivClose are found but recyclerView is not, the message
    // names recyclerView.
    missingId: {
      id = R.id.btnInitiate;
      Button btnInitiate = ViewBindings.findChildViewById(rootView, id);
      if (btnInitiate == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BottomSheetStoreInitiateGroupBuyBinding((LinearLayout) rootView, btnInitiate, ivClose, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
