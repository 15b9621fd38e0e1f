/*
 * Wraps the question-bank layout, whose root is a LinearLayout, and holds references to its
 * nineteen child views so callers need no lookups of their own. Callers get an instance from one
 * of the two inflate methods, which inflate R.layout.fragment_question_bank and pass the root to
 * bind, or by calling bind on a view that is already inflated. bind looks up each child by id in a
 * fixed order. It then either builds the object through the private constructor or throws, so
 * every instance holds all nineteen views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavonex.edu.questionbank.R;

public final class FragmentQuestionBankBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a LinearLayout so call sites
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView collectedRecyclerView;

  @NonNull
  public final LinearLayout correctLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView practiceRecyclerView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAllCollected;

  @NonNull
  public final TextView tvChapterPractice;

  @NonNull
  public final TextView tvCorrectCount;

  @NonNull
  public final TextView tvExamPractice;

  @NonNull
  public final TextView tvIncorrectCount;

  @NonNull
  public final TextView tvOnlineExam;

  @NonNull
  public final TextView tvPercentSymbol;

  @NonNull
  public final TextView tvPracticeProgress;

  @NonNull
  public final TextView tvPracticeRecord;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvStageMode;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvWrongQuestion;

  private FragmentQuestionBankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView collectedRecyclerView, @NonNull LinearLayout correctLayout,
      @NonNull ImageView image, @NonNull ImageView ivRefresh,
      @NonNull RecyclerView practiceRecyclerView, @NonNull TextView tv,
      @NonNull TextView tvAllCollected, @NonNull TextView tvChapterPractice,
      @NonNull TextView tvCorrectCount, @NonNull TextView tvExamPractice,
      @NonNull TextView tvIncorrectCount, @NonNull TextView tvOnlineExam,
      @NonNull TextView tvPercentSymbol, @NonNull TextView tvPracticeProgress,
      @NonNull TextView tvPracticeRecord, @NonNull TextView tvProject, @NonNull TextView tvStageMode,
      @NonNull TextView tvTotalCount, @NonNull TextView tvWrongQuestion) {
    this.rootView = rootView;
    this.collectedRecyclerView = collectedRecyclerView;
    this.correctLayout = correctLayout;
    this.image = image;
    this.ivRefresh = ivRefresh;
    this.practiceRecyclerView = practiceRecyclerView;
    this.tv = tv;
    this.tvAllCollected = tvAllCollected;
    this.tvChapterPractice = tvChapterPractice;
    this.tvCorrectCount = tvCorrectCount;
    this.tvExamPractice = tvExamPractice;
    this.tvIncorrectCount = tvIncorrectCount;
    this.tvOnlineExam = tvOnlineExam;
    this.tvPercentSymbol = tvPercentSymbol;
    this.tvPracticeProgress = tvPracticeProgress;
    this.tvPracticeRecord = tvPracticeRecord;
    this.tvProject = tvProject;
    this.tvStageMode = tvStageMode;
    this.tvTotalCount = tvTotalCount;
    this.tvWrongQuestion = tvWrongQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent, which suits a root
    // used directly as a screen's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always false here. The addView below does the attaching, so the value returned is the
    // layout's own root rather than the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_question_bank, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBankBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw below.
    // For example, if the layout lacks tvCorrectCount, the first eight lookups succeed, the ninth
    // leaves id at R.id.tvCorrectCount and breaks, and the other ten are never tried.
    missingId: {
      id = R.id.collectedRecyclerView;
      // findViewById searches the root and its descendants. A view with this id that is not a
      // RecyclerView fails the cast with ClassCastException, which the null check does not catch.
      RecyclerView collectedRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (collectedRecyclerView == null) {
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

      id = R.id.ivRefresh;
      ImageView ivRefresh = (ImageView) rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.practiceRecyclerView;
      RecyclerView practiceRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (practiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAllCollected;
      TextView tvAllCollected = (TextView) rootView.findViewById(id);
      if (tvAllCollected == null) {
        break missingId;
      }

      id = R.id.tvChapterPractice;
      TextView tvChapterPractice = (TextView) rootView.findViewById(id);
      if (tvChapterPractice == null) {
        break missingId;
      }

      id = R.id.tvCorrectCount;
      TextView tvCorrectCount = (TextView) rootView.findViewById(id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvExamPractice;
      TextView tvExamPractice = (TextView) rootView.findViewById(id);
      if (tvExamPractice == null) {
        break missingId;
      }

      id = R.id.tvIncorrectCount;
      TextView tvIncorrectCount = (TextView) rootView.findViewById(id);
      if (tvIncorrectCount == null) {
        break missingId;
      }

      id = R.id.tvOnlineExam;
      TextView tvOnlineExam = (TextView) rootView.findViewById(id);
      if (tvOnlineExam == null) {
        break missingId;
      }

      // This layout id is written with underscores, tv_percent_symbol, unlike the field name, so
      // searching the layout for tvPercentSymbol will not find it.
      id = R.id.tv_percent_symbol;
      TextView tvPercentSymbol = (TextView) rootView.findViewById(id);
      if (tvPercentSymbol == null) {
        break missingId;
      }

      id = R.id.tvPracticeProgress;
      TextView tvPracticeProgress = (TextView) rootView.findViewById(id);
      if (tvPracticeProgress == null) {
        break missingId;
      }

      id = R.id.tvPracticeRecord;
      TextView tvPracticeRecord = (TextView) rootView.findViewById(id);
      if (tvPracticeRecord == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = (TextView) rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvStageMode;
      TextView tvStageMode = (TextView) rootView.findViewById(id);
      if (tvStageMode == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = (TextView) rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvWrongQuestion;
      TextView tvWrongQuestion = (TextView) rootView.findViewById(id);
      if (tvWrongQuestion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a missing child is
      // reported before a root of the wrong type, which throws ClassCastException here.
      return new FragmentQuestionBankBinding((LinearLayout) rootView, collectedRecyclerView,
          correctLayout, image, ivRefresh, practiceRecyclerView, tv, tvAllCollected,
          tvChapterPractice, tvCorrectCount, tvExamPractice, tvIncorrectCount, tvOnlineExam,
          tvPercentSymbol, tvPracticeProgress, tvPracticeRecord, tvProject, tvStageMode,
          tvTotalCount, tvWrongQuestion);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so in the case traced
    // above the message ends in id/tvCorrectCount rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
