/*
 * Binds the fragment_question_introduce layout, a ConstraintLayout root holding a FrameLayout and
 * four TextViews, to public final fields. Both inflate overloads end in bind, which looks up the
 * five children in a fixed order and calls the private constructor only when all are present. The
 * first child not found is reported by resource name in a NullPointerException, so a returned
 * instance has no null fields.
 */
package com.quavonex.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.examination.R;

public final class FragmentQuestionIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvTip;

  /**
   * Reachable only from bind, which has already checked every argument against null.
   */
  private FragmentQuestionIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottom, @NonNull TextView btnConfirm, @NonNull TextView tvIntroduce,
      @NonNull TextView tvQuestionType, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnConfirm = btnConfirm;
    this.tvIntroduce = tvIntroduce;
    this.tvQuestionType = tvQuestionType;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree, since no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent shape the root's layout params without
    // adding it; the add happens only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_question_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionIntroduceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id on that view, so failures are reported in
    // lookup order: with bottom present and btnConfirm absent, the message names btnConfirm even
    // if later views are missing too.
    missingId: {
      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Because the cast follows the lookups, a wrong root type surfaces as ClassCastException
      // only once all five children were found.
      return new FragmentQuestionIntroduceBinding((ConstraintLayout) rootView, bottom, btnConfirm,
          tvIntroduce, tvQuestionType, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
