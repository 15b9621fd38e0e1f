package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;

/**
 * A view binding subclass for the {@code fragment_goods_list} layout file.
 */
public final class FragmentGoodsListBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the inflated root to FrameLayout; a different root
     * tag in the layout would fail that cast.
     */
    private final FrameLayout rootView;

    /**
     * The recycler view.
     */
    public final RecyclerView recyclerView;

    private FragmentGoodsListBinding(FrameLayout root, RecyclerView recyclerView) {
        this.rootView = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view hierarchy described in the {@code fragment_goods_list} layout file
     * into a new {@code FragmentGoodsListBinding} instance.
     *
     * @param inflater The inflater to be used to inflate views in the root view
     *     hierarchy.
     * @return The newly created {@code FragmentGoodsListBinding} instance.
     */
    public static FragmentGoodsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view binding for a new view hierarchy created from the
     * {@code fragment_goods_list} layout file.
     *
     * @param inflater Used to inflate the view hierarchy to be bound.
     * @param parent Optional view to become the view hierarchy's parent. Used to set the
     *     layout parameters. If attachToParent is true, the inflated hierarchy is
     *     attached to this view.
     * @return The newly bound {@code FragmentGoodsListBinding} instance.
     */
    public static FragmentGoodsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false so the root view is always returned, with parent used
        // only for layout parameters; attaching happens separately below.
        View rootView = inflater.inflate(R.layout.fragment_goods_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here; the single-argument inflate
            // avoids this by passing null and false together.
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
    public static FragmentGoodsListBinding bind(View rootView) {
        // findChildViewById searches below rootView, so the root itself is never matched against
        // this id.
        RecyclerView recyclerView =
            ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            String missingId =
                rootView.getResources().getResourceName(R.id.recyclerView);
            // The message carries the full resource name of the missing id, which points to the
            // layout that lacks it.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the layout root is not a FrameLayout, even when
        // the child lookup succeeded.
        return new FragmentGoodsListBinding((FrameLayout) rootView, recyclerView);
    }
}
