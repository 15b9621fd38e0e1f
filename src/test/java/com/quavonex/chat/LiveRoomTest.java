/*
 * Drives the phone live room under Robolectric. openRoom starts the backend, stores the user id
 * and IM password, asks LiveManager to jump to the room, and builds LiveActivity from the intent
 * that the jump started. The tests then check four things: a chat word being masked, a full-screen
 * message appearing as danmaku with back leaving full screen, the stream stopping in the
 * background and resuming unless the user paused it, and a muted user's disabled input. Each test
 * opens its own room.
 */
package com.quavonex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.EditText;

import com.aliyun.player.AliPlayer;
import com.quavonex.chat.ui.live.aliyun.LiveActivity;
import com.quavonex.common.bean.StickyMessage;
import com.quavonex.common.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import backend.Backend;
import testsupport.Ui;

/** Phone live room: the catalogue's live lesson opens the room, whose chat sends a message and shows it masked;
 * in full screen a message goes out through the input dialog and shows as danmaku. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    /**
     * Set by openRoom so that a test can drive the activity through pause, stop, restart and
     * resume.
     */
    private ActivityController<LiveActivity> controller;

    private LiveActivity openRoom(boolean muted) {
        Backend.start();
        // As login stores the user id and the catalogue stores the IM password before opening the room.
        SPUtils.putString("ID", "13800138000");
        SPUtils.putString("sp_key_im_password", "im-secret");
        StickyMessage sticky = new StickyMessage();
        sticky.setTitle("公告");
        sticky.setContent("今晚八点答疑");
        Application app = RuntimeEnvironment.getApplication();
        // The last argument is the muted flag, which mutedUserCannotType turns on.
        LiveManager.getInstance().jumpToChatRoom(app, "https://live.example/room-1.flv", "王老师", "",
                "room-1", "00:12:00", Collections.singletonList(sticky), muted);
        // The jump only starts an intent; the test checks its target and builds the activity
        // itself, and setup runs it through create, start and resume.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        Ui.settle(1500);
        return controller.get();
    }

    @Test
    public void sentMessageComesBackWithSensitiveWordsMasked() {
        LiveActivity activity = openRoom(false);
        EditText input = activity.findViewById(R.id.et_input);
        input.setText("老师不是骗子");
        activity.findViewById(R.id.btn_send_message).performClick();
        // The send button hands the text on after 100 ms.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Ui.settle(1000);
        String text = Ui.visibleText(activity.findViewById(R.id.chatContainer));
        // The sent text comes back with its last word masked by asterisks, and the sticky
        // announcement from openRoom shows in the same container.
        assertTrue(text, text.contains("老师不是**"));
        assertFalse(text, text.contains("骗子"));
        assertTrue(text, text.contains("今晚八点答疑"));
        // Sending also clears the input.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void fullScreenMessageShowsAsDanmaku() {
        LiveActivity activity = openRoom(false);
        // The screen-mode button switches to full screen, which requests landscape.
        activity.findViewById(R.id.alivc_screen_mode).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        activity.findViewById(R.id.alivc_chat_message_switcher).performClick();
        activity.findViewById(R.id.alivc_send_chat_message).performClick();
        Ui.settle(500);
        // The send button opens a dialog, and the latest dialog is that input dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("全屏弹幕");
        dialog.findViewById(R.id.btn_send).performClick();
        Ui.settle(1000);
        assertTrue(Ui.visibleText(activity.findViewById(R.id.danmakuContainer)).contains("全屏弹幕"));
        // Back leaves full screen first and keeps the room open.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
    }

    /** The stream stops while the app is in the background and plays again when it comes back; one the user paused stays paused. */
    @Test
    public void streamStopsInTheBackgroundAndPlaysOnReturn() {
        LiveActivity activity = openRoom(false);
        // The player is read from the view's private field so the test sees its real state.
        AliPlayer player = ReflectionHelpers.getField(activity.findViewById(R.id.videoPlayer), "player");
        assertEquals(AliPlayer.STATE_STARTED, player.getPlayerState());
        // With no user pause, onStop stops the player; resume prepares it again and auto-play
        // starts it within the settle.
        controller.pause().stop();
        assertEquals(AliPlayer.STATE_STOPPED, player.getPlayerState());
        controller.restart().resume();
        Ui.settle(500);
        assertEquals(AliPlayer.STATE_STARTED, player.getPlayerState());

        // This click pauses through the control, so the next trip to the background leaves the
        // player paused rather than stopped.
        activity.findViewById(R.id.alivc_player_state).performClick();
        controller.pause().stop().restart().resume();
        Ui.settle(500);
        assertEquals(AliPlayer.STATE_PAUSED, player.getPlayerState());
    }

    @Test
    public void mutedUserCannotType() {
        LiveActivity activity = openRoom(true);
        EditText input = activity.findViewById(R.id.et_input);
        assertFalse(input.isEnabled());
        assertEquals("你已被禁言", input.getHint().toString());
        assertFalse(activity.findViewById(R.id.btn_send_message).isEnabled());
    }
}
