package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.store.R;

/**
 * A view binding for the obligation_bottom_bar.xml layout file.
 * It allows easy access to views inside the layout without needing to use findViewById.
 */
public final class ObligationBottomBarBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;
    /**
     * A MaterialButton with ID btnCancelOrder, used for the user to cancel the order. 
     */
    public final MaterialButton btnCancelOrder;
    /**
     * A MaterialButton with ID btnPayOrder, used for the user to pay the order. 
     */
    public final MaterialButton btnPayOrder;
    /**
     * A View with ID line, used for separating UI elements in the layout. 
     */
    public final View line;
    /**
     * Only bind() calls this, after all three views were found, so btnCancelOrder, btnPayOrder and
     * line are never null.
     */
    private ObligationBottomBarBinding(ConstraintLayout rootView, MaterialButton btnCancelOrder,
            MaterialButton btnPayOrder, View line) {
        this.rootView = rootView;
        this.btnCancelOrder = btnCancelOrder;
        this.btnPayOrder = btnPayOrder;
        this.line = line;
    }
    /**
     * Returns the root view of the layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    /**
     * Inflates a ObligationBottomBarBinding instance.
     * 
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @return A ObligationBottomBarBinding instance.
     */
    @NonNull
    public static ObligationBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Inflates a ObligationBottomBarBinding instance.
     * 
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @param parent The parent view to which the inflated layout will be attached.
     * @param attachToParent Whether the inflated layout should be attached to the parent view.
     * @return A ObligationBottomBarBinding instance.
     */
    @NonNull
    public static ObligationBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here so that root stays the inflated view passed to
        // bind(). Attaching is done manually below, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.obligation_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Binds the given root view to a new ObligationBottomBarBinding instance.
     * 
     * @param rootView The root view of the inflated layout.
     * @return A ObligationBottomBarBinding instance with the given root view.
     */
    @NonNull
    public static ObligationBottomBarBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it identifies the first missing
        // view. The order of these lookups decides which ID is reported when several are missing.
        missingId: {
            id = R.id.btnCancelOrder;
            MaterialButton btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelOrder == null) {
                break missingId;
            }

            id = R.id.btnPayOrder;
            MaterialButton btnPayOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnPayOrder == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The cast fails with a ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new ObligationBottomBarBinding((ConstraintLayout) rootView, btnCancelOrder,
                    btnPayOrder, line);
        }
        // The resource name, such as "package:id/btnPayOrder", makes the missing view easy to
        // identify in the crash message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
