/*
 * Binds the item_frequently_asked_questions layout: a ConstraintLayout root with two image views
 * (icon and item_arrow) and two text views (item_faq_content and item_faq_title). inflate builds
 * the tree and passes it to bind. bind resolves the four children one by one in that order and
 * returns a holder only when all of them are present. At the first missing child, bind stops and
 * throws an exception naming that id, so later children are never looked up.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class ItemFrequentlyAskedQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView itemArrow;

  @NonNull
  public final TextView itemFaqContent;

  @NonNull
  public final TextView itemFaqTitle;

  private ItemFrequentlyAskedQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView itemArrow, @NonNull TextView itemFaqContent,
      @NonNull TextView itemFaqTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemArrow = itemArrow;
    this.itemFaqContent = itemFaqContent;
    this.itemFaqTitle = itemFaqTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrequentlyAskedQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrequentlyAskedQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the ConstraintLayout root itself, which bind
    // casts. parent still shapes its layout parameters and is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_frequently_asked_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrequentlyAskedQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_arrow;
      ImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.item_faq_content;
      TextView itemFaqContent = ViewBindings.findChildViewById(rootView, id);
      if (itemFaqContent == null) {
        break missingId;
      }

      id = R.id.item_faq_title;
      TextView itemFaqTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemFaqTitle == null) {
        break missingId;
      }

      return new ItemFrequentlyAskedQuestionsBinding((ConstraintLayout) rootView, icon, itemArrow,
          itemFaqContent, itemFaqTitle);
    }
    // For example, a tree with icon and item_arrow but no item_faq_content throws here with a name
    // ending ":id/item_faq_content", and item_faq_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
