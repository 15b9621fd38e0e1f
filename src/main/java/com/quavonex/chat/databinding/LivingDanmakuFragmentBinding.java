/*
 * Binds the living_danmaku_fragment layout, a ConstraintLayout holding a RecyclerView and three
 * Guideline views. inflate creates the root and hands it to bind. bind checks each child in the
 * order bottom_line, end_line, recycler_view, top_line, and builds the binding only when every one
 * is present. The Guidelines are required fields, so removing one from the layout or dropping its
 * id makes bind throw, even though a Guideline has no visible content.
 */
package com.quavonex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.chat.R;

public final class LivingDanmakuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomLine;

  @NonNull
  public final Guideline endLine;

  /**
   * Only bound here: no adapter or layout manager is set in this class, so whoever holds the
   * binding must configure it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline topLine;

  /**
   * Private, so the only way to obtain an instance is through bind after all four lookups returned
   * non-null.
   */
  private LivingDanmakuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomLine, @NonNull Guideline endLine, @NonNull RecyclerView recyclerView,
      @NonNull Guideline topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.endLine = endLine;
    this.recyclerView = recyclerView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivingDanmakuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivingDanmakuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens through the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.living_danmaku_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivingDanmakuFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottom_line;
      Guideline bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.end_line;
      Guideline endLine = ViewBindings.findChildViewById(rootView, id);
      if (endLine == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_line;
      Guideline topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout; a root of another type throws
      // ClassCastException.
      return new LivingDanmakuFragmentBinding((ConstraintLayout) rootView, bottomLine, endLine,
          recyclerView, topLine);
    }
    // For example, with bottom_line present and end_line absent, the block breaks while id is
    // R.id.end_line. The message names end_line, and recycler_view and top_line are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
