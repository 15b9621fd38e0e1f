/*
 * Gives typed access to the views of fragment_answer_card. inflate builds the tree and passes its
 * root to bind. bind looks up the seven required views in field order and either returns a binding
 * holding all of them or throws, naming the first one missing. The binding keeps no state besides
 * these final references.
 */
package com.quavonex.edu.questionbank.databinding;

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

import com.quavonex.edu.questionbank.R;

/**
 * Binding for fragment_answer_card: title bar, legend, the card grid and the submit button.
 */
public final class FragmentAnswerCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a LinearLayout, since bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvAnswered;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvIncorrect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubmit;

  private FragmentAnswerCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull TextView tvTitle,
      @NonNull TextView tvAnswered,
      @NonNull TextView tvCorrect,
      @NonNull TextView tvIncorrect,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvAnswered = tvAnswered;
    this.tvCorrect = tvCorrect;
    this.tvIncorrect = tvIncorrect;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container; use the
    // three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the addView below does the attaching, after
    // inflation and before the views are bound.
    View root = inflater.inflate(R.layout.fragment_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerCardBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break leaves the block with id set to that view's resource id. For
    // example, a layout without tvCorrect skips the tvIncorrect, recyclerView and tvSubmit lookups
    // and reports tvCorrect.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvAnswered;
      TextView tvAnswered = (TextView) rootView.findViewById(id);
      if (tvAnswered == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = (TextView) rootView.findViewById(id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvIncorrect;
      TextView tvIncorrect = (TextView) rootView.findViewById(id);
      if (tvIncorrect == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; a view found under an id but of
      // another class fails its cast before this line.
      return new FragmentAnswerCardBinding((LinearLayout) rootView, ivBack, tvTitle, tvAnswered, tvCorrect, tvIncorrect, recyclerView, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
