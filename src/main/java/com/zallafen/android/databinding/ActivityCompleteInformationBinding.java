/*
 * Binds the activity_complete_information form, which has twelve required views. They include
 * three text fields, an avatar image, a radio group with two radio buttons, a list, two text
 * views, a back image and a confirm button. The inflate overloads create the tree and pass it to
 * bind. bind resolves each id in alphabetical order of field name and constructs the binding only
 * when all twelve are present. Any absent view stops the lookups and is reported by its resource
 * name.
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
 * Views of activity_complete_information: the personal and exam information form.
 */
public final class ActivityCompleteInformationBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialButton rather than Button, so the layout's view under this id must be that
   * class.
   */
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etQQ;

  @NonNull
  public final EditText etSchool;

  /**
   * ShapeableImageView is required here, and the lookup's generic return is assigned to that type.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RadioButton rbFemale;

  /**
   * Despite its prefix, rbGender is the RadioGroup; rbFemale and rbMale are the RadioButton
   * fields.
   */
  @NonNull
  public final RadioGroup rbGender;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvYear;

  private ActivityCompleteInformationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull EditText etNickname, @NonNull EditText etQQ,
      @NonNull EditText etSchool, @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull RadioButton rbFemale, @NonNull RadioGroup rbGender, @NonNull RadioButton rbMale,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCity, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etNickname = etNickname;
    this.etQQ = etQQ;
    this.etSchool = etSchool;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.rbFemale = rbFemale;
    this.rbGender = rbGender;
    this.rbMale = rbMale;
    this.recyclerView = recyclerView;
    this.tvCity = tvCity;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; attachToParent true then adds the root
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_complete_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteInformationBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups share one error path: each sets id first, so a break leaves id pointing at
    // the absent view.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.etQQ;
      EditText etQQ = ViewBindings.findChildViewById(rootView, id);
      if (etQQ == null) {
        break missingId;
      }

      id = R.id.etSchool;
      EditText etSchool = ViewBindings.findChildViewById(rootView, id);
      if (etSchool == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // rbFemale is looked up before rbGender and rbMale, which follows the alphabetical order
      // rather than the visual one.
      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbGender;
      RadioGroup rbGender = ViewBindings.findChildViewById(rootView, id);
      if (rbGender == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must be a LinearLayout for the
      // cast to succeed.
      return new ActivityCompleteInformationBinding((LinearLayout) rootView, btnConfirm, etNickname,
          etQQ, etSchool, ivAvatar, ivBack, rbFemale, rbGender, rbMale, recyclerView, tvCity,
          tvYear);
    }
    // getResourceName names the failing id, and the NullPointerException carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
