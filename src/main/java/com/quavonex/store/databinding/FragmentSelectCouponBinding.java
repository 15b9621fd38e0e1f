package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;

/**
 * A view binding subclass for the {@code fragment_select_coupon} layout file.
 */
public final class FragmentSelectCouponBinding implements ViewBinding {
    /**
     * Matches the LinearLayout cast in bind; the root tag of fragment_select_coupon must stay a
     * LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * The recycler view.
     */
    public final RecyclerView recyclerView;

    /**
     * The tv discount info.
     */
    public final TextView tvDiscountInfo;

    private FragmentSelectCouponBinding(LinearLayout root, RecyclerView recyclerView,
            TextView tvDiscountInfo) {
        this.rootView = root;
        this.recyclerView = recyclerView;
        this.tvDiscountInfo = tvDiscountInfo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view hierarchy described in the {@code fragment_select_coupon} layout file
     * into a new {@code FragmentSelectCouponBinding} instance.
     *
     * @param inflater The inflater to be used to inflate views in the root view
     *     hierarchy.
     * @return The newly created {@code FragmentSelectCouponBinding} instance.
     */
    public static FragmentSelectCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view binding for a new view hierarchy created from the
     * {@code fragment_select_coupon} layout file.
     *
     * @param inflater Used to inflate the view hierarchy to be bound.
     * @param parent Optional view to become the view hierarchy's parent. Used to set the
     *     layout parameters. If attachToParent is true, the inflated hierarchy is
     *     attached to this view.
     * @return The newly bound {@code FragmentSelectCouponBinding} instance.
     */
    public static FragmentSelectCouponBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root rather than the parent, which
        // bind relies on.
        View rootView = inflater.inflate(R.layout.fragment_select_coupon, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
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
    public static FragmentSelectCouponBinding bind(View rootView) {
        // Views are looked up in declaration order, so when several are missing the first one
        // checked is the one reported.
        RecyclerView recyclerView =
            ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            String missingId =
                rootView.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Checked only after recyclerView is found; a layout missing both reports recyclerView.
        TextView tvDiscountInfo = ViewBindings.findChildViewById(rootView, R.id.tvDiscountInfo);
        if (tvDiscountInfo == null) {
            String missingId =
                rootView.getResources().getResourceName(R.id.tvDiscountInfo);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Both children are non-null here, so the binding never holds a null view field.
        return new FragmentSelectCouponBinding((LinearLayout) rootView, recyclerView,
                tvDiscountInfo);
    }
}
