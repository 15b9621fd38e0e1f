/*
 * Tests the older VOD and live course detail screens, reached by the ARouter paths "/course/vod"
 * and "/course/live" with a course_id extra, and reuses CourseTest's helpers for tabs, rows,
 * clicks and text. setUp points ARouter's internal context at this test's application, so the
 * screens it starts land in the queue CourseTest.next reads. await settles until a condition holds
 * and returns the latest toast's text, or an empty string. Tests use that text as an assertion
 * message or check it as the expected toast.
 */
package com.zallafen.android.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.quavonex.chat.IMHelper;
import com.quavonex.chat.ui.live.aliyun.LiveActivity;
import com.quavonex.chat.ui.live.aliyun.LiveBridgeActivity;
import com.quavonex.common.util.SPUtils;
import com.quavonex.purchase.ui.cart.ShoppingCartActivity;
import com.zallafen.android.R;
import com.zallafen.android.ui.course.detail.live.LiveCourseActivity;
import com.zallafen.android.ui.course.detail.vod.CourseDetailActivity;
import com.zallafen.android.ui.person.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import backend.CourseRoutes;
import testsupport.Ui;

/** The older VOD and live course detail (introduction, catalogue, player, comments, a lesson on air) and its cart. */
@RunWith(RobolectricTestRunner.class)
public class OlderCourseDetailTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // ARouter keeps the Application of its first init (under Robolectric an earlier test's): give it this one.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext",
                RuntimeEnvironment.getApplication());
    }

    /** The screen as a group buy's 查看课程 opens it. */
    private static Activity open(String path, int courseId) throws Exception {
        // navigation() passes no context, so the start uses the context set in setUp.
        ARouter.getInstance().build(path).withInt("course_id", courseId).navigation();
        return CourseTest.open(CourseTest.next());
    }

    /**
     * The view under videoView must be an AliyunVodPlayerView, or the cast throws.
     */
    private static boolean playing(Activity activity) {
        return ((AliyunVodPlayerView) activity.findViewById(R.id.videoView)).isPlaying();
    }

    /** Settles until done holds (Ui.settleUntil); the latest toast, if any. */
    private static String await(java.util.function.BooleanSupplier done) {
        Ui.settleUntil(done);
        return ShadowToast.getLatestToast() == null ? "" : toast();
    }

    /**
     * Reads the message text view inside the toast's view. Callers check first that a toast
     * exists, since a null toast throws here.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void vodCourseShowsItsIntroductionPlaysAFreeSectionAndTakesABuyersComment() throws Exception {
        // Marking the course bought before opening makes the screen show 已购买 and enable comments.
        CourseRoutes.bought(Session.loginNewUser(), 102);
        Activity detail = open("/course/vod", 102);
        assertEquals(CourseDetailActivity.class, detail.getClass());
        String text = CourseTest.text(detail);
        assertTrue(text, text.contains("Tax Law Full Course") && text.contains("李老师") && text.contains("已购买"));
        // a course with no campaign: no group, coin, countdown, deduction or coupon rows
        assertFalse(text, text.contains("Join group") || text.contains("Coin") || text.contains("Deduction") || text.contains("Get coupon"));
        assertFalse(detail.findViewById(R.id.countDownView).isShown());

        CourseTest.click(CourseTest.tab(detail, 1), "1.1 纳税人与征税范围");
        // Any toast raised while waiting becomes the failure message if playback never starts.
        assertTrue(await(() -> playing(detail)), playing(detail));

        // Comments are pager index 2 on this screen, where the newer detail uses 3.
        EditText input = CourseTest.tab(detail, 2).findViewById(R.id.etInput);
        input.setText("讲得很透彻");
        detail.findViewById(R.id.tvSend).performClick();
        Ui.settle(1500);
        // An emptied input shows the comment was sent. The root view search then finds it in the
        // list.
        assertEquals("", input.getText().toString());
        assertTrue(Ui.visibleText(input.getRootView()).contains("讲得很透彻"));
    }

    @Test
    public void sectionClickedWhileAnotherIsPausedPlaysTheClickedOne() throws Exception {
        CourseRoutes.bought(Session.loginNewUser(), 102);
        Activity detail = open("/course/vod", 102);
        AliyunVodPlayerView player = detail.findViewById(R.id.videoView);
        CourseTest.click(CourseTest.tab(detail, 1), "1.1 纳税人与征税范围");
        await(() -> playing(detail));
        // The first section is paused before another is clicked, so the test covers a click made
        // while paused.
        player.pause();
        Ui.settle(500);

        CourseTest.click(CourseTest.tab(detail, 1), "1.2 税率与应纳税额");
        // The title is null until the player has media info, and null never equals the expected
        // title.
        java.util.function.Supplier<String> title = () -> player.getMediaInfo() == null ? null : player.getMediaInfo().getTitle();
        // The wait needs both playback and the clicked section's title, since playing alone could
        // be the paused section resuming.
        await(() -> playing(detail) && "1.2 税率与应纳税额".equals(title.get()));
        assertEquals("1.2 税率与应纳税额", title.get());
    }

    @Test
    public void sectionSoldOnlyWithTheCourseIsNotPlayedAndNonBuyersCannotComment() throws Exception {
        Session.loginNewUser();
        Activity detail = open("/course/vod", 102);
        CourseTest.click(CourseTest.tab(detail, 1), "1.2 税率与应纳税额");
        // Without a purchase, a section sold only with the course raises this toast, starts no
        // playback and leaves commenting disabled.
        assertEquals("该节不支持单独购买,请先购买课程", await(() -> ShadowToast.getLatestToast() != null));
        assertFalse(playing(detail));
        assertFalse(CourseTest.tab(detail, 2).findViewById(R.id.etInput).isEnabled());
    }

    @Test
    public void freeLiveCourseIsReservedThenItsReplayPlays() throws Exception {
        Session.loginNewUser();
        // Course 301 opens the live course screen, whose apply button starts out offering a
        // reservation.
        Activity live = open("/course/live", 301);
        assertEquals(LiveCourseActivity.class, live.getClass());
        assertTrue(CourseTest.text(live).contains("考前冲刺直播课"));
        TextView apply = live.findViewById(R.id.tvApplyLive);
        assertEquals("立即预约", apply.getText().toString());

        apply.performClick();
        // Reserving a free course switches the button to 已获得 and disables it. The toast text
        // serves as the message if the label differs.
        String toast = await(() -> "已获得".contentEquals(apply.getText()));
        assertEquals(toast, "已获得", apply.getText().toString());
        assertFalse(apply.isEnabled());
        // a lesson with no replay offers nothing to download
        assertFalse(CourseTest.row(CourseTest.tab(live, 1), "第三讲 数量关系串讲").findViewById(R.id.item_catalog_section_download_image).isShown());
        // A lesson that has a replay plays it in the screen's own player.
        CourseTest.click(CourseTest.tab(live, 1), "第一讲 言语理解串讲");
        assertTrue(await(() -> playing(live)), playing(live));
    }

    @Test
    public void lessonOnAirOpensTheLiveRoomWhoseChatLogsIn() throws Exception {
        // A new user: login stores the user name; no IM login is kept on the device.
        SPUtils.putString("ID", Session.loginNewUser());
        // The IM login is cleared, so the room must log its chat in by itself.
        IMHelper.getInstance().logoutIm();
        // The storage permission is granted to the application in advance, so a check for it finds
        // it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity live = open("/course/live", 301);
        // The course is reserved before the lesson on air is clicked.
        live.findViewById(R.id.tvApplyLive).performClick();
        Ui.settle(1500);

        CourseTest.click(CourseTest.tab(live, 1), "第二讲 判断推理串讲");
        // The lesson opens a bridge screen first. Opening the bridge starts the live room, which
        // is read from the queue in turn.
        Intent bridge = CourseTest.next();
        assertEquals(LiveBridgeActivity.class.getName(), bridge.getComponent().getClassName());
        CourseTest.open(bridge);
        Activity room = CourseTest.open(CourseTest.next());
        assertEquals(LiveActivity.class, room.getClass());
        String shown = CourseTest.text(room);
        assertTrue(shown, shown.contains("人观看"));
        // An empty string stands for no toast; the room passes as long as no toast reports a chat
        // login failure.
        String toast = ShadowToast.getLatestToast() == null ? "" : toast();
        assertFalse(toast, toast.contains("聊天室登录失败"));
    }

    @Test
    public void courseAddedToTheCartOnItsDetailShowsInTheCart() throws Exception {
        Session.loginNewUser();
        Activity detail = open("/course/vod", 102);
        // Adding to the cart is confirmed only by the toast, which the wait returns.
        detail.findViewById(R.id.tvAddToCart).performClick();
        assertEquals("已加入购物车", await(() -> ShadowToast.getLatestToast() != null));

        detail.findViewById(R.id.tvShoppingCart).performClick();
        Intent intent = CourseTest.next();
        // The cart button's intent must name the shopping cart screen, which then lists the
        // course.
        assertEquals(ShoppingCartActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(CourseTest.text(CourseTest.open(intent)).contains("Tax Law Full Course"));
    }
}
