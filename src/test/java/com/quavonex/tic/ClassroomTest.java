/*
 * Opens the small, big and interactive classroom screens through each screen's Companion.start
 * from a plain host activity, then builds the started intent under Robolectric against the local
 * backend. Each room test enters, and chatAndLeave sends one text through the chat view, checks
 * that the danmaku list shows it masked, and leaves through the confirm dialog. Other tests cover
 * a failed IM login for each room kind, the big class's player across pause and resume, and the
 * masking function on its own. The masking test changes the word list held on SensitiveWordsUtil,
 * and any later test in the same run sees that change.
 */
package com.quavonex.tic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView;
import com.quavonex.tic.ui.bigclass.BigClassroomActivity;
import com.quavonex.tic.ui.classroom.InteractiveClassroomActivity;
import com.quavonex.tic.ui.smallclass.SmallClassroomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import backend.Backend;
import testsupport.Ui;

/** Interactive classrooms: enter the room, chat through the group with sensitive words masked, leave. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTest {

    /**
     * Room data for one test: only the group id and user id vary, and the signature is built from
     * the user id. The failed-login test passes an empty user id.
     */
    private static InteractiveClassData room(String groupId, String userId) {
        return new InteractiveClassData(1400000001, "2301", "sig-" + userId, userId, groupId, null, null, null, null, 1);
    }

    /**
     * Runs a screen's start call on the host and returns the intent it started, so the classroom
     * is built from exactly what start puts in it.
     */
    private static Intent startedBy(Runnable start, Activity host) {
        start.run();
        return shadowOf(host).getNextStartedActivity();
    }

    /** Enters the room, says something with a sensitive word in it and sees it masked in the danmaku list; then leaves. */
    private static void chatAndLeave(AppCompatActivity activity) {
        // Waits for the room to be entered; with one user in it the header reads 1人观看.
        Ui.settle(1500);
        String screen = Ui.visibleText(activity.getWindow().getDecorView());
        assertTrue(screen, screen.contains("1人观看"));
        // The chat fragment sits in chatContainer, and its view is the ChatView whose input and
        // send button are used.
        ChatView chat = (ChatView) activity.getSupportFragmentManager().findFragmentById(R.id.chatContainer).getView();

        // The text holds 笨蛋, and the message comes back with each of those two characters turned
        // into one asterisk.
        chat.getInputLayout().getInputText().setText("老师说我是笨蛋吗");
        chat.getInputLayout().getSendTextButton().performClick();
        Ui.settle(300);
        RecyclerView danmaku = activity.findViewById(R.id.recyclerView);
        List<?> shown = ((BaseQuickAdapter<?, ?>) danmaku.getAdapter()).getData();
        // The danmaku list and the chat each hold exactly this one message.
        assertEquals(1, shown.size());
        assertEquals("老师说我是**吗", ((TUIMessageBean) shown.get(0)).getV2TIMMessage().getTextElem().getText());
        assertEquals(1, chat.getAdapter().getItemCount());

        // Back asks before leaving; only the dialog's positive button finishes the screen.
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(com.quavonex.common.R.id.custom_dialog_positive).performClick();
        Ui.settle(300);
        assertTrue(activity.isFinishing());
    }

    /**
     * Small class: the screen shows the course name and the 连线 control before the chat.
     */
    @Test
    public void smallClassEntersChatsAndLeaves() {
        Backend.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = startedBy(() -> SmallClassroomActivity.Companion.start(host, 101, "数量关系小班课", "王老师", "",
                room("small-2301", "stu-small")), host);
        SmallClassroomActivity activity = Robolectric.buildActivity(SmallClassroomActivity.class, intent).setup().get();
        String screen = Ui.visibleText(activity.getWindow().getDecorView());
        assertTrue(screen, screen.contains("数量关系小班课") && screen.contains("连线"));
        chatAndLeave(activity);
    }

    /**
     * Big class: the mixUrl entry of the map passed to start reaches the screen as the mix_stream
     * extra.
     */
    @Test
    public void bigClassEntersChatsAndLeaves() {
        Backend.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = startedBy(() -> BigClassroomActivity.Companion.start(host, 101, "言语理解大班课", "王老师", "",
                room("big-2301", "stu-big"), Collections.singletonMap("mixUrl", "rtmp://live.example/mix/2301")), host);
        BigClassroomActivity activity = Robolectric.buildActivity(BigClassroomActivity.class, intent).setup().get();
        assertEquals("rtmp://live.example/mix/2301", intent.getStringExtra("mix_stream"));
        chatAndLeave(activity);
    }

    /**
     * Interactive class: the board's render view is the last child of mainView. Leaving sets the
     * board controller to null.
     */
    @Test
    public void interactiveClassShowsBoardChatsAndLeaves() {
        Backend.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = startedBy(() -> InteractiveClassroomActivity.Companion.start(host, 101, "判断推理互动课", "王老师", "",
                room("interactive-2301", "stu-interactive")), host);
        InteractiveClassroomActivity activity = Robolectric.buildActivity(InteractiveClassroomActivity.class, intent).setup().get();
        Ui.settle(1500);
        ViewGroup board = activity.findViewById(R.id.mainView);
        assertSame(BoardManager.getInstance().getBoardController().getBoardRenderView(), board.getChildAt(board.getChildCount() - 1));
        chatAndLeave(activity);
        assertEquals(null, BoardManager.getInstance().getBoardController());
    }

    /**
     * Text of the latest toast, read from the android message view inside the toast's view.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** An IM login that fails (no user id here) is told: the small and interactive rooms close, the big class keeps its stream. */
    @Test
    public void failedImLoginIsToldToTheUser() {
        // The small and interactive rooms toast 进入课堂失败 and finish. The big class toasts 聊天室连接失败
        // and stays open.
        Backend.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent small = startedBy(() -> SmallClassroomActivity.Companion.start(host, 101, "数量关系小班课", "王老师", "",
                room("small-2302", "")), host);
        Activity activity = Robolectric.buildActivity(SmallClassroomActivity.class, small).setup().get();
        Ui.settle(500);
        assertEquals("进入课堂失败", toast());
        assertTrue(activity.isFinishing());

        Intent interactive = startedBy(() -> InteractiveClassroomActivity.Companion.start(host, 101, "判断推理互动课", "王老师", "",
                room("interactive-2302", "")), host);
        activity = Robolectric.buildActivity(InteractiveClassroomActivity.class, interactive).setup().get();
        Ui.settle(500);
        assertEquals("进入课堂失败", toast());
        assertTrue(activity.isFinishing());

        Intent big = startedBy(() -> BigClassroomActivity.Companion.start(host, 101, "言语理解大班课", "王老师", "",
                room("big-2302", ""), Collections.singletonMap("mixUrl", "rtmp://live.example/mix/2302")), host);
        activity = Robolectric.buildActivity(BigClassroomActivity.class, big).setup().get();
        Ui.settle(500);
        assertEquals("聊天室连接失败", toast());
        assertFalse(activity.isFinishing());
    }

    /** The big class's stream stops while the app is in the background and plays again when it comes back. */
    @Test
    public void bigClassStreamStopsInTheBackground() {
        Backend.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = startedBy(() -> BigClassroomActivity.Companion.start(host, 101, "言语理解大班课", "王老师", "",
                room("big-2303", "stu-big"), Collections.singletonMap("mixUrl", "rtmp://live.example/mix/2303")), host);
        // The controller is kept so the same activity can later be paused, stopped, restarted and
        // resumed.
        ActivityController<BigClassroomActivity> controller = Robolectric.buildActivity(BigClassroomActivity.class, intent).setup();
        Ui.settle(1500);
        // Reads the player's state by reflection through mainPlayer's coreWrapper field. The value
        // after restart and resume must equal the one read before pausing, and pause plus stop
        // must change it.
        Object core = ReflectionHelpers.getField(controller.get().findViewById(R.id.mainPlayer), "coreWrapper");
        assertEquals(3, (int) ReflectionHelpers.<Integer>getField(core, "mPlayerState"));
        controller.pause().stop();
        Ui.settle(1500);
        assertEquals(5, (int) ReflectionHelpers.<Integer>getField(core, "mPlayerState"));
        controller.restart().resume();
        Ui.settle(1500);
        assertEquals(3, (int) ReflectionHelpers.<Integer>getField(core, "mPlayerState"));
    }

    @Test
    public void sensitiveWordsAreMaskedCharForChar() {
        // With the list cleared, nothing is masked.
        com.quavonex.chat.SensitiveWordsUtil.sensitiveWordList.clear();
        assertEquals("你这个笨蛋", com.quavonex.chat.SensitiveWordsUtil.replaceSensitiveWords("你这个笨蛋"));
        // An empty entry is added with the two words. In 笨笨蛋 only the last two characters match,
        // so the first 笨 stays, and each match becomes as many asterisks as it has characters.
        com.quavonex.chat.SensitiveWordsUtil.sensitiveWordList.addAll(java.util.Arrays.asList("笨蛋", "代考", ""));
        assertEquals("笨**笨**，不要找**", com.quavonex.chat.SensitiveWordsUtil.replaceSensitiveWords("笨笨蛋笨笨蛋，不要找代考"));
    }
}
