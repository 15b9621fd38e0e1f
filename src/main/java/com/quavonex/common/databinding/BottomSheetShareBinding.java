/*
 * Holds final references to the views of the bottom_sheet_share layout: a cancel container, a
 * plain View, a title, and six text views for copy-link, poster and four share targets. The
 * inflate overloads always inflate detached, attach by hand when asked, and pass the root to bind.
 * bind resolves the nine ids in the declared order and stores underscore ids such as btn_cancel
 * under camelCase fields. It throws, naming the first id it fails to find.
 * BottomSheetShareCourseBinding looks up the same nine ids against its own layout.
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

public final class BottomSheetShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so if the layout puts another view type under btn_cancel, the lookup
   * fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final FrameLayout btnCancel;

  /**
   * Typed as plain View, so bind accepts any view type under R.id.line.
   */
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

  private BottomSheetShareBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnCancel,
      @NonNull View line, @NonNull TextView title, @NonNull TextView tvCopyLink,
      @NonNull TextView tvSharePoster, @NonNull TextView tvShareToCircle,
      @NonNull TextView tvShareToQq, @NonNull TextView tvShareToQzone,
      @NonNull TextView tvShareToWeichat) {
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
  public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root equal to the layout so bind's LinearLayout cast holds;
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // First of nine lookups; if several ids are missing, the earliest in this sequence is the
      // one reported.
      id = R.id.btn_cancel;
      FrameLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.line;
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

      // All nine references are non-null here; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new BottomSheetShareBinding((LinearLayout) rootView, btnCancel, line, title,
          tvCopyLink, tvSharePoster, tvShareToCircle, tvShareToQq, tvShareToQzone,
          tvShareToWeichat);
    }
    // Turns the id of the failed step into its resource name, so the message shows a name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
