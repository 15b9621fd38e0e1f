/*
 * Wraps a FrameLayout holding a single text view. inflate builds it from item_group_scale and
 * passes it to bind, which either returns the binding or throws if the text view is absent.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;

public final class ItemGroupScaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemGroupInfo;

  private ItemGroupScaleBinding(@NonNull FrameLayout rootView, @NonNull TextView itemGroupInfo) {
    this.rootView = rootView;
    this.itemGroupInfo = itemGroupInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupScaleBinding bind(@NonNull View rootView) {
    // With only one child to find, the failure is handled inline and there is no labelled block.
    int id = R.id.item_group_info;
    TextView itemGroupInfo = ViewBindings.findChildViewById(rootView, id);
    if (itemGroupInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's top element is a FrameLayout.
    return new ItemGroupScaleBinding((FrameLayout) rootView, itemGroupInfo);
  }
}
