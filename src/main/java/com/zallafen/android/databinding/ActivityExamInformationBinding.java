/*
 * Binds the views of the activity_exam_information layout to typed final fields. inflate builds
 * the tree from that layout and hands its root to bind, which finds ten required children by ID
 * and passes them, with the root cast to LinearLayout, to the private constructor. bind throws at
 * the first missing child, so no binding exists without all of them.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zallafen.android.R;

/**
 * Each field, constructor parameter and lookup in bind must stay in step, in the same order.
 */
public final class ActivityExamInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etSchool;

  /**
   * Typed as ShapeableImageView, so a plain ImageView at R.id.ivAvatar would make bind fail with
   * ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbFemale;

  /**
   * Despite its name, this field holds the RadioGroup at R.id.rbGender. The RadioButton fields are
   * rbFemale and rbMale.
   */
  @NonNull
  public final RadioGroup rbGender;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so only bind constructs instances, and only after every lookup came back non-null.
   */
  private ActivityExamInformationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull EditText etNickname, @NonNull EditText etSchool,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBack, @NonNull RadioButton rbFemale,
      @NonNull RadioGroup rbGender, @NonNull RadioButton rbMale, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etNickname = etNickname;
    this.etSchool = etSchool;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rbFemale = rbFemale;
    this.rbGender = rbGender;
    this.rbMale = rbMale;
    this.recyclerView = recyclerView;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exam_information, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Matches by ID and type only. A cast failure on the root surfaces only after all ten lookups
   * have passed.
   */
  @NonNull
  public static ActivityExamInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, R.id.etNickname);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.etSchool;
      EditText etSchool = ViewBindings.findChildViewById(rootView, R.id.etSchool);
      if (etSchool == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, R.id.rbFemale);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbGender;
      RadioGroup rbGender = ViewBindings.findChildViewById(rootView, R.id.rbGender);
      if (rbGender == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, R.id.rbMale);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, R.id.tvYear);
      if (tvYear == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list.
      return new ActivityExamInformationBinding((LinearLayout) rootView, btnConfirm, etNickname,
          etSchool, ivAvatar, ivBack, rbFemale, rbGender, rbMale, recyclerView, tvYear);
    }
    // Worked example: with no R.id.etSchool in the tree, the third lookup fails while id still
    // holds R.id.etSchool. The message then ends with a name of the form package:id/etSchool.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
