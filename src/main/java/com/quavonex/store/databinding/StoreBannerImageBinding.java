package com.quavonex.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavonex.store.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding for the store_banner_image.xml layout file.
 * It allows easy access to views inside the layout without needing to use findViewById.
 */
public final class StoreBannerImageBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    private final ConstraintLayout rootView;
    /**
     * A RoundedImageView with ID banner_image, used for displaying an image in the store banner. 
     */
    public final RoundedImageView bannerImage;
    /**
     * Called only from bind() after bannerImage is found, so the field is never null.
     */
    private StoreBannerImageBinding(ConstraintLayout rootView, RoundedImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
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
     * Inflates a StoreBannerImageBinding instance.
     * 
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @return A StoreBannerImageBinding instance.
     */
    @NonNull
    public static StoreBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is built without a parent, so its layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }
    /**
     * Inflates a StoreBannerImageBinding instance.
     * 
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @param parent The parent view to which the inflated layout will be attached.
     * @param attachToParent Whether the inflated layout should be attached to the parent view.
     * @return A StoreBannerImageBinding instance.
     */
    @NonNull
    public static StoreBannerImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so bind() receives the layout root itself. If
        // attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.store_banner_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Binds the given root view to a new StoreBannerImageBinding instance.
     * 
     * @param rootView The root view of the inflated layout.
     * @return A StoreBannerImageBinding instance with the given root view.
     */
    @NonNull
    public static StoreBannerImageBinding bind(@NonNull View rootView) {
        // With a single required view, no labeled block is needed. The check and the throw sit
        // inline.
        int id = R.id.banner_image;
        RoundedImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
        if (bannerImage == null) {
            // A missing banner_image fails at once with its resource name, not later as a null
            // field.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The layout root must be a ConstraintLayout, or this cast throws a ClassCastException.
        return new StoreBannerImageBinding((ConstraintLayout) rootView, bannerImage);
    }
}
