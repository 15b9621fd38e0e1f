/*
 * Binds the bottom_sheet_share_course layout to final references for a cancel container, a plain
 * View, a title and six text views. It matches BottomSheetShareBinding field for field and id for
 * id, differing only in the layout it inflates. Either layout can therefore change independently
 * as long as the nine ids stay. inflate inflates detached, adds the root to parent only on
 * request, and then calls bind. bind finds the ids in order and throws on the first missing one.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;

/**
 * Instances exist only through bind, and all fields are final, so a holder keeps pointing at the
 * tree it was built from.
 */
public final class BottomSheetShareCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btnCancel;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvSharePoster;

  @NonNull
  public final TextView tvShareToCircle;

  @NonNull
  public final TextView tvShareToQq;

  @NonNull
  public final TextView tvShareToQzone;

  @NonNull
  public final TextView tvShareToWeichat;

  /**
   * Parameter order must match the argument list in bind. Swapping two TextView parameters would
   * still compile and would silently cross the fields.
   */
  private BottomSheetShareCourseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnCancel, @NonNull View line, @NonNull TextView title,
      @NonNull TextView tvCopyLink, @NonNull TextView tvSharePoster,
      @NonNull TextView tvShareToCircle, @NonNull TextView tvShareToQq,
      @NonNull TextView tvShareToQzone, @NonNull TextView tvShareToWeichat) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.line = line;
    this.title = title;
    this.tvCopyLink = tvCopyLink;
    this.tvSharePoster = tvSharePoster;
    this.tvShareToCircle = tvShareToCircle;
    this.tvShareToQq = tvShareToQq;
    this.tvShareToQzone = tvShareToQzone;
    this.tvShareToWeichat = tvShareToWeichat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShareCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated sheet; with true the inflater would return parent,
    // and bind would receive parent instead of the sheet.
    View root = inflater.inflate(R.layout.bottom_sheet_share_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Lookups run from btn_cancel to tv_share_to_weichat. With tv_copy_link and tv_share_to_qq
      // both missing, the block stops at tv_copy_link, the fourth step.
      id = R.id.btn_cancel;
      FrameLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.line;
      // Any view type under R.id.line is accepted because the variable is a plain View.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_share_poster;
      TextView tvSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePoster == null) {
        break missingId;
      }

      id = R.id.tv_share_to_circle;
      TextView tvShareToCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToCircle == null) {
        break missingId;
      }

      id = R.id.tv_share_to_qq;
      TextView tvShareToQq = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToQq == null) {
        break missingId;
      }

      id = R.id.tv_share_to_qzone;
      TextView tvShareToQzone = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToQzone == null) {
        break missingId;
      }

      id = R.id.tv_share_to_weichat;
      TextView tvShareToWeichat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToWeichat == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the LinearLayout cast is the last step that
      // can fail.
      return new BottomSheetShareCourseBinding((LinearLayout) rootView, btnCancel, line, title,
          tvCopyLink, tvSharePoster, tvShareToCircle, tvShareToQq, tvShareToQzone,
          tvShareToWeichat);
    }
    // Reports only the id stored by the step that broke out; ids found earlier are not mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
