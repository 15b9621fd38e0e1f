/*
 * Binds eighteen child views of the vod_introduction_fragment layout to final fields under a
 * NestedScrollView root. inflate builds the tree from the layout and passes its root to bind; bind
 * can also be called on an existing tree. bind looks each view up by id in a fixed order and
 * either passes them all to the private constructor or throws on the first absent id. An instance
 * keeps no state besides these references.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zallafen.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VodIntroductionFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot and typed by the cast done in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Cast to CircleImageView in bind, so a view of another type under this id throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CircleImageView ivDesignerAvatar;

  /**
   * Held as a plain View with no cast, so any view type under this id passes; line21 works the
   * same way.
   */
  @NonNull
  public final View line11;

  @NonNull
  public final View line21;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tvCourseIntroduction;

  @NonNull
  public final TextView tvCourseSchedule;

  @NonNull
  public final TextView tvDesigner;

  @NonNull
  public final TextView tvDesignerCourseDuration;

  @NonNull
  public final TextView tvDesignerIntroduction;

  @NonNull
  public final TextView tvDesignerScore;

  @NonNull
  public final TextView tvGradeAmount;

  @NonNull
  public final TextView tvLecturer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchasedCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and every argument it receives has
   * already been checked for null.
   */
  private VodIntroductionFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull CircleImageView ivDesignerAvatar,
      @NonNull View line11, @NonNull View line21, @NonNull TextView tv11, @NonNull TextView tv21,
      @NonNull TextView tv31, @NonNull TextView tvCourseIntroduction,
      @NonNull TextView tvCourseSchedule, @NonNull TextView tvDesigner,
      @NonNull TextView tvDesignerCourseDuration, @NonNull TextView tvDesignerIntroduction,
      @NonNull TextView tvDesignerScore, @NonNull TextView tvGradeAmount,
      @NonNull TextView tvLecturer, @NonNull TextView tvPrice, @NonNull TextView tvPurchasedCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivDesignerAvatar = ivDesignerAvatar;
    this.line11 = line11;
    this.line21 = line21;
    this.tv11 = tv11;
    this.tv21 = tv21;
    this.tv31 = tv31;
    this.tvCourseIntroduction = tvCourseIntroduction;
    this.tvCourseSchedule = tvCourseSchedule;
    this.tvDesigner = tvDesigner;
    this.tvDesignerCourseDuration = tvDesignerCourseDuration;
    this.tvDesignerIntroduction = tvDesignerIntroduction;
    this.tvDesignerScore = tvDesignerScore;
    this.tvGradeAmount = tvGradeAmount;
    this.tvLecturer = tvLecturer;
    this.tvPrice = tvPrice;
    this.tvPurchasedCount = tvPurchasedCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view given to bind, which is the inflated layout root when the instance came
    // from inflate.
    return rootView;
  }

  @NonNull
  public static VodIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodIntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false stops the inflater from attaching; with true it
    // would return parent, and bind would search and cast parent instead of the new root.
    View root = inflater.inflate(R.layout.vod_introduction_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a NestedScrollView that contains all eighteen ids; each call creates a
   * new instance over the same views.
   */
  @NonNull
  public static VodIntroductionFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so the order here decides the reported id: with
      // fragmentContainer and tvTitle both absent, fragmentContainer is named.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivDesignerAvatar;
      CircleImageView ivDesignerAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivDesignerAvatar == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = rootView.findViewById(id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line21;
      View line21 = rootView.findViewById(id);
      if (line21 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = (TextView) rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = (TextView) rootView.findViewById(id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv31;
      TextView tv31 = (TextView) rootView.findViewById(id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tvCourseIntroduction;
      TextView tvCourseIntroduction = (TextView) rootView.findViewById(id);
      if (tvCourseIntroduction == null) {
        break missingId;
      }

      id = R.id.tvCourseSchedule;
      TextView tvCourseSchedule = (TextView) rootView.findViewById(id);
      if (tvCourseSchedule == null) {
        break missingId;
      }

      id = R.id.tvDesigner;
      TextView tvDesigner = (TextView) rootView.findViewById(id);
      if (tvDesigner == null) {
        break missingId;
      }

      id = R.id.tvDesignerCourseDuration;
      TextView tvDesignerCourseDuration = (TextView) rootView.findViewById(id);
      if (tvDesignerCourseDuration == null) {
        break missingId;
      }

      id = R.id.tvDesignerIntroduction;
      TextView tvDesignerIntroduction = (TextView) rootView.findViewById(id);
      if (tvDesignerIntroduction == null) {
        break missingId;
      }

      id = R.id.tvDesignerScore;
      TextView tvDesignerScore = (TextView) rootView.findViewById(id);
      if (tvDesignerScore == null) {
        break missingId;
      }

      id = R.id.tvGradeAmount;
      TextView tvGradeAmount = (TextView) rootView.findViewById(id);
      if (tvGradeAmount == null) {
        break missingId;
      }

      id = R.id.tvLecturer;
      TextView tvLecturer = (TextView) rootView.findViewById(id);
      if (tvLecturer == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPurchasedCount;
      TextView tvPurchasedCount = (TextView) rootView.findViewById(id);
      if (tvPurchasedCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast throws ClassCastException
      // if the root is some other type.
      return new VodIntroductionFragmentBinding((NestedScrollView) rootView, fragmentContainer,
          ivDesignerAvatar, line11, line21, tv11, tv21, tv31, tvCourseIntroduction,
          tvCourseSchedule, tvDesigner, tvDesignerCourseDuration, tvDesignerIntroduction,
          tvDesignerScore, tvGradeAmount, tvLecturer, tvPrice, tvPurchasedCount, tvTitle);
    }
    // If tvLecturer is the first absent view, id holds R.id.tvLecturer, and the message ends with
    // a name of the form package:id/tvLecturer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so that is the type a caller must catch for a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
