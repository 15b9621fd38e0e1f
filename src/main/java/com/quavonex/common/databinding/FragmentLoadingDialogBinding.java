/*
 * Binds the fragment_loading_dialog layout: a FrameLayout root with an EditText, a ProgressBar and
 * a TextView, all required. Both inflate overloads hand the new root to bind, which searches for
 * each child and either returns a complete binding or throws naming the first id absent.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;

public final class FragmentLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * etInput, progressBar and tipTextView are looked up by the ids etInput, progressBar and
   * tipTextView.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tipTextView;

  private FragmentLoadingDialogBinding(@NonNull FrameLayout rootView, @NonNull EditText etInput,
      @NonNull ProgressBar progressBar, @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.progressBar = progressBar;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches below rootView, so the same ids placed on the root itself would count as
   * missing.
   */
  @NonNull
  public static FragmentLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tipTextView;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, after all three
      // children have been found.
      return new FragmentLoadingDialogBinding((FrameLayout) rootView, etInput, progressBar,
          tipTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
