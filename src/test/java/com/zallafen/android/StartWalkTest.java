/*
 * Walks the app as a user on a 360 x 740 dp phone would, with real touch events and native
 * graphics. From the start screen it goes through the news list and a news item, every tab,
 * sign-in and the exit dialog. At each screen, check saves a PNG and asserts that Touch.faults
 * finds no control with no size, off the screen or covered. Touch.tap refuses the same faults
 * before it touches, so an unreachable control fails at the step that needs it.
 */
package com.zallafen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.common.app.App;
import com.zallafen.android.ui.login.LoginActivityC;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.Backend;
import testsupport.Touch;
import testsupport.Ui;

/**
 * A phone of 360 x 740 dp: from the start, every tab, a list row, sign-in and the exit dialog by touch, each shown control
 * sized, on the screen and reachable; saves target/walk-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class StartWalkTest {

    /** Touches the view that takes the touch around the shown text. */
    private static void tapText(Activity screen, String text) {
        // Unlike ShellFlowTest.clickText, a missing text fails as a plain assertion, and the touch
        // goes through Touch.tap. That fails when the control is 0 px, off the screen or covered,
        // rather than calling performClick.
        View view = ShellFlowTest.find(screen.getWindow().getDecorView(), text);
        assertTrue(text + " is not shown", view != null);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Touch.tap(view);
    }

    private static void check(Activity screen, String name) throws Exception {
        check(screen.getWindow().getDecorView(), name);
    }

    private static void check(View root, String name) throws Exception {
        // The picture is saved before the assertion, so it exists even when the screen fails.
        Ui.savePng(root, "walk-" + name);
        // Comparing the list's text with "[]" puts the faults themselves in the failure, after the
        // screen name and the dump of every view.
        assertEquals(name + "\n" + Touch.dump(root), "[]", Touch.faults(root).toString());
    }

    @Test
    public void walkFromTheStartByTouch() throws Exception {
        Backend.start();
        Activity main = ShellJobsTest.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Ui.settle(1500);
        check(main, "home");
        tapText(main, "资讯");
        // The news screen is started from the application context, so its intent comes from the
        // application's shadow.
        Activity news = ShellJobsTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        check(news, "news");
        Touch.tap(((RecyclerView) news.findViewById(R.id.recyclerView)).getChildAt(0));
        check(ShellJobsTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()), "news-detail");
        // Home was checked above; each other tab is reached by touching its title and checked
        // under its own title.
        for (int tab : new int[]{R.string.nav_select_course, R.string.nav_ai, R.string.nav_question_bank, R.string.nav_person}) {
            tapText(main, main.getString(tab));
            check(main, main.getString(tab));
        }
        // Touching the profile area while logged out must lead to the login screen.
        Touch.tap(main.findViewById(R.id.profileLayout));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivityC.class.getName(), next.getComponent().getClassName());
        Activity login = ShellJobsTest.open(next);
        check(login, "login");
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800138000");
        ((EditText) login.findViewById(R.id.etPassword)).setText("test1234");
        // The checkbox is touched before the login button, by touch like every other control.
        Touch.tap(login.findViewById(R.id.checkbox));
        Touch.tap(login.findViewById(R.id.btnLogin));
        Ui.settle(1500);
        assertTrue(App.getInstance().isLogin());

        main.onBackPressed();
        Ui.settle(500);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        check(exit.getWindow().getDecorView(), "exit");
        Touch.tap(exit.getButton(DialogInterface.BUTTON_NEGATIVE));
        // The negative button must close the dialog and leave the app open; either one failing
        // fails the test.
        assertFalse(exit.isShowing() || main.isFinishing());
    }

    @After
    public void closeScreens() {
        new ShellJobsTest().closeScreens();
    }
}
