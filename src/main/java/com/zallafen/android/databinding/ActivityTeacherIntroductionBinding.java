/*
 * Maps the activity_teacher_introduction layout to eight typed fields under a LinearLayout root: a
 * ConstraintLayout, a second LinearLayout, two ImageViews, a RecyclerView and three TextViews, one
 * of them emptyView. Both inflate overloads end in bind, which walks the ids in declaration order
 * and constructs the binding only after all eight resolve. No visibility is set here; emptyView
 * and recyclerView are both bound regardless, and showing one or the other is left to code that
 * uses the fields.
 */
package com.zallafen.android.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

/**
 * Binding for activity_teacher_introduction: the teacher's header, introduction and courses, or the empty view.
 */
public final class ActivityTeacherIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvName;

  /**
   * Besides the root there are eight view arguments, several of the same type (two ImageViews,
   * three TextViews). Their order must match the call at the end of bind exactly, since swapping
   * ivAvatar and ivBack would still compile.
   */
  private ActivityTeacherIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cl,
      @NonNull TextView emptyView,
      @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack,
      @NonNull LinearLayout ll,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tvIntroduction,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cl = cl;
    this.emptyView = emptyView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the root is added to it afterwards if
    // requested, so the returned binding wraps the layout's root either way.
    View root = inflater.inflate(R.layout.activity_teacher_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherIntroductionBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing id, and the error names it.
    int id;
    // Say emptyView is the only id absent from the layout. cl resolves, id becomes R.id.emptyView,
    // that lookup returns null, and control jumps to the throw with that id without trying
    // ivAvatar or any later id.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityTeacherIntroductionBinding((LinearLayout) rootView, cl, emptyView, ivAvatar, ivBack, ll, recyclerView, tvIntroduction, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
