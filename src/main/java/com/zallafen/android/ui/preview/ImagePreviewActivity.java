package com.zallafen.android.ui.preview;

/**
 * The app's image preview is common's: start(context, path) opens that screen.
 */
public class ImagePreviewActivity extends com.quavonex.common.ui.preview.ImagePreviewActivity {
}
