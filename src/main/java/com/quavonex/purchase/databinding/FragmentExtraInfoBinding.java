/*
 * Holds the three EditText views of the fragment_extra_info layout under a LinearLayout root.
 * inflate builds the view tree and passes its root to bind. bind must find all three children by
 * id before the private constructor runs, so no instance exists with a field left unset.
 */
package com.quavonex.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.purchase.R;

public final class FragmentExtraInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etQQ;

  @NonNull
  public final EditText etSchool;

  @NonNull
  public final EditText etTeacher;

  private FragmentExtraInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etQQ,
      @NonNull EditText etSchool, @NonNull EditText etTeacher) {
    this.rootView = rootView;
    this.etQQ = etQQ;
    this.etSchool = etSchool;
    this.etTeacher = etTeacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies LayoutParams. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_extra_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtraInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order is etQQ, etSchool, etTeacher. If etSchool and etTeacher are both absent, id
    // is R.id.etSchool at the break, and the message names only etSchool.
    missingId: {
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

      id = R.id.etTeacher;
      EditText etTeacher = ViewBindings.findChildViewById(rootView, id);
      if (etTeacher == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookups, so a root of another class fails here
      // even when all three EditTexts exist.
      return new FragmentExtraInfoBinding((LinearLayout) rootView, etQQ, etSchool, etTeacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
