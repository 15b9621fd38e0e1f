/*
 * Binds the item_home_course_layout_type_2 layout, whose ConstraintLayout root holds nine required
 * children: a Barrier, a plain View, six TextViews and a RecyclerView. inflate loads the layout
 * and passes its root to bind. bind finds each child by ID in a fixed order and only then builds
 * the holder through the private constructor, so every public field is non-null once an instance
 * exists. A missing child stops the sequence and surfaces as a NullPointerException naming that
 * ID.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class ItemHomeCourseLayoutType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other child, so a layout without this Barrier makes bind fail just as a
   * missing text view would.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Typed as plain View, so widget-specific methods are not available on it without a cast.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final TextView itemCourseOriginPrice;

  @NonNull
  public final TextView itemCourseParticipantCount;

  @NonNull
  public final TextView itemCoursePrice;

  @NonNull
  public final TextView itemCourseTitle;

  @NonNull
  public final TextView itemGroupPrice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tv;

  private ItemHomeCourseLayoutType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View clickView, @NonNull TextView itemCourseOriginPrice,
      @NonNull TextView itemCourseParticipantCount, @NonNull TextView itemCoursePrice,
      @NonNull TextView itemCourseTitle, @NonNull TextView itemGroupPrice,
      @NonNull RecyclerView recyclerView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clickView = clickView;
    this.itemCourseOriginPrice = itemCourseOriginPrice;
    this.itemCourseParticipantCount = itemCourseParticipantCount;
    this.itemCoursePrice = itemCoursePrice;
    this.itemCourseTitle = itemCourseTitle;
    this.itemGroupPrice = itemGroupPrice;
    this.recyclerView = recyclerView;
    this.tv = tv;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCourseLayoutType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCourseLayoutType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_course_layout_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCourseLayoutType2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for failures: every null result breaks out to the shared
    // throw below, while the success path returns from inside the block. With nine lookups, a
    // missing recyclerView is reported only if the seven views before it were all found.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.item_course_origin_price;
      TextView itemCourseOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseOriginPrice == null) {
        break missingId;
      }

      id = R.id.item_course_participant_count;
      TextView itemCourseParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseParticipantCount == null) {
        break missingId;
      }

      id = R.id.item_course_price;
      TextView itemCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCoursePrice == null) {
        break missingId;
      }

      id = R.id.item_course_title;
      TextView itemCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCourseTitle == null) {
        break missingId;
      }

      id = R.id.item_group_price;
      TextView itemGroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupPrice == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; several neighbours
      // share the TextView type, so swapping two would compile yet bind the wrong views.
      return new ItemHomeCourseLayoutType2Binding((ConstraintLayout) rootView, barrier, clickView,
          itemCourseOriginPrice, itemCourseParticipantCount, itemCoursePrice, itemCourseTitle,
          itemGroupPrice, recyclerView, tv);
    }
    // id still holds the last value assigned, which is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
