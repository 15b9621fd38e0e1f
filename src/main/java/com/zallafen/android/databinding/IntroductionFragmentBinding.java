/*
 * Wraps the introduction_fragment layout, whose NestedScrollView root holds a FrameLayout
 * container, a circular avatar image, two plain views and fourteen text views. inflate builds the
 * tree, optionally adds it to a parent, and hands it to bind. bind resolves all eighteen children
 * in one pass and fails on the first one missing. The public final fields then give callers direct
 * typed access without further findViewById calls. The binding keeps nothing else.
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

public final class IntroductionFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final CircleImageView ivDesignerAvatar;

  /**
   * line11 and line21 are typed as plain View, so any view class carrying those ids satisfies the
   * lookup.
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
  public final TextView tvDesignerCourseScore;

  @NonNull
  public final TextView tvDesignerIntroduction;

  @NonNull
  public final TextView tvDesignerViewCount;

  @NonNull
  public final TextView tvLecturer;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchasedCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all eighteen lookups succeeded. No field can
   * be null.
   */
  private IntroductionFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull CircleImageView ivDesignerAvatar,
      @NonNull View line11, @NonNull View line21, @NonNull TextView tv11, @NonNull TextView tv21,
      @NonNull TextView tv31, @NonNull TextView tvCourseIntroduction,
      @NonNull TextView tvCourseSchedule, @NonNull TextView tvDesigner,
      @NonNull TextView tvDesignerCourseDuration, @NonNull TextView tvDesignerCourseScore,
      @NonNull TextView tvDesignerIntroduction, @NonNull TextView tvDesignerViewCount,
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
    this.tvDesignerCourseScore = tvDesignerCourseScore;
    this.tvDesignerIntroduction = tvDesignerIntroduction;
    this.tvDesignerViewCount = tvDesignerViewCount;
    this.tvLecturer = tvLecturer;
    this.tvPrice = tvPrice;
    this.tvPurchasedCount = tvPurchasedCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false. The parent, if given, only shapes the root's
    // layout params, and attaching is a separate step.
    View root = inflater.inflate(R.layout.introduction_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroductionFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. If several ids are missing, only the first
      // one hit is reported; for example, fragmentContainer is reported before tvTitle.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivDesignerAvatar;
      // findViewById infers CircleImageView from the assignment, so a view with this id but a
      // different class throws ClassCastException instead of breaking out.
      CircleImageView ivDesignerAvatar = rootView.findViewById(id);
      if (ivDesignerAvatar == null) {
        break missingId;
      }

      id = R.id.line11;
      // Because the target type is plain View, this lookup can only fail by the id being absent,
      // never by a class mismatch.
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
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = rootView.findViewById(id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv31;
      TextView tv31 = rootView.findViewById(id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tvCourseIntroduction;
      TextView tvCourseIntroduction = rootView.findViewById(id);
      if (tvCourseIntroduction == null) {
        break missingId;
      }

      id = R.id.tvCourseSchedule;
      TextView tvCourseSchedule = rootView.findViewById(id);
      if (tvCourseSchedule == null) {
        break missingId;
      }

      id = R.id.tvDesigner;
      TextView tvDesigner = rootView.findViewById(id);
      if (tvDesigner == null) {
        break missingId;
      }

      id = R.id.tvDesignerCourseDuration;
      TextView tvDesignerCourseDuration = rootView.findViewById(id);
      if (tvDesignerCourseDuration == null) {
        break missingId;
      }

      id = R.id.tvDesignerCourseScore;
      TextView tvDesignerCourseScore = rootView.findViewById(id);
      if (tvDesignerCourseScore == null) {
        break missingId;
      }

      id = R.id.tvDesignerIntroduction;
      TextView tvDesignerIntroduction = rootView.findViewById(id);
      if (tvDesignerIntroduction == null) {
        break missingId;
      }

      id = R.id.tvDesignerViewCount;
      TextView tvDesignerViewCount = rootView.findViewById(id);
      if (tvDesignerViewCount == null) {
        break missingId;
      }

      id = R.id.tvLecturer;
      TextView tvLecturer = rootView.findViewById(id);
      if (tvLecturer == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPurchasedCount;
      TextView tvPurchasedCount = rootView.findViewById(id);
      if (tvPurchasedCount == null) {
        break missingId;
      }

      // This is the last of the eighteen checks. Getting past it means every child was found and
      // the constructor receives no nulls.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException after all the
      // lookups have already succeeded.
      return new IntroductionFragmentBinding((NestedScrollView) rootView, fragmentContainer,
          ivDesignerAvatar, line11, line21, tv11, tv21, tv31, tvCourseIntroduction,
          tvCourseSchedule, tvDesigner, tvDesignerCourseDuration, tvDesignerCourseScore,
          tvDesignerIntroduction, tvDesignerViewCount, tvLecturer, tvPrice, tvPurchasedCount,
          tvTitle);
    }
    // id still holds the failed lookup's value from inside the block. getResourceName gives its
    // full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
