/*
 * Binds the fragment_report_question layout, rooted at a LinearLayout, to a ChipGroup, an
 * EditText, an ImageView and a TextView. inflate inflates the layout and passes the root to bind,
 * which finds each of the four ids in turn and throws for the first one absent, so a returned
 * binding has every field set.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.quavonex.edu.questionbank.R;

public final class FragmentReportQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSubmit;

  private FragmentReportQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull EditText etInput, @NonNull ImageView ivClose,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; if attachToParent is true the root is added next, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go chipGroup, etInput, ivClose, tvSubmit; with etInput and tvSubmit both absent,
      // only etInput is named.
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.etInput;
      // A view with this id that is not an EditText throws ClassCastException at this assignment
      // instead of taking the missing-view path.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentReportQuestionBinding((LinearLayout) rootView, chipGroup, etInput,
          ivClose, tvSubmit);
    }
    // id still holds the failed lookup, which getResourceName renders as package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
