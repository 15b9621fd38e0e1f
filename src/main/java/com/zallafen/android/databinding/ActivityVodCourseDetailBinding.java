/*
 * Binds activity_vod_course_detail, whose LinearLayout root carries a FrameLayout, a Material
 * TabLayout and a ViewPager, then bottomLayout and a set of TextViews and LinearLayouts whose
 * names cover consulting, collecting, the cart, purchasing and group buying with their prices.
 * Both inflate overloads end in bind, which looks up all thirteen ids in field order and only then
 * calls the private constructor, so every public field is non-null on a built instance. Which of
 * these views are shown is not decided here.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class ActivityVodCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvShoppingCart;

  @NonNull
  public final TextView tvAddToCart;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final LinearLayout purchaseNow;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout initiateGroupBuy;

  @NonNull
  public final TextView tvGroupBuyPrice;

  /**
   * Besides the root there are thirteen view arguments, seven of them TextViews and three
   * LinearLayouts, and they must appear in the same order as in the call at the end of bind. A
   * swap between same-typed arguments such as tvPrice and tvGroupBuyPrice compiles but binds the
   * wrong view.
   */
  private ActivityVodCourseDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout playerLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull LinearLayout bottomLayout, @NonNull TextView tvConsult, @NonNull TextView tvCollect, @NonNull TextView tvShoppingCart, @NonNull TextView tvAddToCart, @NonNull TextView tvPurchase, @NonNull LinearLayout purchaseNow, @NonNull TextView tvPrice, @NonNull LinearLayout initiateGroupBuy, @NonNull TextView tvGroupBuyPrice) {
    this.rootView = rootView;
    this.playerLayout = playerLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.bottomLayout = bottomLayout;
    this.tvConsult = tvConsult;
    this.tvCollect = tvCollect;
    this.tvShoppingCart = tvShoppingCart;
    this.tvAddToCart = tvAddToCart;
    this.tvPurchase = tvPurchase;
    this.purchaseNow = purchaseNow;
    this.tvPrice = tvPrice;
    this.initiateGroupBuy = initiateGroupBuy;
    this.tvGroupBuyPrice = tvGroupBuyPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent, while
    // parent still provides layout params. addView below throws NullPointerException if
    // attachToParent is true with no parent.
    View root = inflater.inflate(R.layout.activity_vod_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodCourseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If the layout lacks tvPrice, the ten lookups before it succeed, id ends as R.id.tvPrice, and
    // the throw below reports it; the remaining two ids are never looked up.
    missingId: {
      id = R.id.playerLayout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The variable is typed TabLayout, so a view with this id of another class causes a
      // ClassCastException on assignment instead of the missing-view error.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      TextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvShoppingCart;
      TextView tvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingCart == null) {
        break missingId;
      }

      id = R.id.tvAddToCart;
      TextView tvAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToCart == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.purchaseNow;
      LinearLayout purchaseNow = ViewBindings.findChildViewById(rootView, id);
      if (purchaseNow == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.initiateGroupBuy;
      LinearLayout initiateGroupBuy = ViewBindings.findChildViewById(rootView, id);
      if (initiateGroupBuy == null) {
        break missingId;
      }

      id = R.id.tvGroupBuyPrice;
      TextView tvGroupBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupBuyPrice == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type fails here even though all
      // thirteen children were found.
      return new ActivityVodCourseDetailBinding((LinearLayout) rootView, playerLayout, tabLayout, viewPager, bottomLayout, tvConsult, tvCollect, tvShoppingCart, tvAddToCart, tvPurchase, purchaseNow, tvPrice, initiateGroupBuy, tvGroupBuyPrice);
    }
    // The message carries the full resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
