/*
 * Tests the RoomPaaS classroom, entered through ActivityJumpUtil.jumpToClassroom and built from
 * the intent that was recorded. The controller is kept in a field so tests can apply orientation
 * changes with configurationChange. The tests cover entering and chatting, the share link,
 * comments in full screen, back leaving full screen before the room, and entering without a user.
 * Two more tests send comments through RoomEngine's ChatService: one checks that only the newest
 * 20 show on entry, the other that comments arriving together all show in full screen. Most tests
 * use their own user and class id.
 */
package com.quavonex.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.roompaas.app.model.MessageModel;
import com.aliyun.roompaas.base.exposable.Callback;
import com.aliyun.roompaas.biz.RoomEngine;
import com.aliyun.roompaas.chat.exposable.ChatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallafen.android.ui.ActivityJumpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;
import testsupport.Ui;

/** RoomPaaS classroom: the catalogue's live lesson enters the room with the teacher's video, the board and the chat;
 * full screen has its own comment input and back leaves it before the room. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTest {

    /**
     * Set by each open() call so the test can push configuration changes to the same activity.
     */
    private ActivityController<ClassroomActivity> controller;

    private ClassroomActivity open(String userId) {
        // Uses class-7 unless a test names its own class.
        return open(userId, "class-7");
    }

    private ClassroomActivity open(String userId, String classId) {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        ActivityJumpUtil.jumpToClassroom(app, 101, "行测直播课", "", "王老师", "小明", 3, userId, classId);
        Intent intent = shadowOf(app).getNextStartedActivity();
        controller = Robolectric.buildActivity(ClassroomActivity.class, intent).setup();
        Ui.settle(2000);
        return controller.get();
    }

    @Test
    public void entersRoomAndChats() {
        ClassroomActivity activity = open("stu-7");
        // No teacher pushes a stream here: the cover stays over the video, the board sits in the small view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coverLayout).getVisibility());
        // With no teacher stream, the board is placed in the small view, so it has at least one
        // child.
        assertTrue(((ViewGroup) activity.findViewById(R.id.minorView)).getChildCount() > 0);
        View chat = activity.getSupportFragmentManager().findFragmentById(R.id.chatContainer).requireView();
        EditText input = chat.findViewById(R.id.etInput);
        input.setText("老师好，听得清楚");
        chat.findViewById(R.id.btnSend).performClick();
        Ui.settle(1000);
        String text = Ui.visibleText(activity.getWindow().getDecorView());
        assertTrue(text, text.contains("老师好，听得清楚") && text.contains("行测直播课") && text.contains("王老师"));
        assertEquals("", input.getText().toString());

        activity.findViewById(R.id.ivShare).performClick();
        Ui.settle(1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link carries the course id 101 that was passed to jumpToClassroom.
        assertEquals("https://www.edu-app.example/share/course/101?type=1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void fullScreenCommentsThenBackLeavesFullScreenBeforeRoom() {
        ClassroomActivity activity = open("stu-8", "class-8");
        // One viewer is counted: this test's own user.
        assertEquals("1人观看", ((TextView) activity.findViewById(R.id.tvWatchCount)).getText().toString());
        activity.findViewById(R.id.ivScreenMode).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Requesting landscape does not change the configuration under Robolectric, so the
        // qualifier is set and configurationChange is applied to switch to the landscape layout.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        Ui.settle(500);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.inputLayout).getVisibility());
        EditText input = activity.findViewById(R.id.controlView).findViewById(R.id.etInput);
        input.setText("全屏也能发言");
        // Sends the comment the way the keyboard's send action would, without a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Ui.settle(1000);
        // The chat pane is hidden in full screen; the comment shows in the full-screen message list.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.chatContainer).getVisibility());
        assertTrue(Ui.visibleText(activity.getWindow().getDecorView()).contains("全屏也能发言"));

        // The first back only returns to portrait and keeps the room open.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        // Once the portrait configuration has been applied, a second back finishes the activity.
        activity.onBackPressed();
        Ui.settle(500);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutUserNoTokenAndNoRoom() {
        ClassroomActivity activity = open("");
        // The toast's text is read from its view's standard message TextView.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("进入课堂失败", toast.getText().toString());
        // With no user, entering fails and no chat fragment is added.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.chatContainer)).getChildCount());
    }

    private static <T> Callback<T> ignored() {
        // A callback that discards both success and error, used when the test itself sends
        // comments or logs in.
        return new Callback<T>() {
            @Override
            public void onSuccess(T data) {
            }

            @Override
            public void onError(String error) {
            }
        };
    }

    private static void comment(String classId, String text) {
        // Sends through RoomEngine's channel for the class id, the same path other room members'
        // comments take.
        RoomEngine.getInstance().getRoomChannel(classId).getPluginService(ChatService.class).sendComment(text, ignored());
    }

    @Test
    public void enteringShowsTheNewestComments() {
        // The engine is initialised and logged in as stu-9 so the comments below can be sent
        // before the activity exists.
        RoomEngine.getInstance().init(RuntimeEnvironment.getApplication());
        RoomEngine.getInstance().login("stu-9", ignored());
        Ui.settle(100);
        // 21 comments, one more than the 20 shown, so the oldest, "第1条", must be left out.
        for (int i = 1; i <= 21; i++) {
            comment("class-9", "第" + i + "条");
            Ui.settle(5); // a moment apart, so each comment has its own createAt
        }
        // Logs out before the activity enters the room as the same user.
        RoomEngine.getInstance().logout(null);
        ClassroomActivity activity = open("stu-9", "class-9");
        RecyclerView list = activity.getSupportFragmentManager().findFragmentById(R.id.chatContainer).requireView().findViewById(R.id.recyclerView);
        List<?> shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        assertEquals(20, shown.size());
        // Index 19 is the last of the 20 shown and holds the newest comment, 第21条.
        assertEquals("第21条", ((MessageModel) shown.get(19)).content);
    }

    @Test
    public void fullScreenShowsCommentsArrivingTogether() {
        ClassroomActivity activity = open("stu-10", "class-10");
        activity.findViewById(R.id.ivScreenMode).performClick();
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        Ui.settle(500);
        // Two comments are sent back to back with no settle between them, so they arrive in the
        // same interval.
        comment("class-10", "甲同学到了");
        comment("class-10", "乙同学到了");
        Ui.settle(1000);
        String text = Ui.visibleText(activity.getWindow().getDecorView());
        assertTrue(text, text.contains("甲同学到了") && text.contains("乙同学到了"));
    }
}
