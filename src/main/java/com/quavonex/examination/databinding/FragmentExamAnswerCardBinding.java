/*
 * Wraps the views of one inflated layout in a single object whose public final fields hold a
 * LinearLayout root, an ImageView, a RecyclerView and six TextViews. Callers either inflate the
 * layout through one of the two inflate overloads or hand an existing view tree to bind. Both
 * paths end in bind, which finds every child by id and only then calls the private constructor. A
 * missing child stops binding with a NullPointerException that names the view, so a constructed
 * instance never holds a null field.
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

public final class FragmentExamAnswerCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAnswered;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvHalfRight;

  @NonNull
  public final TextView tvIncorrect;

  @NonNull
  public final TextView tvMarked;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so the constructor
   * itself does no checking.
   */
  private FragmentExamAnswerCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAnswered, @NonNull TextView tvCorrect,
      @NonNull TextView tvHalfRight, @NonNull TextView tvIncorrect, @NonNull TextView tvMarked,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvAnswered = tvAnswered;
    this.tvCorrect = tvCorrect;
    this.tvHalfRight = tvHalfRight;
    this.tvIncorrect = tvIncorrect;
    this.tvMarked = tvMarked;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result is a detached view tree that the caller must add
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // layout params and the add happens explicitly below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_exam_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamAnswerCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this labeled block on a null result, skipping the return and
    // falling through to the throw with id still set to the missing view; if ivBack and
    // recyclerView are found but tvAnswered is not, the message names tvAnswered.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAnswered;
      TextView tvAnswered = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswered == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvHalfRight;
      TextView tvHalfRight = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfRight == null) {
        break missingId;
      }

      id = R.id.tvIncorrect;
      TextView tvIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrect == null) {
        break missingId;
      }

      id = R.id.tvMarked;
      TextView tvMarked = ViewBindings.findChildViewById(rootView, id);
      if (tvMarked == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new FragmentExamAnswerCardBinding((LinearLayout) rootView, ivBack, recyclerView,
          tvAnswered, tvCorrect, tvHalfRight, tvIncorrect, tvMarked, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
