/*
 * Holds typed references to the confirm button, the back image and the category and project lists
 * of the exam subject bottom sheet layout. inflate creates the layout and passes its root to bind.
 * bind must find all four ids before it builds the object. The first id it does not find is named
 * in a thrown NullPointerException.
 */
package com.quavonex.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.examination.R;

public final class BottomSheetSelectExamSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView projectRecyclerView;

  private BottomSheetSelectExamSubjectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm, @NonNull RecyclerView categoryRecyclerView, @NonNull ImageView ivBack, @NonNull RecyclerView projectRecyclerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.categoryRecyclerView = categoryRecyclerView;
    this.ivBack = ivBack;
    this.projectRecyclerView = projectRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectExamSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no layout params are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectExamSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only after inflation, so bind always receives the inflated root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_select_exam_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectExamSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null leaves the block with id still set to that
    // view's id.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.projectRecyclerView;
      RecyclerView projectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (projectRecyclerView == null) {
        break missingId;
      }

      // The cast requires the bottom sheet layout's root to be a LinearLayout.
      return new BottomSheetSelectExamSubjectBinding((LinearLayout) rootView, btnConfirm, categoryRecyclerView, ivBack, projectRecyclerView);
    }
    // The message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
