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
 * A view binding subclass for the {@code fragment_store_my_coupon} layout file.
 */
public final class FragmentStoreMyCouponBinding implements ViewBinding {
    /**
     * The root is itself a SmartRefreshLayout, so getRoot and refreshLayout return the same
     * object.
     */
    private final SmartRefreshLayout rootView;

    /**
     * The recycler view.
     */
    public final RecyclerView recyclerView;

    /**
     * The refresh layout.
     */
    public final SmartRefreshLayout refreshLayout;

    /**
     * root and refreshLayout receive the same view from bind.
     */
    private FragmentStoreMyCouponBinding(SmartRefreshLayout root, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        this.rootView = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view hierarchy described in the {@code fragment_store_my_coupon} layout file
     * into a new {@code FragmentStoreMyCouponBinding} instance.
     *
     * @param inflater The inflater to be used to inflate views in the root view
     *     hierarchy.
     * @return The newly created {@code FragmentStoreMyCouponBinding} instance.
     */
    public static FragmentStoreMyCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view binding for a new view hierarchy created from the
     * {@code fragment_store_my_coupon} layout file.
     *
     * @param inflater Used to inflate the view hierarchy to be bound.
     * @param parent Optional view to become the view hierarchy's parent. Used to set the
     *     layout parameters. If attachToParent is true, the inflated hierarchy is
     *     attached to this view.
     * @return The newly bound {@code FragmentStoreMyCouponBinding} instance.
     */
    public static FragmentStoreMyCouponBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind gets the SmartRefreshLayout root directly.
        View rootView = inflater.inflate(R.layout.fragment_store_my_coupon, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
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
    public static FragmentStoreMyCouponBinding bind(View rootView) {
        // Only recyclerView is looked up; refreshLayout needs no lookup because it is the root.
        RecyclerView recyclerView =
            ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            String missingId =
                rootView.getResources().getResourceName(R.id.recyclerView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root view is itself the refresh layout.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

        // The cast throws ClassCastException if the layout root stops being a SmartRefreshLayout.
        return new FragmentStoreMyCouponBinding((SmartRefreshLayout) rootView, recyclerView,
                refreshLayout);
    }
}
