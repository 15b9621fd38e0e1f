// Stand-in for HtmlText: loads the images of the HTML and says how wide they may be.
package me.wcy.htmltext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface HtmlImageLoader {
    void loadImage(String url, Callback callback);

    Drawable getDefaultDrawable();

    Drawable getErrorDrawable();

    /** In pixels; 0 or less means no limit. */
    int getMaxWidth();

    /** Whether every image is scaled to the max width, small ones too. */
    boolean fitWidth();

    interface Callback {
        void onLoadComplete(Bitmap bitmap);

        void onLoadFailed();
    }
}
