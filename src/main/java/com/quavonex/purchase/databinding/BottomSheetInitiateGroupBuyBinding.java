/*
 * Binds the group-buy initiate sheet. inflate creates the layout, and bind finds the button, close
 * icon and list by id and passes them to the private constructor. A caller gets either all three
 * views and the root or an exception, never a binding with a null field.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

/**
 * View binding for R.layout.bottom_sheet_initiate_group_buy: the group-size list and the initiate button.
 */
public final class BottomSheetInitiateGroupBuyBinding implements ViewBinding {
  /**
   * Cast from the root handed to bind, so a layout whose outer view is not a LinearLayout fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnInitiate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomSheetInitiateGroupBuyBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnInitiate, @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView) {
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
  public static BottomSheetInitiateGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInitiateGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent is passed only for layout params. addView
    // attaches when asked and fails if parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_initiate_group_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInitiateGroupBuyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out to the throw and skips the constructor. The order
    // is btnInitiate, ivClose, recyclerView, so with both btnInitiate and recyclerView absent only
    // btnInitiate is reported.
    missingId: {
      id = R.id.btnInitiate;
      MaterialButton btnInitiate = ViewBindings.findChildViewById(rootView, id);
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

      return new BottomSheetInitiateGroupBuyBinding((LinearLayout) rootView, btnInitiate, ivClose, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
