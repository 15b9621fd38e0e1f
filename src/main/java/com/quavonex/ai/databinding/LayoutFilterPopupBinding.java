/*
 * Binds a popup layout rooted in a LinearLayout and exposes four TextViews: tvCustom, tvLast3Days,
 * tvLast5Days and tvLast7Days. Both inflate overloads inflate the layout, optionally add it to a
 * parent, and then call bind. bind finds each TextView by ID in that order and stops at the first
 * missing one, throwing an exception that names its resource ID. When all four are present it
 * returns a binding holding them.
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

import com.quavonex.ai.R;

public final class LayoutFilterPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvLast3Days;

  @NonNull
  public final TextView tvLast5Days;

  @NonNull
  public final TextView tvLast7Days;

  private LayoutFilterPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCustom,
      @NonNull TextView tvLast3Days, @NonNull TextView tvLast5Days, @NonNull TextView tvLast7Days) {
    this.rootView = rootView;
    this.tvCustom = tvCustom;
    this.tvLast3Days = tvLast3Days;
    this.tvLast5Days = tvLast5Days;
    this.tvLast7Days = tvLast7Days;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the returned view is the LinearLayout root; a
    // null parent combined with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.layout_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run in field order and each failure breaks out with id left on that lookup;
    // if tvLast5Days is absent, tvCustom and tvLast3Days have already resolved, id names
    // tvLast5Days, and tvLast7Days is never looked up.
    missingId: {
      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvLast3Days;
      TextView tvLast3Days = ViewBindings.findChildViewById(rootView, id);
      if (tvLast3Days == null) {
        break missingId;
      }

      id = R.id.tvLast5Days;
      TextView tvLast5Days = ViewBindings.findChildViewById(rootView, id);
      if (tvLast5Days == null) {
        break missingId;
      }

      id = R.id.tvLast7Days;
      TextView tvLast7Days = ViewBindings.findChildViewById(rootView, id);
      if (tvLast7Days == null) {
        break missingId;
      }

      // Reached only after all four TextViews are found; the root cast requires a LinearLayout at
      // the top of the layout.
      return new LayoutFilterPopupBinding((LinearLayout) rootView, tvCustom, tvLast3Days,
          tvLast5Days, tvLast7Days);
    }
    // The failing ID's resource name is added to the message so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
