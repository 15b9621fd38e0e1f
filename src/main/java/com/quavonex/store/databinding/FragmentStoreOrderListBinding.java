package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding subclass for the {@code fragment_store_order_list} layout file.
 */
public final class FragmentStoreOrderListBinding implements ViewBinding {
    /**
     * Root type must agree with the SmartRefreshLayout cast in bind; unlike the coupon binding,
     * the root is not also exposed as a field.
     */
    private final SmartRefreshLayout rootView;

    /**
     * The recycler view.
     */
    public final RecyclerView recyclerView;

    /**
     * Only recyclerView is exposed; the refresh layout is reachable through getRoot.
     */
    private FragmentStoreOrderListBinding(SmartRefreshLayout root, RecyclerView recyclerView) {
        this.rootView = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view hierarchy described in the {@code fragment_store_order_list} layout file
     * into a new {@code FragmentStoreOrderListBinding} instance.
     *
     * @param inflater The inflater to be used to inflate views in the root view
     *     hierarchy.
     * @return The newly created {@code FragmentStoreOrderListBinding} instance.
     */
    public static FragmentStoreOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view binding for a new view hierarchy created from the
     * {@code fragment_store_order_list} layout file.
     *
     * @param inflater Used to inflate the view hierarchy to be bound.
     * @param parent Optional view to become the view hierarchy's parent. Used to set the
     *     layout parameters. If attachToParent is true, the inflated hierarchy is
     *     attached to this view.
     * @return The newly bound {@code FragmentStoreOrderListBinding} instance.
     */
    public static FragmentStoreOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflated root as the returned view.
        View rootView = inflater.inflate(R.layout.fragment_store_order_list, parent, false);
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
    public static FragmentStoreOrderListBinding bind(View rootView) {
        RecyclerView recyclerView =
            ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            String missingId =
                rootView.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout root is not a SmartRefreshLayout.
        return new FragmentStoreOrderListBinding((SmartRefreshLayout) rootView, recyclerView);
    }
}
