/*
 * Wraps an essay-question layout: a NestedScrollView root holding the question type and stem, an
 * EditText for input, two MaterialButtons and an analysis section with its text. inflate builds
 * R.layout.item_essay_question and passes it to bind. bind looks up the seven children by id and
 * either returns a wrapper holding all of them or throws NullPointerException naming the first one
 * missing.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

public final class ItemEssayQuestionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout analysisLayout;

  @NonNull
  public final MaterialButton btnNextOrSubmit;

  @NonNull
  public final MaterialButton btnShowAnalysis;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvQuestionStem;

  @NonNull
  public final TextView tvQuestionType;

  /**
   * Only bind calls this, after all seven lookups have returned views, so every field is set to a
   * non-null view.
   */
  private ItemEssayQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout analysisLayout, @NonNull MaterialButton btnNextOrSubmit,
      @NonNull MaterialButton btnShowAnalysis, @NonNull EditText etInput,
      @NonNull TextView tvAnalysis, @NonNull TextView tvQuestionStem,
      @NonNull TextView tvQuestionType) {
    this.rootView = rootView;
    this.analysisLayout = analysisLayout;
    this.btnNextOrSubmit = btnNextOrSubmit;
    this.btnShowAnalysis = btnShowAnalysis;
    this.etInput = etInput;
    this.tvAnalysis = tvAnalysis;
    this.tvQuestionStem = tvQuestionStem;
    this.tvQuestionType = tvQuestionType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEssayQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEssayQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches. The addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_essay_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEssayQuestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the first missing view.
    int id;
    // For example, if etInput is absent, analysisLayout and both buttons are found and id stays at
    // R.id.etInput. The three later lookups are then skipped before the throw.
    missingId: {
      id = R.id.analysisLayout;
      LinearLayout analysisLayout = (LinearLayout) rootView.findViewById(id);
      if (analysisLayout == null) {
        break missingId;
      }

      id = R.id.btnNextOrSubmit;
      MaterialButton btnNextOrSubmit = (MaterialButton) rootView.findViewById(id);
      if (btnNextOrSubmit == null) {
        break missingId;
      }

      id = R.id.btnShowAnalysis;
      MaterialButton btnShowAnalysis = (MaterialButton) rootView.findViewById(id);
      if (btnShowAnalysis == null) {
        break missingId;
      }

      id = R.id.etInput;
      // A view with this id that is a TextView but not an EditText fails this cast with
      // ClassCastException rather than the missing-view error.
      EditText etInput = (EditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvAnalysis;
      TextView tvAnalysis = (TextView) rootView.findViewById(id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tvQuestionStem;
      TextView tvQuestionStem = (TextView) rootView.findViewById(id);
      if (tvQuestionStem == null) {
        break missingId;
      }

      id = R.id.tvQuestionType;
      TextView tvQuestionType = (TextView) rootView.findViewById(id);
      if (tvQuestionType == null) {
        break missingId;
      }

      // The root cast to NestedScrollView comes last, so missing children are reported before a
      // wrong root type.
      return new ItemEssayQuestionBinding((NestedScrollView) rootView, analysisLayout,
          btnNextOrSubmit, btnShowAnalysis, etInput, tvAnalysis, tvQuestionStem, tvQuestionType);
    }
    // The resource name includes the package and the id type, which makes the message readable for
    // the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
