/*
 * View binding for the activity_course_downloaded layout, holding typed references to eleven views
 * under a ConstraintLayout root. These are the aliyunPlayer, polyvPlayer and playerLayout frames,
 * select and delete buttons, a manage checkbox, a delete layout, a plain View named line, a
 * RecyclerView and two TextViews. Both inflate overloads lead into bind, which resolves every view
 * once and hands them to the private constructor. The references are final, so the binding keeps
 * the view objects found at bind time.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.common.R;

public final class ActivityCourseDownloadedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout aliyunPlayer;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final CheckBox cbManage;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final FrameLayout polyvPlayer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvInfo;

  private ActivityCourseDownloadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout aliyunPlayer, @NonNull MaterialButton btnDelete,
      @NonNull MaterialButton btnSelect, @NonNull CheckBox cbManage,
      @NonNull LinearLayout deleteLayout, @NonNull View line, @NonNull FrameLayout playerLayout,
      @NonNull FrameLayout polyvPlayer, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.aliyunPlayer = aliyunPlayer;
    this.btnDelete = btnDelete;
    this.btnSelect = btnSelect;
    this.cbManage = cbManage;
    this.deleteLayout = deleteLayout;
    this.line = line;
    this.playerLayout = playerLayout;
    this.polyvPlayer = polyvPlayer;
    this.recyclerView = recyclerView;
    this.tvCourseTitle = tvCourseTitle;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root even when it is not
    // attached. Attachment, if requested, happens through addView right after.
    View root = inflater.inflate(R.layout.activity_course_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDownloadedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in declaration order and stop at the first null, and id is updated before
    // each one so it names the view that failed. For example, if tvCourseTitle is absent, the
    // break leaves id equal to R.id.tvCourseTitle and the tvInfo lookup never runs.
    missingId: {
      id = R.id.aliyunPlayer;
      // findChildViewById searches the views below rootView and its result type is taken from the
      // assignment. A view of another class under this ID would therefore fail with
      // ClassCastException rather than the missing-ID error.
      FrameLayout aliyunPlayer = ViewBindings.findChildViewById(rootView, id);
      if (aliyunPlayer == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.cbManage;
      CheckBox cbManage = ViewBindings.findChildViewById(rootView, id);
      if (cbManage == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.polyvPlayer;
      FrameLayout polyvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (polyvPlayer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root is cast, not checked. A layout whose root is not a ConstraintLayout fails here
      // with ClassCastException after all lookups succeed.
      return new ActivityCourseDownloadedBinding((ConstraintLayout) rootView, aliyunPlayer,
          btnDelete, btnSelect, cbManage, deleteLayout, line, playerLayout, polyvPlayer,
          recyclerView, tvCourseTitle, tvInfo);
    }
    // Converts the failed ID to its full resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
