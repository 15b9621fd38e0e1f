/*
 * Binds the dialog_earnings_filter layout to three TextView fields, tvAll, tvInvite and tvTask,
 * held under a LinearLayout root. inflate creates the view tree and then delegates to bind, so
 * both entry points apply the same checks. bind looks the views up in field order and builds the
 * holder only when all three are present.
 */
package com.quavonex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.account.R;

public final class DialogEarningsFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvTask;

  private DialogEarningsFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAll,
      @NonNull TextView tvInvite, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvInvite = tvInvite;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEarningsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEarningsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attach is false. Attaching happens through
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_earnings_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEarningsFilterBinding bind(@NonNull View rootView) {
    int id;
    // The ids here are the snake_case resource names, such as tv_all, while the fields use
    // camelCase. If tv_invite is missing, id still holds R.id.tv_invite at the break, and tv_task
    // is never looked up.
    missingId: {
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned views. The cast requires the layout
      // root to be a LinearLayout.
      return new DialogEarningsFilterBinding((LinearLayout) rootView, tvAll, tvInvite, tvTask);
    }
    // The missing id is resolved to its resource name, so the NullPointerException states which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
