/*
 * Inflates or wraps the address-picker sheet's layout and hands back its root LinearLayout, three
 * WheelView fields and two TextView fields. Both inflate overloads end in bind. bind looks up each
 * child by id and builds the binding only once all five are found; otherwise it throws with the
 * missing id's resource name. The fields are final and set once in the private constructor, so a
 * binding always refers to a single inflated tree.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.quavonex.store.R;

/**
 * Holds the address picker's three wheels and its cancel and confirm buttons.
 */
public final class BottomSheetAddressPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView areaWheel;

  @NonNull
  public final WheelView cityWheel;

  @NonNull
  public final WheelView provinceWheel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private BottomSheetAddressPickerBinding(@NonNull LinearLayout rootView, @NonNull WheelView areaWheel, @NonNull WheelView cityWheel, @NonNull WheelView provinceWheel, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.areaWheel = areaWheel;
    this.cityWheel = cityWheel;
    this.provinceWheel = provinceWheel;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout params from the
    // parent and still return the inflated root, which bind needs. Attaching is then done by hand,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_address_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddressPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so when a break leaves this block, id still
    // holds the first view that was not found. For example, a layout without cityWheel stops here
    // with the cityWheel id, after areaWheel was found.
    missingId: {
      id = R.id.areaWheel;
      WheelView areaWheel = ViewBindings.findChildViewById(rootView, id);
      if (areaWheel == null) {
        break missingId;
      }

      id = R.id.cityWheel;
      WheelView cityWheel = ViewBindings.findChildViewById(rootView, id);
      if (cityWheel == null) {
        break missingId;
      }

      id = R.id.provinceWheel;
      WheelView provinceWheel = ViewBindings.findChildViewById(rootView, id);
      if (provinceWheel == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BottomSheetAddressPickerBinding((LinearLayout) rootView, areaWheel, cityWheel, provinceWheel, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
