/*
 * Runs the course group-buy flow end to end under Robolectric against the test backend, starting
 * every test with a freshly started Backend and a newly logged-in user. Each step clicks a real
 * view, takes the intent that click recorded with shadowOf(...).getNextStartedActivity(), and
 * builds that activity by hand, because Robolectric records started activities without creating
 * them. Orders placed through PurchaseTestSession.settle come back as order numbers and only
 * change state once PurchaseRoutes.markPaid is called with them. lastOrder then reads the state
 * back. Logging in a second and a third user within one test is how joining an open group and a
 * full group are exercised.
 */
package com.quavonex.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.quavonex.common.util.EventUtils;
import com.quavonex.groupbuy.network.GroupBuyApi;
import com.quavonex.groupbuy.network.Network;
import com.quavonex.groupbuy.network.model.GroupBuy;
import com.quavonex.groupbuy.ui.GroupBuyFragment;
import com.quavonex.groupbuy.ui.detail.GroupBuyDetailActivity;
import com.quavonex.groupbuy.ui.init.InitiateGroupBuyActivity;
import com.quavonex.groupbuy.ui.join.JoinGroupBuyActivity;
import com.quavonex.purchase.PurchaseTestSession;
import com.quavonex.purchase.ui.order.OrderItem;
import com.zallafen.android.ui.ActivityJumpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import backend.PurchaseRoutes;
import testsupport.Ui;

/** Course group buy: start a group from the course page, pay, and a second user joins it. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

    @Before
    public void setUp() throws Exception {
        // A new user for every test keeps getMyOrder's list to this test's own orders, which
        // lastOrder reads by position.
        Backend.start();
        PurchaseTestSession.loginNewUser();
    }

    /**
     * Takes entry 0 of what getMyOrder(0, 1, 20) returns for the current user as the order just
     * placed, and an empty list throws IndexOutOfBoundsException. Callers read it again after each
     * step instead of keeping it, since markPaid changes its state.
     */
    private static OrderItem lastOrder() {
        return com.quavonex.purchase.network.Network.getInstance().getPurchaseApi()
                .getMyOrder(0, 1, 20).blockingFirst().data.get(0);
    }

    /**
     * The caller names the extra key: "order_id" opens the group of the caller's own paid order,
     * and "group_id" opens someone else's group. It settles before returning so the group has
     * loaded before its views are read.
     */
    private static GroupBuyDetailActivity openGroup(String extra, int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupBuyDetailActivity.class).putExtra(extra, id);
        GroupBuyDetailActivity activity = Robolectric.buildActivity(GroupBuyDetailActivity.class, intent).setup().get();
        Ui.settle(1500);
        return activity;
    }

    /** The course page the course lists open (the course's campaign comes from the backend data), after ARouter's start. */
    private static Activity coursePage(int courseId) throws Exception {
        // jumpToCourseDetail starts the page from the application context, so the intent is taken
        // from the application's shadow, not from an activity's. The page class is then loaded by
        // the name in the intent's component, so this follows whichever page the route resolves
        // to.
        ActivityJumpUtil.jumpToCourseDetail(RuntimeEnvironment.getApplication(), courseId);
        Ui.settle(300);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> page = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The page gets the longer settle because it loads the course and its campaign before the
        // group-buy block appears.
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        Ui.settle(2000);
        return activity;
    }

    /**
     * The default RxBus's subscription list is cleared by reflection first, because that bus is
     * shared and subscriptions left by earlier tests' screens would also receive the events this
     * test's course page posts.
     */
    @Test
    public void groupStartedFromTheCoursePageIsJoinedFromItByAnotherUser() throws Exception {
        ((java.util.List<?>) ReflectionHelpers.getField(com.blankj.rxbus.RxBus.getDefault(), "subscriptions")).clear();
        Activity course = coursePage(103);
        String text = Ui.visibleText(course.getWindow().getDecorView());
        // The visible text doubles as the failure message, so a failing run shows what was on
        // screen.
        assertTrue(text, text.contains("2人成团") && text.contains("发起拼团"));
        TextView groupPrice = course.findViewById(R.id.tvDiscountPrice);
        assertTrue(groupPrice.isShown());
        // 259 is the group price the backend data gives course 103.
        assertEquals("259", groupPrice.getText().toString());
        // The start button's id comes from the course page's module R (com.zallafen.android.R),
        // not this module's R.
        course.findViewById(com.zallafen.android.R.id.initiateGroupBuy).performClick();
        Ui.settle(300);
        Intent initiate = shadowOf(course).getNextStartedActivity();
        InitiateGroupBuyActivity start = Robolectric.buildActivity(InitiateGroupBuyActivity.class, initiate).setup().get();
        Ui.settle(1500);
        PurchaseRoutes.markPaid(PurchaseTestSession.settle(start));

        // A second user opens the same course, which now offers the first user's paid group with
        // one member in it.
        PurchaseTestSession.loginNewUser();
        course = coursePage(103);
        text = Ui.visibleText(course.getWindow().getDecorView());
        assertTrue(text, text.contains("1人正在拼团，可直接参与"));
        // btnJoinGroup1 opens the group's detail screen, and the detail's btnAction starts
        // JoinGroupBuyActivity for the joining order.
        course.findViewById(R.id.btnJoinGroup1).performClick();
        Ui.settle(300);
        GroupBuyDetailActivity detail = Robolectric.buildActivity(GroupBuyDetailActivity.class,
                shadowOf(course).getNextStartedActivity()).setup().get();
        Ui.settle(1500);
        detail.findViewById(R.id.btnAction).performClick();
        Ui.settle(300);
        JoinGroupBuyActivity join = Robolectric.buildActivity(JoinGroupBuyActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Ui.settle(1500);
        PurchaseRoutes.markPaid(PurchaseTestSession.settle(join));
        // Once the second member pays, the group of 2 is full, so the joiner's order reads 已完成 at
        // the same 259 group price.
        assertEquals("已完成", lastOrder().getOrderState());
        assertEquals(259.0, lastOrder().getPrice(), 0.001);
    }

    @Test
    public void groupStartedOnCoursePageIsUnpaidUntilPaidThenWaitsForOneMore() {
        // The course introduction hands its group-buy campaign to GroupBuyFragment; the page's 发起拼团 posts the event.
        GroupBuy groupBuy = new Gson().fromJson("{\"groupType\":2,\"groupCondition\":\"[2,3]\",\"groupPrice\":\"[199,179]\","
                + "\"campaignId\":7,\"originalPrice\":299,\"startTime\":\"2026-01-01 00:00:00\",\"endTime\":\"2099-01-01 00:00:00\"}", GroupBuy.class);
        // A bare AppCompatActivity hosts GroupBuyFragment for course 101 with the parsed campaign.
        // commitNow attaches it synchronously so its lifecycle has run before the event below is
        // posted.
        AppCompatActivity course = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        course.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, GroupBuyFragment.newInstance(101, groupBuy)).commitNow();
        // Posting 2 picks the 2-member option. groupCondition [2,3] pairs each size with the price
        // at the same index in groupPrice [199,179], so size 2 gives 199, which the initiate
        // screen shows.
        EventUtils.postEvent(2, "event_initiate_group_buy");
        Ui.settle(300);
        Intent initiate = shadowOf(course).getNextStartedActivity();
        // The chosen size reaches InitiateGroupBuyActivity as the group_scale extra, and a 0 here
        // would mean the extra was missing.
        assertEquals(2, initiate.getIntExtra("group_scale", 0));

        InitiateGroupBuyActivity activity = Robolectric.buildActivity(InitiateGroupBuyActivity.class, initiate).setup().get();
        Ui.settle(1500);
        String text = Ui.visibleText(activity.getWindow().getDecorView());
        assertTrue(text, text.contains("2人团") && text.contains("￥199"));
        String orderNo = PurchaseTestSession.settle(activity);
        // Settling creates the order but leaves it 待付款 until markPaid.
        assertEquals("待付款", lastOrder().getOrderState());

        PurchaseRoutes.markPaid(orderNo);
        // Once paid, the order reads 拼团中, not 已完成, because the group of 2 still holds one member,
        // and its detail screen asks for 1 more.
        assertEquals("拼团中", lastOrder().getOrderState());
        GroupBuyDetailActivity detail = openGroup("order_id", lastOrder().getId());
        text = Ui.visibleText(detail.getWindow().getDecorView());
        assertTrue(text, text.contains("邀请1人参团") && text.contains("邀请好友参团"));
    }

    @Test
    public void secondMemberCompletesTheGroupAndNoOneElseMayJoin() throws Exception {
        // The first member's order is submitted and paid straight through GroupBuyApi, skipping
        // the start screens the other tests drive.
        GroupBuyApi api = Network.INSTANCE.getGroupBuyApi();
        PurchaseRoutes.markPaid(api.submitGroupBuyOrder(101, 0, "199", "299", 0, "7", 0, 2, 0, "{}", null, 11)
                .blockingFirst().data.getOrderNo());
        // The paid order's group id is the group that the later users open.
        int groupId = lastOrder().getGroupId();

        PurchaseTestSession.loginNewUser();
        GroupBuyDetailActivity detail = openGroup("group_id", groupId);
        detail.findViewById(R.id.btnAction).performClick();
        Ui.settle(300);
        Intent join = shadowOf(detail).getNextStartedActivity();
        // The click must start JoinGroupBuyActivity, which is checked by class name before the
        // activity is built from the intent.
        assertEquals(JoinGroupBuyActivity.class.getName(), join.getComponent().getClassName());
        JoinGroupBuyActivity activity = Robolectric.buildActivity(JoinGroupBuyActivity.class, join).setup().get();
        Ui.settle(1500);
        PurchaseRoutes.markPaid(PurchaseTestSession.settle(activity));
        assertEquals("已完成", lastOrder().getOrderState());

        // A third user sees the group as complete, with no join offered.
        PurchaseTestSession.loginNewUser();
        // The group is opened by the same group_id the second user used, so only the group's state
        // differs.
        detail = openGroup("group_id", groupId);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvGroupSuccess).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnAction).getVisibility());
    }
}
