/*
 * Binds the fragment_campaign_group_buy layout, whose FrameLayout root holds 28 named views: two
 * MaterialButtons, two CircleImageViews, a CountdownView, a RecyclerView, several layouts, a
 * divider and many text views. inflate builds the tree from the layout, attaches it to parent only
 * on request, then calls bind. bind resolves every child by id in a fixed order before building
 * the holder. All 28 are required: the first one not found stops binding with a
 * NullPointerException naming its id, and no partial binding is ever returned.
 */
package com.quavonex.store.databinding;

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
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.google.android.material.button.MaterialButton;
import com.quavonex.store.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field matches one id in the layout and is final, so a binding always points at the views of
 * the tree it was created from. Inflating again gives a new, independent binding.
 */
public final class FragmentCampaignGroupBuyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnJoinGroup1;

  @NonNull
  public final MaterialButton btnJoinGroup2;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final LinearLayout countDownLayout;

  /**
   * CountdownView comes from the cn.iwgang countdown library; bind only finds it and neither
   * starts nor configures it.
   */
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
  public final View groupDivider;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final FrameLayout groupListLayout;

  /**
   * bind sets neither an adapter nor a layout manager on this RecyclerView; it only locates it.
   */
  @NonNull
  public final RecyclerView groupScaleList;

  @NonNull
  public final ImageView icon;

  /**
   * CircleImageView is an ImageView subclass from the de.hdodenhof library. The two avatar fields
   * are found separately, so each needs its own id in the layout.
   */
  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final CircleImageView ivAvatar2;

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
   * Private and called only from bind, which passes all 28 children after checking each for null.
   * Many parameters share the TextView type, so swapping two arguments would still compile but put
   * views in the wrong fields.
   */
  private FragmentCampaignGroupBuyBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnJoinGroup1, @NonNull MaterialButton btnJoinGroup2,
      @NonNull TextView coinText, @NonNull LinearLayout countDownLayout,
      @NonNull CountdownView countDownView,
      @NonNull ConstraintLayout discountStartedLayout, @NonNull LinearLayout group1Layout,
      @NonNull LinearLayout group2Layout, @NonNull LinearLayout groupBuyLayout,
      @NonNull View groupDivider, @NonNull LinearLayout groupLayout,
      @NonNull FrameLayout groupListLayout, @NonNull RecyclerView groupScaleList,
      @NonNull ImageView icon, @NonNull CircleImageView ivAvatar1,
      @NonNull CircleImageView ivAvatar2, @NonNull TextView text,
      @NonNull TextView tvCountDownDay, @NonNull TextView tvDiscountPrice,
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
    this.discountStartedLayout = discountStartedLayout;
    this.group1Layout = group1Layout;
    this.group2Layout = group2Layout;
    this.groupBuyLayout = groupBuyLayout;
    this.groupDivider = groupDivider;
    this.groupLayout = groupLayout;
    this.groupListLayout = groupListLayout;
    this.groupScaleList = groupScaleList;
    this.icon = icon;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.text = text;
    this.tvCountDownDay = tvCountDownDay;
    this.tvDiscountPrice = tvDiscountPrice;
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampaignGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCampaignGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params that suit parent
    // without adding it. The explicit addView below adds it only when attachToParent is true, and
    // bind runs on the root either way.
    View root = inflater.inflate(R.layout.fragment_campaign_group_buy, parent, false);
    if (attachToParent) {
      // This is the only use of parent, so a null parent works only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampaignGroupBuyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups follow the field order, and id is reset before each one so a break leaves it on
      // the failed view. With tvGroup1 and tvGroup2 both absent, the error names tvGroup1 and none
      // of the later lookups run.
      id = R.id.btnJoinGroup1;
      MaterialButton btnJoinGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinGroup1 == null) {
        break missingId;
      }

      id = R.id.btnJoinGroup2;
      MaterialButton btnJoinGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinGroup2 == null) {
        break missingId;
      }

      // The layout id coin_text differs in form from the field coinText. Only the id constant
      // drives the lookup, so renaming the field alone does not affect binding.
      id = R.id.coin_text;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.countDownLayout;
      LinearLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.countDownView;
      // The result takes its type from the variable, so a view at this id that is not a
      // CountdownView fails here with ClassCastException instead of returning null.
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

      id = R.id.groupDivider;
      View groupDivider = ViewBindings.findChildViewById(rootView, id);
      if (groupDivider == null) {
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

      id = R.id.groupScaleList;
      RecyclerView groupScaleList = ViewBindings.findChildViewById(rootView, id);
      if (groupScaleList == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // R.id.text is also used by the empty_view_no_goods binding. The search covers only this
      // rootView's descendants, so a view with the same id elsewhere in the window is not picked
      // up.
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

      id = R.id.tvUserName1;
      TextView tvUserName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName1 == null) {
        break missingId;
      }

      // This is the last lookup; once it succeeds every local is non-null, which is the only
      // condition under which a binding is constructed.
      id = R.id.tvUserName2;
      TextView tvUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName2 == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups succeed, so a root of another type passes
      // the searches and then fails with ClassCastException.
      return new FragmentCampaignGroupBuyBinding((FrameLayout) rootView, btnJoinGroup1,
          btnJoinGroup2, coinText, countDownLayout, countDownView, discountStartedLayout,
          group1Layout, group2Layout, groupBuyLayout, groupDivider, groupLayout, groupListLayout,
          groupScaleList, icon, ivAvatar1, ivAvatar2, text, tvCountDownDay, tvDiscountPrice,
          tvGroup1, tvGroup2, tvGroupCount1, tvGroupCount2, tvGroupScale, tvOriginalPrice,
          tvParticipantsCount, tvUserName1, tvUserName2);
    }
    // Control reaches here only through a break, so id is the missing view's id. getResourceName
    // gives its package:type/entry name; for example, when only tvUserName2 is absent, the message
    // ends with id/tvUserName2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
