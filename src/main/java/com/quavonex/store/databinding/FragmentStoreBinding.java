package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * A view binding subclass for the {@code fragment_store} layout file.
 */
public final class FragmentStoreBinding implements ViewBinding {
    /**
     * Root type must agree with the LinearLayout cast in bind.
     */
    private final LinearLayout rootView;

    /**
     * The banner.
     */
    public final Banner banner;

    /**
     * The iv back.
     */
    public final ImageView ivBack;

    /**
     * The iv personal center.
     */
    public final ImageView ivPersonalCenter;

    /**
     * The iv shopping cart.
     */
    public final ImageView ivShoppingCart;

    /**
     * The recycler view.
     */
    public final RecyclerView recyclerView;

    /**
     * The refresh layout.
     */
    public final SmartRefreshLayout refreshLayout;

    /**
     * The tv major.
     */
    public final TextView tvMajor;

    /**
     * The tv search.
     */
    public final TextView tvSearch;

    /**
     * The view.
     */
    public final View view;

    /**
     * Parameter order matches the alphabetical lookup order in bind.
     */
    private FragmentStoreBinding(LinearLayout root, Banner banner, ImageView ivBack,
            ImageView ivPersonalCenter, ImageView ivShoppingCart, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, TextView tvMajor, TextView tvSearch, View view) {
        this.rootView = root;
        this.banner = banner;
        this.ivBack = ivBack;
        this.ivPersonalCenter = ivPersonalCenter;
        this.ivShoppingCart = ivShoppingCart;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvMajor = tvMajor;
        this.tvSearch = tvSearch;
        this.view = view;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view hierarchy described in the {@code fragment_store} layout file
     * into a new {@code FragmentStoreBinding} instance.
     *
     * @param inflater The inflater to be used to inflate views in the root view
     *     hierarchy.
     * @return The newly created {@code FragmentStoreBinding} instance.
     */
    public static FragmentStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view binding for a new view hierarchy created from the
     * {@code fragment_store} layout file.
     *
     * @param inflater Used to inflate the view hierarchy to be bound.
     * @param parent Optional view to become the view hierarchy's parent. Used to set the
     *     layout parameters. If attachToParent is true, the inflated hierarchy is
     *     attached to this view.
     * @return The newly bound {@code FragmentStoreBinding} instance.
     */
    public static FragmentStoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the returned view is this layout's root, not the parent.
        View rootView = inflater.inflate(R.layout.fragment_store, parent, false);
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
    public static FragmentStoreBinding bind(View rootView) {
        // Records the id being checked so the error after the block can name it.
        int id;
        // Any null lookup breaks here; the return inside is reached only when all nine views
        // exist.
        missingId: {
            id = R.id.banner;
            // Banner and SmartRefreshLayout come from their libraries; a view with this id of
            // another class fails when assigned to the typed local.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivPersonalCenter;
            ImageView ivPersonalCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonalCenter == null) {
                break missingId;
            }

            id = R.id.ivShoppingCart;
            ImageView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (ivShoppingCart == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvMajor;
            TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
            if (tvMajor == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.view;
            // Typed as plain View, so only the id is required, not a specific class.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new FragmentStoreBinding((LinearLayout) rootView, banner, ivBack,
                    ivPersonalCenter, ivShoppingCart, recyclerView, refreshLayout, tvMajor, tvSearch,
                    view);
        }
        // Reached only by a break, with id naming the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
