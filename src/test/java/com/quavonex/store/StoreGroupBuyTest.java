/*
 * Tests group buying through the store screens, with the backend started and a new leader logged
 * in for each test. submitGroupOrder is shared by the tests that reach the group-buy order screen.
 * It checks which screen was started and the price it shows, then submits and returns the payment
 * screen's intent. Orders are read back with StoreRoutes.orders and marked paid with
 * StoreRoutes.markPaid, which lets the last test form a full group from two users without using
 * the payment screen.
 */
package com.quavonex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.quavonex.store.ui.StoreActivity;
import com.quavonex.store.ui.goods.detail.GoodsDetailActivity;
import com.quavonex.store.ui.groupbuy.detail.StoreGroupBuyDetailActivity;
import com.quavonex.store.ui.order.pay.StorePaymentActivity;
import com.quavonex.store.ui.order.submit.SubmitGroupBuyOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.StoreRoutes;
import okhttp3.FormBody;
import testsupport.Ui;

/** Group buy: starting a group from the goods detail, and a second user joining the open group. */
@RunWith(RobolectricTestRunner.class)
public class StoreGroupBuyTest {
    /**
     * The first user logged in; the group is started from this user's order.
     */
    private JsonObject leader;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        leader = StoreSession.loginNewUser();
    }

    /**
     * Builds the activity through setup() and gives its first loads 1500 ms before returning it.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Ui.settle(1500);
        return activity;
    }

    private static String text(Activity activity) {
        return Ui.visibleText(activity.getWindow().getDecorView());
    }

    /** Submits the group-buy order screen the intent opens; returns the started payment screen's intent. */
    private static Intent submitGroupOrder(Intent intent, String price) {
        // The order screen has to be the group-buy one; submitting it must then start
        // StorePaymentActivity.
        assertEquals(SubmitGroupBuyOrderActivity.class.getName(), intent.getComponent().getClassName());
        SubmitGroupBuyOrderActivity submit = open(SubmitGroupBuyOrderActivity.class, intent);
        assertTrue(text(submit), text(submit).contains(price));
        submit.findViewById(R.id.btnSubmitOrder).performClick();
        Ui.settle(1500);
        Intent pay = shadowOf(submit).getNextStartedActivity();
        assertEquals(StorePaymentActivity.class.getName(), pay.getComponent().getClassName());
        return pay;
    }

    @Test
    public void startingAGroupOrdersAtTheTierPriceAndStaysUnpaid() {
        StoreActivity store = open(StoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class));
        StoreSession.clickText(store.getWindow().getDecorView(), "建设工程法规精讲课");
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, shadowOf(store).getNextStartedActivity());
        // initiateGroupBuy opens the dialog tagged fragment, and its btnInitiate starts the
        // group-buy order screen.
        detail.findViewById(R.id.initiateGroupBuy).performClick();
        Ui.settle(500);
        ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("fragment")).requireDialog()
                .findViewById(R.id.btnInitiate).performClick();
        Ui.settle(300);

        // the first tier: 2 people at 99 instead of 199
        submitGroupOrder(shadowOf(detail).getNextStartedActivity(), "99");
        // The leader's new order costs 99, is unpaid (isPay 0) and carries no groupId.
        JsonObject order = StoreRoutes.orders(leader).get(0).getAsJsonObject();
        assertEquals(99.0, order.get("paidPrice").getAsDouble(), 0.001);
        assertEquals(0, order.get("isPay").getAsInt());
        assertFalse(order.has("groupId"));
    }

    @Test
    public void tieredGroupBuyWithoutTiersLeavesTheGoodsPageShown() {
        // Goods 106 is opened directly, with virtual_tag 1. The page must still show its name, and
        // the start-group button must stay visible.
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsDetailActivity.class).putExtra("goods_id", 106).putExtra("virtual_tag", 1));
        assertTrue(text(detail), text(detail).contains("建设工程经济精讲课"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.initiateGroupBuy).getVisibility());
    }

    @Test
    public void secondMemberJoiningThePaidGroupFormsIt() throws Exception {
        // The leader orders goods 103 through the order route with groupCondition 2, without the
        // screens; the order costs 99.
        StoreSession.post("mallOrderAndSettlement/creatOrder", new FormBody.Builder()
                .add("itemId", "103").add("num", "1").add("groupCondition", "2").add("leaveWord", "").build());
        JsonObject leaderOrder = StoreRoutes.orders(leader).get(0).getAsJsonObject();
        assertEquals(99.0, leaderOrder.get("paidPrice").getAsDouble(), 0.001);
        // Marking the leader's order paid is what makes the group show as open on the goods page.
        StoreRoutes.markPaid(leaderOrder.get("tradeNo").getAsString());

        JsonObject member = StoreSession.loginNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("goods_id", 103).putExtra("virtual_tag", 1);
        GoodsDetailActivity detail = open(GoodsDetailActivity.class, intent);
        // The goods page opened by the second user shows the open group with one person in it.
        assertTrue(text(detail), text(detail).contains("1人正在拼团"));
        // btnJoinGroup1 opens the group's detail screen, and its btnAction starts the group-buy
        // order screen.
        detail.findViewById(R.id.btnJoinGroup1).performClick();
        StoreGroupBuyDetailActivity group = open(StoreGroupBuyDetailActivity.class, shadowOf(detail).getNextStartedActivity());
        group.findViewById(R.id.btnAction).performClick();
        Ui.settle(300);
        submitGroupOrder(shadowOf(group).getNextStartedActivity(), "99");

        JsonObject memberOrder = StoreRoutes.orders(member).get(0).getAsJsonObject();
        StoreRoutes.markPaid(memberOrder.get("tradeNo").getAsString());
        // After the member pays, both orders belong to the same group.
        assertEquals(leaderOrder.get("groupId"), memberOrder.get("groupId"));
        // the group is full: both orders succeed (status 3) and, being a course, are done (orderStatus 4)
        for (JsonObject o : new JsonObject[]{leaderOrder, memberOrder}) {
            assertTrue(o.get("groupPurchaseInfo").getAsString().contains("\"status\":3"));
            assertEquals(4, o.get("orderStatus").getAsInt());
        }
    }
}
