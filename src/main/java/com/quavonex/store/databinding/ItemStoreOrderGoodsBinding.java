package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavonex.store.R;

/**
 * A view binding for the item_store_order_goods.xml layout file.
 * It allows easy access to views inside the layout without needing to use findViewById.
 */
public final class ItemStoreOrderGoodsBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;
    /**
     * A TextView with ID item_order_goods_category, used for displaying the goods category in the order list. 
     */
    public final TextView itemOrderGoodsCategory;
    /**
     * A TextView with ID item_order_goods_count, used for displaying the quantity of the goods. 
     */
    public final TextView itemOrderGoodsCount;
    /**
     * A ShapeableImageView with ID item_order_goods_cover, used for displaying the goods cover image. 
     */
    public final ShapeableImageView itemOrderGoodsCover;
    /**
     * A TextView with ID item_order_goods_deduction_tag, used for displaying the goods deduction tag. 
     */
    public final TextView itemOrderGoodsDeductionTag;
    /**
     * A TextView with ID item_order_goods_discount_tag, used for displaying the goods discount tag. 
     */
    public final TextView itemOrderGoodsDiscountTag;
    /**
     * A TextView with ID item_order_goods_name, used for displaying the name of the goods. 
     */
    public final TextView itemOrderGoodsName;
    /**
     * A TextView with ID item_order_goods_price, used for displaying the price of the goods. 
     */
    public final TextView itemOrderGoodsPrice;
    /**
     * Only bind() calls this, and only after every view lookup has succeeded, so none of the
     * public fields is ever null.
     */
    private ItemStoreOrderGoodsBinding(ConstraintLayout rootView, TextView itemOrderGoodsCategory,
            TextView itemOrderGoodsCount, ShapeableImageView itemOrderGoodsCover,
            TextView itemOrderGoodsDeductionTag, TextView itemOrderGoodsDiscountTag,
            TextView itemOrderGoodsName, TextView itemOrderGoodsPrice) {
        this.rootView = rootView;
        this.itemOrderGoodsCategory = itemOrderGoodsCategory;
        this.itemOrderGoodsCount = itemOrderGoodsCount;
        this.itemOrderGoodsCover = itemOrderGoodsCover;
        this.itemOrderGoodsDeductionTag = itemOrderGoodsDeductionTag;
        this.itemOrderGoodsDiscountTag = itemOrderGoodsDiscountTag;
        this.itemOrderGoodsName = itemOrderGoodsName;
        this.itemOrderGoodsPrice = itemOrderGoodsPrice;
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
     * Inflates a ItemStoreOrderGoodsBinding instance.
     * 
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @return A ItemStoreOrderGoodsBinding instance.
     */
    @NonNull
    public static ItemStoreOrderGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes get no parent to build layout params
        // from. The caller must supply them or accept defaults when adding the view.
        return inflate(inflater, null, false);
    }
    /**
     * Inflates a ItemStoreOrderGoodsBinding instance.
     * 
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @param parent The parent view to which the inflated layout will be attached.
     * @param attachToParent Whether the inflated layout should be attached to the parent view.
     * @return A ItemStoreOrderGoodsBinding instance.
     */
    @NonNull
    public static ItemStoreOrderGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attachToParent false, so the inflater returns the new
        // root itself rather than the parent. The parent is still passed so the root's layout
        // params are generated from it.
        View root = inflater.inflate(R.layout.item_store_order_goods, parent, false);
        // Attaching here instead of in inflate() keeps root as the value handed to bind(). If
        // attachToParent is true with a null parent, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Binds the given root view to a new ItemStoreOrderGoodsBinding instance.
     * 
     * @param rootView The root view of the inflated layout.
     * @return A ItemStoreOrderGoodsBinding instance with the given root view.
     */
    @NonNull
    public static ItemStoreOrderGoodsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each lookup exit to a single throw site. id always holds the ID
        // of the first view that was not found, so the error names that exact view.
        missingId: {
            id = R.id.item_order_goods_category;
            // findChildViewById searches the descendants of rootView only, not the root itself.
            TextView itemOrderGoodsCategory = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderGoodsCategory == null) {
                break missingId;
            }

            id = R.id.item_order_goods_count;
            TextView itemOrderGoodsCount = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderGoodsCount == null) {
                break missingId;
            }

            id = R.id.item_order_goods_cover;
            ShapeableImageView itemOrderGoodsCover = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderGoodsCover == null) {
                break missingId;
            }

            id = R.id.item_order_goods_deduction_tag;
            TextView itemOrderGoodsDeductionTag = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderGoodsDeductionTag == null) {
                break missingId;
            }

            id = R.id.item_order_goods_discount_tag;
            TextView itemOrderGoodsDiscountTag = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderGoodsDiscountTag == null) {
                break missingId;
            }

            id = R.id.item_order_goods_name;
            TextView itemOrderGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderGoodsName == null) {
                break missingId;
            }

            id = R.id.item_order_goods_price;
            TextView itemOrderGoodsPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemOrderGoodsPrice == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout. Any other root
            // fails here with a ClassCastException, after all child lookups have passed.
            return new ItemStoreOrderGoodsBinding((ConstraintLayout) rootView, itemOrderGoodsCategory,
                    itemOrderGoodsCount, itemOrderGoodsCover, itemOrderGoodsDeductionTag,
                    itemOrderGoodsDiscountTag, itemOrderGoodsName, itemOrderGoodsPrice);
        }
        // getResourceName turns the int ID into a readable "package:id/name" string for the
        // message. The exception is thrown on purpose, so a layout without a required view fails
        // fast at bind time instead of later at first use.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
