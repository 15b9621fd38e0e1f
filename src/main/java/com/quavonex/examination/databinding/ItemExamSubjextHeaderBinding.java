/*
 * Binds the item_exam_subjext_header layout. inflate builds the view tree and passes its root to
 * bind, which finds the single header TextView and wraps it together with the FrameLayout root. A
 * binding therefore exists only when that child is present and the root is a FrameLayout.
 */
package com.quavonex.examination.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.examination.R;

public final class ItemExamSubjextHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView header;

  private ItemExamSubjextHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamSubjextHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamSubjextHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that root is the layout's own root, which bind then casts. Parent,
    // if given, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.item_exam_subjext_header, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamSubjextHeaderBinding bind(@NonNull View rootView) {
    // A missing child is reported by its resource name.
    int id;
    missingId: {
      // If header is absent, the break leaves id set to R.id.header and the exception below names
      // that resource. A root that is not a FrameLayout fails instead at the cast on the return.
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new ItemExamSubjextHeaderBinding((FrameLayout) rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
