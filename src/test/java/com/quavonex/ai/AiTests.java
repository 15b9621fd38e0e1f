package com.quavonex.ai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.quavonex.ai.ui.AiQuestionFragment;
import com.quavonex.common.app.App;
import com.quavonex.common.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import testsupport.Ui;

/** What the AI tests share: a logged-in user, the AI tab as MainActivity hosts it, and the screens it starts. */
final class AiTests {

    private AiTests() {
    }

    /** Logs the test user in at the backend stand-in and stores the session as the app's login does. */
    static void login() {
        Backend.start();
        JsonObject user = Backend.state().user("13800138000");
        // The session goes in as one name=value cookie.
        App.getInstance().setCookie(Backend.COOKIE + "=" + Backend.state().login(user));
        // "ID" holds the username, as the app's login stores it.
        SPUtils.putString("ID", user.get("username").getAsString());
    }

    /** The AI tab in a host activity, after it logged in to the AI service and loaded the subjects. */
    static AiQuestionFragment openTab() {
        login();
        // A bare AppCompatActivity hosts the tab in place of MainActivity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AiQuestionFragment tab = AiQuestionFragment.newInstance();
        // commitNow attaches the fragment at once, so its view exists before the wait.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Ui.settle(3000);
        return tab;
    }

    /** Clicks the view and starts the activity the app launched from it. */
    static <T extends Activity> T clickAndStart(View view, Class<T> type, long settle) {
        view.performClick();
        Ui.settle(300);
        Intent intent = shadowOf(App.getInstance()).getNextStartedActivity();
        // Skips other screens started meanwhile. If none matches, intent ends up null and start
        // fails with a message.
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(App.getInstance()).getNextStartedActivity();
        }
        return start(type, intent, settle);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent, long settle) {
        if (intent == null) {
            // Fails with the screen's name rather than a null pointer further on.
            throw new AssertionError("no " + type.getSimpleName() + " was started");
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        Ui.settle(settle);
        return controller.get();
    }

    /** The shown dialog fragment with the tag. */
    static View dialog(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag must name a DialogFragment with its dialog shown; otherwise this throws.
        return ((DialogFragment) f).requireDialog().getWindow().getDecorView();
    }

    static String text(View root) {
        return Ui.visibleText(root);
    }
}
