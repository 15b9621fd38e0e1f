/*
 * Binds one group-buy member row, an avatar plus name, role and time text views under a
 * ConstraintLayout root. The inflate overloads create the tree from item_group_buy_member and pass
 * it to bind. bind resolves the four children in order and either constructs the binding or throws
 * on the first absent id. After construction the references never change.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemGroupBuyMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from a cast in bind, so the layout's top element must be a
   * ConstraintLayout.
   */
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
    // Uses no parent, so root layout attributes from the layout file are dropped until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBuyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by a separate addView call, so the value returned from inflation
    // is always the row itself and not the parent.
    View root = inflater.inflate(R.layout.item_group_buy_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBuyMemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The first failed lookup ends the block. For example, if role and time are both missing,
      // only role is reported.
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

      // Every field is non-null at this point because each lookup was checked before reaching
      // here.
      return new ItemGroupBuyMemberBinding((ConstraintLayout) rootView, itemGroupBuyMemberAvatar,
          itemGroupBuyMemberName, itemGroupBuyMemberRole, itemGroupBuyMemberTime);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
