/*
 * Holds typed references to eight children of a layout rooted in a LinearLayout: a MaterialButton,
 * three EditText fields, a SwitchButton, a TitleBar and two TextViews. inflate creates the tree
 * and passes it to bind, which resolves each id in the order of the checks and returns a binding
 * only when all eight are found; the first miss ends the lookup with a NullPointerException naming
 * that id.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.quavonex.common.view.TitleBar;

import com.quavonex.purchase.R;

public final class ActivityAddAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final SwitchButton sbDefault;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private; bind is the only caller and passes views it has already checked against null.
   */
  private ActivityAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm,
      @NonNull EditText etAddress,
      @NonNull EditText etMobile,
      @NonNull EditText etName,
      @NonNull SwitchButton sbDefault,
      @NonNull TitleBar titleBar,
      @NonNull TextView tvArea,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAddress = etAddress;
    this.etMobile = etMobile;
    this.etName = etName;
    this.sbDefault = sbDefault;
    this.titleBar = titleBar;
    this.tvArea = tvArea;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it is what bind receives; parent still shapes its layout
    // params, and attachToParent true requires a parent to add it to.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this labelled block with id pointing at the view that was not
    // found; checks after it never run.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.sb_default;
      // A view with this id but of a class other than SwitchButton makes the assignment throw
      // ClassCastException; the same holds for TitleBar below.
      SwitchButton sbDefault = ViewBindings.findChildViewById(rootView, id);
      if (sbDefault == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityAddAddressBinding((LinearLayout) rootView, btnConfirm, etAddress, etMobile, etName, sbDefault, titleBar, tvArea, tvDelete);
    }
    // Example: with et_mobile missing, the search stops after btn_confirm and et_address and
    // reports the resource name of R.id.et_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
