/*
 * Opens a full-screen viewer for one image whose path is passed as an intent extra. A path that
 * names an existing file is loaded from disk with Glide; any other value, null included, goes to
 * GlideManager.showImage.
 */
package com.quavonex.common.ui.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.databinding.ActivityCustomImagePreviewBinding;
import com.quavonex.common.util.glide.GlideManager;

import java.io.File;

/**
 * Shows one image (a local path or a server path) full screen, zoomable.
 */
public class ImagePreviewActivity extends BaseActivity {

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("path", path);
        // Starting from a context that is not an activity, such as an application or a service,
        // needs a new task, or the system throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCustomImagePreviewBinding binding = ActivityCustomImagePreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(view -> finish());
        String path = getIntent().getStringExtra("path");
        // Only an existing file is loaded from disk, so a path with no local file goes to the
        // helper.
        if (path != null && new File(path).exists()) {
            Glide.with(this).load(new File(path)).into(binding.photoView);
        } else {
            GlideManager.showImage(this, path, binding.photoView);
        }
    }
}
