/*
 * One test logs in the test user, opens the collection screen with SettingsActivityTest.open, and
 * checks the collected courses' text and the per-row visibility of the list price and live state.
 */
package com.zallafen.android.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallafen.android.R;
import com.zallafen.android.ui.person.collection.CollectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import testsupport.Ui;

/** The mine tab's collected courses. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Before
    public void startBackend() {
        Backend.start();
    }

    @Test
    public void collectedCoursesAreListedWithPriceAndLiveState() {
        Session.loginTestUser();
        Activity activity = SettingsActivityTest.open(CollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class));
        String text = Ui.visibleText(activity.getWindow().getDecorView());
        assertTrue(text.contains("我的收藏"));
        assertTrue(text.contains("行政职业能力测验"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A group price shows with the struck-through list price beside it; a free course has none.
        assertTrue(text.contains("公考全程班") && text.contains("￥699") && text.contains("￥999") && text.contains("免费"));
        // findViewByPosition returns null for a row not laid out, so these checks need rows 0 and
        // 2 both on screen. Row 2 shows no struck-through price, and row 0 shows no live state.
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(2)
                .findViewById(R.id.item_course_origin_price).getVisibility());
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.item_course_live_state).getVisibility());
        // Row 2 is the collected course that is live; its state view is visible and reads 直播中.
        TextView live = list.getLayoutManager().findViewByPosition(2).findViewById(R.id.item_course_live_state);
        assertEquals(View.VISIBLE, live.getVisibility());
        assertEquals("直播中", live.getText().toString());
    }
}
