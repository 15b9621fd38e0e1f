/*
 * Wraps the item_vod_comment layout, a ConstraintLayout row with a circular avatar, name, time and
 * content text views, and two layout helpers. The helpers are a Guideline named end and a plain
 * view named guideline. inflate builds the row and passes it to bind. bind resolves all six
 * children once, so a list holder can reuse the fields instead of searching again. No state is
 * kept beyond the final references.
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

import com.zallafen.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVodCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * end must be a Guideline. A view with this id of another class throws ClassCastException during
   * bind.
   */
  @NonNull
  public final Guideline end;

  /**
   * Despite its name, this field is typed as plain View, so any view class with this id satisfies
   * it.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final CircleImageView itemVodCommentAvatar;

  @NonNull
  public final TextView itemVodCommentContent;

  @NonNull
  public final TextView itemVodCommentName;

  @NonNull
  public final TextView itemVodCommentTime;

  /**
   * Called only from bind once all six lookups have succeeded, so every field is non-null.
   */
  private ItemVodCommentBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline end,
      @NonNull View guideline, @NonNull CircleImageView itemVodCommentAvatar,
      @NonNull TextView itemVodCommentContent, @NonNull TextView itemVodCommentName,
      @NonNull TextView itemVodCommentTime) {
    this.rootView = rootView;
    this.end = end;
    this.guideline = guideline;
    this.itemVodCommentAvatar = itemVodCommentAvatar;
    this.itemVodCommentContent = itemVodCommentContent;
    this.itemVodCommentName = itemVodCommentName;
    this.itemVodCommentTime = itemVodCommentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVodCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVodCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false. The parent only supplies the root's layout params, and
    // attaching happens in the step below.
    View root = inflater.inflate(R.layout.item_vod_comment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVodCommentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The end guideline is checked first. If it and others are missing, end is the id reported.
      id = R.id.end;
      Guideline end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.guideline;
      // This lookup targets plain View, so it can fail only by the id being absent, never by a
      // class mismatch.
      View guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.item_vod_comment_avatar;
      CircleImageView itemVodCommentAvatar = rootView.findViewById(id);
      if (itemVodCommentAvatar == null) {
        break missingId;
      }

      id = R.id.item_vod_comment_content;
      TextView itemVodCommentContent = rootView.findViewById(id);
      if (itemVodCommentContent == null) {
        break missingId;
      }

      id = R.id.item_vod_comment_name;
      TextView itemVodCommentName = rootView.findViewById(id);
      if (itemVodCommentName == null) {
        break missingId;
      }

      // The time view is the last check. Getting past it means all six children exist.
      id = R.id.item_vod_comment_time;
      TextView itemVodCommentTime = rootView.findViewById(id);
      if (itemVodCommentTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemVodCommentBinding((ConstraintLayout) rootView, end, guideline,
          itemVodCommentAvatar, itemVodCommentContent, itemVodCommentName, itemVodCommentTime);
    }
    // Reached only through a break, so id names the first missing view. Its resource name becomes
    // part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
