/*
 * Binds the activity_preview_goods_image layout, whose root is a FrameLayout rather than a
 * LinearLayout, to fields for a back ImageView, an indicator TextView and a ViewPager. The inflate
 * overloads produce the root view and pass it to bind. bind resolves the three children in the
 * order ivBack, tvIndicator, viewPager and stops at the first one it cannot find.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quavonex.store.R;

/**
 * Holds the goods image preview's pager, indicator and back button.
 */
public final class ActivityPreviewGoodsImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPreviewGoodsImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvIndicator = tvIndicator;
    this.viewPager = viewPager;
  }

  /**
   * The return type is narrowed to FrameLayout, so callers need no cast to use the root as a
   * container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewGoodsImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewGoodsImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added to it by hand below.
    View root = inflater.inflate(R.layout.activity_preview_goods_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewGoodsImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast here is to FrameLayout; bind on a root of another class throws a
      // ClassCastException even when all three children exist.
      return new ActivityPreviewGoodsImageBinding((FrameLayout) rootView, ivBack, tvIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
