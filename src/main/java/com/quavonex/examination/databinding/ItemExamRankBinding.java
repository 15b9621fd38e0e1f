/*
 * Binds the item_exam_rank layout to typed references. The inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up five child views by id and hands them,
 * with the root, to a private constructor, so every instance holds all six references non-null.
 * Callers read the public final fields instead of calling findViewById themselves. If the root is
 * not a LinearLayout or lacks one of the ids, bind throws rather than returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.examination.R;

public final class ItemExamRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemRankingIcon;

  @NonNull
  public final TextView itemRankingIndex;

  @NonNull
  public final ShapeableImageView itemUserAvatar;

  @NonNull
  public final TextView itemUserNickname;

  @NonNull
  public final TextView itemUserScore;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ItemExamRankBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemRankingIcon,
      @NonNull TextView itemRankingIndex, @NonNull ShapeableImageView itemUserAvatar,
      @NonNull TextView itemUserNickname, @NonNull TextView itemUserScore) {
    this.rootView = rootView;
    this.itemRankingIcon = itemRankingIcon;
    this.itemRankingIndex = itemRankingIndex;
    this.itemUserAvatar = itemUserAvatar;
    this.itemUserNickname = itemUserNickname;
    this.itemUserScore = itemUserScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container; the result is
    // otherwise the same as the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, and bind needs
    // that root. Parent, when given, still supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.item_exam_rank, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamRankBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the id that failed.
      // findChildViewById searches only below rootView, so if rootView is not a ViewGroup this
      // first lookup fails.
      id = R.id.item_ranking_icon;
      ImageView itemRankingIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRankingIcon == null) {
        break missingId;
      }

      id = R.id.item_ranking_index;
      TextView itemRankingIndex = ViewBindings.findChildViewById(rootView, id);
      if (itemRankingIndex == null) {
        break missingId;
      }

      id = R.id.item_user_avatar;
      ShapeableImageView itemUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemUserAvatar == null) {
        break missingId;
      }

      id = R.id.item_user_nickname;
      TextView itemUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (itemUserNickname == null) {
        break missingId;
      }

      id = R.id.item_user_score;
      TextView itemUserScore = ViewBindings.findChildViewById(rootView, id);
      if (itemUserScore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root contains all five ids but is not a
      // LinearLayout.
      return new ItemExamRankBinding((LinearLayout) rootView, itemRankingIcon, itemRankingIndex,
          itemUserAvatar, itemUserNickname, itemUserScore);
    }
    // getResourceName gives the package-qualified name, such as package:id/item_user_score, so the
    // message names the exact child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
