/*
 * Binds the item_group_buy_member layout: bind finds an avatar image and three text views under a
 * ConstraintLayout root and keeps them in final fields. The inflate overloads inflate the layout,
 * optionally add it to a parent, and then call bind. Lookups go avatar, name, role, time, and the
 * first one that finds nothing ends binding with a NullPointerException naming its id, so a
 * returned instance never has a null field.
 */
package com.quavonex.groupbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.groupbuy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupBuyMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView itemGroupBuyMemberAvatar;

  @NonNull
  public final TextView itemGroupBuyMemberName;

  @NonNull
  public final TextView itemGroupBuyMemberRole;

  @NonNull
  public final TextView itemGroupBuyMemberTime;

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
    // No parent is given, so the root's layout_ attributes stay unapplied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBuyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated layout rather than parent, which is what
    // bind needs. addView below performs the attach and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_group_buy_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBuyMemberBinding bind(@NonNull View rootView) {
    int id;
    // If only the role view is absent, the avatar and name lookups pass and the third one breaks.
    // id then names that view, giving a message ending in
    // com.quavonex.groupbuy:id/item_group_buy_member_role.
    missingId: {
      id = R.id.item_group_buy_member_avatar;
      CircleImageView itemGroupBuyMemberAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupBuyMemberAvatar == null) {
        break missingId;
      }

      id = R.id.item_group_buy_member_name;
      TextView itemGroupBuyMemberName = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupBuyMemberName == null) {
        break missingId;
      }

      id = R.id.item_group_buy_member_role;
      TextView itemGroupBuyMemberRole = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupBuyMemberRole == null) {
        break missingId;
      }

      id = R.id.item_group_buy_member_time;
      TextView itemGroupBuyMemberTime = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupBuyMemberTime == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout, even though all four
      // views were found.
      return new ItemGroupBuyMemberBinding((ConstraintLayout) rootView, itemGroupBuyMemberAvatar,
          itemGroupBuyMemberName, itemGroupBuyMemberRole, itemGroupBuyMemberTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
