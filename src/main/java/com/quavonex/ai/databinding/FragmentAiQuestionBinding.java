/*
 * Binds a layout whose root is a ConstraintLayout to nine typed child references, among them
 * several LinearLayouts, a SmartRefreshLayout and an untyped View. inflate produces the tree; bind
 * checks the ids one after another, breaks out at the first miss to report it, and otherwise
 * constructs the binding. Because the constructor is private and bind is its only caller, holding
 * an instance means every field is non-null and matches its declared class.
 */
package com.quavonex.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.ai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentAiQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout aiChat;

  @NonNull
  public final LinearLayout aiExam;

  @NonNull
  public final LinearLayout aiPractice;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout studyPath;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topView1;

  @NonNull
  public final TextView tvSelectProject;

  /**
   * Trusts bind to have checked every argument, so it simply copies all nine references.
   */
  private FragmentAiQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout aiChat, @NonNull LinearLayout aiExam,
      @NonNull LinearLayout aiPractice, @NonNull LinearLayout contentLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout studyPath,
      @NonNull TextView title, @NonNull View topView1, @NonNull TextView tvSelectProject) {
    this.rootView = rootView;
    this.aiChat = aiChat;
    this.aiExam = aiExam;
    this.aiPractice = aiPractice;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.studyPath = studyPath;
    this.title = title;
    this.topView1 = topView1;
    this.tvSelectProject = tvSelectProject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no container and no attaching, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded; the manual addView below does the attaching,
    // so the value returned is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_ai_question, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attaching is requested; otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiQuestionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.aiChat;
      LinearLayout aiChat = ViewBindings.findChildViewById(rootView, id);
      if (aiChat == null) {
        break missingId;
      }

      id = R.id.aiExam;
      LinearLayout aiExam = ViewBindings.findChildViewById(rootView, id);
      if (aiExam == null) {
        break missingId;
      }

      id = R.id.aiPractice;
      LinearLayout aiPractice = ViewBindings.findChildViewById(rootView, id);
      if (aiPractice == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The lookup's generic cast needs the view under this id to be a SmartRefreshLayout, so a
      // layout that swaps in another container fails here with ClassCastException.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.studyPath;
      LinearLayout studyPath = ViewBindings.findChildViewById(rootView, id);
      if (studyPath == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topView1;
      // Typed as plain View, so any class of view with this id is accepted; only its absence can
      // fail this step.
      View topView1 = ViewBindings.findChildViewById(rootView, id);
      if (topView1 == null) {
        break missingId;
      }

      id = R.id.tvSelectProject;
      TextView tvSelectProject = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProject == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a tree with a different root class throws
      // ClassCastException here.
      return new FragmentAiQuestionBinding((ConstraintLayout) rootView, aiChat, aiExam, aiPractice,
          contentLayout, refreshLayout, studyPath, title, topView1, tvSelectProject);
    }
    // id still holds the value from the step that broke out, e.g. refreshLayout when that view is
    // absent, so the message names it and the checks after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
