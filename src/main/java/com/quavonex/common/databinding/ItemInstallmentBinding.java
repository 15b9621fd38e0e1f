/*
 * Binds the item_installment layout, a LinearLayout root with two text views, to typed fields.
 * Either inflate overload inflates the resource and forwards the root to bind. bind finds
 * itemCount and then itemServiceCharge by id and stores them with the root through the private
 * constructor.
 */
package com.quavonex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.common.R;

public final class ItemInstallmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemServiceCharge;

  private ItemInstallmentBinding(@NonNull LinearLayout rootView, @NonNull TextView itemCount,
      @NonNull TextView itemServiceCharge) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.itemServiceCharge = itemServiceCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, so the returned binding wraps the inflated
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id records the id of each lookup before it runs. If item_count is missing, the search
      // stops there and the error names item_count without looking for item_service_charge.
      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.item_service_charge;
      TextView itemServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceCharge == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with a ClassCastException if the layout's top
      // element is another type.
      return new ItemInstallmentBinding((LinearLayout) rootView, itemCount, itemServiceCharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
