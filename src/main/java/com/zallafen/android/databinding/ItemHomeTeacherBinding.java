/*
 * Binds the item_home_teacher layout to typed references: a LinearLayout root that holds two
 * TextViews and a RecyclerView. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up every
 * child by id and builds the instance. After construction the object holds only final references,
 * so callers reach the views through the public fields and getRoot.
 */
package com.zallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

public final class ItemHomeTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHomeTeacherAll;

  @NonNull
  public final RecyclerView itemHomeTeacherRecyclerView;

  @NonNull
  public final TextView itemHomeTeacherTitle;

  private ItemHomeTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHomeTeacherAll, @NonNull RecyclerView itemHomeTeacherRecyclerView,
      @NonNull TextView itemHomeTeacherTitle) {
    this.rootView = rootView;
    this.itemHomeTeacherAll = itemHomeTeacherAll;
    this.itemHomeTeacherRecyclerView = itemHomeTeacherRecyclerView;
    this.itemHomeTeacherTitle = itemHomeTeacherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take its layout params; attaching is left to the
    // explicit addView below, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_home_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id naming the
    // first view not found, checked in the order all, recycler view, title.
    missingId: {
      id = R.id.item_home_teacher_all;
      TextView itemHomeTeacherAll = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTeacherAll == null) {
        break missingId;
      }

      id = R.id.item_home_teacher_recycler_view;
      RecyclerView itemHomeTeacherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTeacherRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_home_teacher_title;
      TextView itemHomeTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTeacherTitle == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemHomeTeacherBinding((LinearLayout) rootView, itemHomeTeacherAll,
          itemHomeTeacherRecyclerView, itemHomeTeacherTitle);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
