/*
 * Robolectric tests of the mine tab of MainActivity, with the backend started before each test.
 * mineTab opens MainActivity through SettingsActivityTest.open, finds the tab by its nav_person
 * label with the depth-first search find, and taps it. The tests then read the header views and
 * tap entries, checking each started screen's class through shadowOf(main).getNextStartedActivity.
 * That call removes the intent it returns, so each assertion sees only the start made by its own
 * tap. Login state is set up front with Session.loginTestUser or App.getInstance().logout.
 */
package com.zallafen.android.ui.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavonex.common.app.App;
import com.zallafen.android.MainActivity;
import com.zallafen.android.R;
import com.zallafen.android.ui.person.collection.CollectionActivity;
import com.zallafen.android.ui.person.information.ExamInformationActivity;
import com.zallafen.android.ui.person.live.MyLiveCourseActivity;
import com.zallafen.android.ui.person.setting.feedback.FeedbackActivity;
import com.zallafen.android.ui.person.setting.SettingsActivity;
import com.zallafen.android.ui.study.messagecenter.MessageCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import testsupport.Ui;

/** The mine tab: the last tab of MainActivity, its header and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Before
    public void startBackend() {
        Backend.start();
    }

    /**
     * Depth-first in child order: returns the first TextView whose text has exactly these
     * characters, or null. contentEquals compares characters, so styled text with the same
     * characters matches too.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens MainActivity and taps the last tab, as the user does. */
    static Activity mineTab() {
        Activity main = SettingsActivityTest.open(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // If no view carries the label, tab is null and the next line throws, failing the test.
        View tab = find(main.findViewById(R.id.tabLayout), main.getString(R.string.nav_person));
        // The label view itself may have no listener, so the walk climbs to the first ancestor
        // that has one, the tappable tab. If no ancestor has one, the cast or the null parent
        // fails the test.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        Ui.settle(1500);
        return main;
    }

    @Test
    public void headerShowsTheUserAndTheUnreadDotAndEntriesOpenTheirScreens() {
        // The test user is logged in before the tab opens, so the header is built for that user.
        Session.loginTestUser();
        Activity main = mineTab();
        assertEquals("测试学员", ((TextView) main.findViewById(R.id.tvNickname)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.messageDot).getVisibility());
        // The two arrays pair by index: tapping entries[i] must start screens[i], e.g. index 3,
        // tvFeedback, must start FeedbackActivity.
        int[] entries = {R.id.profileLayout, R.id.ivNotification, R.id.wechatSubscribe, R.id.tvFeedback, R.id.tvCollected};
        Class<?>[] screens = {ExamInformationActivity.class, MessageCenterActivity.class, MyLiveCourseActivity.class,
                FeedbackActivity.class, CollectionActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            Ui.settle(300);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void guestsSeeNotLoggedInAndStillReachSettings() {
        // Logged out first, so the header must show the guest text, yet the settings icon must
        // still start SettingsActivity.
        App.getInstance().logout();
        Activity main = mineTab();
        assertEquals("暂未登录", ((TextView) main.findViewById(R.id.tvNickname)).getText().toString());
        main.findViewById(R.id.ivSettings).performClick();
        Ui.settle(500);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void customerServiceTappedWithNoDialerStillDialsOnceOneIsThere() throws Exception {
        Activity main = mineTab();
        // With activity checks on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, so this first tap, made with no dialer installed, fails the test
        // unless the app copes with that.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.tvStaffService).performClick();
        Ui.settle(1100);
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        // Registers a dialer activity, then gives it a DIAL filter for the tel scheme, so a dial
        // intent can resolve from here on.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(dialer);
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        // CATEGORY_DEFAULT is required because startActivity resolves implicit intents only to
        // activities whose filters declare it.
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(dialer, dial);
        main.findViewById(R.id.tvStaffService).performClick();
        Ui.settle(300);
        // The second tap, now that a dialer resolves, must start an ACTION_DIAL intent.
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());
    }
}
