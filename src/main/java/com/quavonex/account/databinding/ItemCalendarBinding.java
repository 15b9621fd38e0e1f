/*
 * Binds the item_calendar layout, a LinearLayout root, to fields for a day TextView, a state
 * ImageView, a tab View and a week TextView. inflate creates the tree and always ends in bind.
 * bind checks all four ids in a fixed order and builds the holder only when every one is present,
 * otherwise it throws naming the first id it could not find.
 */
package com.quavonex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.account.R;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCalendarDay;

  @NonNull
  public final ImageView itemCalendarState;

  /**
   * This field is typed as a plain View, so bind accepts any widget carrying item_calendar_tab.
   * Callers get only View methods on it without a cast.
   */
  @NonNull
  public final View itemCalendarTab;

  @NonNull
  public final TextView itemCalendarWeek;

  private ItemCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCalendarDay,
      @NonNull ImageView itemCalendarState, @NonNull View itemCalendarTab,
      @NonNull TextView itemCalendarWeek) {
    this.rootView = rootView;
    this.itemCalendarDay = itemCalendarDay;
    this.itemCalendarState = itemCalendarState;
    this.itemCalendarTab = itemCalendarTab;
    this.itemCalendarWeek = itemCalendarWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view; parent is used only for layout parameters. addView below
    // attaches it, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go day, state, tab, week. A missing item_calendar_state leaves id set to that value,
    // and the tab and week lookups are skipped.
    missingId: {
      id = R.id.item_calendar_day;
      TextView itemCalendarDay = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarDay == null) {
        break missingId;
      }

      id = R.id.item_calendar_state;
      ImageView itemCalendarState = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarState == null) {
        break missingId;
      }

      id = R.id.item_calendar_tab;
      View itemCalendarTab = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarTab == null) {
        break missingId;
      }

      id = R.id.item_calendar_week;
      TextView itemCalendarWeek = ViewBindings.findChildViewById(rootView, id);
      if (itemCalendarWeek == null) {
        break missingId;
      }

      // All four views were found. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemCalendarBinding((LinearLayout) rootView, itemCalendarDay, itemCalendarState,
          itemCalendarTab, itemCalendarWeek);
    }
    // The id is converted to its resource name so the NullPointerException message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
