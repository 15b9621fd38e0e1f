/*
 * Covers user homepages opened from a post's avatar or the mine button, fans and follows, blocking
 * and unblocking, and the community messages with their badge. homepageOf collects RxJava errors
 * while the homepage opens, so a fault in a handler fails the test here instead of being lost. The
 * messages test first creates a comment, a like and a follow through direct, blocking API calls as
 * another user. It then switches back to the author and checks the badge on the tab, the messages
 * page and the API count. Later tests read their data back through the same API singleton.
 */
package com.quavonex.community;

import static com.quavonex.community.CommunityTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.quavonex.community.network.Network;
import com.quavonex.community.ui.CommunityHomeFragment;
import com.quavonex.community.ui.block.BlockListActivity;
import com.quavonex.community.ui.detail.PostDetailActivity;
import com.quavonex.community.ui.homepage.CommunityHomepageActivity;
import com.quavonex.community.ui.homepage.fans.FansAndFollowsActivity;
import com.zallafen.android.ui.person.Session;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.Ui;

/** User homepages with fans and follows, blocking, and the community messages with their badge. */
@RunWith(RobolectricTestRunner.class)
public class CommunityUserTest {

    /** Another user's homepage, opened from the avatar on that user's post; it fails on a fault in an answer's handler,
     * which RxJava hands to RxJavaPlugins and which on a phone ends the app. */
    private static CommunityHomepageActivity homepageOf(String content) {
        CommunityHomeFragment tab = openTab();
        click(feed(tab, 1), content, R.id.iv_avatar);
        List<Throwable> crashes = new ArrayList<>();
        // Installed after the avatar click and before next() takes and settles the homepage, so
        // errors from that screen's answers are collected.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            CommunityHomepageActivity homepage = next(CommunityHomepageActivity.class);
            // Comparing the string form prints every caught error in the failure message.
            assertEquals("[]", crashes.toString());
            return homepage;
        } finally {
            // In finally, so the default handler is restored even when the assertion fails, and
            // later tests are unaffected.
            RxJavaPlugins.reset();
        }
    }

    private static String fans(CommunityHomepageActivity homepage) {
        return ((TextView) homepage.findViewById(R.id.tvFansCount)).getText().toString();
    }

    /**
     * Following from the homepage moves the fan count from 0 to 1, and the follower then appears
     * in the fans list.
     */
    @Test
    public void followingFromAHomepageCountsAFanWhoIsListed() {
        login("学霸");
        post("每日一练打卡", 0);
        login("粉丝一号");
        CommunityHomepageActivity homepage = homepageOf("每日一练打卡");
        assertTrue(text(homepage).contains("学霸"));
        assertTrue(text(homepage).contains("每日一练打卡"));
        assertEquals("0", fans(homepage));

        click(homepage, R.id.btnFollow);
        assertEquals("1", fans(homepage));
        click(homepage, R.id.fansLayout);
        assertTrue(text(next(FansAndFollowsActivity.class)).contains("粉丝一号"));
    }

    @Test
    public void userLoggedInOnTheLoginScreenFindsTheirOwnHomepage() {
        login("上一位学员");
        // Logs in a new user through the login screen; the mine button must then open that user's
        // homepage, not the previous user's.
        Session.loginOnScreen(Session.newUser(), "abc12345");
        openTab().requireView().findViewById(R.id.iv_mine).performClick();
        String text = text(next(CommunityHomepageActivity.class));
        // Both conditions are in one assert so the whole text is printed on failure.
        assertTrue(text, text.contains("新学员") && !text.contains("上一位学员"));
    }

    @Test
    public void blockedAuthorsLeaveTheFeedUntilRemovedFromTheBlockList() {
        login("吵闹的人");
        post("广告广告广告", 0);
        login("安静的人");
        CommunityHomepageActivity homepage = homepageOf("广告广告广告");
        // Blocking switches the button to its unblock label, and the author's post leaves the
        // recommended feed.
        click(homepage, R.id.btnBlock);
        assertEquals("取消屏蔽", ((TextView) homepage.findViewById(R.id.btnBlock)).getText().toString());
        CommunityHomeFragment tab = openTab();
        assertFalse(text(feed(tab, 1)).contains("广告广告广告"));

        tab.requireView().findViewById(R.id.iv_mine).performClick();
        CommunityHomepageActivity mine = next(CommunityHomepageActivity.class);
        click(mine, R.id.tvMyBlock);
        BlockListActivity blocks = next(BlockListActivity.class);
        // Presses the blocked author's remove view; the confirm dialog is tagged "tip" in the
        // child fragment manager of the list's first fragment.
        click(blocks.getWindow().getDecorView(), "吵闹的人", R.id.item_remove);
        ((DialogFragment) blocks.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager()
                .findFragmentByTag("tip")).requireView().findViewById(R.id.btnConfirm).performClick();
        // Removal runs asynchronously; settling lets the list refresh before it is read.
        Ui.settle(1500);
        assertFalse(text(blocks).contains("吵闹的人"));
        assertTrue(text(feed(openTab(), 1)).contains("广告广告广告"));
    }

    /**
     * A comment, a like and a follow by another user become three messages. The API badge count
     * reads 2 after the comment message is opened and 1 after following back.
     */
    @Test
    public void othersActionsBecomeMessagesWhoseBadgeClearsWhenRead() {
        JsonObject author = login("被关注者");
        post("期末复习计划", 0);
        // The author's newest post id, needed for the API calls made as the other user.
        int postId = Network.INSTANCE.getApi().getUserPostList(null, 1, 20).blockingFirst().data.getPostList().get(0).getId();
        login("互动者");
        // Direct API calls, each blocked on, create the interactions without any screen.
        Network.INSTANCE.getApi().comment(postId, "计划很详细").blockingFirst();
        Network.INSTANCE.getApi().thumbsUp(postId, 1, null).blockingFirst();
        Network.INSTANCE.getApi().changeFollowState(author.get("id").getAsInt(), 1).blockingFirst();

        switchTo(author);
        CommunityHomeFragment tab = openTab();
        assertEquals(View.VISIBLE, tab.requireView().findViewById(R.id.badge).getVisibility());
        boolean[] bottomBadge = {false};
        // setOnBadgeChange takes a Kotlin function returning Unit, so the Java lambda returns
        // Unit.INSTANCE.
        tab.setOnBadgeChange(show -> {
            bottomBadge[0] = show;
            return kotlin.Unit.INSTANCE;
        });
        // Reloads the badge so the callback just set is called; the tab's own badge view was
        // already visible.
        tab.loadBadge();
        Ui.settle(1000);
        assertTrue(bottomBadge[0]);
        tab.requireView().findViewById(R.id.iv_mine).performClick();
        CommunityHomepageActivity mine = next(CommunityHomepageActivity.class);
        mine.<ViewPager2>findViewById(R.id.viewPager).setCurrentItem(1, false);
        Ui.settle(1500);
        // ViewPager2's fragment adapter tags its fragments "f" plus the item id, so "f1" is the
        // messages page selected above.
        View messages = mine.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        String text = text(messages);
        assertTrue(text.contains("评论了你：计划很详细"));
        assertTrue(text.contains("赞了你的动态"));
        assertTrue(text.contains("关注了你"));

        // Opening the comment message must lead to that post's detail.
        click(messages, "评论了你：计划很详细", 0);
        assertEquals(postId, next(PostDetailActivity.class).getPostId());
        assertEquals(2, (int) Network.INSTANCE.getApi().getBadge().blockingFirst().data);
        click(messages, "关注了你", R.id.item_follow_back);
        assertTrue(text(messages).contains("已关注"));
        assertEquals(1, (int) Network.INSTANCE.getApi().getBadge().blockingFirst().data);
    }
}
