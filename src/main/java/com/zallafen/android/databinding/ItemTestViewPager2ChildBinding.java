/*
 * Binds the item_test_view_pager2_child layout, a FrameLayout root holding one TextView reached
 * through the text field. The view is found once in bind and kept in a final field, so later reads
 * of text need no lookup.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class ItemTestViewPager2ChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text;

  private ItemTestViewPager2ChildBinding(@NonNull FrameLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestViewPager2ChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestViewPager2ChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent may be null while attachToParent is false; when it is true, the view is added to
    // parent after inflation and before bind runs.
    View root = inflater.inflate(R.layout.item_test_view_pager2_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestViewPager2ChildBinding bind(@NonNull View rootView) {
    // Only the text view is required; if it is absent, bind throws a NullPointerException naming
    // its resource instead of returning a binding with a null field.
    TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemTestViewPager2ChildBinding((FrameLayout) rootView, text);
  }
}
