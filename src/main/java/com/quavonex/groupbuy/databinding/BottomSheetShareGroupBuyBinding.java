/*
 * Binds the bottom_sheet_share_group_buy layout to typed fields: a FrameLayout, a plain View and
 * six TextViews under a LinearLayout root. Either inflate overload builds the tree and calls bind.
 * bind checks the eight ids in field order and passes them to the private constructor only when
 * all are present. Otherwise it throws NullPointerException naming the first id it could not find.
 */
package com.quavonex.groupbuy.databinding;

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

import com.quavonex.groupbuy.R;

public final class BottomSheetShareGroupBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is found as a FrameLayout, not a button, so a click listener has to go on the container
   * itself.
   */
  @NonNull
  public final FrameLayout btnCancel;

  /**
   * Because this is typed as plain View, the layout may use any widget class for id line, and its
   * lookup cannot fail on type.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvShareToCircle;

  @NonNull
  public final TextView tvShareToQq;

  @NonNull
  public final TextView tvShareToQzone;

  @NonNull
  public final TextView tvShareToWeichat;

  private BottomSheetShareGroupBuyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnCancel, @NonNull View line, @NonNull TextView title,
      @NonNull TextView tvCopyLink, @NonNull TextView tvShareToCircle, @NonNull TextView tvShareToQq,
      @NonNull TextView tvShareToQzone, @NonNull TextView tvShareToWeichat) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.line = line;
    this.title = title;
    this.tvCopyLink = tvCopyLink;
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
  public static BottomSheetShareGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView instead of the inflater's flag, so the returned root is
    // always the layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_share_group_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareGroupBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are snake_case, such as btn_cancel and tv_copy_link, and map to camelCase
      // fields. Their lookup order decides which id is reported when several are missing.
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

      // All eight lookups succeeded here. The root cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new BottomSheetShareGroupBuyBinding((LinearLayout) rootView, btnCancel, line, title,
          tvCopyLink, tvShareToCircle, tvShareToQq, tvShareToQzone, tvShareToWeichat);
    }
    // For example, if tv_share_to_qzone is absent, the loop breaks right after tv_share_to_qq was
    // found. id then equals R.id.tv_share_to_qzone, and the message ends with
    // id/tv_share_to_qzone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
