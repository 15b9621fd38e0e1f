/*
 * Robolectric tests of the coin balance screen, running against Backend with a freshly logged-in
 * user. The first test checks that the list has two recharge choices and that recharging with none
 * chosen starts nothing. It then picks the second choice, which shows a 118 yuan confirmation and
 * starts PayBalanceActivity for a result carrying that price. The test then creates the recharge
 * order itself, marks it paid and watches the coin amount go from 0 to 128. The second test
 * returns RESULT_OK from payment and checks that the reloaded list starts with no choice selected.
 * Each test starts Backend, logs in and builds the activity, in that order.
 */
package com.quavonex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.account.network.Network;
import com.quavonex.account.ui.coin.CoinBalanceActivity;
import com.quavonex.account.ui.pay.PayBalanceActivity;
import com.quavonex.purchase.PurchaseTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.PurchaseRoutes;
import testsupport.Ui;

/** Coin wallet: balance, choosing a recharge, the recharge order and the records once it is paid. */
@RunWith(RobolectricTestRunner.class)
public class CoinWalletTest {

    @Test
    public void rechargeChoiceOpensPaymentAndPaidRechargeRaisesBalance() throws Exception {
        Backend.start();
        PurchaseTestSession.loginNewUser();
        CoinBalanceActivity activity = Robolectric.buildActivity(CoinBalanceActivity.class).setup().get();
        // Gives the screen time to load its recharge list before the item count of 2 is checked.
        Ui.settle(1500);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_recharge).performClick();
        Ui.settle(1200);
        // No choice has been picked yet, so pressing recharge must not start any screen.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // RecyclerView creates view holders only during layout, so it is measured and laid out at
        // 1000 by 2000 before a row can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Position 1 is the second recharge choice, which the next check shows costs 118 yuan.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Ui.settle(300);
        assertTrue(Ui.visibleText(activity.getWindow().getDecorView()).contains("确认支付：118元"));
        activity.findViewById(R.id.tv_recharge).performClick();
        Ui.settle(1200);
        // Payment is started for a result, so it is read with getNextStartedActivityForResult
        // rather than getNextStartedActivity.
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PayBalanceActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(118.0, pay.getDoubleExtra("price", 0), 0.001);

        // The recharge order PayBalanceActivity creates stays unpaid until the payment notice (the test's call).
        String tradeNo = com.quavonex.common.network.BaseNetwork.getInstance().getApi()
                .createOrder(0, pay.getIntExtra("id", 0), 0, "118.0").blockingFirst().data.getTradeNo();
        // Before the order is marked paid, the coin records report an amount of "0".
        assertEquals("0", Network.getInstance().getAccountApi().getCoinRecords().blockingFirst().data.getAmount());
        PurchaseRoutes.markPaid(tradeNo);
        // The amount goes from 0 to 128 after a 118 yuan order is paid, so this checks the coin
        // amount the service credits, not the price.
        assertEquals("128", Network.getInstance().getAccountApi().getCoinRecords().blockingFirst().data.getAmount());
    }

    @Test
    public void listReloadedAfterAPaidRechargeHasNoHiddenChoice() throws Exception {
        Backend.start();
        PurchaseTestSession.loginNewUser();
        CoinBalanceActivity activity = Robolectric.buildActivity(CoinBalanceActivity.class).setup().get();
        Ui.settle(1500);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Ui.settle(300);
        activity.findViewById(R.id.tv_recharge).performClick();
        Ui.settle(1200);
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Simulates the payment screen returning success, which should make the balance screen
        // reload its list.
        shadowOf(activity).receiveResult(pay, Activity.RESULT_OK, null);
        Ui.settle(1500);

        // The reloaded list shows nothing chosen, so recharging pays for no item until one is picked again.
        activity.findViewById(R.id.tv_recharge).performClick();
        Ui.settle(1200);
        // A null result means the second press on recharge started no payment screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
