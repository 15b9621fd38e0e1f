/*
 * Binds the item_home_news_list layout: a ConstraintLayout root with a ShapeableImageView, two
 * TextViews and a Guideline. inflate produces the view tree, and bind finds the four children in
 * the order cover, date, guideline, title and stores them in final fields. getRoot returns the
 * root.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zallafen.android.R;

public final class ItemHomeNewsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView date;

  /**
   * The Guideline is bound and required like the visible views, so removing it from the layout
   * makes bind throw even though nothing in this class reads it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView title;

  private ItemHomeNewsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cover, @NonNull TextView date, @NonNull Guideline guideline,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.date = date;
    this.guideline = guideline;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNewsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The generic lookup takes Guideline from the variable's type; if the ID belonged to a
      // different view class, the assignment would fail with a ClassCastException rather than
      // yield null.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemHomeNewsListBinding((ConstraintLayout) rootView, cover, date, guideline,
          title);
    }
    // Example: a layout missing only date gives a message ending in that view's full resource
    // name, since id was set to R.id.date just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
