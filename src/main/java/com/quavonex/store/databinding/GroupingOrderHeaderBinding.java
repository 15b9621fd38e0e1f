package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;

/**
 * A view binding subclass for the {@code grouping_order_header} layout file.
 */
public final class GroupingOrderHeaderBinding implements ViewBinding {
    /**
     * Root type must agree with the ConstraintLayout cast in bind.
     */
    private final ConstraintLayout rootView;

    /**
     * The guideline.
     */
    public final Guideline guideline;

    /**
     * The iv state bg.
     */
    public final ImageView ivStateBg;

    /**
     * The iv state icon.
     */
    public final ImageView ivStateIcon;

    /**
     * The tv state.
     */
    public final TextView tvState;

    /**
     * The tv text.
     */
    public final TextView tvText;

    /**
     * Parameter order matches the lookup order in bind.
     */
    private GroupingOrderHeaderBinding(ConstraintLayout root, Guideline guideline,
            ImageView ivStateBg, ImageView ivStateIcon, TextView tvState, TextView tvText) {
        this.rootView = root;
        this.guideline = guideline;
        this.ivStateBg = ivStateBg;
        this.ivStateIcon = ivStateIcon;
        this.tvState = tvState;
        this.tvText = tvText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view hierarchy described in the {@code grouping_order_header} layout file
     * into a new {@code GroupingOrderHeaderBinding} instance.
     *
     * @param inflater The inflater to be used to inflate views in the root view
     *     hierarchy.
     * @return The newly created {@code GroupingOrderHeaderBinding} instance.
     */
    public static GroupingOrderHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view binding for a new view hierarchy created from the
     * {@code grouping_order_header} layout file.
     *
     * @param inflater Used to inflate the view hierarchy to be bound.
     * @param parent Optional view to become the view hierarchy's parent. Used to set the
     *     layout parameters. If attachToParent is true, the inflated hierarchy is
     *     attached to this view.
     * @return The newly bound {@code GroupingOrderHeaderBinding} instance.
     */
    public static GroupingOrderHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the layout root.
        View rootView = inflater.inflate(R.layout.grouping_order_header, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Binds the views in the {@code rootView} into a view binding instance.
     *
     * @param rootView Root {@code View} of the inflated layout file, without any inflated
     *     View-Binding hierarchy.
     * @return The newly bound view binding instance derived from the given view hierarchy.
     * @throws NullPointerException Thrown if any views expected in the layout file do not
     *     exist.
     */
    public static GroupingOrderHeaderBinding bind(View rootView) {
        // Holds the id of the current lookup so a break leaves it naming the missing view.
        int id;
        // Any null lookup breaks out of this block; only a full run returns the binding.
        missingId: {
            id = R.id.guideline;
            // Guideline is required like the visible views; removing it from the layout makes bind
            // throw.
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

            // Reached only when all five lookups succeeded; the root cast can still throw if the
            // layout root changes type.
            return new GroupingOrderHeaderBinding((ConstraintLayout) rootView, guideline, ivStateBg,
                    ivStateIcon, tvState, tvText);
        }
        // Runs only after a break, reporting the first missing view by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
