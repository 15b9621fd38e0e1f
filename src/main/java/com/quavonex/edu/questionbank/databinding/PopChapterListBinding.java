/*
 * Binds the pop_chapter_list layout, whose root is a LinearLayout, to final fields for two
 * RecyclerViews, a RelativeLayout, three text views and one plain View. Either inflate overload
 * creates the tree and passes its root to bind, which searches it for each ID in order and throws
 * on the first one missing. The finished binding exposes these views as public fields and the root
 * through getRoot. It shares IDs such as tv_ok and view_li with the pop_list binding but inflates
 * its own layout.
 */
package com.quavonex.edu.questionbank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavonex.edu.questionbank.R;

public final class PopChapterListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, and getRoot narrows its return type to match, so callers get the
   * concrete root type without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chapterRecyclerView;

  @NonNull
  public final RecyclerView konwRecyclerView;

  @NonNull
  public final RelativeLayout topbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvUpdateState;

  @NonNull
  public final View viewLi;

  private PopChapterListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chapterRecyclerView, @NonNull RecyclerView konwRecyclerView,
      @NonNull RelativeLayout topbar, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvUpdateState, @NonNull View viewLi) {
    this.rootView = rootView;
    this.chapterRecyclerView = chapterRecyclerView;
    this.konwRecyclerView = konwRecyclerView;
    this.topbar = topbar;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvUpdateState = tvUpdateState;
    this.viewLi = viewLi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; the addView below attaches it to
    // parent only when requested.
    View root = inflater.inflate(R.layout.pop_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChapterListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // Seven lookups: both RecyclerViews first, then topbar, the three text views and the plain
    // view. The first null ends the block.
    missingId: {
      id = R.id.chapter_recyclerView;
      RecyclerView chapterRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (chapterRecyclerView == null) {
        break missingId;
      }

      id = R.id.konw_recyclerView;
      RecyclerView konwRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (konwRecyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      RelativeLayout topbar = (RelativeLayout) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_update_state;
      TextView tvUpdateState = (TextView) rootView.findViewById(id);
      if (tvUpdateState == null) {
        break missingId;
      }

      id = R.id.view_li;
      // No cast here, so a view of any class carrying this ID satisfies the binding.
      View viewLi = rootView.findViewById(id);
      if (viewLi == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views. The root cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new PopChapterListBinding((LinearLayout) rootView, chapterRecyclerView,
          konwRecyclerView, topbar, tvCancel, tvOk, tvUpdateState, viewLi);
    }
    // id names the lookup that failed; for example, it is chapter_recyclerView if the first
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
