/*
 * Holds typed references to the views of the item_my_collected layout, so callers reach them
 * without repeated ID lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up one button and three text views by ID in a fixed order and stops at the
 * first that is absent. All references are final and set once in the private constructor, so a
 * layout that lacks any of these IDs makes bind throw rather than return a partly filled object.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

public final class ItemMyCollectedBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout with a different top element fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton itemMyCollectedReview;

  @NonNull
  public final TextView itemMyCollectedTitle;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  private ItemMyCollectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton itemMyCollectedReview, @NonNull TextView itemMyCollectedTitle,
      @NonNull TextView tv, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.itemMyCollectedReview = itemMyCollectedReview;
    this.itemMyCollectedTitle = itemMyCollectedTitle;
    this.tv = tv;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout parameters from the XML are not resolved against a
    // container and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters for it. Attaching is left to
    // the addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_collected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectedBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the error code with id still naming the absent view.
    missingId: {
      id = R.id.item_my_collected_review;
      MaterialButton itemMyCollectedReview = (MaterialButton) rootView.findViewById(id);
      if (itemMyCollectedReview == null) {
        break missingId;
      }

      id = R.id.item_my_collected_title;
      TextView itemMyCollectedTitle = (TextView) rootView.findViewById(id);
      if (itemMyCollectedTitle == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      return new ItemMyCollectedBinding((ConstraintLayout) rootView, itemMyCollectedReview,
          itemMyCollectedTitle, tv, tv1);
    }
    // Turns the numeric ID into its full resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
