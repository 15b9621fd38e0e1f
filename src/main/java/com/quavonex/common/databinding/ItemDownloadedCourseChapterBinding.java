/*
 * Binds the views of the item_downloaded_course_chapter layout to typed fields. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds the one required child by
 * id and hands it, with the root, to the private constructor. getRoot then returns that root. A
 * missing child stops binding with an exception rather than leaving a null field.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;

public final class ItemDownloadedCourseChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child, so this
   * field can never be the cause of a missing-view failure.
   */
  @NonNull
  public final ConstraintLayout downloadedCourseChapter;

  @NonNull
  public final TextView itemDownloadedCourseChapterName;

  private ItemDownloadedCourseChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout downloadedCourseChapter,
      @NonNull TextView itemDownloadedCourseChapterName) {
    this.rootView = rootView;
    this.downloadedCourseChapter = downloadedCourseChapter;
    this.itemDownloadedCourseChapterName = itemDownloadedCourseChapterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadedCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadedCourseChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without attaching. Attaching happens below, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_downloaded_course_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadedCourseChapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      ConstraintLayout downloadedCourseChapter = (ConstraintLayout) rootView;

      id = R.id.item_downloaded_course_chapter_name;
      TextView itemDownloadedCourseChapterName = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadedCourseChapterName == null) {
        break missingId;
      }

      return new ItemDownloadedCourseChapterBinding((ConstraintLayout) rootView,
          downloadedCourseChapter, itemDownloadedCourseChapterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
