package com.quavonex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.community.R;

/**
 * View binding for fragment_share_post: forward, report and cancel.
 */
public final class FragmentSharePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvForward;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvCancel;

  private FragmentSharePostBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvForward,
      @NonNull TextView tvReport,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvForward = tvForward;
    this.tvReport = tvReport;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root for bind(). The parent here
    // only shapes LayoutParams.
    View root = inflater.inflate(R.layout.fragment_share_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharePostBinding bind(@NonNull View rootView) {
    // id is set before each of the three lookups, so a break leaves it on the first missing view.
    // The exception then names that view's resource.
    int id;
    missingId: {
      id = R.id.tvForward;
      TextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tvReport;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // This cast holds only while fragment_share_post's root element is a LinearLayout.
      return new FragmentSharePostBinding((LinearLayout) rootView, tvForward, tvReport, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
