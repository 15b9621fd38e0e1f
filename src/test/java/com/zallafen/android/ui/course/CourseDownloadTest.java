/*
 * Lessons are downloaded from the course detail and then found and played through the download
 * manager, reusing CourseTest's open, next, find, row, click and lesson helpers. After a download
 * is tapped, the main looper's clock moves on 10 seconds so delayed download work runs to its end.
 * The second test simulates a restart twice: restartApp clears the download singletons and builds
 * a new App over the running application's base context, so later screens read only what was
 * stored.
 */
package com.zallafen.android.ui.course;

import static com.zallafen.android.ui.course.CourseTest.click;
import static com.zallafen.android.ui.course.CourseTest.detail;
import static com.zallafen.android.ui.course.CourseTest.find;
import static com.zallafen.android.ui.course.CourseTest.lesson;
import static com.zallafen.android.ui.course.CourseTest.next;
import static com.zallafen.android.ui.course.CourseTest.open;
import static com.zallafen.android.ui.course.CourseTest.row;
import static com.zallafen.android.ui.course.CourseTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.aliyun.player.alivcplayerexpand.util.database.DatabaseManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.quavonex.common.app.App;
import com.quavonex.common.ui.download.DownloadManager;
import com.quavonex.common.ui.download.DownloadManagerActivity;
import com.quavonex.player.PVDownloadManager;
import com.zallafen.android.MainActivity;
import com.zallafen.android.R;
import com.zallafen.android.ui.person.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

import backend.Backend;
import testsupport.Ui;

/** A lesson downloaded from the course detail, listed in the download manager and played offline, also with a kept login. */
@RunWith(RobolectricTestRunner.class)
public class CourseDownloadTest {

    @Before
    public void startBackend() {
        Backend.start();
    }

    @Test
    public void downloadedLessonPlaysOfflineFromTheDownloadManager() throws Exception {
        Session.loginNewUser();
        Activity detail = detail();
        lesson(detail, "第一章", "1.1 片段阅读").findViewById(R.id.item_catalog_section_download_layout).performClick();
        Ui.settle(1500);
        // idleFor runs every main-looper task due within the next 10 simulated seconds, including
        // delayed ones that a plain settle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        DownloadManagerActivity.start(detail);
        Activity manager = open(next());
        click(manager.getWindow().getDecorView(), "行政职业能力测验精讲");
        Activity downloaded = open(next());
        // The downloaded list may show the lesson under a collapsed chapter. The chapter row is
        // clicked to expand it only when the lesson is not already shown, since clicking an open
        // chapter could close it.
        if (find(downloaded.getWindow().getDecorView(), "1.1 片段阅读") == null) {
            click(downloaded.getWindow().getDecorView(), "第一章 言语理解");
        }
        click(downloaded.getWindow().getDecorView(), "1.1 片段阅读");
        // Playing in the downloaded screen's own player shows the lesson opened from the download
        // manager.
        assertTrue(((PolyvVideoView) downloaded.findViewById(R.id.polyvPlayer).findViewById(R.id.video_view)).isPlaying());

        // Exactly one entry in the PolyV download directory starts with "pv-101-2", so the lesson
        // was stored once and not duplicated.
        assertEquals(1, PolyvSDKClient.getInstance().getDownloadDir().list((dir, name) -> name.startsWith("pv-101-2")).length);
    }

    /** The app started again with the login kept: a new process's download managers, a new App over the stored preferences. */
    private static void restartApp() {
        ReflectionHelpers.setStaticField(DownloadManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(PVDownloadManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(PVDownloadManager.class, "downloadSQLiteHelper", null);
        ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
        App app = new App();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication().getBaseContext()));
        app.onCreate();
    }

    @Test
    public void lessonDownloadedWithAKeptLoginIsListedAfterTheNextStart() throws Exception {
        // Logging in on screen with a password stores the login, which the restart must find kept.
        Session.loginOnScreen(Session.newUser(), "abc12345");
        // The first restart comes before the download, so the download runs under the rebuilt App
        // and managers.
        restartApp();
        lesson(detail(), "第一章", "1.1 片段阅读").findViewById(R.id.item_catalog_section_download_layout).performClick();
        Ui.settle(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        // The second restart drops everything held in memory, so the listing below can only come
        // from what the download stored.
        restartApp();
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View me = find(main.findViewById(R.id.tabLayout), main.getString(R.string.nav_person));
        // The tab's label view may carry no click listener itself. The loop climbs to the first
        // ancestor that has one, and fails with a null cast if none does.
        while (!me.hasOnClickListeners()) {
            me = (View) me.getParent();
        }
        me.performClick();
        Ui.settle(1500);
        main.findViewById(R.id.tvManageDownload).performClick();
        String text = CourseTest.text(open(next()));
        // "共1节" is the lesson count the download manager shows for the course, one after the
        // single download.
        assertTrue(text, text.contains("行政职业能力测验精讲") && text.contains("共1节"));
    }
}
