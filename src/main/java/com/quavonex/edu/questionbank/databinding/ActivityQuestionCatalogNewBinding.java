/*
 * Holds typed references to activity_question_catalog_new under its LinearLayout root: a back
 * icon, a title, a FrameLayout container, a LinearLayout buy bar and the buy text. inflate
 * inflates without attaching, adds the root to the parent only when attachToParent is true, and
 * passes it to bind. bind finds the five required views in order and throws a NullPointerException
 * naming the first id it cannot find. The constructor is private, so bind is the only way to get a
 * binding.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavonex.edu.questionbank.R;

/**
 * Binding for activity_question_catalog_new: title bar, the catalogue fragment container and the buy bar.
 */
public final class ActivityQuestionCatalogNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final TextView buy;

  private ActivityQuestionCatalogNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull TextView tvTitle,
      @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout buyLayout,
      @NonNull TextView buy) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.fragmentContainer = fragmentContainer;
    this.buyLayout = buyLayout;
    this.buy = buy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionCatalogNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionCatalogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_question_catalog_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionCatalogNewBinding bind(@NonNull View rootView) {
    // For example, if buyLayout is absent, id still holds R.id.buyLayout at the break, so the
    // message names it, and buy is never searched for.
    int id;
    // findViewById searches the root and all its descendants, so these views may sit at any depth
    // in the layout.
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

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.buyLayout;
      LinearLayout buyLayout = (LinearLayout) rootView.findViewById(id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = (TextView) rootView.findViewById(id);
      if (buy == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new ActivityQuestionCatalogNewBinding((LinearLayout) rootView, ivBack, tvTitle, fragmentContainer, buyLayout, buy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
