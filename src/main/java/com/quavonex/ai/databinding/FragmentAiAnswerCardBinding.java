/*
 * Exposes the fragment_ai_answer_card layout as a back image, a list and six text views, all held
 * as final references to one inflated tree. Inflation goes through inflate, which always inflates
 * detached and then optionally adds the root to the parent before calling bind. bind checks the
 * children one by one in declaration order, so a layout that lacks any of them is rejected before
 * an instance exists.
 */
package com.quavonex.ai.databinding;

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

import com.quavonex.ai.R;

public final class FragmentAiAnswerCardBinding implements ViewBinding {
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
  public final TextView tvEssayQuestion;

  @NonNull
  public final TextView tvIncorrect;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private FragmentAiAnswerCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAnswered,
      @NonNull TextView tvCorrect, @NonNull TextView tvEssayQuestion, @NonNull TextView tvIncorrect,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvAnswered = tvAnswered;
    this.tvCorrect = tvCorrect;
    this.tvEssayQuestion = tvEssayQuestion;
    this.tvIncorrect = tvIncorrect;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; the parent is passed only so the root's layout
    // params can be resolved against it, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_ai_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    return bind(root);
  }

  @NonNull
  public static FragmentAiAnswerCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in `id`.
    int id;
    missingId: {
      id = R.id.ivBack;
      // findChildViewById is generic, so the assignment casts its result; if the id belongs to a
      // view of another type, a ClassCastException is thrown here instead of the missing-view
      // exception.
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

      id = R.id.tvEssayQuestion;
      TextView tvEssayQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvEssayQuestion == null) {
        break missingId;
      }

      id = R.id.tvIncorrect;
      TextView tvIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrect == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, since getRoot promises that
      // type; any other root throws ClassCastException.
      return new FragmentAiAnswerCardBinding((LinearLayout) rootView, ivBack, recyclerView,
          tvAnswered, tvCorrect, tvEssayQuestion, tvIncorrect, tvSubmit, tvTitle);
    }
    // With ivBack, recyclerView and tvAnswered present but tvCorrect absent, id still holds
    // R.id.tvCorrect, so the message names tvCorrect and the four later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
