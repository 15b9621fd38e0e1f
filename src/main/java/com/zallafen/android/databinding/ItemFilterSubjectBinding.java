/*
 * Gives typed access to the item_filter_subject layout: a LinearLayout root with a TagFlowLayout
 * and a tvFilterName text. Either inflate overload builds the tree and hands it to bind. bind
 * resolves both children in turn and stores them, with the root, in final public fields. root and
 * getRoot return the same view. If a child id is not found, bind throws with that id's resource
 * name.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;
import com.zallafen.android.utils.flowLayout.TagFlowLayout;

public final class ItemFilterSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvFilterName;

  private ItemFilterSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull LinearLayout root,
      @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.root = root;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSubjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // rootView is cast twice, once here for the private field and once above for root; both
      // casts yield the same object.
      return new ItemFilterSubjectBinding((LinearLayout) rootView, flowLayout, root, tvFilterName);
    }
    // Lookups run flowLayout then tvFilterName, so when both are absent only flowLayout is named
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
