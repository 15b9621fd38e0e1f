/*
 * Inflates the dialog_select_date_time layout and binds two TextViews and three WheelView
 * instances under a LinearLayout root. Both inflate overloads end in bind. bind looks up the five
 * children by ID in a fixed order and throws NullPointerException naming the first missing one.
 * Otherwise it hands all five to the private constructor.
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
 * All fields are final and non-null, because the constructor is reachable only after every lookup
 * in bind has succeeded.
 */
public final class DialogSelectDateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * The three WheelView fields share one type, so swapping the wv1, wv2 and wv3 arguments would
   * still compile; only the ID each came from tells them apart.
   */
  @NonNull
  public final WheelView wv1;

  @NonNull
  public final WheelView wv2;

  @NonNull
  public final WheelView wv3;

  private DialogSelectDateTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull WheelView wv1, @NonNull WheelView wv2,
      @NonNull WheelView wv3) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.wv1 = wv1;
    this.wv2 = wv2;
    this.wv3 = wv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Actual attachment uses addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateTimeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Any failed lookup breaks to the throw with id holding its ID; a full pass returns inside the
    // block.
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
      // If a view with this ID exists but is not a WheelView, the implicit cast throws
      // ClassCastException instead of taking the missing-view path.
      WheelView wv1 = ViewBindings.findChildViewById(rootView, id);
      if (wv1 == null) {
        break missingId;
      }

      id = R.id.wv2;
      WheelView wv2 = ViewBindings.findChildViewById(rootView, id);
      if (wv2 == null) {
        break missingId;
      }

      id = R.id.wv3;
      WheelView wv3 = ViewBindings.findChildViewById(rootView, id);
      if (wv3 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a top view that is not a LinearLayout throws
      // ClassCastException.
      return new DialogSelectDateTimeBinding((LinearLayout) rootView, tvCancel, tvOk, wv1, wv2,
          wv3);
    }
    // Example: with tv_cancel and tv_ok present but wv1 absent, id is R.id.wv1 and the message
    // names that resource. wv2 and wv3 are never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
