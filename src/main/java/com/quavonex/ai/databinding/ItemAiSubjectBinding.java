/*
 * Binds a subject row whose root is a FrameLayout and whose only exposed child is the itemName
 * TextView. Both inflate overloads inflate the layout, optionally add it to a parent, and then
 * call bind. Because there is just one child, bind checks it directly with no shared ID variable:
 * if the view is absent it throws with the ID's resource name, otherwise it builds the binding.
 */
package com.quavonex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.ai.R;

public final class ItemAiSubjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemName;

  private ItemAiSubjectBinding(@NonNull FrameLayout rootView, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself for bind; it is added to parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiSubjectBinding bind(@NonNull View rootView) {
    // The TextView type is inferred, so a different view type with this ID throws
    // ClassCastException here rather than returning null.
    TextView itemName = ViewBindings.findChildViewById(rootView, R.id.item_name);
    if (itemName == null) {
      // With a single lookup there is no shared id variable, so the constant is passed again to
      // name the missing view.
      String missingId = rootView.getResources().getResourceName(R.id.item_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout for this cast to succeed.
    return new ItemAiSubjectBinding((FrameLayout) rootView, itemName);
  }
}
