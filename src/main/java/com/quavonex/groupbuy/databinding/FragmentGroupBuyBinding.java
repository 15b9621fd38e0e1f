/*
 * Gives typed access to the views of the fragment_group_buy layout. Both inflate overloads inflate
 * that layout and hand its root to bind, and bind may also be called directly on a root that was
 * inflated elsewhere. bind looks up twenty-seven views in turn and throws NullPointerException
 * naming the first one it cannot find. Otherwise it passes all of them, with the root, to the
 * private constructor. The result keeps each view in a final public field and keeps the root
 * behind getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.button.MaterialButton;
import com.quavonex.groupbuy.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are created only by bind, since the constructor is private. getRoot satisfies
 * ViewBinding and narrows its return type to LinearLayout, so callers need no cast.
 */
public final class FragmentGroupBuyBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private so that getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null in any instance, because bind constructs one only after
   * every lookup returned a view. The fields are final, so the binding keeps pointing at the same
   * view objects for its whole life.
   */
  @NonNull
  public final MaterialButton btnJoinGroup1;

  @NonNull
  public final MaterialButton btnJoinGroup2;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final ConstraintLayout discountStartedLayout;

  @NonNull
  public final LinearLayout group1Layout;

  @NonNull
  public final LinearLayout group2Layout;

  @NonNull
  public final LinearLayout groupBuyLayout;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final FrameLayout groupListLayout;

  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final CircleImageView ivAvatar2;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvCountDownDay;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvGroup1;

  @NonNull
  public final TextView tvGroup2;

  @NonNull
  public final TextView tvGroupCount1;

  @NonNull
  public final TextView tvGroupCount2;

  @NonNull
  public final TextView tvGroupLeaderPrice;

  @NonNull
  public final TextView tvGroupScale;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvParticipantsCount;

  @NonNull
  public final TextView tvPurchasedCount;

  @NonNull
  public final TextView tvUserName1;

  @NonNull
  public final TextView tvUserName2;

  /**
   * Only stores its arguments; bind is the sole caller and passes the views in the order the
   * fields are declared.
   */
  private FragmentGroupBuyBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnJoinGroup1,
      @NonNull MaterialButton btnJoinGroup2, @NonNull LinearLayout countDownLayout,
      @NonNull CountdownView countDownView, @NonNull ConstraintLayout discountStartedLayout,
      @NonNull LinearLayout group1Layout, @NonNull LinearLayout group2Layout,
      @NonNull LinearLayout groupBuyLayout, @NonNull LinearLayout groupLayout,
      @NonNull FrameLayout groupListLayout, @NonNull CircleImageView ivAvatar1,
      @NonNull CircleImageView ivAvatar2, @NonNull TextView symbol, @NonNull TextView text,
      @NonNull TextView tvCountDownDay, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvGroup1, @NonNull TextView tvGroup2, @NonNull TextView tvGroupCount1,
      @NonNull TextView tvGroupCount2, @NonNull TextView tvGroupLeaderPrice,
      @NonNull TextView tvGroupScale, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvParticipantsCount, @NonNull TextView tvPurchasedCount,
      @NonNull TextView tvUserName1, @NonNull TextView tvUserName2) {
    // The root arrives already cast to LinearLayout by bind, so getRoot returns it without another
    // cast.
    this.rootView = rootView;
    this.btnJoinGroup1 = btnJoinGroup1;
    this.btnJoinGroup2 = btnJoinGroup2;
    this.countDownLayout = countDownLayout;
    this.countDownView = countDownView;
    this.discountStartedLayout = discountStartedLayout;
    this.group1Layout = group1Layout;
    this.group2Layout = group2Layout;
    this.groupBuyLayout = groupBuyLayout;
    this.groupLayout = groupLayout;
    this.groupListLayout = groupListLayout;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.symbol = symbol;
    this.text = text;
    this.tvCountDownDay = tvCountDownDay;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvGroup1 = tvGroup1;
    this.tvGroup2 = tvGroup2;
    this.tvGroupCount1 = tvGroupCount1;
    this.tvGroupCount2 = tvGroupCount2;
    this.tvGroupLeaderPrice = tvGroupLeaderPrice;
    this.tvGroupScale = tvGroupScale;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvParticipantsCount = tvParticipantsCount;
    this.tvPurchasedCount = tvPurchasedCount;
    this.tvUserName1 = tvUserName1;
    this.tvUserName2 = tvUserName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the layout_
   * attributes on the root are ignored until the root is added to a container.
   */
  @NonNull
  public static FragmentGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return
    // parent instead of the new layout. parent is still used to give the root LayoutParams of the
    // right type, which addView then applies.
    View root = inflater.inflate(R.layout.fragment_group_buy, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout itself, whether or not it was just added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBuyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Lookups run in field order, and the first null breaks out and skips the rest. So if both
    // ivAvatar1 and tvUserName2 are absent, only ivAvatar1 is reported. The return at the end of
    // the block is reached only when all twenty-seven lookups succeed.
    missingId: {
      id = R.id.btnJoinGroup1;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its generic result is cast to the variable's type, so a view of some other class under
      // this id throws ClassCastException here rather than breaking.
      MaterialButton btnJoinGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinGroup1 == null) {
        break missingId;
      }

      id = R.id.btnJoinGroup2;
      MaterialButton btnJoinGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinGroup2 == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownView;
      CountdownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.discountStartedLayout;
      ConstraintLayout discountStartedLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountStartedLayout == null) {
        break missingId;
      }

      id = R.id.group1Layout;
      LinearLayout group1Layout = ViewBindings.findChildViewById(rootView, id);
      if (group1Layout == null) {
        break missingId;
      }

      id = R.id.group2Layout;
      LinearLayout group2Layout = ViewBindings.findChildViewById(rootView, id);
      if (group2Layout == null) {
        break missingId;
      }

      id = R.id.groupBuyLayout;
      LinearLayout groupBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyLayout == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.groupListLayout;
      FrameLayout groupListLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupListLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      CircleImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      CircleImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvCountDownDay;
      TextView tvCountDownDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownDay == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvGroup1;
      TextView tvGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup1 == null) {
        break missingId;
      }

      id = R.id.tvGroup2;
      TextView tvGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup2 == null) {
        break missingId;
      }

      id = R.id.tvGroupCount1;
      TextView tvGroupCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCount1 == null) {
        break missingId;
      }

      id = R.id.tvGroupCount2;
      TextView tvGroupCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCount2 == null) {
        break missingId;
      }

      id = R.id.tvGroupLeaderPrice;
      TextView tvGroupLeaderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupLeaderPrice == null) {
        break missingId;
      }

      id = R.id.tvGroupScale;
      TextView tvGroupScale = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupScale == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvParticipantsCount;
      TextView tvParticipantsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantsCount == null) {
        break missingId;
      }

      id = R.id.tvPurchasedCount;
      TextView tvPurchasedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedCount == null) {
        break missingId;
      }

      id = R.id.tvUserName1;
      TextView tvUserName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName1 == null) {
        break missingId;
      }

      id = R.id.tvUserName2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; a root of any other type gets through
      // every lookup and then fails here with ClassCastException.
      return new FragmentGroupBuyBinding((LinearLayout) rootView, btnJoinGroup1, btnJoinGroup2,
          countDownLayout, countDownView, discountStartedLayout, group1Layout, group2Layout,
          groupBuyLayout, groupLayout, groupListLayout, ivAvatar1, ivAvatar2, symbol, text,
          tvCountDownDay, tvDiscountPrice, tvGroup1, tvGroup2, tvGroupCount1, tvGroupCount2,
          tvGroupLeaderPrice, tvGroupScale, tvOriginalPrice, tvParticipantsCount, tvPurchasedCount,
          tvUserName1, tvUserName2);
    }
    // Reached only through a break, so id is the first missing view; the exception names that
    // resource, for example "com.quavonex.groupbuy:id/tvGroup2".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a dedicated type, so code
    // that wants to recover from a bad layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
