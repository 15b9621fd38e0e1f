/*
 * Gives typed access to fourteen children of the activity_settings layout under a LinearLayout
 * root: btnLogout, the clearCache LinearLayout, the SwitchButton sbPush and eleven TextViews.
 * Callers inflate the layout or pass an existing root to bind, which must find all fourteen ids
 * before the private constructor runs, so an instance never holds a null field.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.zallafen.android.R;

/**
 * Views of activity_settings: the account, push, cache, privacy and logout rows.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Same object that bind received and searched; getRoot returns it with the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final LinearLayout clearCache;

  @NonNull
  public final SwitchButton sbPush;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBeianNumber;

  @NonNull
  public final TextView tvBindMobile;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvInfoList;

  @NonNull
  public final TextView tvModifyPassword;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSdkList;

  @NonNull
  public final TextView tvVersion;

  /**
   * Reached only from bind after every argument has been null-checked. Eleven arguments are
   * TextViews, so their order must match the call at the end of bind; a swap compiles but binds
   * the wrong view.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogout,
      @NonNull LinearLayout clearCache, @NonNull SwitchButton sbPush, @NonNull TextView tvAddress,
      @NonNull TextView tvBeianNumber, @NonNull TextView tvBindMobile, @NonNull TextView tvCache,
      @NonNull TextView tvCancelAccount, @NonNull TextView tvInfoList,
      @NonNull TextView tvModifyPassword, @NonNull TextView tvPrivacy, @NonNull TextView tvProtocol,
      @NonNull TextView tvSdkList, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.clearCache = clearCache;
    this.sbPush = sbPush;
    this.tvAddress = tvAddress;
    this.tvBeianNumber = tvBeianNumber;
    this.tvBindMobile = tvBindMobile;
    this.tvCache = tvCache;
    this.tvCancelAccount = tvCancelAccount;
    this.tvInfoList = tvInfoList;
    this.tvModifyPassword = tvModifyPassword;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvSdkList = tvSdkList;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root rather than parent,
    // while parent still supplies layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Every break skips the return and falls through to the throw, with id still naming the failed
    // lookup. For example, if tvCache is absent, the six earlier finds succeed, id is
    // R.id.tvCache, and the remaining seven ids are never looked up.
    missingId: {
      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.clearCache;
      LinearLayout clearCache = ViewBindings.findChildViewById(rootView, id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.sbPush;
      // The result is assigned to SwitchButton, so a view with this id of another class raises
      // ClassCastException here instead of the missing-view error.
      SwitchButton sbPush = ViewBindings.findChildViewById(rootView, id);
      if (sbPush == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvBeianNumber;
      TextView tvBeianNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBeianNumber == null) {
        break missingId;
      }

      id = R.id.tvBindMobile;
      TextView tvBindMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvBindMobile == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tvCancelAccount;
      TextView tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tvInfoList;
      TextView tvInfoList = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoList == null) {
        break missingId;
      }

      id = R.id.tvModifyPassword;
      TextView tvModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPassword == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvProtocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tvSdkList;
      TextView tvSdkList = ViewBindings.findChildViewById(rootView, id);
      if (tvSdkList == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnLogout, clearCache, sbPush,
          tvAddress, tvBeianNumber, tvBindMobile, tvCache, tvCancelAccount, tvInfoList,
          tvModifyPassword, tvPrivacy, tvProtocol, tvSdkList, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces here as a NullPointerException naming its resource, not as a null
    // field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
