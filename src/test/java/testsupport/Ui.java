package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Drives the main looper while the app's network calls run on their own threads, and reads what a screen shows. */
public final class Ui {

    private Ui() {
    }

    /** Runs the main looper for about {@code millis} of wall time, so answers from the backend stand-in arrive. */
    public static void settle(long millis) {
        // Uses wall time because the replies come from real threads, not from the looper's
        // scheduled tasks.
        long end = System.currentTimeMillis() + millis;
        // The do-while idles the looper at least once, even when millis is zero or negative.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and stops waiting early, skipping the final idle.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        // A last idle delivers anything posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settles until done holds, at most 10 s. */
    public static void settleUntil(java.util.function.BooleanSupplier done) {
        // 50 rounds of 200 ms make the 10 s limit. If done never holds it returns without failing,
        // so the caller has to assert afterwards.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            settle(200);
        }
    }

    /** The text of every shown TextView under root, one a line. */
    public static String visibleText(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A hidden view and everything under it add no text. isShown also checks the view's
        // ancestors.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty texts are skipped so the result has no blank lines.
            if (t != null && t.length() > 0) {
                sb.append(t).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }

    /** Draws root into a PNG under target/. */
    public static File savePng(View root, String name) throws IOException {
        // Kept at least 1x1 because createBitmap throws on a zero size, which a view has before
        // layout.
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        // The target folder is relative to the working directory. If mkdirs fails, the failure
        // shows up when the stream opens.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
