/*
 * Drives a screen with real touch events and finds the shown controls a user could not see or
 * reach. Tap builds a down and an up event at the view's centre in window coordinates and
 * dispatches them to the root view. Before that, fault() checks the view's size, its place on the
 * window and, for views with click listeners, whether a hit test from the root lands on it. Faults
 * walks every shown view and collects fault() for each control, and dump prints the view tree for
 * failure messages. All places are read with getLocationInWindow, so the root view is taken as
 * starting at the window's origin.
 */
package testsupport;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/** Touches a screen as a finger does, and lists the controls a user can't see or reach on it. */
public final class Touch {

    private Touch() {
    }

    /** Touches the middle of the view on its window; fails when the view is 0 px, off the screen or covered. */
    public static void tap(View view) {
        // Checks first and fails with a dump of the whole window, so a bad target never receives a
        // touch that could land on another view.
        String fault = fault(view);
        if (fault != null) {
            throw new AssertionError(fault + "\n" + dump(view.getRootView()));
        }
        View root = view.getRootView();
        int[] at = centre(view);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart with no modifier keys, reach whatever
        // the window's own touch dispatch picks at that point.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // Events from obtain go back to the pool once dispatch is done.
        down.recycle();
        up.recycle();
        Ui.settle(1500);
    }

    /** Each shown control under root (a view with a click listener, a field, a text or a picture) that a user can't see or reach. */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        collect(root, faults);
        return faults;
    }

    private static void collect(View view, List<String> faults) {
        // isShown also covers hidden ancestors, so a hidden subtree is skipped entirely.
        if (!view.isShown()) {
            return;
        }
        // A control is anything a user acts on or reads: an EditText even when empty, a TextView
        // only with text, an ImageView only with a drawable.
        boolean control = view.hasOnClickListeners() || view instanceof EditText
                || view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        String fault = control ? fault(view) : null;
        if (fault != null) {
            faults.add(fault);
            // After a fault, its children are not checked, so a covered row is reported once, not
            // once per child.
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), faults);
            }
        }
    }

    /** Why a user can't see or touch the view, or null. */
    static String fault(View view) {
        // Checked before the scroll test, so even a row inside a list is reported when it has no
        // width or height.
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return "0 px: " + name(view);
        }
        // A view inside a scrolling container can be off the screen until it is scrolled to, so
        // neither the place check nor the cover check applies to it.
        if (scrolls(view)) {
            return null;
        }
        View root = view.getRootView();
        int[] at = centre(view);
        // The centre must fall inside the root's bounds, and getGlobalVisibleRect must find part
        // of the view not clipped away by its parents.
        if (at[0] < 0 || at[1] < 0 || at[0] >= root.getWidth() || at[1] >= root.getHeight() || !view.getGlobalVisibleRect(new Rect())) {
            return "off the screen: " + name(view);
        }
        // Only views with click listeners must receive the touch; text and pictures only need to
        // be seen.
        if (view.hasOnClickListeners()) {
            View target = target(root, at[0], at[1]);
            // The hit is accepted when it lands on the view, on a view inside it, or on an
            // ancestor. For example, a button inside a clickable row passes when the row takes the
            // touch.
            if (target == null || !within(target, view) && !within(view, target)) {
                return "covered by " + (target == null ? "nothing that takes the touch" : name(target)) + ": " + name(view);
            }
        }
        return null;
    }

    /** Inside a list, pager or scroll view: its place depends on the scroll. */
    private static boolean scrolls(View view) {
        // The walk stops at the first parent that is not a View, the top of the window's tree.
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof RecyclerView || p instanceof AbsListView || p instanceof ScrollView || p instanceof NestedScrollView
                    || p instanceof HorizontalScrollView || p instanceof ViewPager || p instanceof ViewPager2) {
                return true;
            }
        }
        return false;
    }

    private static boolean within(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The view a touch at x, y (on the window) reaches: the topmost shown view there that takes touches. */
    private static View target(View view, int x, int y) {
        // Only VISIBLE counts; INVISIBLE and GONE views and their children take no touch.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        Rect r = new Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        r.set(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        if (!r.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Last child first: with the default drawing order a later child is drawn above an
            // earlier one, so it gets the touch.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = target(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        // A group none of whose children takes the touch is returned itself if clickable or
        // long-clickable, and otherwise gives null. The caller then looks at the next view below
        // it.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static int[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Integer halves: a view 101 px wide at x 0 has its centre at x 50.
        return new int[]{at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    static String name(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids with no resource entry, such as generated ones, make the lookup throw a
                // RuntimeException, and the number is shown instead.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // For example "TextView #title \"Hi\" 200x48@0,96": class, id, text for TextViews, size in
        // px, place on the window.
        return view.getClass().getSimpleName() + id + text + " " + view.getWidth() + "x" + view.getHeight() + "@" + at[0] + "," + at[1];
    }

    /** Every view under root with its size and place on the window, indented by depth. */
    public static String dump(View root) {
        StringBuilder sb = new StringBuilder();
        dump(root, "", sb);
        return sb.toString();
    }

    private static void dump(View view, String indent, StringBuilder sb) {
        // A hidden view is listed with "(hidden)" but its children are not, which keeps the dump
        // to what could be on the screen.
        sb.append(indent).append(name(view)).append(view.isShown() ? "" : " (hidden)").append('\n');
        if (view instanceof ViewGroup && view.isShown()) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", sb);
            }
        }
    }
}
