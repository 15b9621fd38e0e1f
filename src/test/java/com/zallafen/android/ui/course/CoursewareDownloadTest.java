/*
 * Checks under Robolectric that tapping a courseware row's download button in the course detail
 * leaves the file on disk and the row marked as downloaded. The test logs in a new user, opens the
 * detail, and registers free storage for the external files folder. It then clicks, runs the main
 * looper for four seconds so the download can finish, and checks the view and the file's bytes.
 */
package com.zallafen.android.ui.course;

import static com.zallafen.android.ui.course.CourseTest.detail;
import static com.zallafen.android.ui.course.CourseTest.row;
import static com.zallafen.android.ui.course.CourseTest.tab;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.quavonex.common.util.SPUtils;
import com.zallafen.android.R;
import com.zallafen.android.ui.person.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;
import testsupport.Ui;

/** Courseware: a course file is downloaded through Aria from the course detail. */
@RunWith(RobolectricTestRunner.class)
public class CoursewareDownloadTest {

    @Before
    public void startBackend() {
        Backend.start();
    }

    @Test
    public void coursewareIsDownloadedFromTheDetail() throws Exception {
        Session.loginNewUser();
        Activity detail = detail();
        ShadowStatFs.registerStats(detail.getExternalFilesDir(null), 1000, 1000, 1000); // the phone has room for the file
        row(tab(detail, 2), "言语理解讲义.pdf").findViewById(R.id.item_courseware_download).performClick();
        Ui.settle(4000);
        // The row is looked up again from the whole window after settling, rather than reusing the
        // view that was clicked above.
        View row = row(detail.getWindow().getDecorView(), "言语理解讲义.pdf");
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_courseware_downloaded).getVisibility());
        File file = new File(detail.getExternalFilesDir("courseware"), SPUtils.getString("ID", "default") + "/31-言语理解讲义.pdf");
        assertEquals("%PDF-1.4 courseware 31", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
