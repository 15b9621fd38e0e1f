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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.store.R;

/**
 * A view binding subclass for the {@code fragment_select_sku} layout file.
 */
public final class FragmentSelectSkuBinding implements ViewBinding {
    /**
     * Root type must agree with the LinearLayout cast at the end of bind.
     */
    private final LinearLayout rootView;

    /**
     * The btn confirm.
     */
    public final MaterialButton btnConfirm;

    /**
     * The discount layout.
     */
    public final LinearLayout discountLayout;

    /**
     * The iv close.
     */
    public final ImageView ivClose;

    /**
     * The iv cover.
     */
    public final ShapeableImageView ivCover;

    /**
     * The line.
     */
    public final View line;

    /**
     * The recycler view.
     */
    public final RecyclerView recyclerView;

    /**
     * The tv.
     */
    public final TextView tv;

    /**
     * The tv discount price.
     */
    public final TextView tvDiscountPrice;

    /**
     * The tv price.
     */
    public final TextView tvPrice;

    /**
     * The tv selected.
     */
    public final TextView tvSelected;

    /**
     * The tv stock count.
     */
    public final TextView tvStockCount;

    /**
     * Arguments follow the alphabetical field order that bind also uses for its lookups.
     */
    private FragmentSelectSkuBinding(LinearLayout root, MaterialButton btnConfirm,
            LinearLayout discountLayout, ImageView ivClose, ShapeableImageView ivCover, View line,
            RecyclerView recyclerView, TextView tv, TextView tvDiscountPrice, TextView tvPrice,
            TextView tvSelected, TextView tvStockCount) {
        this.rootView = root;
        this.btnConfirm = btnConfirm;
        this.discountLayout = discountLayout;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
        this.line = line;
        this.recyclerView = recyclerView;
        this.tv = tv;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvPrice = tvPrice;
        this.tvSelected = tvSelected;
        this.tvStockCount = tvStockCount;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view hierarchy described in the {@code fragment_select_sku} layout file
     * into a new {@code FragmentSelectSkuBinding} instance.
     *
     * @param inflater The inflater to be used to inflate views in the root view
     *     hierarchy.
     * @return The newly created {@code FragmentSelectSkuBinding} instance.
     */
    public static FragmentSelectSkuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view binding for a new view hierarchy created from the
     * {@code fragment_select_sku} layout file.
     *
     * @param inflater Used to inflate the view hierarchy to be bound.
     * @param parent Optional view to become the view hierarchy's parent. Used to set the
     *     layout parameters. If attachToParent is true, the inflated hierarchy is
     *     attached to this view.
     * @return The newly bound {@code FragmentSelectSkuBinding} instance.
     */
    public static FragmentSelectSkuBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached so that bind receives the layout root itself.
        View rootView = inflater.inflate(R.layout.fragment_select_sku, parent, false);
        if (attachToParent) {
            // Adds the hierarchy to parent only after inflation; a null parent here throws.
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
    public static FragmentSelectSkuBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this block with id still set; only a full run reaches
        // the return inside it.
        missingId: {
            id = R.id.btnConfirm;
            MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.discountLayout;
            LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountLayout == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.line;
            // Typed as plain View, so any view class with this id satisfies the lookup.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tvDiscountPrice;
            TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountPrice == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvSelected;
            TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
            if (tvSelected == null) {
                break missingId;
            }

            id = R.id.tvStockCount;
            TextView tvStockCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStockCount == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded, so every field is non-null.
            return new FragmentSelectSkuBinding((LinearLayout) rootView, btnConfirm, discountLayout,
                    ivClose, ivCover, line, recyclerView, tv, tvDiscountPrice, tvPrice, tvSelected,
                    tvStockCount);
        }
        // Runs only after a break, with id left at the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
