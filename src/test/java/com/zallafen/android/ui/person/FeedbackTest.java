/*
 * Robolectric tests of the help screen, run against the test backend, which is started before each
 * test. The help screen is built through the SettingsActivityTest helpers. Each click waits for
 * the screen to settle, and next() opens whatever screen the help screen started. The first test
 * submits an idea with one picked image and then finds it in "my feedback". The second checks that
 * blank content or a bad phone number is neither accepted nor stored.
 */
package com.zallafen.android.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zallafen.android.R;
import com.zallafen.android.network.Network;
import com.zallafen.android.ui.person.setting.feedback.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import testsupport.Ui;

/** The mine tab's feedback entry: FAQ, an idea with an image, and the user's own feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void startBackend() {
        Backend.start();
    }

    private static Activity help() {
        // Goes through SettingsActivityTest.open, which also waits 1500 ms, so the FAQ list has
        // loaded before the caller reads the screen.
        return SettingsActivityTest.open(FeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class));
    }

    @Test
    public void ideaWithAnImageIsSubmittedAndListedAsMine() throws Exception {
        Session.loginNewUser();
        Activity help = help();
        // The FAQ entry shows only if the list was loaded from the backend.
        assertTrue(Ui.visibleText(help.getWindow().getDecorView()).contains("如何下载课程？"));

        SettingsActivityTest.click(help, R.id.tvFeedback);
        FragmentActivity idea = (FragmentActivity) SettingsActivityTest.next(help);
        RecyclerView images = idea.findViewById(R.id.recyclerView);
        // Row 0 of the image grid is tapped to start the pick. After pickImage the grid holds two
        // items, and the stored feedback later shows one picture.
        images.getLayoutManager().findViewByPosition(0).performClick();
        Session.pickImage(idea);
        assertEquals(2, images.getAdapter().getItemCount());
        SettingsActivityTest.type(idea, R.id.etContent, "希望增加夜间模式");
        SettingsActivityTest.type(idea, R.id.etMobile, "13812345678");
        SettingsActivityTest.click(idea, R.id.btnSubmit);
        // Submission goes out through the network, so the test waits before checking that success
        // closed the idea screen.
        Ui.settle(1500);
        assertTrue(idea.isFinishing());

        // The help screen is still alive under the finished idea screen, so it can be tapped
        // again.
        SettingsActivityTest.click(help, R.id.tvMyFeedback);
        Activity mine = SettingsActivityTest.next(help);
        String text = Ui.visibleText(mine.getWindow().getDecorView());
        assertTrue(text.contains("希望增加夜间模式"));
        assertTrue(text.contains("暂无官方回复"));
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        // Each feedback row holds its own picture list. The 1 here is the single image picked
        // above.
        RecyclerView pictures = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.recyclerView);
        assertEquals(1, pictures.getAdapter().getItemCount());
    }

    @Test
    public void blankIdeaOrBadPhoneIsRefused() throws Exception {
        Session.loginNewUser();
        Activity help = help();
        SettingsActivityTest.click(help, R.id.tvFeedback);
        Activity idea = SettingsActivityTest.next(help);
        // Two attempts are made: whitespace-only content, then real content with a five-digit
        // phone. Both must leave the screen open.
        SettingsActivityTest.type(idea, R.id.etContent, "   ");
        SettingsActivityTest.click(idea, R.id.btnSubmit);
        SettingsActivityTest.type(idea, R.id.etContent, "好");
        SettingsActivityTest.type(idea, R.id.etMobile, "12345");
        SettingsActivityTest.click(idea, R.id.btnSubmit);
        assertFalse(idea.isFinishing());
        // Reads the backend through the app's API and blocks for the first response. An empty list
        // proves neither attempt was stored.
        assertTrue(Network.getInstance().getAppApi().getMyFeedback().blockingFirst().data.isEmpty());
    }
}
