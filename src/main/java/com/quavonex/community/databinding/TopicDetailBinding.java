/*
 * Binds the topic_detail layout to typed view references. The inflate methods build the view tree
 * and pass its root to bind, which looks up an icon and three text views by id. It then either
 * wraps them in one instance or throws, naming the first id it could not find. Callers only read
 * the public fields and getRoot, and nothing here changes any view.
 */
package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.community.R;

public final class TopicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView topIcon;

  @NonNull
  public final TextView topicDescription;

  @NonNull
  public final TextView topicStatistics;

  @NonNull
  public final TextView topicTitle;

  private TopicDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView topIcon,
      @NonNull TextView topicDescription, @NonNull TextView topicStatistics,
      @NonNull TextView topicTitle) {
    this.rootView = rootView;
    this.topIcon = topIcon;
    this.topicDescription = topicDescription;
    this.topicStatistics = topicStatistics;
    this.topicTitle = topicTitle;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind needs, while a given parent still supplies layout params. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Each check overwrites id before testing, so after a break id is the first missing view in
    // this order. For example, if top_icon is found but topic_description is not, the block exits
    // with id set to R.id.topic_description.
    missingId: {
      id = R.id.top_icon;
      ShapeableImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.topic_description;
      TextView topicDescription = ViewBindings.findChildViewById(rootView, id);
      if (topicDescription == null) {
        break missingId;
      }

      id = R.id.topic_statistics;
      TextView topicStatistics = ViewBindings.findChildViewById(rootView, id);
      if (topicStatistics == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException even
      // when every child was found.
      return new TopicDetailBinding((ConstraintLayout) rootView, topIcon, topicDescription,
          topicStatistics, topicTitle);
    }
    // getResourceName gives the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
