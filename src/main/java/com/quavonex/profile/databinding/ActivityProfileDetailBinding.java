/*
 * Gives typed access to the nine child views of a layout with a LinearLayout root: one ImageView
 * pair and seven TextViews. inflate creates the tree and calls bind; bind resolves the ids one
 * after another, so the order of the checks decides which id an error reports, and it returns a
 * binding only when all nine exist.
 */
package com.quavonex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.profile.R;

public final class ActivityProfileDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView download;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvPurchasedCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each field is set
   * once and never null.
   */
  private ActivityProfileDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView download,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivCover,
      @NonNull TextView tvBrief,
      @NonNull TextView tvConsult,
      @NonNull TextView tvPrice,
      @NonNull TextView tvPurchase,
      @NonNull TextView tvPurchasedCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.download = download;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.tvBrief = tvBrief;
    this.tvConsult = tvConsult;
    this.tvPrice = tvPrice;
    this.tvPurchase = tvPurchase;
    this.tvPurchasedCount = tvPurchasedCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's root, not the parent, comes back; the parent
    // still supplies layout params, and attachToParent true requires a parent to add the root to.
    View root = inflater.inflate(R.layout.activity_profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at that lookup, skipping the rest.
    missingId: {
      id = R.id.download;
      // A view with this id but another type fails the implicit cast with ClassCastException
      // rather than a NullPointerException.
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_consult;
      TextView tvConsult = ViewBindings.findChildViewById(rootView, id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_purchased_count;
      TextView tvPurchasedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityProfileDetailBinding((LinearLayout) rootView, download, ivBack, ivCover, tvBrief, tvConsult, tvPrice, tvPurchase, tvPurchasedCount, tvTitle);
    }
    // Example: if tv_price is absent while download through tv_consult exist, id is R.id.tv_price
    // here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
