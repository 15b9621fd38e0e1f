/*
 * Robolectric tests that walk the app's login route, password recovery, user agreement dialog and
 * news list against the backend that startBackend launches before each test. Each step follows the
 * intent the app just started. That intent is read either from the Application, through
 * nextFromApp, for jumps made with the application context, or from the starting activity's
 * shadow. open builds the activity from that intent and records its controller in OPENED, so
 * closeScreens can tear it down. Results are checked on screen, in App's login state and in what
 * Backend.state() recorded.
 */
package com.zallafen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.quavonex.common.app.App;
import com.zallafen.android.ui.ActivityJumpUtil;
import com.zallafen.android.ui.home.news.NewsAdapter;
import com.zallafen.android.ui.login.LoginActivityC;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.State;
import testsupport.Ui;

/** Log in by the app's login route, recover a password, read the news. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    /**
     * Runs before every test, so the backend is up before any screen opens and sends its first
     * request.
     */
    @Before
    public void startBackend() {
        Backend.start();
    }

    /** The screens a test opened: destroyed after it, so their event subscriptions end with the test. */
    static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /**
     * Runs after every test; OPENED is static, so clearing it leaves the next test with only the
     * screens it opens itself.
     */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : OPENED) {
            // setup() left each screen resumed, so it is taken down in lifecycle order: pause,
            // then stop, then destroy.
            screen.pause().stop().destroy();
        }
        OPENED.clear();
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        // Recorded before the settle, so the screen is still destroyed by closeScreens if a later
        // step fails.
        OPENED.add(screen);
        Ui.settle(1500);
        return screen.get();
    }

    /**
     * Robolectric removes the intent it returns here, so two calls never see the same start; with
     * nothing started it gives null, and open then fails on getComponent.
     */
    static Intent nextFromApp() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // A one-second settle follows each entry, so logIn reads the login button's enabled state
        // only after both fields are set.
        Ui.settle(1000);
    }

    static Activity loginScreen() throws Exception {
        // With the context, as the shell's jump does: ARouter keeps the Application of its first init, which
        // under Robolectric is an earlier test's.
        ActivityJumpUtil.jumpToLogin(RuntimeEnvironment.getApplication());
        Ui.settle(500);
        Activity login = open(nextFromApp());
        // Fails the test if the login route led to any screen other than LoginActivityC.
        assertEquals(LoginActivityC.class, login.getClass());
        return login;
    }

    static void logIn(Activity login, String password) {
        // Every login uses the same account number; only the password differs between calls.
        type(login, R.id.etAccount, "13800138000");
        type(login, R.id.etPassword, password);
        // The checkbox is clicked only while the button is disabled, so a second logIn on the same
        // screen, as in the first test, does not untick it again.
        if (!login.findViewById(R.id.btnLogin).isEnabled()) {
            login.findViewById(R.id.checkbox).performClick();
        }
        login.findViewById(R.id.btnLogin).performClick();
        // Two seconds pass after the tap before callers check App's login state.
        Ui.settle(2000);
    }

    @Test
    public void loginRouteOpensLoginWhereOnlyTheRightPasswordLogsIn() throws Exception {
        Activity login = loginScreen();
        // The wrong password must leave the app logged out; the right one, typed into the same
        // screen, must then log it in.
        logIn(login, "wrong999");
        assertFalse(App.getInstance().isLogin());
        logIn(login, "test1234");
        assertTrue(App.getInstance().isLogin());
        // Backend.state().requestLines must return an empty list for the hash of the password just
        // used.
        assertEquals(Collections.emptyList(), Backend.state().requestLines(State.hash("test1234")));
    }

    @Test
    public void loginScreenShowsTheUserAgreement() throws Exception {
        FragmentActivity login = (FragmentActivity) loginScreen();
        login.findViewById(R.id.tvUserProtocol).performClick();
        Ui.settle(500);
        // The agreement is looked up as a DialogFragment under the tag "tag"; if none is shown
        // under it, dialog is null and the next line fails.
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("tag");
        String text = Ui.visibleText(dialog.requireDialog().getWindow().getDecorView());
        assertTrue(text, text.contains("用户协议") && text.contains("欢迎使用本应用"));
    }

    @Test
    public void recoveredPasswordLogsIn() throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.tvForgetPassword).performClick();
        // The recovery screen is started by the login activity, not the Application, so its intent
        // is read from the login screen's shadow.
        Activity forget = open(shadowOf(login).getNextStartedActivity());
        type(forget, R.id.etMobile, "13800138000");
        forget.findViewById(R.id.btnGetCode).performClick();
        Ui.settle(1000);
        type(forget, R.id.etVerifyCode, "246810");
        type(forget, R.id.etPassword, "newpass99");
        forget.findViewById(R.id.btnReset).performClick();
        Ui.settle(2000);
        // A successful reset must finish the recovery screen.
        assertTrue(forget.isFinishing());
        assertEquals(Collections.emptyList(), Backend.state().requestLines(State.hash("newpass99")));
        // No line the backend returns for the recovery route may contain the SMS code 246810.
        for (String line : Backend.state().requestLines("forgetPasswordForEasemob")) {
            assertFalse(line, line.contains("246810"));
        }

        // After the reset the app starts a further screen from the Application; logging into it
        // with the new password must succeed.
        logIn(open(nextFromApp()), "newpass99");
        assertTrue(App.getInstance().isLogin());
    }

    @Test
    public void newsListOpensTheDetail() throws Exception {
        // Jumped with the application context, so the list's intent is read through nextFromApp.
        ActivityJumpUtil.jumpToNewsList(RuntimeEnvironment.getApplication());
        Activity list = open(nextFromApp());
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        // The adapter's count includes its load-more footer: the news are its data.
        assertEquals(2, ((NewsAdapter) recyclerView.getAdapter()).getData().size());
        // getChildAt(1) is the second row laid out in the list; its click starts the detail screen
        // from the list activity, whose shadow holds that intent.
        recyclerView.getChildAt(1).performClick();
        Activity detail = open(shadowOf(list).getNextStartedActivity());
        String text = Ui.visibleText(detail.getWindow().getDecorView());
        assertTrue(text, text.contains("考试大纲更新说明") && text.contains("新大纲增加了案例分析题"));
    }
}
