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
 * A view binding for the wait_for_deliver_bottom_bar.xml layout file.
 * It allows easy access to views inside the layout without needing to use findViewById.
 */
public final class WaitForDeliverBottomBarBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;
    /**
     * A MaterialButton with ID btnDeleteOrder, used for the user to delete the order. 
     */
    public final MaterialButton btnDeleteOrder;
    /**
     * A MaterialButton with ID btnRemind, used for the user to remind the seller to ship the order. 
     */
    public final MaterialButton btnRemind;
    /**
     * A View with ID line, used for separating UI elements in the layout. 
     */
    public final View line;
    /**
     * Only bind() calls this, after all three views were found, so btnDeleteOrder, btnRemind and
     * line are never null.
     */
    private WaitForDeliverBottomBarBinding(ConstraintLayout rootView, MaterialButton btnDeleteOrder,
            MaterialButton btnRemind, View line) {
        this.rootView = rootView;
        this.btnDeleteOrder = btnDeleteOrder;
        this.btnRemind = btnRemind;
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
     * Inflates a WaitForDeliverBottomBarBinding instance.
     * 
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @return A WaitForDeliverBottomBarBinding instance.
     */
    @NonNull
    public static WaitForDeliverBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so its layout_* attributes give it no layout
        // params.
        return inflate(inflater, null, false);
    }
    /**
     * Inflates a WaitForDeliverBottomBarBinding instance.
     * 
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @param parent The parent view to which the inflated layout will be attached.
     * @param attachToParent Whether the inflated layout should be attached to the parent view.
     * @return A WaitForDeliverBottomBarBinding instance.
     */
    @NonNull
    public static WaitForDeliverBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here so root stays the inflated layout. The manual
        // addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.wait_for_deliver_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Binds the given root view to a new WaitForDeliverBottomBarBinding instance.
     * 
     * @param rootView The root view of the inflated layout.
     * @return A WaitForDeliverBottomBarBinding instance with the given root view.
     */
    @NonNull
    public static WaitForDeliverBottomBarBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup exits to one throw. The lookup order decides which missing ID is
        // reported when several are absent.
        missingId: {
            id = R.id.btnDeleteOrder;
            MaterialButton btnDeleteOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteOrder == null) {
                break missingId;
            }

            id = R.id.btnRemind;
            MaterialButton btnRemind = ViewBindings.findChildViewById(rootView, id);
            if (btnRemind == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The root of wait_for_deliver_bottom_bar must be a ConstraintLayout, or this cast
            // throws.
            return new WaitForDeliverBottomBarBinding((ConstraintLayout) rootView, btnDeleteOrder,
                    btnRemind, line);
        }
        // The ID is resolved to its resource name so the crash message names the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
