package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;

/**
 * A view binding for the obligation_order_header.xml layout file.
 * It allows easy access to views inside the layout without needing to use findViewById.
 */
public final class ObligationOrderHeaderBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;
    /**
     * A Guideline with ID guideline, used for positioning elements within the header. 
     */
    public final Guideline guideline;
    /**
     * An ImageView with ID ivStateBg, used for displaying the background image of the order state. 
     */
    public final ImageView ivStateBg;
    /**
     * An ImageView with ID ivStateIcon, used for displaying the icon representing the order state. 
     */
    public final ImageView ivStateIcon;
    /**
     * A TextView with ID tvState, used for displaying the current state of the order. 
     */
    public final TextView tvState;
    /**
     * A TextView with ID tvText, used for displaying additional information or description related to the order state. 
     */
    public final TextView tvText;
    /**
     * Reached only from bind() once all five views are found, so none of these fields is null. The
     * Guideline is bound too and, like the other views, must exist.
     */
    private ObligationOrderHeaderBinding(ConstraintLayout rootView, Guideline guideline,
            ImageView ivStateBg, ImageView ivStateIcon, TextView tvState, TextView tvText) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivStateBg = ivStateBg;
        this.ivStateIcon = ivStateIcon;
        this.tvState = tvState;
        this.tvText = tvText;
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
     * Inflates a ObligationOrderHeaderBinding instance.
     * 
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @return A ObligationOrderHeaderBinding instance.
     */
    @NonNull
    public static ObligationOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes produce no layout params at
        // inflation.
        return inflate(inflater, null, false);
    }
    /**
     * Inflates a ObligationOrderHeaderBinding instance.
     * 
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @param parent The parent view to which the inflated layout will be attached.
     * @param attachToParent Whether the inflated layout should be attached to the parent view.
     * @return A ObligationOrderHeaderBinding instance.
     */
    @NonNull
    public static ObligationOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so the returned root is the layout itself. The parent only
        // supplies layout params. Passing attachToParent true with a null parent throws in
        // addView.
        View root = inflater.inflate(R.layout.obligation_order_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Binds the given root view to a new ObligationOrderHeaderBinding instance.
     * 
     * @param rootView The root view of the inflated layout.
     * @return A ObligationOrderHeaderBinding instance with the given root view.
     */
    @NonNull
    public static ObligationOrderHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps to one throw. id still holds the ID of the first view that was
        // not found.
        missingId: {
            id = R.id.guideline;
            // The lookup covers descendants of rootView only. A guideline declared as the root
            // itself would not be found.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivStateBg;
            ImageView ivStateBg = ViewBindings.findChildViewById(rootView, id);
            if (ivStateBg == null) {
                break missingId;
            }

            id = R.id.ivStateIcon;
            ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStateIcon == null) {
                break missingId;
            }

            id = R.id.tvState;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // This assumes the root element of obligation_order_header is a ConstraintLayout.
            // Another root type fails with a ClassCastException.
            return new ObligationOrderHeaderBinding((ConstraintLayout) rootView, guideline, ivStateBg,
                    ivStateIcon, tvState, tvText);
        }
        // The ID is turned into its resource name so the exception identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
