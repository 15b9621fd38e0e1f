/*
 * Binds the views of the activity_refund layout to typed final fields. Both inflate methods build
 * the tree and pass its root to bind, which looks up 13 required children by id in field order.
 * bind builds the binding only when every lookup succeeds; the first missing id ends it with a
 * NullPointerException naming that id.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.store.R;

public final class ActivityRefundBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and returned unchanged by getRoot; it is not
   * itself looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the child found by the matching id in bind, and is non-null because bind
   * throws before constructing on any failed lookup.
   */
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivBack;

  /**
   * The layout's view with this id must be a ShapeableImageView, or the lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivGoodsCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvGoodsCategory;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvRefundPrice;

  @NonNull
  public final TextView tvRefundText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after all lookups pass; seven parameters are TextView, so the argument
   * order in bind's call decides which view each field gets.
   */
  private ActivityRefundBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull EditText etInput, @NonNull ImageView ivBack, @NonNull ShapeableImageView ivGoodsCover,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvGoodsCategory,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvRealPrice, @NonNull TextView tvRefundPrice, @NonNull TextView tvRefundText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivGoodsCover = ivGoodsCover;
    this.recyclerView = recyclerView;
    this.tvGoodsCategory = tvGoodsCategory;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvRealPrice = tvRealPrice;
    this.tvRefundPrice = tvRefundPrice;
    this.tvRefundText = tvRefundText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. Attachment happens through addView, and
   * requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself, which bind must receive rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout and must contain all 13 ids. For example, with both etInput
   * and tvTitle absent, the message names etInput, because it is looked up second and tvTitle
   * last.
   */
  @NonNull
  public static ActivityRefundBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by its resource name.
    int id;
    // Any null lookup jumps here to the code after the block, leaving id set to the id that
    // failed.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGoodsCover;
      ShapeableImageView ivGoodsCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvGoodsCategory;
      TextView tvGoodsCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCategory == null) {
        break missingId;
      }

      id = R.id.tvGoodsCount;
      TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvRealPrice;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tvRefundPrice;
      TextView tvRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPrice == null) {
        break missingId;
      }

      id = R.id.tvRefundText;
      TextView tvRefundText = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root of another class throws
      // ClassCastException at this cast.
      return new ActivityRefundBinding((LinearLayout) rootView, btnSubmit, etInput, ivBack,
          ivGoodsCover, recyclerView, tvGoodsCategory, tvGoodsCount, tvGoodsName, tvGoodsPrice,
          tvRealPrice, tvRefundPrice, tvRefundText, tvTitle);
    }
    // Converts the id to its full resource name, for example com.quavonex.store:id/etInput, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
