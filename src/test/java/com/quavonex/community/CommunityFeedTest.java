/*
 * Drives the community tab through the CommunityTests helpers: log in as a named user, publish
 * posts, open the tab, read a feed page's visible text and click rows found by their text. Feed
 * page 1 is the recommended feed and page 0 the followed one. Logging in again changes the acting
 * user, so posts made before a second login belong to the first author. Assertions check visible
 * text, and for sorting, the order of entries within that text.
 */
package com.quavonex.community;

import static com.quavonex.community.CommunityTests.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.community.ui.CommunityHomeFragment;
import com.quavonex.community.ui.circle.detail.CircleDetailActivity;
import com.quavonex.community.ui.circle.list.CircleListActivity;
import com.quavonex.community.ui.search.CommunitySearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Ui;

/** The community tab's feeds, following an author, circles (list, detail, follow) and search. */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {

    @Test
    public void recommendedFeedShowsPostsAndFollowingAnAuthorFillsTheFollowedFeed() {
        // The first login writes the post and the second is the viewer, so the post appears as
        // another user's.
        login("晨读者");
        post("今天背了五十个单词", 0);
        login("新同学");
        CommunityHomeFragment tab = openTab();
        String recommended = text(feed(tab, 1));
        assertTrue(recommended.contains("热门圈子"));
        assertTrue(recommended.contains("备考交流"));
        assertTrue(recommended.contains("今天背了五十个单词"));
        assertTrue(recommended.contains("晨读者"));

        // Follows the author from that post's row in the recommended feed.
        click(feed(tab, 1), "今天背了五十个单词", R.id.follow_button);
        // Switches the pager to the followed feed without animation; the settle that follows gives
        // that page time to load.
        tab.requireView().<androidx.viewpager2.widget.ViewPager2>findViewById(R.id.viewPager).setCurrentItem(0, false);
        Ui.settle(1500);
        assertTrue(text(feed(tab, 0)).contains("今天背了五十个单词"));
    }

    /**
     * Newest puts the later post first. Hottest puts the liked post first even though it is older.
     */
    @Test
    public void recommendedFeedSortsByHottestOrNewest() {
        login("排序者");
        post("点赞过的旧帖", 0);
        post("无人点赞的新帖", 0);
        CommunityHomeFragment tab = openTab();
        // One like is the only thing that separates the two posts under hottest.
        click(feed(tab, 1), "点赞过的旧帖", R.id.item_like_count);

        feed(tab, 1).findViewById(R.id.btnNewest).performClick();
        Ui.settle(1500);
        String newest = text(feed(tab, 1));
        int fresh = newest.indexOf("无人点赞的新帖");
        // Position in the joined text stands for position on screen; requiring fresh to be at
        // least 0 also proves the post is shown; the whole text is the failure message.
        assertTrue(newest, 0 <= fresh && fresh < newest.indexOf("点赞过的旧帖"));
        feed(tab, 1).findViewById(R.id.btnHottest).performClick();
        Ui.settle(1500);
        String hottest = text(feed(tab, 1));
        int liked = hottest.indexOf("点赞过的旧帖");
        assertTrue(hottest, 0 <= liked && liked < hottest.indexOf("无人点赞的新帖"));
    }

    /**
     * Only posts of the chosen circle appear, and following the circle moves its follower count
     * from 0 to 1.
     */
    @Test
    public void circleFromTheListShowsItsPostsAndCountsFollowers() {
        login("圈主");
        post("打卡第一天", 2);
        post("考试经验分享", 1);
        CommunityHomeFragment tab = openTab();
        feed(tab, 1).findViewById(R.id.item_all).performClick();
        CircleListActivity list = next(CircleListActivity.class);
        // Opens the circle by clicking the row holding its name.
        click(list.getWindow().getDecorView(), "学习打卡", 0);
        CircleDetailActivity circle = next(CircleDetailActivity.class);
        assertTrue(text(circle).contains("打卡第一天"));
        assertFalse(text(circle).contains("考试经验分享"));
        assertTrue(text(circle).contains("0人 关注"));

        click(circle, R.id.followButton);
        assertTrue(text(circle).contains("1人 关注"));
    }

    @Test
    public void searchListsOnlyPostsWithTheKeyword() {
        login("搜索者");
        post("英语作文模板", 0);
        post("数学公式汇总", 0);
        CommunityHomeFragment tab = openTab();
        tab.requireView().findViewById(R.id.iv_search).performClick();
        CommunitySearchActivity search = next(CommunitySearchActivity.class);
        ((android.widget.EditText) search.findViewById(R.id.etInput)).setText("作文");
        // Submits the keyword typed above; the result list must hold only posts whose text
        // contains it.
        click(search, R.id.tvSearch);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        assertTrue(text(list).contains("英语作文模板"));
        assertFalse(text(list).contains("数学公式汇总"));
    }
}
