/*
 * Follows a study material from the materials list through buying to opening the downloaded file,
 * under Robolectric against the test backend. open builds each screen from the intent the previous
 * click recorded and then settles it. tap lays out the screen's recycler_view so that a row's
 * holder exists to click. The detail intent is kept and reused after payment, when the detail's
 * download button starts my materials instead of settlement.
 */
package com.quavonex.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.profile.ui.MyProfileActivity;
import com.quavonex.profile.ui.OpenProfileActivity;
import com.quavonex.profile.ui.ProfileDetailActivity;
import com.quavonex.profile.ui.ProfileListActivity;
import com.quavonex.purchase.PurchaseTestSession;
import com.quavonex.purchase.ui.settlement.CourseSettlementNewActivity;
import com.tencent.smtt.sdk.TbsReaderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import backend.Backend;
import backend.PurchaseRoutes;
import testsupport.Ui;

/** Study materials: list, detail, buying, then download and open from my materials. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * setup() runs the activity through create, start and resume before the settle, so callers
     * read views after the screen has loaded.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Ui.settle(1500);
        return activity;
    }

    /**
     * Robolectric does not lay views out by itself, and findViewHolderForAdapterPosition returns
     * null until the list has been laid out. Measuring and laying out at 1000x2000 binds the rows
     * first. childId 0 clicks the whole row and any other id clicks that child. A position with no
     * holder still throws NullPointerException.
     */
    private static void tap(Activity activity, int position, int childId) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        (childId == 0 ? holder.itemView : holder.itemView.findViewById(childId)).performClick();
        Ui.settle(1500);
    }

    @Test
    public void boughtMaterialDownloadsAndOpensFromMyMaterials() throws Exception {
        Backend.start();
        PurchaseTestSession.loginNewUser();
        // Storage permission is granted to the application before any screen opens, ahead of the
        // download into external files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProfileListActivity list = open(ProfileListActivity.class, new Intent());
        // Row 0 opens its detail, and the intent is kept so the same detail can be reopened after
        // buying.
        tap(list, 0, 0);
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        ProfileDetailActivity detail = open(ProfileDetailActivity.class, detailIntent);
        String text = Ui.visibleText(detail.getWindow().getDecorView());
        assertTrue(text, text.contains("Formula sheets") && text.contains("立即购买") && text.contains("￥19.0"));

        detail.findViewById(R.id.download).performClick();
        Ui.settle(500);
        Intent settlement = shadowOf(detail).getNextStartedActivity();
        assertEquals(CourseSettlementNewActivity.class.getName(), settlement.getComponent().getClassName());
        PurchaseRoutes.markPaid(PurchaseTestSession.settle(open(CourseSettlementNewActivity.class, settlement)));

        // Reopened from the same intent, the detail now counts 1 buyer, and its download button
        // starts MyProfileActivity instead of settlement.
        detail = open(ProfileDetailActivity.class, detailIntent);
        assertTrue(Ui.visibleText(detail.getWindow().getDecorView()).contains("1人购买"));
        detail.findViewById(R.id.download).performClick();
        Ui.settle(300);
        MyProfileActivity mine = open(MyProfileActivity.class, shadowOf(detail).getNextStartedActivity());
        // The first click on row 0's check button downloads the file into the first external files
        // directory. The second click, once the file exists, opens it with the file name passed as
        // the filename extra.
        tap(mine, 0, R.id.item_my_profile_list_check);
        File file = new File(mine.getExternalFilesDirs(null)[0], "31_Formula sheets.pdf");
        assertTrue(file.exists());
        tap(mine, 0, R.id.item_my_profile_list_check);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(OpenProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("31_Formula sheets.pdf", opened.getStringExtra("filename"));
        OpenProfileActivity reader = open(OpenProfileActivity.class, opened);
        // The reader puts a TbsReaderView as the first child of its container.
        assertTrue(((ViewGroup) reader.findViewById(R.id.container)).getChildAt(0) instanceof TbsReaderView);
    }
}
