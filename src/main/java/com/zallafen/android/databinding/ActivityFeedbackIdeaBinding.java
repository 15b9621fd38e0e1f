/*
 * Binds the activity_feedback_idea layout's four required child views and its LinearLayout root to
 * final fields. inflate inflates the layout and hands the root to bind, which finds each child by
 * ID, throws on the first one missing, and otherwise builds the binding through the private
 * constructor.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

/**
 * Fields are set once in the constructor and are non-null in every instance.
 */
public final class ActivityFeedbackIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind's checks decide every value it receives.
   */
  private ActivityFeedbackIdeaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditText etContent, @NonNull EditText etMobile,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etMobile = etMobile;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. parent, when given, only supplies
    // LayoutParams until the explicit addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_feedback_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout. A root that is not a LinearLayout fails at the cast after all
   * four lookups pass.
   */
  @NonNull
  public static ActivityFeedbackIdeaBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, R.id.etContent);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, R.id.etMobile);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when btnSubmit, etContent, etMobile and recyclerView were all found.
      return new ActivityFeedbackIdeaBinding((LinearLayout) rootView, btnSubmit, etContent, etMobile,
          recyclerView);
    }
    // Worked example: with etMobile absent, id holds R.id.etMobile when the block is left. The
    // message then ends with a name of the form package:id/etMobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
