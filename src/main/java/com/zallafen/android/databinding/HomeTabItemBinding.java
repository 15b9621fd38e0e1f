/*
 * Gives typed access to the badge, icon and label views of the home tab item layout under a
 * LinearLayout root. Both inflate overloads build the view tree and pass its root to bind, which
 * finds each child by id and hands all of them to the private constructor, so a binding exists
 * only when every child was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallafen.android.R;

/**
 * A view binding class for the layout file {@code res/layout/home_tab_item.xml}.
 */
public final class HomeTabItemBinding implements ViewBinding {
  /**
   * The root view of the generated binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View navBadge;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final TextView navText;

  private HomeTabItemBinding(@NonNull LinearLayout rootView, @NonNull View navBadge,
      @NonNull ImageView navIcon, @NonNull TextView navText) {
    this.rootView = rootView;
    this.navBadge = navBadge;
    this.navIcon = navIcon;
    this.navText = navText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build the root's layout params; attach stays
    // false because inflating with attach set returns the parent, not the layout root that bind
    // needs. When attachToParent is true the parent must be non-null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.home_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nav_badge;
      View navBadge = ViewBindings.findChildViewById(rootView, id);
      if (navBadge == null) {
        break missingId;
      }

      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.nav_text;
      TextView navText = ViewBindings.findChildViewById(rootView, id);
      if (navText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, not with the missing-view message.
      return new HomeTabItemBinding((LinearLayout) rootView, navBadge, navIcon, navText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
