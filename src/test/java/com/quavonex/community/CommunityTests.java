package com.quavonex.community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quavonex.common.app.App;
import com.quavonex.community.network.Network;
import com.quavonex.community.ui.CommunityHomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import backend.State;
import testsupport.Ui;

/** What the community tests share: users of their own, the tab as MainActivity creates it, the screens it starts. */
final class CommunityTests {
    /**
     * Counts the users created in this run.
     */
    private static int next;

    private CommunityTests() {
    }

    /** A new user of the stand-in, logged in as the login screen leaves the app (session cookie and user id). */
    static JsonObject login(String name) {
        Backend.start();
        // For example, with the third user and nanoTime % 1000 = 412 this gives 13700000000 + 3000
        // + 412 = 13700003412; the counter's multiples of 1000 keep the numbers apart within a
        // run.
        String phone = String.valueOf(13700000000L + (++next) * 1000 + System.nanoTime() % 1000);
        // The phone number serves as both of the first two values; the password "abc12345" is
        // stored hashed.
        JsonObject user = Backend.state().addUser(phone, phone, name, State.hash("abc12345"));
        switchTo(user);
        return user;
    }

    static void switchTo(JsonObject user) {
        App.getInstance().setCookie(Backend.COOKIE + "=" + Backend.state().login(user));
        App.getInstance().setMyUserId(user.get("id").getAsInt());
    }

    /** A post of the logged-in user, sent as the publish screens send it (circleId 0: none). */
    static void post(String content, int circleId) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        params.put("pictureList", new ArrayList<String>());
        // Circle id 0 leaves out the circleId key entirely.
        if (circleId > 0) params.put("circleId", circleId);
        // Waits for the answer, so the post exists before any feed loads.
        Network.INSTANCE.getApi().publishPost(params).blockingFirst();
    }

    /** The community tab in a host screen, as MainActivity adds it (CommunityHomeFragment.newInstance). */
    static CommunityHomeFragment openTab() {
        // Pinned before the tall qualifier changes the display metrics.
        pinGlideScreenSize();
        // The qualifier stays in effect for the rest of the test.
        RuntimeEnvironment.setQualifiers("+h20000dp"); // a screen tall enough to lay out every row of a feed
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommunityHomeFragment tab = CommunityHomeFragment.newInstance();
        // Committed now, so the tab's view exists when it is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Ui.settle(1500);
        return tab;
    }

    /**
     * Glide sizes a wrapped image to the screen's longest side, read once for the whole run: pin it to the usual
     * screen's, or the tall one would make every later test's wrapped images 20000 px bitmaps (1.6 GB each).
     */
    private static void pinGlideScreenSize() {
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        try {
            Field length = Class.forName("com.bumptech.glide.request.target.ViewTarget$SizeDeterminer")
                    .getDeclaredField("maxDisplayLength");
            length.setAccessible(true);
            // Uses the current, not yet tall screen: the longer of width and height.
            length.set(null, Math.max(metrics.widthPixels, metrics.heightPixels));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The page of the tab's pager: 0 followed, 1 recommended. */
    static View feed(CommunityHomeFragment tab, int page) {
        // "f" + position is the tag ViewPager2's FragmentStateAdapter gives its pages.
        return tab.getChildFragmentManager().findFragmentByTag("f" + page).requireView();
    }

    /** Starts the next activity of the type the app launched (earlier launches of other screens are skipped). */
    static <T extends Activity> T next(Class<T> type) {
        Ui.settle(300);
        Intent intent = shadowOf(App.getInstance()).getNextStartedActivity();
        // Launches of other types are taken off the queue and lost.
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(App.getInstance()).getNextStartedActivity();
        }
        // A null here means the queue ran out before a matching launch.
        if (intent == null) throw new AssertionError("no " + type.getSimpleName() + " was started");
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Ui.settle(1500);
        return activity;
    }

    static String text(Activity activity) {
        return Ui.visibleText(activity.getWindow().getDecorView());
    }

    static String text(View view) {
        return Ui.visibleText(view);
    }

    /** Clicks the list row that shows the text, or with an id that view of the row. */
    static void click(View root, String text, int id) {
        View row = row(root, text);
        (id == 0 ? row : row.findViewById(id)).performClick();
        Ui.settle(1500);
    }

    /** The list row that shows the text. */
    static View row(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Ui.settle(1500);
    }

    /** Types into the dialog shown under the tag and presses its confirming view. */
    static void dialog(FragmentActivity activity, String tag, String input, int confirm) {
        // The dialog must be shown under that tag in the activity's own fragment manager.
        View view = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
        if (input != null) ((TextView) view.findViewById(R.id.etInput)).setText(input);
        view.findViewById(confirm).performClick();
        Ui.settle(1500);
    }

    private static View find(View v, String text) {
        // Hidden subtrees are skipped, so text on views that are not shown never matches.
        if (!v.isShown()) return null;
        // A substring match; the first view found in depth-first order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
