/*
 * Course detail tests also hold the static helpers the other course tests share. open builds the
 * activity an intent names and settles 2 seconds, and next settles 300 ms and then takes the
 * application's next started intent. detail jumps to course 101, and tab flips the detail's
 * ViewPager. find searches the shown views depth-first for a TextView containing a label, row
 * climbs from that view to its RecyclerView item, and lesson expands a catalogue chapter until its
 * lesson row exists. Unlike ShellJobsTest.open, these helpers keep no controller, so screens
 * opened here are never destroyed by the tests.
 */
package com.zallafen.android.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.quavonex.common.network.model.AuthorityBean;
import com.quavonex.purchase.PurchaseTestSession;
import com.zallafen.android.R;
import com.zallafen.android.network.Network;
import com.zallafen.android.ui.ActivityJumpUtil;
import com.zallafen.android.ui.course.detail.PVCourseDetailActivity;
import com.zallafen.android.ui.course.detail.comment.CourseComment;
import com.zallafen.android.ui.course.detail.comment.CourseCommentAdapter;
import com.zallafen.android.ui.course.detail.introduction.TeacherIntroductionActivity;
import com.zallafen.android.ui.person.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import backend.Backend;
import backend.CourseRoutes;
import testsupport.Ui;

/** Course detail (introduction, teacher, catalogue, comments), playing a lesson with its progress kept, PolyV live. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    @Before
    public void startBackend() {
        Backend.start();
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        // The component must be set, as for an explicit intent. setup() runs the full start of the
        // lifecycle, and the controller is dropped after get().
        Activity activity = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        Ui.settle(2000);
        return activity;
    }

    static Intent next() {
        // Settling first lets a start that a click posted reach the queue before it is read. The
        // result is null if nothing was started.
        Ui.settle(300);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The course detail as the course lists open it. */
    static Activity detail() throws Exception {
        // Every detail test opens the fixed course id 101 through the same jump the course lists
        // use.
        ActivityJumpUtil.jumpToCourseDetail(RuntimeEnvironment.getApplication(), 101);
        return open(next());
    }

    static String text(Activity activity) {
        return Ui.visibleText(activity.getWindow().getDecorView());
    }

    static View tab(Activity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        Ui.settle(500);
        return activity.getWindow().getDecorView();
    }

    /** The shown row of a list under root whose text has label. */
    static View row(View root, String label) {
        View row = find(root, label);
        // The label doubles as the failure message, naming the text that was not found.
        assertTrue(label, row != null);
        // The label must sit inside a RecyclerView item. Otherwise the climb passes the root,
        // whose parent is not a View, and the cast fails.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    static void click(View root, String label) {
        row(root, label).performClick();
        Ui.settle(1500);
    }

    /**
     * Pre-order search that returns the first match in child order. The match is by contains, so
     * "第一章" finds "第一章 言语理解". A hidden view is skipped, and every child of a hidden group is
     * hidden too, so nothing under it matches.
     */
    static View find(View v, String label) {
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().contains(label)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The catalogue tab with the chapter of the lesson opened. */
    static View lesson(Activity detail, String chapter, String lesson) {
        // The catalogue is pager index 1.
        View catalogue = tab(detail, 1);
        // A lesson not shown means its chapter is collapsed. The chapter is clicked open, and the
        // list scrolls to the row after the chapter, because a RecyclerView only lays out rows on
        // screen and an off-screen lesson would not be found.
        if (find(catalogue, lesson) == null) {
            click(catalogue, chapter);
            View row = row(catalogue, chapter);
            ((RecyclerView) row.getParent()).scrollToPosition(((RecyclerView) row.getParent()).getChildAdapterPosition(row) + 1);
            Ui.settle(500);
        }
        return row(catalogue, lesson);
    }

    @Test
    public void detailShowsIntroductionCatalogueAndTeacher() throws Exception {
        Session.loginTestUser();
        Activity detail = detail();
        assertEquals(PVCourseDetailActivity.class, detail.getClass());
        String text = text(detail);
        assertTrue(text, text.contains("行政职业能力测验精讲") && text.contains("王老师") && text.contains("立即购买"));

        // Index 1 is the catalogue and index 0 the introduction, whose teacher name opens the
        // teacher screen.
        assertTrue(Ui.visibleText(tab(detail, 1)).contains("第一章 言语理解"));
        click(tab(detail, 0), "王老师");
        Activity teacher = open(next());
        assertEquals(TeacherIntroductionActivity.class, teacher.getClass());
        assertTrue(text(teacher), text(teacher).contains("十年公考教学经验") && text(teacher).contains("判断推理"));
    }

    @Test
    public void freeLessonPlaysAndResumesWhereTheUserLeftIt() throws Exception {
        Session.loginNewUser();
        Activity detail = detail();
        lesson(detail, "第一章", "1.1 片段阅读").performClick();
        Ui.settle(1500);
        PolyvVideoView video = detail.findViewById(R.id.polyvPlayer).findViewById(R.id.video_view);
        Ui.settleUntil(video::isPlaying);
        assertTrue(video.isPlaying());
        // The clock moves on 30 simulated seconds while playing, so the kept position must be at
        // least 30,000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        int left = video.getCurrentPosition();
        assertTrue(left >= 30_000);

        // Back goes through onKeyDown, as a real key press would, and must finish the screen; the
        // replay below relies on the position saved on that path.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Ui.settle(1500);
        assertTrue(detail.isFinishing());

        // A new detail screen is opened for the same lesson, which must resume no earlier than the
        // position read before leaving.
        detail = detail();
        lesson(detail, "第一章", "1.1 片段阅读").performClick();
        Ui.settle(1500);
        PolyvVideoView reopened = detail.findViewById(R.id.polyvPlayer).findViewById(R.id.video_view);
        Ui.settleUntil(reopened::isPlaying);
        assertTrue(reopened.isPlaying());
        // Robolectric moves its clock on with each frame a screen asks for, so the clip may be past where it resumed
        assertTrue(reopened.getCurrentPosition() >= left);
    }

    @Test
    public void lockedLessonAsksToBuyAndOnlyBuyersComment() throws Exception {
        String phone = Session.loginNewUser();
        Activity detail = detail();
        // A locked lesson does not play and starts a settlement screen pricing that one lesson.
        lesson(detail, "第一章", "1.2 逻辑填空").performClick();
        Ui.settle(1500);
        // the lesson alone, at its own price
        Activity settlement = open(next());
        assertTrue(text(settlement), text(settlement).contains("1.2 逻辑填空") && text(settlement).contains("￥29"));
        // The settlement goes through PurchaseTestSession, which must return a result.
        assertNotNull(PurchaseTestSession.settle(settlement));
        // Index 3 is the comments tab, whose input is disabled for someone who has not bought.
        EditText input = tab(detail, 3).findViewById(R.id.etInput);
        assertFalse(input.isEnabled());

        // The backend marks this phone as having bought course 101. The authority check confirms
        // it before a fresh detail screen reads the comment tab again.
        CourseRoutes.bought(phone, 101);
        AuthorityBean auth = Network.getInstance().getAppApi().checkAuthority(3, 3).blockingFirst().data;
        assertTrue(auth.hasAuthority());
        input = tab(detail(), 3).findViewById(R.id.etInput);
        assertTrue(input.isEnabled());
        // Ten comments are sent straight through the API before the screen's own, so the screen's
        // comment lands past the first page.
        for (int i = 1; i <= 10; i++) {
            Network.getInstance().getAppApi().sendComment(101, "第" + i + "条").blockingFirst();
        }
        input.setText("讲得很清楚");
        // IME_ACTION_SEND submits the text as the keyboard's send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Ui.settle(1500);
        // the comment is on the second page: loading more adds it once, and then no more
        RecyclerView comments = ((View) input.getParent()).findViewById(R.id.recyclerView);
        // Each scroll to the last item can trigger a load-more. Three rounds go past the last
        // page, so a repeated load would show up as a duplicate.
        for (int i = 0; i < 3; i++) {
            comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
            Ui.settle(1000);
        }
        List<String> shown = new ArrayList<>();
        for (CourseComment comment : ((CourseCommentAdapter) comments.getAdapter()).getData()) {
            shown.add(comment.getContent());
        }
        // The screen's comment appears exactly once, and the set check finds no content listed
        // twice.
        assertEquals(1, Collections.frequency(shown, "讲得很清楚"));
        assertEquals(new HashSet<>(shown).size(), shown.size());
    }

    @Test
    public void liveLessonOpensThePolyvLiveRoom() throws Exception {
        Session.loginNewUser();
        Activity detail = detail();
        // Chapter two's live lesson opens the PolyV live room rather than playing in the detail.
        lesson(detail, "第二章", "2.1 考前直播").performClick();
        Ui.settle(1500);
        Activity room = open(next());
        assertTrue(text(room), text(room).contains("直播间 3151200") && text(room).contains("王老师"));
    }

    @Test
    public void coursePackageListsItsCoursesAndIsCollected() throws Exception {
        Session.loginNewUser();
        // Course package 201 is opened by its id and name, as the package lists do.
        ActivityJumpUtil.jumpToCoursePack(RuntimeEnvironment.getApplication(), 201, "公考全程班");
        Activity pack = open(next());
        assertTrue(text(pack).contains("行测与申论全程课程"));
        pack.findViewById(R.id.tvCollect).performClick();
        Ui.settle(1500);
        // Collecting selects the button and is also stored on the backend, as the bottom bar data
        // read back shows.
        assertTrue(pack.findViewById(R.id.tvCollect).isSelected());
        assertTrue(Network.getInstance().getAppApi().getBottomBarData(201).blockingFirst().data.hasCollected());
        assertTrue(Ui.visibleText(tab(pack, 1)).contains("讲师：王老师"));
        click(tab(pack, 1), "行政职业能力测验精讲");
        // Only the started intent is checked; the course detail it names is not opened.
        assertEquals(PVCourseDetailActivity.class.getName(), next().getComponent().getClassName());

        pack.findViewById(R.id.tvPurchase).performClick();
        Activity settlement = open(next());
        // Buying the package opens a settlement with the package's name and price.
        assertTrue(text(settlement), text(settlement).contains("公考全程班") && text(settlement).contains("￥599"));
    }
}
