/*
 * Holds the tree inflated from R.layout.activity_question_catalog, whose root must be a
 * LinearLayout, and four child views found in it by id. The inflate methods build the tree and
 * call bind. bind looks up buy, ivBack, recyclerView and tvTitle in that order. It then either
 * builds an instance holding all four or throws, naming the first id it could not find.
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

public final class ActivityQuestionCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance holds four non-null views checked by bind.
   */
  private ActivityQuestionCatalogBinding(@NonNull LinearLayout rootView, @NonNull TextView buy,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buy = buy;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root comes back even when a parent is given. Attaching
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_question_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionCatalogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // A break skips the return, so control reaches the error path only with id set to the first
    // missing view. If buy is absent, none of the other three is searched.
    missingId: {
      id = R.id.buy;
      TextView buy = (TextView) rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root of the bound tree is
      // another type.
      return new ActivityQuestionCatalogBinding((LinearLayout) rootView, buy, ivBack, recyclerView,
          tvTitle);
    }
    // Resolves the missing id to its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
