/*
 * Resolves ten child views of a LinearLayout-rooted layout into final fields. inflate creates the
 * tree and hands it to bind, which checks the ids in a fixed order and builds the binding only
 * when all ten exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavonex.purchase.R;

/**
 * View binding for R.layout.activity_course_shopping_cart (the store cart has its own activity_shopping_cart): the course cart list, select-all, price and buy/delete buttons.
 */
public final class ActivityShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final CheckBox cbManage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  /**
   * Called only from bind with views already checked, so every field is non-null for the binding's
   * life.
   */
  private ActivityShoppingCartBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy, @NonNull Button btnDelete, @NonNull LinearLayout buyLayout, @NonNull CheckBox cbManage, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull CheckBox selectAll, @NonNull TextView tvDiscount, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnDelete = btnDelete;
    this.buyLayout = buyLayout;
    this.cbManage = cbManage;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectAll = selectAll;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself while parent still supplies layout
    // params; the root is added by hand when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_course_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    int id;
    // Each miss leaves id at that lookup and breaks out, skipping the rest; for example a layout
    // lacking cbManage stops after btnBuy, btnDelete and buyLayout.
    missingId: {
      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.buyLayout;
      LinearLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = R.id.cbManage;
      CheckBox cbManage = ViewBindings.findChildViewById(rootView, id);
      if (cbManage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // A view with this id of a class other than SmartRefreshLayout fails the implicit cast with
      // ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.selectAll;
      // selectAll is looked up separately from cbManage; both are CheckBoxes, so swapping their
      // ids in the layout would not be caught by the casts.
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityShoppingCartBinding((LinearLayout) rootView, btnBuy, btnDelete, buyLayout, cbManage, ivBack, recyclerView, refreshLayout, selectAll, tvDiscount, tvPrice);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
