/*
 * Exercises one post's detail screen: its comments and threaded replies, thumbs up, forwarding,
 * deleting and circle card. login returns the user's JsonObject, and switchTo later makes that
 * user act again on screens that are already open. So actions after switchTo on the same detail or
 * comment screen are taken by the other user. Counts are read from TextViews as strings, and once
 * checked against the API directly.
 */
package com.quavonex.community;

import static com.quavonex.community.CommunityTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quavonex.community.network.Network;
import com.quavonex.community.ui.CommunityHomeFragment;
import com.quavonex.community.ui.comment.CommentDetailActivity;
import com.quavonex.community.ui.detail.PostDetailActivity;
import com.quavonex.community.ui.forward.CommunityForwardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A post's detail with its circle, comments and threaded replies, thumbs up, forwarding and deleting. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPostTest {

    /**
     * Clicks the row itself in feed page 1, so the post must be in the current user's recommended
     * feed.
     */
    private static PostDetailActivity openPost(String content) {
        CommunityHomeFragment tab = openTab();
        click(feed(tab, 1), content, 0);
        return next(PostDetailActivity.class);
    }

    /**
     * Returns the raw text, so counts are compared as strings such as "1".
     */
    private static String count(PostDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * One comment plus two replies makes 3 in the post's comment count from the API, while the
     * comment's own reply count is 2.
     */
    @Test
    public void commentAndRepliesThreadUnderThePost() {
        JsonObject author = login("楼主");
        post("求推荐听力材料", 0);
        JsonObject helper = login("热心人");
        PostDetailActivity detail = openPost("求推荐听力材料");
        click(detail, R.id.tvComment);
        // Types the comment into the dialog tagged "comment" and presses its reply view; the count
        // on the detail then reads "1".
        dialog(detail, "comment", "推荐六分钟英语", R.id.tvReply);
        assertTrue(text(detail).contains("推荐六分钟英语"));
        assertEquals("1", count(detail, R.id.tvCommentCount));

        switchTo(author);
        // As the post's author, replies from the comment's row; the reply shows with the author's
        // name in front.
        click(detail.getWindow().getDecorView(), "推荐六分钟英语", R.id.action_reply);
        dialog(detail, "reply", "谢谢，已收藏", R.id.tvReply);
        assertTrue(text(detail).contains("楼主：谢谢，已收藏"));

        // A reply to a reply stays in the comment's thread and names whom it answers.
        switchTo(helper);
        // Opening the comment's reply area leads to the comment's own detail screen, where replies
        // to replies are listed.
        click(detail.getWindow().getDecorView(), "推荐六分钟英语", R.id.comment_reply_layout);
        CommentDetailActivity comment = next(CommentDetailActivity.class);
        click(comment.getWindow().getDecorView(), "谢谢，已收藏", R.id.action_reply);
        dialog(comment, "reply", "不客气", R.id.tvReply);
        assertTrue(text(comment).contains("回复 @楼主：不客气"));
        assertEquals("2", ((TextView) comment.findViewById(R.id.tvReplyCount)).getText().toString());
        // Fetches the post straight from the API and blocks for the first answer: 1 comment plus 2
        // replies gives "3".
        assertEquals("3", String.valueOf(Network.INSTANCE.getApi().getPostDetail(detail.getPostId()).blockingFirst().data.getCircleLetterPost().getCommentCount()));
    }

    /**
     * Each user counts once. A second user's like takes the count from 1 to 2, and a second tap
     * takes it back to 1 and unselects it.
     */
    @Test
    public void thumbsUpTogglesAndCountsEachUserOnce() throws Exception {
        login("点赞对象");
        post("坚持就是胜利", 0);
        login("路人甲");
        CommunityHomeFragment tab = openTab();
        // The first like comes from the feed row; the detail opened afterwards must show it
        // counted and selected.
        click(feed(tab, 1), "坚持就是胜利", R.id.item_like_count);
        PostDetailActivity detail = openPost("坚持就是胜利");
        assertEquals("1", count(detail, R.id.tvLikeCount));
        assertTrue(detail.findViewById(R.id.tvLikeCount).isSelected());

        login("路人乙");
        detail = openPost("坚持就是胜利");
        assertEquals("1", count(detail, R.id.tvLikeCount));
        click(detail, R.id.tvLikeCount);
        assertEquals("2", count(detail, R.id.tvLikeCount));
        // Lets a second of real time, not looper time, pass between the like and the unlike.
        Thread.sleep(1000);
        click(detail, R.id.tvLikeCount);
        assertEquals("1", count(detail, R.id.tvLikeCount));
        assertFalse(detail.findViewById(R.id.tvLikeCount).isSelected());
    }

    @Test
    public void forwardShowsTheOriginalUntilItIsDeleted() {
        JsonObject author = login("原作者");
        post("错题本整理方法", 0);
        login("转发者");
        PostDetailActivity detail = openPost("错题本整理方法");
        // Only the author is offered the delete action of a post.
        click(detail, R.id.iv_more);
        // A non-author pressing the more button gets no fragment tagged "delete".
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("delete"));
        click(detail, R.id.ivShare);
        // The share dialog takes no text (null), only a press on its forward view.
        dialog(detail, "share", null, R.id.tvForward);
        CommunityForwardActivity forward = next(CommunityForwardActivity.class);
        assertTrue(text(forward).contains("@原作者"));
        ((TextView) forward.findViewById(R.id.etInput)).setText("很实用");
        click(forward, R.id.tvPublish);
        assertTrue(forward.isFinishing());

        CommunityHomeFragment tab = openTab();
        String feed = text(feed(tab, 1));
        assertTrue(feed.contains("很实用"));
        assertTrue(feed.contains("@原作者"));

        // The author deletes the original from its own detail: the forward keeps only a notice.
        switchTo(author);
        detail = openPost("错题本整理方法");
        // The forward is counted once on the original.
        assertEquals("1", count(detail, R.id.tvForwardCount));
        click(detail, R.id.iv_more);
        dialog(detail, "delete", null, R.id.tvDelete);
        assertTrue(detail.isFinishing());
        tab = openTab();
        assertFalse(text(feed(tab, 1)).contains("错题本整理方法"));
        // Finds the forward's row by its own text, since the original's text is gone from the
        // feed.
        assertEquals(View.VISIBLE, row(feed(tab, 1), "很实用").findViewById(R.id.item_forward_post_deleted).getVisibility());
    }

    @Test
    public void postInACircleShowsTheCircleCard() {
        login("圈内人");
        // The second argument picks the circle; the card then shows that circle's name to another
        // reader.
        post("今天的打卡", 2);
        login("读者");
        View card = openPost("今天的打卡").findViewById(R.id.circleLayout);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("学习打卡", ((TextView) card.findViewById(R.id.tvCircleName)).getText().toString());
    }
}
