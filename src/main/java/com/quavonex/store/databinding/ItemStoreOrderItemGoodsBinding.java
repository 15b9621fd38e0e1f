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
 * A view binding for the item_store_order_item_goods.xml layout file.
 * It allows easy access to views inside the layout without needing to use findViewById.
 */
public final class ItemStoreOrderItemGoodsBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;
    /**
     * A TextView with ID item_order_goods_category, used for displaying the category of the goods in the order item. 
     */
    public final TextView itemOrderGoodsCategory;
    /**
     * A TextView with ID item_order_goods_count, used for displaying the quantity of the goods in the order item. 
     */
    public final TextView itemOrderGoodsCount;
    /**
     * A ShapeableImageView with ID item_order_goods_cover, used for displaying the cover image of the goods in the order item. 
     */
    public final ShapeableImageView itemOrderGoodsCover;
    /**
     * A TextView with ID item_order_goods_name, used for displaying the name of the goods in the order item. 
     */
    public final TextView itemOrderGoodsName;
    /**
     * A TextView with ID item_order_goods_price, used for displaying the price of the goods in the order item. 
     */
    public final TextView itemOrderGoodsPrice;
    /**
     * Reached only from bind() after all five lookups succeed, so no field is null. The discount
     * and deduction tag views found in the item_store_order_goods layout are absent from this
     * binding.
     */
    private ItemStoreOrderItemGoodsBinding(ConstraintLayout rootView, TextView itemOrderGoodsCategory,
            TextView itemOrderGoodsCount, ShapeableImageView itemOrderGoodsCover,
            TextView itemOrderGoodsName, TextView itemOrderGoodsPrice) {
        this.rootView = rootView;
        this.itemOrderGoodsCategory = itemOrderGoodsCategory;
        this.itemOrderGoodsCount = itemOrderGoodsCount;
        this.itemOrderGoodsCover = itemOrderGoodsCover;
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
     * Inflates a ItemStoreOrderItemGoodsBinding instance.
     * 
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @return A ItemStoreOrderItemGoodsBinding instance.
     */
    @NonNull
    public static ItemStoreOrderItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so its layout_* attributes are not turned into
        // layout params here.
        return inflate(inflater, null, false);
    }
    /**
     * Inflates a ItemStoreOrderItemGoodsBinding instance.
     * 
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @param parent The parent view to which the inflated layout will be attached.
     * @param attachToParent Whether the inflated layout should be attached to the parent view.
     * @return A ItemStoreOrderItemGoodsBinding instance.
     */
    @NonNull
    public static ItemStoreOrderItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the root itself is returned. The parent only supplies
        // layout params. A true attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_store_order_item_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Binds the given root view to a new ItemStoreOrderItemGoodsBinding instance.
     * 
     * @param rootView The root view of the inflated layout.
     * @return A ItemStoreOrderItemGoodsBinding instance with the given root view.
     */
    @NonNull
    public static ItemStoreOrderItemGoodsBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out to one shared throw. id keeps the ID of the first missing
        // view, so the message names it.
        missingId: {
            id = R.id.item_order_goods_category;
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

            // The cast requires the layout's root to be a ConstraintLayout. Otherwise a
            // ClassCastException is thrown after the lookups.
            return new ItemStoreOrderItemGoodsBinding((ConstraintLayout) rootView,
                    itemOrderGoodsCategory, itemOrderGoodsCount, itemOrderGoodsCover,
                    itemOrderGoodsName, itemOrderGoodsPrice);
        }
        // A missing view raises a NullPointerException naming the resource, not a null field that
        // fails later.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
