/*
 * Binds layout R.layout.item_refund_evidence_footer, which exposes no child views, so the binding
 * holds only its root. inflate delegates to bind, which performs no id lookups.
 */
package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavonex.store.R;

public final class ItemRefundEvidenceFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemRefundEvidenceFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefundEvidenceFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefundEvidenceFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the flag below decides whether to add the root to parent,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_refund_evidence_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefundEvidenceFooterBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only validation bind performs on its
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a ConstraintLayout.
    return new ItemRefundEvidenceFooterBinding((ConstraintLayout) rootView);
  }
}
