/*
 * Robolectric tests of the "my live courses" screen against the test backend. The first test has
 * the test user subscribe through the app's API before the screen opens. It then taps a reminder
 * and checks both the row views and the stored course. The second test checks that a new user gets
 * the subscribe panel with the QR code.
 */
package com.zallafen.android.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zallafen.android.R;
import com.zallafen.android.network.Network;
import com.zallafen.android.network.model.LiveCourseItem;
import com.zallafen.android.ui.person.live.MyLiveCourseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import testsupport.Ui;

/** My live courses behind the mine tab's WeChat entry, with reminders and the subscribe QR code. */
@RunWith(RobolectricTestRunner.class)
public class MyLiveCourseTest {

    @Before
    public void startBackend() {
        Backend.start();
    }

    private static Activity open() {
        return SettingsActivityTest.open(MyLiveCourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyLiveCourseActivity.class));
    }

    @Test
    public void subscribedUserSetsAReminderForALiveCourse() {
        Session.loginTestUser();
        // Called through the API and blocked on before the screen opens, so the screen loads with
        // this state already stored.
        Network.getInstance().getAppApi().changeSubscribeState(41, 0).blockingFirst();
        Activity activity = open();
        String text = Ui.visibleText(activity.getWindow().getDecorView());
        assertTrue(text.contains("我的直播"));
        assertTrue(text.contains("申论直播精讲") && text.contains("128人参与"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Row 0 is the course that can still be reminded. Row 1 is a finished course, which shows
        // its finished label in place of the reminder button.
        View first = list.getLayoutManager().findViewByPosition(0);
        View finished = list.getLayoutManager().findViewByPosition(1);
        assertEquals(View.GONE, finished.findViewById(R.id.item_subscribe).getVisibility());
        assertEquals(View.VISIBLE, finished.findViewById(R.id.item_finished).getVisibility());

        first.findViewById(R.id.item_subscribe).performClick();
        Ui.settle(1500);
        // The row view is looked up again after the tap, since the list may have rebound or
        // replaced it.
        first = list.getLayoutManager().findViewByPosition(0);
        assertEquals(View.GONE, first.findViewById(R.id.item_subscribe).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_unsubscribe).getVisibility());
        // Reading the first course back through the API shows the reminder reached the backend,
        // not only the view.
        LiveCourseItem stored = Network.getInstance().getAppApi().getLiveCourse().blockingFirst().data.get(0);
        assertTrue(stored.isSubscribed());
    }

    @Test
    public void userWhoDoesNotFollowTheAccountGetsTheQrCode() {
        Session.loginNewUser();
        Activity activity = open();
        // A fresh user gets the subscribe panel and its "开启提醒" prompt.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.subscribeLayout).getVisibility());
        assertTrue(Ui.visibleText(activity.getWindow().getDecorView()).contains("开启提醒"));
    }
}
