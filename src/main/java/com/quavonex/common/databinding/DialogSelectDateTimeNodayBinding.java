/*
 * Binds the dialog_select_date_time_noday layout: two buttons and two wheels are looked up under
 * the root and kept in final fields. inflate creates the tree and delegates to bind, so both paths
 * run the same checks, and a binding exists only when every required child was found.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;
import com.quavonex.common.view.wheelview.WheelView;

/**
 * Holds two WheelView fields, wv1 and wv2, beside the two buttons; getRoot returns the
 * LinearLayout the lookups ran against.
 */
public final class DialogSelectDateTimeNodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final WheelView wv1;

  @NonNull
  public final WheelView wv2;

  private DialogSelectDateTimeNodayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull WheelView wv1,
      @NonNull WheelView wv2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.wv1 = wv1;
    this.wv2 = wv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateTimeNodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateTimeNodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with attachToRoot false, so it returns the layout's own root, which
    // is what bind needs; adding to the parent happens separately.
    View root = inflater.inflate(R.layout.dialog_select_date_time_noday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateTimeNodayBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order (tv_cancel, tv_ok, wv1, wv2), and only the first missing id is
    // reported, because the first null breaks straight out of the block.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.wv1;
      WheelView wv1 = ViewBindings.findChildViewById(rootView, id);
      if (wv1 == null) {
        break missingId;
      }

      id = R.id.wv2;
      WheelView wv2 = ViewBindings.findChildViewById(rootView, id);
      if (wv2 == null) {
        break missingId;
      }

      // Reached only when the block finishes without a break, that is, when all four children were
      // found.
      return new DialogSelectDateTimeNodayBinding((LinearLayout) rootView, tvCancel, tvOk, wv1,
          wv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
