/*
 * Wraps an inflated bottom_sheet_date_range_ai view tree and holds typed references to its six
 * named children, so callers skip repeated view lookups. Both inflate overloads end in bind, which
 * looks up each child by id and returns a binding only when all six are found. The root must be a
 * LinearLayout, because bind casts it. The fields are final and are set once in the private
 * constructor.
 */
package com.quavonex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import com.quavonex.ai.R;

/**
 * Binding for bottom_sheet_date_range_ai: cancel and confirm, the start and end tabs and one date wheel for each.
 */
public final class BottomSheetDateRangeAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final DateWheelLayout startDate;

  @NonNull
  public final DateWheelLayout endDate;

  /**
   * Private, so bind is the only way to build one, and a binding always holds all six views.
   */
  private BottomSheetDateRangeAiBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvStart, @NonNull TextView tvEnd, @NonNull DateWheelLayout startDate, @NonNull DateWheelLayout endDate) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvStart = tvStart;
    this.tvEnd = tvEnd;
    this.startDate = startDate;
    this.endDate = endDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDateRangeAiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root have no parent to apply to and are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDateRangeAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when attachToParent is true, so parent only supplies
    // layout params; it is added by hand below. Attaching needs a non-null parent, or addView
    // throws.
    View root = inflater.inflate(R.layout.bottom_sheet_date_range_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDateRangeAiBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that was
    // missing. Reaching the return means every lookup succeeded. Lookups run in field order, so if
    // both tvStart and tvEnd are absent, the exception names tvStart.
    missingId: {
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

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.startDate;
      DateWheelLayout startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.endDate;
      DateWheelLayout endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new BottomSheetDateRangeAiBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvStart, tvEnd, startDate, endDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
