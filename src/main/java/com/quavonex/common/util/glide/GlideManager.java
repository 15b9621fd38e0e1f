/*
 * Loads images into ImageViews with Glide after resolving each path through buildUrl. buildUrl
 * prefixes relative server paths with the App's prefix and passes local URIs and absolute URLs
 * through unchanged. Each show method first skips the load when the context is null or is a
 * destroyed Activity. The methods then choose RequestOptions that differ only in scaling,
 * placeholder and error drawable, and several of them simply delegate to showCourseCover. Every
 * variant caches both source and transformed images on disk.
 */
package com.quavonex.common.util.glide;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.quavonex.common.R;
import com.quavonex.common.app.App;

public class GlideManager {

    public static String buildUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (path.startsWith("content://")) {
            return path;
        }
        if (path.startsWith("/storage")) {
            return path;
        }
        if (path.startsWith("/")) {
            return App.getInstance().getPrefix() + path;
        }
        if (!path.startsWith("http")) {
            return App.getInstance().getPrefix() + "/" + path;
        }
        return path;
    }

    public static void showBannerImage(Context context, String path, ImageView imageView) {
        if (context == null) {
            return;
        }
        // Glide.with on a destroyed Activity throws, so the method returns before reaching it; a
        // non-Activity context ties the request to the application lifecycle instead.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }

        // centerCrop fills the view and crops the overflow. The loading drawable shows until the
        // image arrives, and the error drawable replaces it on failure. The options match
        // showCourseCover; the different builder call order does not change the result.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_load_error);
        Glide.with(context).load(buildUrl(path)).apply(options).into(imageView);
    }

    public static void showCourseCover(Context context, String path, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_load_error);
        Glide.with(context).load(buildUrl(path)).apply(options).into(imageView);
    }

    /**
     * This method and the four below it all delegate to showCourseCover, so changing that method's
     * options changes every one of them.
     */
    public static void showDetailCourseCover(Context context, String path, ImageView imageView) {
        showCourseCover(context, path, imageView);
    }

    public static void showProfileCover(Context context, String path, ImageView imageView) {
        showCourseCover(context, path, imageView);
    }

    public static void showTeacherCover(Context context, String path, ImageView imageView) {
        showCourseCover(context, path, imageView);
    }

    public static void showGoodsCover(Context context, String path, ImageView imageView) {
        showCourseCover(context, path, imageView);
    }

    public static void showCommentImage(Context context, String path, ImageView imageView) {
        showCourseCover(context, path, imageView);
    }

    public static void showAvatar(Context context, String path, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        // The error drawable is the avatar placeholder, so a failed load shows a generic avatar.
        // No loading placeholder is set.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_avatar_placeholder)
                .centerCrop();
        Glide.with(context).load(buildUrl(path)).apply(options).into(imageView);
    }

    public static void showTeacherAvatar(Context context, String path, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        // Same as showAvatar except that the teacher-specific placeholder appears on failure.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.ic_teacher_avatar_placeholder)
                .centerCrop();
        Glide.with(context).load(buildUrl(path)).apply(options).into(imageView);
    }

    public static void showImage(Context context, String path, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        // No transformation, placeholder or error drawable is set, so Glide fits the image
        // according to the view's scaleType, and a failed load leaves no fallback image.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(buildUrl(path)).apply(options).into(imageView);
    }

    public static void showQrCode(Context context, String path, ImageView imageView) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed()) {
                return;
            }
        }
        // Without centerCrop the image is fitted by the view's scaleType rather than cropped, so
        // its edges stay visible.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_load_error);
        Glide.with(context).load(buildUrl(path)).apply(options).into(imageView);
    }
}
