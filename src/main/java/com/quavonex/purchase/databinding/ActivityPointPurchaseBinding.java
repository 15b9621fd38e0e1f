/*
 * Holds typed references to the views of the activity_point_purchase layout, whose root is a
 * LinearLayout. Both inflate overloads create that root and pass it to bind, which looks up eleven
 * children by ID in a fixed order and hands them to the private constructor, so bind is the one
 * place instances are made. Callers then read the public final fields and show getRoot(); a
 * missing child ends construction with a NullPointerException naming the first absent ID.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.purchase.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityPointPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSettlement;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivCourseCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvGetPoints;

  @NonNull
  public final TextView tvOnlyScroe;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores references and checks
   * nothing itself.
   */
  private ActivityPointPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSettlement, @NonNull Guideline guideline,
      @NonNull ImageView ivBack, @NonNull RoundedImageView ivCourseCover,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCourseName,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvGetPoints,
      @NonNull TextView tvOnlyScroe, @NonNull TextView tvSectionName,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSettlement = btnSettlement;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivCourseCover = ivCourseCover;
    this.recyclerView = recyclerView;
    this.tvCourseName = tvCourseName;
    this.tvFinalPrice = tvFinalPrice;
    this.tvGetPoints = tvGetPoints;
    this.tvOnlyScroe = tvOnlyScroe;
    this.tvSectionName = tvSectionName;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params are built for the root from its XML
    // layout_ attributes and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is decided only by attachToParent below, while
    // parent still lets the inflater build fitting layout params for the root.
    View root = inflater.inflate(R.layout.activity_point_purchase, parent, false);
    if (attachToParent) {
      // parent is dereferenced directly here, so asking to attach takes a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // id is overwritten before each lookup, so when a break fires it holds exactly the failed ID.
    // For example, if both guideline and ivBack are absent, btnSettlement is found, id becomes
    // R.id.guideline, the break fires there, and only guideline is named.
    missingId: {
      id = R.id.btnSettlement;
      MaterialButton btnSettlement = ViewBindings.findChildViewById(rootView, id);
      if (btnSettlement == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCourseCover;
      RoundedImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvGetPoints;
      TextView tvGetPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPoints == null) {
        break missingId;
      }

      // The resource ID is tv_only_scroe while the field is tvOnlyScroe, so renaming either side
      // must keep this pairing.
      id = R.id.tv_only_scroe;
      TextView tvOnlyScroe = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyScroe == null) {
        break missingId;
      }

      id = R.id.tvSectionName;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException even after every child was found.
      return new ActivityPointPurchaseBinding((LinearLayout) rootView, btnSettlement, guideline,
          ivBack, ivCourseCover, recyclerView, tvCourseName, tvFinalPrice, tvGetPoints, tvOnlyScroe,
          tvSectionName, tvTotalPrice);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
