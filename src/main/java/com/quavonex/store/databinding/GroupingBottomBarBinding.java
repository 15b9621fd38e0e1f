package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavonex.store.R;

/**
 * A view binding subclass for the {@code grouping_bottom_bar} layout file.
 */
public final class GroupingBottomBarBinding implements ViewBinding {
    /**
     * Root type must agree with the ConstraintLayout cast in bind.
     */
    private final ConstraintLayout rootView;

    /**
     * The btn cancel group.
     */
    public final MaterialButton btnCancelGroup;

    /**
     * The btn check group.
     */
    public final MaterialButton btnCheckGroup;

    /**
     * The line.
     */
    public final View line;

    /**
     * Arguments follow the same order as the lookups in bind.
     */
    private GroupingBottomBarBinding(ConstraintLayout root, MaterialButton btnCancelGroup,
            MaterialButton btnCheckGroup, View line) {
        this.rootView = root;
        this.btnCancelGroup = btnCancelGroup;
        this.btnCheckGroup = btnCheckGroup;
        this.line = line;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view hierarchy described in the {@code grouping_bottom_bar} layout file
     * into a new {@code GroupingBottomBarBinding} instance.
     *
     * @param inflater The inflater to be used to inflate views in the root view
     *     hierarchy.
     * @return The newly created {@code GroupingBottomBarBinding} instance.
     */
    public static GroupingBottomBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view binding for a new view hierarchy created from the
     * {@code grouping_bottom_bar} layout file.
     *
     * @param inflater Used to inflate the view hierarchy to be bound.
     * @param parent Optional view to become the view hierarchy's parent. Used to set the
     *     layout parameters. If attachToParent is true, the inflated hierarchy is
     *     attached to this view.
     * @return The newly bound {@code GroupingBottomBarBinding} instance.
     */
    public static GroupingBottomBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is the layout root.
        View rootView = inflater.inflate(R.layout.grouping_bottom_bar, parent, false);
        if (attachToParent) {
            // A null parent here throws when attachToParent is true.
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
    public static GroupingBottomBarBinding bind(View rootView) {
        // Tracks the id being looked up so the exception below names the missing view.
        int id;
        // A failed lookup breaks out of the block; the return inside is reached only when all
        // three views exist.
        missingId: {
            id = R.id.btnCancelGroup;
            MaterialButton btnCancelGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelGroup == null) {
                break missingId;
            }

            id = R.id.btnCheckGroup;
            MaterialButton btnCheckGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckGroup == null) {
                break missingId;
            }

            id = R.id.line;
            // Typed as plain View, so any view class with this id is accepted.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // All three views are non-null at this point.
            return new GroupingBottomBarBinding((ConstraintLayout) rootView, btnCancelGroup,
                    btnCheckGroup, line);
        }
        // Reached only via break, with id set to the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
