/*
 * Binds the item_group_buy_member layout, an avatar plus three text views, to typed fields.
 * inflate produces the view tree and calls bind. bind resolves each of the four ids and constructs
 * the binding only when all are present; otherwise it throws a NullPointerException naming the
 * first missing id. The root must be a ConstraintLayout.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavonex.purchase.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupBuyMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the CircleImageView class from the hdodenhof library, so the view under this id must
   * be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView itemGroupBuyMemberAvatar;

  @NonNull
  public final TextView itemGroupBuyMemberName;

  @NonNull
  public final TextView itemGroupBuyMemberRole;

  @NonNull
  public final TextView itemGroupBuyMemberTime;

  /**
   * Private; called only from bind once all four views are found, and it stores them without
   * further checks.
   */
  private ItemGroupBuyMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView itemGroupBuyMemberAvatar, @NonNull TextView itemGroupBuyMemberName,
      @NonNull TextView itemGroupBuyMemberRole, @NonNull TextView itemGroupBuyMemberTime) {
    this.rootView = rootView;
    this.itemGroupBuyMemberAvatar = itemGroupBuyMemberAvatar;
    this.itemGroupBuyMemberName = itemGroupBuyMemberName;
    this.itemGroupBuyMemberRole = itemGroupBuyMemberRole;
    this.itemGroupBuyMemberTime = itemGroupBuyMemberTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBuyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBuyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built with parent but without attaching, so the returned view is the row itself; attaching
    // happens next only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_buy_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBuyMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Avatar first, then name, role and time. If both the role and time views are absent, the
      // role id is the one reported.
      id = R.id.item_group_buy_member_avatar;
      CircleImageView itemGroupBuyMemberAvatar = rootView.findViewById(id);
      if (itemGroupBuyMemberAvatar == null) {
        break missingId;
      }

      id = R.id.item_group_buy_member_name;
      TextView itemGroupBuyMemberName = rootView.findViewById(id);
      if (itemGroupBuyMemberName == null) {
        break missingId;
      }

      id = R.id.item_group_buy_member_role;
      TextView itemGroupBuyMemberRole = rootView.findViewById(id);
      if (itemGroupBuyMemberRole == null) {
        break missingId;
      }

      id = R.id.item_group_buy_member_time;
      TextView itemGroupBuyMemberTime = rootView.findViewById(id);
      if (itemGroupBuyMemberTime == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a different root type throws
      // ClassCastException here.
      return new ItemGroupBuyMemberBinding((ConstraintLayout) rootView, itemGroupBuyMemberAvatar,
          itemGroupBuyMemberName, itemGroupBuyMemberRole, itemGroupBuyMemberTime);
    }
    // Only a break reaches this line. The message gives the full resource name, such as one ending
    // in id/item_group_buy_member_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
