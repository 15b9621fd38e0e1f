/*
 * Robolectric tests of the message centre against the test backend, where a new user starts with
 * three unread messages. The unread count is read through the app's mine data after each step. One
 * test taps a row in the list, checks the message dialog and the web page its button opens. The
 * other opens the detail screen directly with a message from the API. Either path must mark that
 * message read on the backend.
 */
package com.zallafen.android.ui.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zallafen.android.R;
import com.zallafen.android.network.Network;
import com.zallafen.android.ui.person.Session;
import com.zallafen.android.ui.study.messagecenter.MessageCenterActivity;
import com.zallafen.android.ui.study.messagecenter.MessageDetailActivity;
import com.zallafen.android.ui.study.messagecenter.SystemMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;
import testsupport.Ui;

/** The message centre behind the mine tab's bell, message dialog and detail. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @Before
    public void startBackend() {
        Backend.start();
    }

    private static int unread() {
        // Blocks on the API's first response, so the count reflects the backend's state at that
        // moment.
        return Network.getInstance().getAppApi().getMineData().blockingFirst().data.getUnreadCount();
    }

    @Test
    public void openingAMessageMarksItReadAndItsButtonFollowsIt() {
        Session.loginNewUser();
        assertEquals(3, unread());
        FragmentActivity activity = Robolectric.buildActivity(MessageCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageCenterActivity.class)).setup().get();
        Ui.settle(1500);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(Ui.visibleText(list).contains("您购买的《行政职业能力测验》今晚19:00开课。"));

        // The third row is tapped and then looked up again after the wait, since the list may have
        // rebound it. Its dot is gone and the count falls from 3 to 2.
        View third = list.getLayoutManager().findViewByPosition(2);
        third.performClick();
        Ui.settle(1500);
        third = list.getLayoutManager().findViewByPosition(2);
        assertEquals(View.GONE, third.findViewById(R.id.item_system_message_dot).getVisibility());
        assertEquals(2, unread());

        // The dialog lives in the child fragment manager of the activity's first fragment, under
        // the tag "message". It is not in the activity's own manager.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("message");
        assertEquals("报名通知", ((TextView) dialog.requireView().findViewById(R.id.message_title)).getText().toString());
        dialog.requireView().findViewById(R.id.confirm).performClick();
        Ui.settle(500);
        // The dialog's confirm button starts a web screen whose "url" extra is the message's link.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.edu-app.example/news/303", web.getStringExtra("url"));
    }

    @Test
    public void detailScreenMarksAnUnreadMessageRead() {
        Session.loginNewUser();
        // The list is fetched through the API without opening the centre, so only the detail
        // screen can mark the message read.
        List<SystemMessage> messages = Network.getInstance().getAppApi().getMessageList(2, 1, 20).blockingFirst().data;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class);
        // The whole message object travels to the detail screen as an intent extra.
        intent.putExtra("message", messages.get(0));
        Activity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        Ui.settle(1500);
        assertEquals("课程开课提醒", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        // Opening the detail alone lowers the count from 3 to 2.
        assertEquals(2, unread());
    }
}
