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
 * A view binding for the to_be_evaluated_bottom_bar.xml layout file.
 * It allows easy access to views inside the layout without needing to use findViewById.
 */
public final class ToBeEvaluatedBottomBarBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;
    /**
     * A MaterialButton with ID btnDeleteOrder, used for the user to delete the order. 
     */
    public final MaterialButton btnDeleteOrder;
    /**
     * A MaterialButton with ID btnPurchaseAgain, used for the user to purchase the same items again. 
     */
    public final MaterialButton btnPurchaseAgain;
    /**
     * A View with ID line, used for separating UI elements in the layout. 
     */
    public final View line;
    /**
     * Only bind() calls this, after all three views were found, so btnDeleteOrder,
     * btnPurchaseAgain and line are never null.
     */
    private ToBeEvaluatedBottomBarBinding(ConstraintLayout rootView, MaterialButton btnDeleteOrder,
            MaterialButton btnPurchaseAgain, View line) {
        this.rootView = rootView;
        this.btnDeleteOrder = btnDeleteOrder;
        this.btnPurchaseAgain = btnPurchaseAgain;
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
     * Inflates a ToBeEvaluatedBottomBarBinding instance.
     * 
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @return A ToBeEvaluatedBottomBarBinding instance.
     */
    @NonNull
    public static ToBeEvaluatedBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // The view is inflated without a parent, so its root layout_* attributes are not turned
        // into layout params.
        return inflate(inflater, null, false);
    }
    /**
     * Inflates a ToBeEvaluatedBottomBarBinding instance.
     * 
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @param parent The parent view to which the inflated layout will be attached.
     * @param attachToParent Whether the inflated layout should be attached to the parent view.
     * @return A ToBeEvaluatedBottomBarBinding instance.
     */
    @NonNull
    public static ToBeEvaluatedBottomBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached so root is the layout itself. The parent gives
        // layout params only. Attaching with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.to_be_evaluated_bottom_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Binds the given root view to a new ToBeEvaluatedBottomBarBinding instance.
     * 
     * @param rootView The root view of the inflated layout.
     * @return A ToBeEvaluatedBottomBarBinding instance with the given root view.
     */
    @NonNull
    public static ToBeEvaluatedBottomBarBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks to the single throw below. id names the first view that was
        // missing, in lookup order.
        missingId: {
            id = R.id.btnDeleteOrder;
            MaterialButton btnDeleteOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteOrder == null) {
                break missingId;
            }

            id = R.id.btnPurchaseAgain;
            MaterialButton btnPurchaseAgain = ViewBindings.findChildViewById(rootView, id);
            if (btnPurchaseAgain == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // The root of to_be_evaluated_bottom_bar must be a ConstraintLayout, or this cast
            // throws.
            return new ToBeEvaluatedBottomBarBinding((ConstraintLayout) rootView, btnDeleteOrder,
                    btnPurchaseAgain, line);
        }
        // The numeric ID is resolved to a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
