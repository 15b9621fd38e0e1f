/*
 * Inflates fragment_goods_detail, or wraps a tree from it, and holds twenty-six child views under
 * a FrameLayout root, including a Banner from the com.youth.banner library and two FrameLayout
 * containers. Both inflate overloads finish in bind, which resolves every ID in a fixed order. It
 * builds the binding through the private constructor only when all are found, and otherwise throws
 * NullPointerException carrying the resource name of the first missing ID. Fields are final and
 * assigned once, so a binding stays tied to the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.store.R;
import com.youth.banner.Banner;

public final class FragmentGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Banner is a library widget; the layout element under this ID must be Banner or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final LinearLayout couponLayout;

  /**
   * Bound from the resource ID deduction_text, so the field name and the resource entry differ;
   * search the layout and error messages for deduction_text.
   */
  @NonNull
  public final TextView deductionText;

  @NonNull
  public final LinearLayout discountLayout;

  /**
   * Typed as FrameLayout. This class only locates the container and adds nothing to it.
   */
  @NonNull
  public final FrameLayout groupBuyContainer;

  /**
   * icon is a TextView in this layout, so it offers text methods rather than ImageView ones, and
   * the layout element must be a TextView or a subclass.
   */
  @NonNull
  public final TextView icon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ShapeableImageView ivCommentUserAvatar;

  @NonNull
  public final FrameLayout timeLimitedDiscountContainer;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentUserName;

  @NonNull
  public final TextView tvDeductionInfo;

  @NonNull
  public final TextView tvGetCoupon;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchasedCount;

  @NonNull
  public final TextView tvSelectSkuCombination;

  @NonNull
  public final TextView tvViewComment;

  /**
   * Typed as plain View, so any widget under the ID view is accepted, and callers need a cast for
   * type-specific methods.
   */
  @NonNull
  public final View view;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeded. The
   * twenty-seven parameters are positional and many share TextView, so adding or reordering a view
   * means editing the parameter list, the assignments and the call in bind together.
   */
  private FragmentGoodsDetailBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout bannerLayout, @NonNull LinearLayout categoryLayout,
      @NonNull ConstraintLayout commentLayout, @NonNull LinearLayout couponLayout,
      @NonNull TextView deductionText, @NonNull LinearLayout discountLayout,
      @NonNull FrameLayout groupBuyContainer, @NonNull TextView icon, @NonNull ImageView ivBack,
      @NonNull ShapeableImageView ivCommentUserAvatar,
      @NonNull FrameLayout timeLimitedDiscountContainer, @NonNull TextView tvCategory,
      @NonNull TextView tvCommentContent, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCommentUserName, @NonNull TextView tvDeductionInfo,
      @NonNull TextView tvGetCoupon, @NonNull TextView tvGoodsName, @NonNull TextView tvIndicator,
      @NonNull TextView tvIntroduction, @NonNull TextView tvPrice,
      @NonNull TextView tvPurchasedCount, @NonNull TextView tvSelectSkuCombination,
      @NonNull TextView tvViewComment, @NonNull View view) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.categoryLayout = categoryLayout;
    this.commentLayout = commentLayout;
    this.couponLayout = couponLayout;
    this.deductionText = deductionText;
    this.discountLayout = discountLayout;
    this.groupBuyContainer = groupBuyContainer;
    this.icon = icon;
    this.ivBack = ivBack;
    this.ivCommentUserAvatar = ivCommentUserAvatar;
    this.timeLimitedDiscountContainer = timeLimitedDiscountContainer;
    this.tvCategory = tvCategory;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentUserName = tvCommentUserName;
    this.tvDeductionInfo = tvDeductionInfo;
    this.tvGetCoupon = tvGetCoupon;
    this.tvGoodsName = tvGoodsName;
    this.tvIndicator = tvIndicator;
    this.tvIntroduction = tvIntroduction;
    this.tvPrice = tvPrice;
    this.tvPurchasedCount = tvPurchasedCount;
    this.tvSelectSkuCombination = tvSelectSkuCombination;
    this.tvViewComment = tvViewComment;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to FrameLayout. After inflate it
    // is the freshly inflated layout root, attached to parent only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is inflated with no parent to generate its LayoutParams, and the
    // result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root itself, which bind needs;
    // with attachment it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_goods_detail, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The sequence from banner to view decides which ID is reported: if both tvPrice and view
      // are missing, the search stops at tvPrice.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      ConstraintLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      // The ID entry is deduction_text, so a miss here is reported as id/deduction_text, not
      // deductionText.
      id = R.id.deduction_text;
      TextView deductionText = ViewBindings.findChildViewById(rootView, id);
      if (deductionText == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.groupBuyContainer;
      FrameLayout groupBuyContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupBuyContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      TextView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCommentUserAvatar;
      ShapeableImageView ivCommentUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentUserAvatar == null) {
        break missingId;
      }

      id = R.id.timeLimitedDiscountContainer;
      FrameLayout timeLimitedDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitedDiscountContainer == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      TextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvCommentCount;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tvCommentUserName;
      TextView tvCommentUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentUserName == null) {
        break missingId;
      }

      id = R.id.tvDeductionInfo;
      TextView tvDeductionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductionInfo == null) {
        break missingId;
      }

      id = R.id.tvGetCoupon;
      TextView tvGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoupon == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPurchasedCount;
      TextView tvPurchasedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedCount == null) {
        break missingId;
      }

      id = R.id.tvSelectSkuCombination;
      TextView tvSelectSkuCombination = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSkuCombination == null) {
        break missingId;
      }

      id = R.id.tvViewComment;
      TextView tvViewComment = ViewBindings.findChildViewById(rootView, id);
      if (tvViewComment == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The FrameLayout cast throws
      // ClassCastException if bind was handed a root of another type.
      return new FragmentGoodsDetailBinding((FrameLayout) rootView, banner, bannerLayout,
          categoryLayout, commentLayout, couponLayout, deductionText, discountLayout,
          groupBuyContainer, icon, ivBack, ivCommentUserAvatar, timeLimitedDiscountContainer,
          tvCategory, tvCommentContent, tvCommentCount, tvCommentUserName, tvDeductionInfo,
          tvGetCoupon, tvGoodsName, tvIndicator, tvIntroduction, tvPrice, tvPurchasedCount,
          tvSelectSkuCombination, tvViewComment, view);
    }
    // getResourceName yields package:type/entry, so the thrown message ends with the entry of the
    // ID left in id by the last assignment before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
