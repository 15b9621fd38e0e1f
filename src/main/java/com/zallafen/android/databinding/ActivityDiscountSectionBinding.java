/*
 * Binds the views of the discount-section screen layout to typed fields, with a ConstraintLayout
 * root and children that include four DiscountCourseSection views, several images and labels, a
 * NestedScrollView and five plain View fields. inflate inflates the layout and delegates to bind,
 * and bind may also be called on an existing root. bind resolves twenty-one required children in a
 * fixed order. It then either builds the instance through the private constructor or throws a
 * NullPointerException naming the first ID it could not find. Fields are final, so each instance
 * reflects only the root it was bound to.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;
import com.zallafen.android.view.DiscountCourseSection;

/**
 * Public fields give direct access to each bound child; only rootView is private and read through
 * getRoot.
 */
public final class ActivityDiscountSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final DiscountCourseSection commonSection;

  @NonNull
  public final TextView courseList;

  @NonNull
  public final LinearLayout discountRule;

  @NonNull
  public final ConstraintLayout discountRuleLayout;

  @NonNull
  public final ImageView header;

  /**
   * Declared as plain View, so bind accepts any view class the layout uses under this ID; the same
   * holds for left, right, top and topView.
   */
  @NonNull
  public final View helper;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final View left;

  @NonNull
  public final DiscountCourseSection majorSection;

  @NonNull
  public final DiscountCourseSection offlineSection;

  @NonNull
  public final View right;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View top;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final DiscountCourseSection universalSection;

  /**
   * Parameter order matches the order in which bind passes values. Swapping two arguments of the
   * same type, such as two DiscountCourseSection or TextView values, would still compile but bind
   * the wrong fields.
   */
  private ActivityDiscountSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull DiscountCourseSection commonSection,
      @NonNull TextView courseList, @NonNull LinearLayout discountRule,
      @NonNull ConstraintLayout discountRuleLayout, @NonNull ImageView header, @NonNull View helper,
      @NonNull ImageView ivBack, @NonNull ImageView ivDiscount, @NonNull View left,
      @NonNull DiscountCourseSection majorSection, @NonNull DiscountCourseSection offlineSection,
      @NonNull View right, @NonNull NestedScrollView scrollView, @NonNull View top,
      @NonNull View topView, @NonNull TextView tvCourseCount, @NonNull TextView tvMajor,
      @NonNull TextView tvPrice, @NonNull TextView tvPurchase,
      @NonNull DiscountCourseSection universalSection) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.commonSection = commonSection;
    this.courseList = courseList;
    this.discountRule = discountRule;
    this.discountRuleLayout = discountRuleLayout;
    this.header = header;
    this.helper = helper;
    this.ivBack = ivBack;
    this.ivDiscount = ivDiscount;
    this.left = left;
    this.majorSection = majorSection;
    this.offlineSection = offlineSection;
    this.right = right;
    this.scrollView = scrollView;
    this.top = top;
    this.topView = topView;
    this.tvCourseCount = tvCourseCount;
    this.tvMajor = tvMajor;
    this.tvPrice = tvPrice;
    this.tvPurchase = tvPurchase;
    this.universalSection = universalSection;
  }

  /**
   * Returns the root as a ConstraintLayout, which bind has already ensured by casting it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityDiscountSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscountSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose: with true, LayoutInflater returns the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_discount_section, parent, false);
    // A true flag with a null parent fails on this call, so callers must pass a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscountSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Every lookup assigns id before searching, so when a check fails and breaks out, id is
    // exactly the missing view's ID. For example, if tvMajor is absent, the seventeen earlier
    // lookups succeed and id equals R.id.tvMajor at the throw.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // The target type comes from the local variable. If the layout puts a different view class
      // under this ID, the call fails with a ClassCastException rather than returning null.
      id = R.id.commonSection;
      DiscountCourseSection commonSection = ViewBindings.findChildViewById(rootView, id);
      if (commonSection == null) {
        break missingId;
      }

      id = R.id.courseList;
      TextView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.discountRule;
      LinearLayout discountRule = ViewBindings.findChildViewById(rootView, id);
      if (discountRule == null) {
        break missingId;
      }

      id = R.id.discountRuleLayout;
      ConstraintLayout discountRuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountRuleLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.helper;
      View helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The resource ID is iv_discount while the field is ivDiscount, so a search of the layout
      // for the field name will not find this ID.
      id = R.id.iv_discount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.majorSection;
      DiscountCourseSection majorSection = ViewBindings.findChildViewById(rootView, id);
      if (majorSection == null) {
        break missingId;
      }

      id = R.id.offlineSection;
      DiscountCourseSection offlineSection = ViewBindings.findChildViewById(rootView, id);
      if (offlineSection == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tvCourseCount;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tvMajor;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.universalSection;
      DiscountCourseSection universalSection = ViewBindings.findChildViewById(rootView, id);
      if (universalSection == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; otherwise this line
      // throws a ClassCastException even though every child was found.
      return new ActivityDiscountSectionBinding((ConstraintLayout) rootView, bottom, commonSection,
          courseList, discountRule, discountRuleLayout, header, helper, ivBack, ivDiscount, left,
          majorSection, offlineSection, right, scrollView, top, topView, tvCourseCount, tvMajor,
          tvPrice, tvPurchase, universalSection);
    }
    // Reached only through a break; resolves id to its full package:id/name resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers of bind and inflate never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
