/*
 * Gives typed access to the eleven child views of activity_information. Either inflate overload
 * builds the tree and calls bind, which looks up each id in field order and throws at the first
 * absent view. Once all are found, the private constructor stores them in public final fields and
 * getRoot returns the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of activity_information: one row per personal field.
 */
public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five ...Layout fields are LinearLayouts bound separately from the image or TextView that
   * shows each value, so code can reach a row and its value view independently.
   */
  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final LinearLayout birthDayLayout;

  @NonNull
  public final LinearLayout genderLayout;

  /**
   * Typed as CircleImageView from its own library; if the view under R.id.ivAvatar has another
   * type, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final TextView tvBirthDay;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSubject;

  /**
   * Called only from bind once all eleven lookups have returned non-null views.
   */
  private ActivityInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avatarLayout, @NonNull LinearLayout birthDayLayout,
      @NonNull LinearLayout genderLayout, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull LinearLayout nicknameLayout,
      @NonNull LinearLayout subjectLayout, @NonNull TextView tvBirthDay, @NonNull TextView tvGender,
      @NonNull TextView tvNickname, @NonNull TextView tvSubject) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.birthDayLayout = birthDayLayout;
    this.genderLayout = genderLayout;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.nicknameLayout = nicknameLayout;
    this.subjectLayout = subjectLayout;
    this.tvBirthDay = tvBirthDay;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; the addView below attaches the view and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view; if
    // tvGender is absent, for example, the eight earlier lookups succeed, tvNickname and tvSubject
    // are never searched for, and the message names tvGender.
    missingId: {
      id = R.id.avatarLayout;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.birthDayLayout;
      LinearLayout birthDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthDayLayout == null) {
        break missingId;
      }

      id = R.id.genderLayout;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nicknameLayout;
      LinearLayout nicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLayout == null) {
        break missingId;
      }

      id = R.id.subjectLayout;
      LinearLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.tvBirthDay;
      TextView tvBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDay == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown
      // here.
      return new ActivityInformationBinding((LinearLayout) rootView, avatarLayout, birthDayLayout,
          genderLayout, ivAvatar, ivBack, nicknameLayout, subjectLayout, tvBirthDay, tvGender,
          tvNickname, tvSubject);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
