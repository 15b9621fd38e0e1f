/*
 * Binds the home_fragment layout under a LinearLayout root. The layout holds a project-picker text
 * view, two Banner views from the youth banner library, two LinearLayout sections, a discount
 * image, two RecyclerViews, a SmartRefreshLayout and a plain View. inflate builds the tree and
 * passes it to bind. bind checks all ten ids in field order and calls the constructor only when
 * every lookup succeeds, so no public field is ever null. Callers reach the whole tree through
 * getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import com.zallafen.android.R;

/**
 * Binding for home_fragment: project picker, banners, module grid, discount image and the section list.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner activityBanner;

  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final RecyclerView moduleRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View topView1;

  @NonNull
  public final TextView tvSelectProject;

  private HomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Banner activityBanner,
      @NonNull LinearLayout activityLayout,
      @NonNull Banner banner,
      @NonNull LinearLayout discountLayout,
      @NonNull ImageView ivDiscount,
      @NonNull RecyclerView moduleRecyclerView,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View topView1,
      @NonNull TextView tvSelectProject) {
    this.rootView = rootView;
    this.activityBanner = activityBanner;
    this.activityLayout = activityLayout;
    this.banner = banner;
    this.discountLayout = discountLayout;
    this.ivDiscount = ivDiscount;
    this.moduleRecyclerView = moduleRecyclerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topView1 = topView1;
    this.tvSelectProject = tvSelectProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attachment happens below when attachToParent is true, and
    // needs parent to be non-null then.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing id, and the error names it.
    int id;
    // Ten lookups run in this order and stop at the first miss. For example, if moduleRecyclerView
    // is absent, the five before it are found, then id stays at R.id.moduleRecyclerView.
    // recyclerView, refreshLayout, topView1 and tvSelectProject are never searched.
    missingId: {
      id = R.id.activityBanner;
      Banner activityBanner = ViewBindings.findChildViewById(rootView, id);
      if (activityBanner == null) {
        break missingId;
      }

      id = R.id.activityLayout;
      LinearLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.moduleRecyclerView;
      RecyclerView moduleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moduleRecyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topView1;
      View topView1 = ViewBindings.findChildViewById(rootView, id);
      if (topView1 == null) {
        break missingId;
      }

      id = R.id.tvSelectProject;
      TextView tvSelectProject = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProject == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two of the same type, such as
      // the two Banners or the two RecyclerViews, still compiles but binds the fields to the wrong
      // views.
      return new HomeFragmentBinding((LinearLayout) rootView, activityBanner, activityLayout, banner, discountLayout, ivDiscount, moduleRecyclerView, recyclerView, refreshLayout, topView1, tvSelectProject);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
