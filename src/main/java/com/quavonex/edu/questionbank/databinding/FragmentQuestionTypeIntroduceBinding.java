/*
 * Binds the fragment_question_type_introduce layout, whose root is a ConstraintLayout, to five
 * typed view fields. inflate inflates the layout, optionally adds it to a parent, and passes the
 * root to bind; bind checks each id in turn and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.quavonex.edu.questionbank.databinding;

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

import com.quavonex.edu.questionbank.R;

public final class FragmentQuestionTypeIntroduceBinding implements ViewBinding {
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

  private FragmentQuestionTypeIntroduceBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentQuestionTypeIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the inflated root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionTypeIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added by hand below, and
    // parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_question_type_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionTypeIntroduceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order decides the report: with both btnConfirm and tvTip missing, the exception names
      // btnConfirm, because id is left at the first failed lookup.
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

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentQuestionTypeIntroduceBinding((ConstraintLayout) rootView, bottom,
          btnConfirm, tvIntroduce, tvQuestionType, tvTip);
    }
    // A missing tvTip gives a message ending in :id/tvTip, the package:type/entry form returned by
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
