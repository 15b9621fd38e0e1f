/*
 * Holds typed references to the views of the activity_submit_result layout, so an activity can
 * reach them without doing its own lookups. Either inflate overload builds the layout and hands
 * the new root to bind. bind finds each required view by id and stops at the first one that is
 * absent; otherwise it builds the binding in one constructor call. The references are final and
 * set once, so a binding stays tied to the view tree it was made from.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavonex.edu.questionbank.R;

/**
 * Binding for activity_submit_result: the accuracy summary and the list of answers.
 */
public final class ActivitySubmitResultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout; bind casts the given root to
   * that class, so a layout with another root class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View topView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvCorrectCount;

  @NonNull
  public final TextView tvIncorrectCount;

  @NonNull
  public final TextView tvUnansweredCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnCheck;

  private ActivitySubmitResultBinding(@NonNull LinearLayout rootView,
      @NonNull View topView,
      @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvAccuracy,
      @NonNull TextView tvCorrectCount,
      @NonNull TextView tvIncorrectCount,
      @NonNull TextView tvUnansweredCount,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView btnCheck) {
    this.rootView = rootView;
    this.topView = topView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvAccuracy = tvAccuracy;
    this.tvCorrectCount = tvCorrectCount;
    this.tvIncorrectCount = tvIncorrectCount;
    this.tvUnansweredCount = tvUnansweredCount;
    this.recyclerView = recyclerView;
    this.btnCheck = btnCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it, and
    // attachment is always false here. The addView below does the attaching, so attachToParent
    // true with a null parent throws at that call.
    View root = inflater.inflate(R.layout.activity_submit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. When a lookup returns null and breaks out of the
    // labelled block, id still names the first missing view, and the views after it are never
    // looked up.
    missingId: {
      id = R.id.topView;
      View topView = (View) rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAccuracy;
      TextView tvAccuracy = (TextView) rootView.findViewById(id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tvCorrectCount;
      TextView tvCorrectCount = (TextView) rootView.findViewById(id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvIncorrectCount;
      TextView tvIncorrectCount = (TextView) rootView.findViewById(id);
      if (tvIncorrectCount == null) {
        break missingId;
      }

      id = R.id.tvUnansweredCount;
      TextView tvUnansweredCount = (TextView) rootView.findViewById(id);
      if (tvUnansweredCount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      TextView btnCheck = (TextView) rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. A found view of the wrong class fails its
      // cast earlier, with ClassCastException rather than NullPointerException.
      return new ActivitySubmitResultBinding((LinearLayout) rootView, topView, ivBack, progressBar, tvAccuracy, tvCorrectCount, tvIncorrectCount, tvUnansweredCount, recyclerView, btnCheck);
    }
    // getResourceName gives the full "package:id/entry" form, so a missing tvAccuracy yields a
    // message ending in ":id/tvAccuracy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
