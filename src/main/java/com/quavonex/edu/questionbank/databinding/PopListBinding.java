/*
 * Binds the pop_list layout: a LinearLayout root with one RecyclerView, a RelativeLayout, three
 * text views and a plain View. Inflation by either overload ends in bind, which looks up the six
 * IDs in order. It then either builds the binding or throws a NullPointerException naming the
 * first missing ID. Its fields and IDs repeat those of the pop_chapter_list binding, with a single
 * recyclerView in place of two.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavonex.edu.questionbank.R;

public final class PopListBinding implements ViewBinding {
  /**
   * Returned as a LinearLayout by getRoot, which narrows the interface's View return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvUpdateState;

  @NonNull
  public final View viewLi;

  private PopListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout topbar, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvUpdateState, @NonNull View viewLi) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topbar = topbar;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvUpdateState = tvUpdateState;
    this.viewLi = viewLi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the pop_list root itself, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Six lookups in declaration order. If recyclerView is missing, nothing else is searched and
    // that ID is reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = (RelativeLayout) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_update_state;
      TextView tvUpdateState = (TextView) rootView.findViewById(id);
      if (tvUpdateState == null) {
        break missingId;
      }

      id = R.id.view_li;
      // Kept as a plain View, so the binding accepts any view type under this ID.
      View viewLi = rootView.findViewById(id);
      if (viewLi == null) {
        break missingId;
      }

      return new PopListBinding((LinearLayout) rootView, recyclerView, topbar, tvCancel, tvOk,
          tvUpdateState, viewLi);
    }
    // Only the break paths reach here, so id names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
