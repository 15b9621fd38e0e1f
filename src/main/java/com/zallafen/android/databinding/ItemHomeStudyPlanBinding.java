/*
 * Binds the home study-plan item layout and exposes a title, an "all" text view and a nested
 * RecyclerView as non-null fields. inflate builds R.layout.item_home_study_plan and passes the
 * result to bind. bind resolves the three views by ID in order and constructs the binding only
 * when none is missing; otherwise it throws, naming the first absent ID.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class ItemHomeStudyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHomeStudyPlanAll;

  @NonNull
  public final RecyclerView itemHomeStudyPlanRecyclerView;

  @NonNull
  public final TextView itemHomeStudyPlanTitle;

  private ItemHomeStudyPlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHomeStudyPlanAll,
      @NonNull RecyclerView itemHomeStudyPlanRecyclerView,
      @NonNull TextView itemHomeStudyPlanTitle) {
    this.rootView = rootView;
    this.itemHomeStudyPlanAll = itemHomeStudyPlanAll;
    this.itemHomeStudyPlanRecyclerView = itemHomeStudyPlanRecyclerView;
    this.itemHomeStudyPlanTitle = itemHomeStudyPlanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to produce layout params; attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStudyPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Past this block is reached only by break, with id left at the failed lookup. For example, a
    // missing recycler view leaves id at R.id.item_home_study_plan_recycler_view.
    missingId: {
      id = R.id.item_home_study_plan_all;
      TextView itemHomeStudyPlanAll = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeStudyPlanAll == null) {
        break missingId;
      }

      id = R.id.item_home_study_plan_recycler_view;
      RecyclerView itemHomeStudyPlanRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeStudyPlanRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_home_study_plan_title;
      TextView itemHomeStudyPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeStudyPlanTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemHomeStudyPlanBinding((LinearLayout) rootView, itemHomeStudyPlanAll,
          itemHomeStudyPlanRecyclerView, itemHomeStudyPlanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
