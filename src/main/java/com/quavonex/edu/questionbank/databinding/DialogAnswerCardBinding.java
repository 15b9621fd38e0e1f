/*
 * Binds the tree of R.layout.dialog_answer_card, whose root must be a FrameLayout, to five child
 * views found by id and one more field, root, which is the layout root itself. inflate creates the
 * tree and hands it to bind. bind searches the ids in order and throws NullPointerException naming
 * the first absent one. Otherwise it passes all views to the private constructor. Because root and
 * rootView are the same object, getRoot() and the root field are interchangeable.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.quavonex.edu.questionbank.R;

public final class DialogAnswerCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout answerRightLayout;

  @NonNull
  public final FrameLayout answerWrongLayout;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id. bind fills it with the root view, so it is identical to what getRoot()
   * returns.
   */
  @NonNull
  public final FrameLayout root;

  private DialogAnswerCardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout answerRightLayout, @NonNull FrameLayout answerWrongLayout,
      @NonNull MaterialButton btnSubmit, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.answerRightLayout = answerRightLayout;
    this.answerWrongLayout = answerWrongLayout;
    this.btnSubmit = btnSubmit;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. Passing true for attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // id is assigned before each search, so a break leaves it naming the missing view. For
    // instance, if btnSubmit is absent, id is R.id.btnSubmit and contentLayout and recyclerView
    // are not searched.
    missingId: {
      id = R.id.answerRightLayout;
      FrameLayout answerRightLayout = (FrameLayout) rootView.findViewById(id);
      if (answerRightLayout == null) {
        break missingId;
      }

      id = R.id.answerWrongLayout;
      FrameLayout answerWrongLayout = (FrameLayout) rootView.findViewById(id);
      if (answerWrongLayout == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = (MaterialButton) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Needs no null check: a null rootView would already have thrown at the first findViewById.
      // The cast throws ClassCastException for a root that is not a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      return new DialogAnswerCardBinding((FrameLayout) rootView, answerRightLayout,
          answerWrongLayout, btnSubmit, contentLayout, recyclerView, root);
    }
    // Reachable only through a break, with id holding the first id that findViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
