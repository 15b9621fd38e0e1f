/*
 * Holds the tree inflated from R.layout.activity_answer_result together with sixteen of its child
 * views as final typed fields, so callers reach them without their own lookups. Either inflate
 * overload creates the tree and passes it to bind. bind looks each child up by id in a fixed
 * order, casts it and hands all of them to the private constructor. A root that is not a
 * ConstraintLayout, a child of the wrong type or any absent id makes bind throw, so an instance
 * never has a null field.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

public final class ActivityAnswerResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnExit;

  @NonNull
  public final MaterialButton btnViewAnalysis;

  @NonNull
  public final LinearLayout correctLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout incorrectLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * line1, line2 and topView are typed as plain View, so bind does not cast them and any view
   * class with the matching id is accepted.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topView;

  @NonNull
  public final LinearLayout totalLayout;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvCorrectCount;

  @NonNull
  public final TextView tvIncorrectCount;

  @NonNull
  public final TextView tvPercentSymbol;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private, so the only instances are those bind builds after checking every view. The arguments
   * follow the same order as the lookups in bind.
   */
  private ActivityAnswerResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnExit, @NonNull MaterialButton btnViewAnalysis,
      @NonNull LinearLayout correctLayout, @NonNull ImageView image,
      @NonNull LinearLayout incorrectLayout, @NonNull ImageView ivBack, @NonNull View line1,
      @NonNull View line2, @NonNull RecyclerView recyclerView, @NonNull View topView,
      @NonNull LinearLayout totalLayout, @NonNull TextView tvAccuracy,
      @NonNull TextView tvCorrectCount, @NonNull TextView tvIncorrectCount,
      @NonNull TextView tvPercentSymbol, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnViewAnalysis = btnViewAnalysis;
    this.correctLayout = correctLayout;
    this.image = image;
    this.incorrectLayout = incorrectLayout;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.line2 = line2;
    this.recyclerView = recyclerView;
    this.topView = topView;
    this.totalLayout = totalLayout;
    this.tvAccuracy = tvAccuracy;
    this.tvCorrectCount = tvCorrectCount;
    this.tvIncorrectCount = tvIncorrectCount;
    this.tvPercentSymbol = tvPercentSymbol;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, so the returned
    // tree is detached and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the returned View is the
    // layout root and not the parent, while the parent still supplies layout parameters. Passing
    // true for attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_answer_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnswerResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Every lookup stores its id first, so after a break id names the view that was missing. With
    // btnExit and btnViewAnalysis present but correctLayout absent, the third lookup breaks, id
    // equals R.id.correctLayout, and the thirteen later ids are never searched.
    missingId: {
      id = R.id.btnExit;
      MaterialButton btnExit = (MaterialButton) rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btnViewAnalysis;
      MaterialButton btnViewAnalysis = (MaterialButton) rootView.findViewById(id);
      if (btnViewAnalysis == null) {
        break missingId;
      }

      id = R.id.correctLayout;
      LinearLayout correctLayout = (LinearLayout) rootView.findViewById(id);
      if (correctLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.incorrectLayout;
      LinearLayout incorrectLayout = (LinearLayout) rootView.findViewById(id);
      if (incorrectLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.line1;
      // Unlike the typed lookups, this one cannot throw ClassCastException. Only absence stops
      // bind here.
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      LinearLayout totalLayout = (LinearLayout) rootView.findViewById(id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.tvAccuracy;
      TextView tvAccuracy = (TextView) rootView.findViewById(id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tvCorrectCount;
      TextView tvCorrectCount = (TextView) rootView.findViewById(id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvIncorrectCount;
      TextView tvIncorrectCount = (TextView) rootView.findViewById(id);
      if (tvIncorrectCount == null) {
        break missingId;
      }

      // The id tv_percent_symbol uses underscores while the field is tvPercentSymbol. The lookup
      // must match the id in the layout, not the field name.
      id = R.id.tv_percent_symbol;
      TextView tvPercentSymbol = (TextView) rootView.findViewById(id);
      if (tvPercentSymbol == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = (TextView) rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null. Casting rootView to
      // ConstraintLayout fails with ClassCastException if the layout's root is another class.
      return new ActivityAnswerResultBinding((ConstraintLayout) rootView, btnExit, btnViewAnalysis,
          correctLayout, image, incorrectLayout, ivBack, line1, line2, recyclerView, topView,
          totalLayout, tvAccuracy, tvCorrectCount, tvIncorrectCount, tvPercentSymbol, tvTotalCount);
    }
    // Converts the failing id to its resource name for the message. If the id were unknown to
    // rootView's resources, getResourceName would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers of inflate and bind never have to test
    // the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
