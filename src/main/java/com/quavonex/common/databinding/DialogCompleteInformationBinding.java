/*
 * Inflates the dialog_complete_information layout and exposes its five TextViews and LinearLayout
 * root as final fields. The inflate overloads only create the view tree; bind resolves each child
 * by ID in a fixed order. bind throws NullPointerException naming the first missing ID, and
 * otherwise builds the binding.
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

/**
 * An instance exists only after bind found every child, so all fields are non-null for its whole
 * lifetime.
 */
public final class DialogCompleteInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCity;

  private DialogCompleteInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView desc, @NonNull TextView title,
      @NonNull TextView tvCategory, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.desc = desc;
    this.title = title;
    this.tvCategory = tvCategory;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the exact view that bind was called with, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogCompleteInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since attaching is left to the addView call.
    // That call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_complete_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompleteInformationBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // A null from any lookup breaks to the throw with id left at that lookup's ID. A full pass
    // falls through to the return.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // A view of a different class under one of these IDs fails the implicit cast with
      // ClassCastException rather than being reported as missing.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top view is not a LinearLayout
      // fails here with ClassCastException.
      return new DialogCompleteInformationBinding((LinearLayout) rootView, btnConfirm, desc, title,
          tvCategory, tvCity);
    }
    // Converts the failed ID to its full resource name so the message can be read without an ID
    // table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
