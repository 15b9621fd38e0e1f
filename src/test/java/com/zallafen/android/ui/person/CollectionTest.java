package com.zallafen.android.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zallafen.android.R;
import com.zallafen.android.ui.person.collection.CollectedCourse;
import com.zallafen.android.ui.person.collection.CollectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import testsupport.Ui;

/** J40: the mine tab's collected courses. */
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
        assertTrue(text.contains("公考全程班") && text.contains("￥699") && text.contains("免费"));
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.item_course_live_state).getVisibility());
        assertEquals(View.VISIBLE, list.getLayoutManager().findViewByPosition(2)
                .findViewById(R.id.item_course_live_state).getVisibility());
    }

    @Test
    public void priceRulesOfACollectedCourse() {
        Gson gson = new Gson();
        CollectedCourse group = gson.fromJson("{\"price\":999,\"groupPrice\":699}", CollectedCourse.class);
        assertEquals("￥699", group.getPriceString());
        assertEquals(999, group.getOriginPrice(), 0);
        CollectedCourse free = gson.fromJson("{\"price\":199,\"discountPrice\":0}", CollectedCourse.class);
        assertEquals("免费", free.getPriceString());
        assertEquals(0, free.getOriginPrice(), 0);
        assertEquals("直播中", gson.fromJson("{\"playType\":2,\"liveStatus\":1}", CollectedCourse.class).getLiveStateStr());
    }
}
