/*
 * Binds the dialog_select_date_time_course layout to typed fields. inflate builds the view tree,
 * and bind looks up the required children under the root and stores them with it through the
 * private constructor. Callers use inflate when they create the view themselves, or bind when the
 * view already exists. Either way, a child missing from the layout fails at once instead of
 * leaving a null field.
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
 * Instances come only from bind, which returns only after all four lookups succeed, so each public
 * field is non-null once an object exists.
 */
public final class DialogSelectDateTimeCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvUpdateState;

  @NonNull
  public final WheelView wv1;

  private DialogSelectDateTimeCourseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvUpdateState,
      @NonNull WheelView wv1) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvUpdateState = tvUpdateState;
    this.wv1 = wv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDateTimeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDateTimeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take its layout params from it, but attaching is always
    // left false here and done by hand below; when attachToParent is true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.dialog_select_date_time_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDateTimeCourseBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found: if tv_cancel is found but tv_ok is not, the exception names tv_ok.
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

      id = R.id.tv_update_state;
      TextView tvUpdateState = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateState == null) {
        break missingId;
      }

      id = R.id.wv1;
      WheelView wv1 = ViewBindings.findChildViewById(rootView, id);
      if (wv1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogSelectDateTimeCourseBinding((LinearLayout) rootView, tvCancel, tvOk,
          tvUpdateState, wv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
