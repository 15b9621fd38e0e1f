/*
 * Binds the views of the fragment_new_question_bank layout, whose root is a LinearLayout, to typed
 * final fields so callers reach them without their own lookups. Callers go through inflate, which
 * inflates the layout and hands the root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up seventeen child ids in a fixed order and builds the object only
 * when every one is found; otherwise it throws, naming the first id it could not find. The fields
 * never change after construction, and getRoot returns the same root that bind received.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.edu.questionbank.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNewQuestionBankBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to LinearLayout to
   * match the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout collectedLayout;

  @NonNull
  public final LinearLayout correctLayout;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RecyclerView moduleRecyclerView;

  @NonNull
  public final TextView practiceProgress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View topView3;

  @NonNull
  public final TextView tvAllRecords;

  @NonNull
  public final TextView tvCorrectCount;

  @NonNull
  public final TextView tvIncorrectCount;

  @NonNull
  public final TextView tvPercentSymbol;

  @NonNull
  public final TextView tvPracticeProgress;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final FrameLayout wrongQuestionLayout;

  private FragmentNewQuestionBankBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout collectedLayout, @NonNull LinearLayout correctLayout,
      @NonNull ImageView iv, @NonNull ImageView ivRefresh, @NonNull RecyclerView moduleRecyclerView,
      @NonNull TextView practiceProgress, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View topView3,
      @NonNull TextView tvAllRecords, @NonNull TextView tvCorrectCount,
      @NonNull TextView tvIncorrectCount, @NonNull TextView tvPercentSymbol,
      @NonNull TextView tvPracticeProgress, @NonNull TextView tvProject,
      @NonNull TextView tvTotalCount, @NonNull FrameLayout wrongQuestionLayout) {
    this.rootView = rootView;
    this.collectedLayout = collectedLayout;
    this.correctLayout = correctLayout;
    this.iv = iv;
    this.ivRefresh = ivRefresh;
    this.moduleRecyclerView = moduleRecyclerView;
    this.practiceProgress = practiceProgress;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.topView3 = topView3;
    this.tvAllRecords = tvAllRecords;
    this.tvCorrectCount = tvCorrectCount;
    this.tvIncorrectCount = tvIncorrectCount;
    this.tvPercentSymbol = tvPercentSymbol;
    this.tvPracticeProgress = tvPracticeProgress;
    this.tvProject = tvProject;
    this.tvTotalCount = tvTotalCount;
    this.wrongQuestionLayout = wrongQuestionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true; parent is still passed
    // so the root's layout attributes are read for that parent type, and the explicit addView
    // below does the attaching. With attachToParent true a non-null parent is required, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object wraps the same root that now sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewQuestionBankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both tvAllRecords and
      // tvTotalCount are absent, only tvAllRecords is reported.
      id = R.id.collectedLayout;
      // findChildViewById searches below rootView and returns null when the id is absent; the
      // generic result is cast on assignment, so a view with this id but of another class throws
      // ClassCastException here instead of breaking out.
      FrameLayout collectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectedLayout == null) {
        break missingId;
      }

      id = R.id.correctLayout;
      LinearLayout correctLayout = ViewBindings.findChildViewById(rootView, id);
      if (correctLayout == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.moduleRecyclerView;
      RecyclerView moduleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moduleRecyclerView == null) {
        break missingId;
      }

      // The resource is named practice_progress while the field is practiceProgress, so a missing
      // view here is reported under the resource name, and likewise tv_percent_symbol further
      // down.
      id = R.id.practice_progress;
      TextView practiceProgress = ViewBindings.findChildViewById(rootView, id);
      if (practiceProgress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topView3;
      View topView3 = ViewBindings.findChildViewById(rootView, id);
      if (topView3 == null) {
        break missingId;
      }

      id = R.id.tvAllRecords;
      TextView tvAllRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRecords == null) {
        break missingId;
      }

      id = R.id.tvCorrectCount;
      TextView tvCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectCount == null) {
        break missingId;
      }

      id = R.id.tvIncorrectCount;
      TextView tvIncorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectCount == null) {
        break missingId;
      }

      id = R.id.tv_percent_symbol;
      TextView tvPercentSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentSymbol == null) {
        break missingId;
      }

      id = R.id.tvPracticeProgress;
      TextView tvPracticeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeProgress == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.wrongQuestionLayout;
      FrameLayout wrongQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (wrongQuestionLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentNewQuestionBankBinding((LinearLayout) rootView, collectedLayout,
          correctLayout, iv, ivRefresh, moduleRecyclerView, practiceProgress, recyclerView,
          refreshLayout, topView3, tvAllRecords, tvCorrectCount, tvIncorrectCount,
          tvPercentSymbol, tvPracticeProgress, tvProject, tvTotalCount, wrongQuestionLayout);
    }
    // getResourceName turns the numeric id into the form package:id/entry, so a missing tvProject
    // yields a message ending in :id/tvProject.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller either gets every field filled or no
    // binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
