/*
 * Binds the item_test_list layout, whose ConstraintLayout root holds twenty-two child views with
 * ids, to typed public fields. Both inflate overloads build the tree from that layout and pass its
 * root to bind. bind looks up each child by id in a fixed order and stops at the first one
 * missing; only when all are found does it call the private constructor. Callers thus get either a
 * binding whose fields are all non-null or a NullPointerException naming the absent view. They
 * read the fields directly instead of searching the tree.
 */
package com.quavonex.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.examination.R;

public final class ItemTestListBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it, and every field below was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint Barrier is itself a view, so it is looked up and null-checked like the visible
   * children even though it draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout durationLayout;

  @NonNull
  public final LinearLayout endDateLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemBuy;

  @NonNull
  public final TextView itemCheckRank;

  @NonNull
  public final TextView itemCheckResult;

  @NonNull
  public final TextView itemExamCategory;

  @NonNull
  public final TextView itemExamDuration;

  @NonNull
  public final TextView itemExamEndDate;

  @NonNull
  public final TextView itemExamName;

  @NonNull
  public final TextView itemExamPrice;

  @NonNull
  public final TextView itemExamPurchased;

  @NonNull
  public final TextView itemExamRank;

  /**
   * Declared as ImageView, so the view with id item_exam_reviewed must be an ImageView or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView itemExamReviewed;

  @NonNull
  public final TextView itemExamScore;

  @NonNull
  public final TextView itemExamSubject;

  @NonNull
  public final TextView itemExamTotalScore;

  @NonNull
  public final TextView itemFreeTag;

  @NonNull
  public final TextView itemStart;

  @NonNull
  public final LinearLayout rankLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  /**
   * Takes the root and all twenty-two children in the order bind looked them up. Being private, it
   * is reached only after every lookup has succeeded.
   */
  private ItemTestListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull LinearLayout durationLayout, @NonNull LinearLayout endDateLayout,
      @NonNull ImageView icon, @NonNull TextView itemBuy, @NonNull TextView itemCheckRank,
      @NonNull TextView itemCheckResult, @NonNull TextView itemExamCategory,
      @NonNull TextView itemExamDuration, @NonNull TextView itemExamEndDate,
      @NonNull TextView itemExamName, @NonNull TextView itemExamPrice,
      @NonNull TextView itemExamPurchased, @NonNull TextView itemExamRank,
      @NonNull ImageView itemExamReviewed, @NonNull TextView itemExamScore,
      @NonNull TextView itemExamSubject, @NonNull TextView itemExamTotalScore,
      @NonNull TextView itemFreeTag, @NonNull TextView itemStart, @NonNull LinearLayout rankLayout,
      @NonNull LinearLayout scoreLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.durationLayout = durationLayout;
    this.endDateLayout = endDateLayout;
    this.icon = icon;
    this.itemBuy = itemBuy;
    this.itemCheckRank = itemCheckRank;
    this.itemCheckResult = itemCheckResult;
    this.itemExamCategory = itemExamCategory;
    this.itemExamDuration = itemExamDuration;
    this.itemExamEndDate = itemExamEndDate;
    this.itemExamName = itemExamName;
    this.itemExamPrice = itemExamPrice;
    this.itemExamPurchased = itemExamPurchased;
    this.itemExamRank = itemExamRank;
    this.itemExamReviewed = itemExamReviewed;
    this.itemExamScore = itemExamScore;
    this.itemExamSubject = itemExamSubject;
    this.itemExamTotalScore = itemExamTotalScore;
    this.itemFreeTag = itemFreeTag;
    this.itemStart = itemStart;
    this.rankLayout = rankLayout;
    this.scoreLayout = scoreLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type rather than View, so callers need no cast to use
    // layout-specific methods.
    return rootView;
  }

  @NonNull
  public static ItemTestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with null and false: the root is built without a parent, so
    // it gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is the layout's own ConstraintLayout rather than parent;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_test_list, parent, false);
    if (attachToParent) {
      // addView on a null parent throws, so attachToParent true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestListBinding bind(@NonNull View rootView) {
    // Look up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // error path with id still holding the id being looked up.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null if rootView is not a ViewGroup. In that case this first lookup fails and the error
      // names barrier.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.durationLayout;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.endDateLayout;
      LinearLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_buy;
      // The lookup order decides which id is reported. For example, if item_buy and scoreLayout
      // are both absent, the break here fires first and only item_buy appears in the message.
      TextView itemBuy = ViewBindings.findChildViewById(rootView, id);
      if (itemBuy == null) {
        break missingId;
      }

      id = R.id.item_check_rank;
      TextView itemCheckRank = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckRank == null) {
        break missingId;
      }

      id = R.id.item_check_result;
      TextView itemCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckResult == null) {
        break missingId;
      }

      id = R.id.item_exam_category;
      TextView itemExamCategory = ViewBindings.findChildViewById(rootView, id);
      if (itemExamCategory == null) {
        break missingId;
      }

      id = R.id.item_exam_duration;
      TextView itemExamDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemExamDuration == null) {
        break missingId;
      }

      id = R.id.item_exam_end_date;
      TextView itemExamEndDate = ViewBindings.findChildViewById(rootView, id);
      if (itemExamEndDate == null) {
        break missingId;
      }

      id = R.id.item_exam_name;
      TextView itemExamName = ViewBindings.findChildViewById(rootView, id);
      if (itemExamName == null) {
        break missingId;
      }

      id = R.id.item_exam_price;
      TextView itemExamPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemExamPrice == null) {
        break missingId;
      }

      id = R.id.item_exam_purchased;
      TextView itemExamPurchased = ViewBindings.findChildViewById(rootView, id);
      if (itemExamPurchased == null) {
        break missingId;
      }

      id = R.id.item_exam_rank;
      TextView itemExamRank = ViewBindings.findChildViewById(rootView, id);
      if (itemExamRank == null) {
        break missingId;
      }

      id = R.id.item_exam_reviewed;
      // The result is cast to ImageView on assignment, so a view of another type under this id
      // throws ClassCastException instead of breaking to the error path.
      ImageView itemExamReviewed = ViewBindings.findChildViewById(rootView, id);
      if (itemExamReviewed == null) {
        break missingId;
      }

      id = R.id.item_exam_score;
      TextView itemExamScore = ViewBindings.findChildViewById(rootView, id);
      if (itemExamScore == null) {
        break missingId;
      }

      id = R.id.item_exam_subject;
      TextView itemExamSubject = ViewBindings.findChildViewById(rootView, id);
      if (itemExamSubject == null) {
        break missingId;
      }

      id = R.id.item_exam_total_score;
      TextView itemExamTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (itemExamTotalScore == null) {
        break missingId;
      }

      id = R.id.item_free_tag;
      TextView itemFreeTag = ViewBindings.findChildViewById(rootView, id);
      if (itemFreeTag == null) {
        break missingId;
      }

      id = R.id.item_start;
      TextView itemStart = ViewBindings.findChildViewById(rootView, id);
      if (itemStart == null) {
        break missingId;
      }

      id = R.id.rankLayout;
      LinearLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      // This is the last lookup; reaching the return below means all twenty-two ids were found.
      LinearLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      // The root's type is not checked until this cast, so a root that contains all the ids but is
      // not a ConstraintLayout fails here with ClassCastException.
      return new ItemTestListBinding((ConstraintLayout) rootView, barrier, durationLayout,
          endDateLayout, icon, itemBuy, itemCheckRank, itemCheckResult, itemExamCategory,
          itemExamDuration, itemExamEndDate, itemExamName, itemExamPrice, itemExamPurchased,
          itemExamRank, itemExamReviewed, itemExamScore, itemExamSubject, itemExamTotalScore,
          itemFreeTag, itemStart, rankLayout, scoreLayout);
    }
    // getResourceName returns the package-qualified name, such as package:id/item_start, taken
    // from whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and both inflate
    // overloads, since they return its result unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
