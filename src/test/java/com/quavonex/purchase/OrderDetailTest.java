/*
 * Drives the purchase module's order detail screen against the local backend. Each test first
 * creates an order through the purchase or group-buy API. It then opens the detail screen for the
 * first listed order, taps a button and confirms the dialog that button raises. Finally it reads
 * the order list again to check the new state. setUp starts the backend before logging in, and the
 * tests assume the first listed order is the one they created.
 */
package com.quavonex.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.quavonex.groupbuy.network.Network;
import com.quavonex.purchase.network.PurchaseApi;
import com.quavonex.purchase.ui.order.OrderItem;
import com.quavonex.purchase.ui.order.detail.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;
import backend.PurchaseRoutes;
import testsupport.Ui;

/** Order detail: cancel and delete an unpaid order; leaving a paid group refunds it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    /**
     * Fully qualified because the imported Network is the group-buy one, which only the second
     * test uses.
     */
    private final PurchaseApi api = com.quavonex.purchase.network.Network.getInstance().getPurchaseApi();

    @Before
    public void setUp() throws Exception {
        Backend.start();
        PurchaseTestSession.loginNewUser();
    }

    private List<OrderItem> orders() {
        // Blocks on the first emission of getMyOrder and returns its data list; callers only read
        // element 0 or check whether the list is empty.
        return api.getMyOrder(0, 1, 20).blockingFirst().data;
    }

    /** Taps a button of the order detail (as the order list opens it) and confirms its dialog. */
    private void tapAndConfirm(int button) {
        // The screen is keyed by the id of the first listed order, so the order to act on must be
        // at the top; with no orders, get(0) throws.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("order_id", orders().get(0).getId());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The pauses let the detail load before its button is found, let the dialog appear, and
        // let the confirmed request finish before the caller reads the list again.
        Ui.settle(1500);
        detail.findViewById(button).performClick();
        Ui.settle(300);
        // The confirm button is looked up by the common module's dialog id in the latest dialog
        // Robolectric recorded.
        ShadowDialog.getLatestDialog().findViewById(com.quavonex.common.R.id.custom_dialog_positive).performClick();
        Ui.settle(1500);
    }

    @Test
    public void unpaidOrderIsCancelledThenDeleted() {
        // Creates the unpaid course order straight through the API. The cancel button is then
        // expected to change its state, and the delete button to remove it so that the list comes
        // back empty.
        api.submitCourseOrder(1, 101, 0, "279", "299", null, "", 0, 20, "", 0).blockingFirst();
        tapAndConfirm(R.id.btnCancelOrder);
        assertEquals("已取消", orders().get(0).getOrderState());
        tapAndConfirm(R.id.btnDeleteOrder);
        assertTrue(orders().isEmpty());
    }

    @Test
    public void leavingAPaidGroupRefundsTheOrder() {
        // Submits a group-buy order and marks it paid on the backend, so it reads 拼团中 before the
        // same cancel-and-confirm step is expected to turn it to 已退款.
        PurchaseRoutes.markPaid(Network.INSTANCE.getGroupBuyApi()
                .submitGroupBuyOrder(101, 0, "199", "299", 0, "7", 0, 3, 0, "{}", null, 11).blockingFirst().data.getOrderNo());
        assertEquals("拼团中", orders().get(0).getOrderState());
        tapAndConfirm(R.id.btnCancelOrder);
        assertEquals("已退款", orders().get(0).getOrderState());
    }
}
