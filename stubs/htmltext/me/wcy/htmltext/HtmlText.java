// Stand-in for HtmlText: Html.fromHtml into a TextView; images come through the given loader
// (placeholder first, then the loaded bitmap sized to the max width), and taps and long presses
// on images and taps on links go to the given listeners.
package me.wcy.htmltext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HtmlText {

    private final String source;
    private final Context context;
    private HtmlImageLoader imageLoader;
    private OnTagClickListener onTagClickListener;
    private OnImageLongClickListener onImageLongClickListener;

    private HtmlText(String source, Context context) {
        this.source = source == null ? "" : source;
        this.context = context;
    }

    public static HtmlText from(String source, Context context) {
        return new HtmlText(source, context);
    }

    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public HtmlText setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
        return this;
    }

    public HtmlText setOnImageLongClickListener(OnImageLongClickListener listener) {
        onImageLongClickListener = listener;
        return this;
    }

    public void into(TextView textView) {
        Html.ImageGetter getter = imageLoader == null ? null : url -> new ImageDrawable(textView, url);
        SpannableStringBuilder text = new SpannableStringBuilder(
                Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, getter, null));

        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        Arrays.sort(images, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        List<String> urls = new ArrayList<>();
        for (ImageSpan image : images) urls.add(image.getSource());
        for (int i = 0; i < images.length; i++) {
            text.setSpan(new ImageClick(i, urls), text.getSpanStart(images[i]),
                    text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (onTagClickListener != null) {
            for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
                int start = text.getSpanStart(link);
                int end = text.getSpanEnd(link);
                text.removeSpan(link);
                text.setSpan(new LinkClick(link.getURL()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!(textView.getMovementMethod() instanceof LinkMovementMethod)) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        textView.setText(text);
    }

    private class ImageClick extends LongClickableSpan {

        private final int index;
        private final List<String> urls;

        ImageClick(int index, List<String> urls) {
            this.index = index;
            this.urls = urls;
        }

        @Override
        public void onClick(View widget) {
            if (onTagClickListener != null) onTagClickListener.onImageClick(context, urls, index);
        }

        @Override
        public void onLongClick(View widget) {
            if (onImageLongClickListener != null) {
                onImageLongClickListener.onImageLongClick(context, urls, index);
            }
        }
    }

    private class LinkClick extends ClickableSpan {

        private final String url;

        LinkClick(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            onTagClickListener.onLinkClick(context, url);
        }
    }

    /**
     * Shows the loader's default drawable until the image is loaded (or its error drawable if the
     * load fails), then the bitmap; each change lays the text out again if it still shows this
     * image.
     */
    private class ImageDrawable extends Drawable {

        private final TextView textView;
        private Drawable inner;
        private boolean loaded;

        ImageDrawable(TextView textView, String url) {
            this.textView = textView;
            show(imageLoader.getDefaultDrawable(), false);
            imageLoader.loadImage(url, new HtmlImageLoader.Callback() {
                @Override
                public void onLoadComplete(Bitmap bitmap) {
                    show(new BitmapDrawable(textView.getResources(), bitmap), true);
                }

                @Override
                public void onLoadFailed() {
                    if (!loaded) show(imageLoader.getErrorDrawable(), false);
                }
            });
        }

        private void show(Drawable drawable, boolean image) {
            if (drawable == null) return;
            loaded |= image;
            inner = drawable;
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            int max = imageLoader.getMaxWidth();
            if (image && max > 0 && (imageLoader.fitWidth() || width > max)) {
                height = (int) ((long) height * max / width);
                width = max;
            }
            inner.setBounds(0, 0, width, height);
            setBounds(0, 0, width, height);
            CharSequence shown = textView.getText();
            if (shown instanceof Spanned) {
                for (ImageSpan span : ((Spanned) shown).getSpans(0, shown.length(), ImageSpan.class)) {
                    if (span.getDrawable() == this) {
                        textView.setText(shown);
                        break;
                    }
                }
            }
        }

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) inner.draw(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
            if (inner != null) inner.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (inner != null) inner.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
