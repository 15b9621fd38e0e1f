/*
 * Holds typed references to the views of the fragment_campaign layout, whose root is a
 * LinearLayout, so callers can use them without their own lookups. Both inflate overloads build
 * the view tree and delegate to bind, which finds 37 child views by id in a fixed order and passes
 * them, with the root, to the private constructor. If any lookup returns null, bind stops there
 * and throws a NullPointerException naming the missing id, so a returned instance has every field
 * set. The instance keeps no other state and each field is assigned once.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.flowlayout.BGAFlowLayout;
import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentCampaignBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it, so the root's type is
   * fixed by that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and filled once by the constructor; an instance from bind
   * holds a non-null view in every one, since bind never constructs after a failed lookup.
   */
  @NonNull
  public final MaterialButton btnJoinGroup1;

  @NonNull
  public final MaterialButton btnJoinGroup2;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final CountdownView countDownView;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout deductionLayout;

  @NonNull
  public final TextView deductionText;

  @NonNull
  public final LinearLayout discountForecastLayout;

  @NonNull
  public final ConstraintLayout discountStartedLayout;

  @NonNull
  public final BGAFlowLayout flowLayout;

  @NonNull
  public final FrameLayout getCoupon;

  @NonNull
  public final LinearLayout group1Layout;

  @NonNull
  public final LinearLayout group2Layout;

  @NonNull
  public final LinearLayout groupBuyLayout;

  /**
   * groupDivider and iv are held as plain View, so their ids may belong to any view class without
   * a cast failing in bind.
   */
  @NonNull
  public final View groupDivider;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final FrameLayout groupListLayout;

  @NonNull
  public final RecyclerView groupScaleList;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View iv;

  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final CircleImageView ivAvatar2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCountDownDay;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvDiscountStartTime;

  @NonNull
  public final TextView tvGroup1;

  @NonNull
  public final TextView tvGroup2;

  @NonNull
  public final TextView tvGroupCount1;

  @NonNull
  public final TextView tvGroupCount2;

  @NonNull
  public final TextView tvGroupScale;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvParticipantsCount;

  @NonNull
  public final TextView tvUserName1;

  @NonNull
  public final TextView tvUserName2;

  /**
   * Only assigns; it does no lookups or checks, so the non-null state of the fields rests on bind,
   * its only caller.
   */
  private FragmentCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnJoinGroup1, @NonNull MaterialButton btnJoinGroup2,
      @NonNull TextView coinText, @NonNull LinearLayout countDownLayout,
      @NonNull CountdownView countDownView, @NonNull LinearLayout couponLayout,
      @NonNull LinearLayout deductionLayout, @NonNull TextView deductionText,
      @NonNull LinearLayout discountForecastLayout, @NonNull ConstraintLayout discountStartedLayout,
      @NonNull BGAFlowLayout flowLayout, @NonNull FrameLayout getCoupon,
      @NonNull LinearLayout group1Layout, @NonNull LinearLayout group2Layout,
      @NonNull LinearLayout groupBuyLayout, @NonNull View groupDivider,
      @NonNull LinearLayout groupLayout, @NonNull FrameLayout groupListLayout,
      @NonNull RecyclerView groupScaleList, @NonNull ImageView icon, @NonNull View iv,
      @NonNull CircleImageView ivAvatar1, @NonNull CircleImageView ivAvatar2,
      @NonNull TextView text, @NonNull TextView tv, @NonNull TextView tvCountDownDay,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvDiscountStartTime,
      @NonNull TextView tvGroup1, @NonNull TextView tvGroup2, @NonNull TextView tvGroupCount1,
      @NonNull TextView tvGroupCount2, @NonNull TextView tvGroupScale,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvParticipantsCount,
      @NonNull TextView tvUserName1, @NonNull TextView tvUserName2) {
    this.rootView = rootView;
    this.btnJoinGroup1 = btnJoinGroup1;
    this.btnJoinGroup2 = btnJoinGroup2;
    this.coinText = coinText;
    this.countDownLayout = countDownLayout;
    this.countDownView = countDownView;
    this.couponLayout = couponLayout;
    this.deductionLayout = deductionLayout;
    this.deductionText = deductionText;
    this.discountForecastLayout = discountForecastLayout;
    this.discountStartedLayout = discountStartedLayout;
    this.flowLayout = flowLayout;
    this.getCoupon = getCoupon;
    this.group1Layout = group1Layout;
    this.group2Layout = group2Layout;
    this.groupBuyLayout = groupBuyLayout;
    this.groupDivider = groupDivider;
    this.groupLayout = groupLayout;
    this.groupListLayout = groupListLayout;
    this.groupScaleList = groupScaleList;
    this.icon = icon;
    this.iv = iv;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.text = text;
    this.tv = tv;
    this.tvCountDownDay = tvCountDownDay;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvDiscountStartTime = tvDiscountStartTime;
    this.tvGroup1 = tvGroup1;
    this.tvGroup2 = tvGroup2;
    this.tvGroupCount1 = tvGroupCount1;
    this.tvGroupCount2 = tvGroupCount2;
    this.tvGroupScale = tvGroupScale;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvParticipantsCount = tvParticipantsCount;
    this.tvUserName1 = tvUserName1;
    this.tvUserName2 = tvUserName2;
  }

  /**
   * Returns the LinearLayout root passed to the constructor, narrowing the View return type
   * declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root gets no layout params from a container and is
   * left unattached.
   */
  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view tree is built anew from R.layout.fragment_campaign on each call, so every binding
   * returned holds its own fresh views, attached to parent only when attachToParent is true.
   */
  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from its
    // attributes, but attachToRoot is false so the call returns the root itself, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_campaign, parent, false);
    // Attaching is done by hand after inflation; a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required child under rootView; a null rootView fails at the first findViewById
   * with a plain NullPointerException instead of the named message used when a child is missing.
   */
  @NonNull
  public static FragmentCampaignBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and tells the error
    // path which lookup failed.
    int id;
    // A break from anywhere in this block skips the constructor call and falls through to the
    // throw below; finishing the block always returns instead.
    missingId: {
      id = R.id.btnJoinGroup1;
      // findViewById is generic, so a view with this id but of another class fails with a
      // ClassCastException at this assignment rather than giving null.
      MaterialButton btnJoinGroup1 = rootView.findViewById(id);
      // Lookups run in declaration order and stop at the first null; with both coin_text and
      // tvUserName2 absent, only coin_text is reported and the later ids are never searched.
      if (btnJoinGroup1 == null) {
        break missingId;
      }

      id = R.id.btnJoinGroup2;
      MaterialButton btnJoinGroup2 = rootView.findViewById(id);
      if (btnJoinGroup2 == null) {
        break missingId;
      }

      id = R.id.coin_text;
      TextView coinText = rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      LinearLayout countDownLayout = rootView.findViewById(id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownView;
      // CountdownView, BGAFlowLayout and CircleImageView are library classes; their ids must
      // resolve to views of exactly those types or the assignment throws.
      CountdownView countDownView = rootView.findViewById(id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.deductionLayout;
      LinearLayout deductionLayout = rootView.findViewById(id);
      if (deductionLayout == null) {
        break missingId;
      }

      id = R.id.deduction_text;
      TextView deductionText = rootView.findViewById(id);
      if (deductionText == null) {
        break missingId;
      }

      id = R.id.discountForecastLayout;
      LinearLayout discountForecastLayout = rootView.findViewById(id);
      if (discountForecastLayout == null) {
        break missingId;
      }

      id = R.id.discountStartedLayout;
      ConstraintLayout discountStartedLayout = rootView.findViewById(id);
      if (discountStartedLayout == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      BGAFlowLayout flowLayout = rootView.findViewById(id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.getCoupon;
      FrameLayout getCoupon = rootView.findViewById(id);
      if (getCoupon == null) {
        break missingId;
      }

      id = R.id.group1Layout;
      LinearLayout group1Layout = rootView.findViewById(id);
      if (group1Layout == null) {
        break missingId;
      }

      id = R.id.group2Layout;
      LinearLayout group2Layout = rootView.findViewById(id);
      if (group2Layout == null) {
        break missingId;
      }

      id = R.id.groupBuyLayout;
      LinearLayout groupBuyLayout = rootView.findViewById(id);
      if (groupBuyLayout == null) {
        break missingId;
      }

      id = R.id.groupDivider;
      View groupDivider = rootView.findViewById(id);
      if (groupDivider == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      LinearLayout groupLayout = rootView.findViewById(id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.groupListLayout;
      FrameLayout groupListLayout = rootView.findViewById(id);
      if (groupListLayout == null) {
        break missingId;
      }

      id = R.id.groupScaleList;
      // This class sets no adapter or layout manager on the list; it only hands the found
      // RecyclerView to callers.
      RecyclerView groupScaleList = rootView.findViewById(id);
      if (groupScaleList == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv;
      View iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      CircleImageView ivAvatar1 = rootView.findViewById(id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      CircleImageView ivAvatar2 = rootView.findViewById(id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvCountDownDay;
      TextView tvCountDownDay = rootView.findViewById(id);
      if (tvCountDownDay == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscountStartTime;
      TextView tvDiscountStartTime = rootView.findViewById(id);
      if (tvDiscountStartTime == null) {
        break missingId;
      }

      id = R.id.tvGroup1;
      TextView tvGroup1 = rootView.findViewById(id);
      if (tvGroup1 == null) {
        break missingId;
      }

      id = R.id.tvGroup2;
      TextView tvGroup2 = rootView.findViewById(id);
      if (tvGroup2 == null) {
        break missingId;
      }

      id = R.id.tvGroupCount1;
      TextView tvGroupCount1 = rootView.findViewById(id);
      if (tvGroupCount1 == null) {
        break missingId;
      }

      id = R.id.tvGroupCount2;
      TextView tvGroupCount2 = rootView.findViewById(id);
      if (tvGroupCount2 == null) {
        break missingId;
      }

      id = R.id.tvGroupScale;
      TextView tvGroupScale = rootView.findViewById(id);
      if (tvGroupScale == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvParticipantsCount;
      TextView tvParticipantsCount = rootView.findViewById(id);
      if (tvParticipantsCount == null) {
        break missingId;
      }

      id = R.id.tvUserName1;
      TextView tvUserName1 = rootView.findViewById(id);
      if (tvUserName1 == null) {
        break missingId;
      }

      // Last required lookup; once past it every local above is non-null.
      id = R.id.tvUserName2;
      TextView tvUserName2 = rootView.findViewById(id);
      if (tvUserName2 == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded; the root cast means a fragment_campaign root
      // of any type but LinearLayout fails here with a ClassCastException after every child was
      // found.
      return new FragmentCampaignBinding((LinearLayout) rootView, btnJoinGroup1, btnJoinGroup2,
          coinText, countDownLayout, countDownView, couponLayout, deductionLayout, deductionText,
          discountForecastLayout, discountStartedLayout, flowLayout, getCoupon, group1Layout,
          group2Layout, groupBuyLayout, groupDivider, groupLayout, groupListLayout, groupScaleList,
          icon, iv, ivAvatar1, ivAvatar2, text, tv, tvCountDownDay, tvDiscountPrice,
          tvDiscountStartTime, tvGroup1, tvGroup2, tvGroupCount1, tvGroupCount2, tvGroupScale,
          tvOriginalPrice, tvParticipantsCount, tvUserName1, tvUserName2);
    }
    // Here id still holds the constant of the failed lookup; getResourceName turns it into a
    // package:type/entry name, so a missing ivAvatar2 is reported by its entry ivAvatar2 rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined by concat to that name; this throw is the only way
    // bind reports an absent child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
