/*
 * Tests buying one course through CourseSettlementNewActivity under Robolectric against the test
 * backend: the quoted price, invite codes, delivery addresses and the orders that result. Every
 * test starts the backend and logs in a new user, so the order list read back holds only that
 * test's orders. text gathers the screen's visible text, which serves both as the thing checked
 * and as the failure message. Child screens such as the address form and the address list are
 * built from the intent the settlement started. Their result is handed back with receiveResult,
 * because Robolectric does not deliver it on its own.
 */
package com.quavonex.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.purchase.databinding.ActivitySettlementNewBinding;
import com.quavonex.purchase.ui.address.add.AddAddressActivity;
import com.quavonex.purchase.ui.address.list.AddressListActivity;
import com.quavonex.purchase.ui.order.list.OrderListActivity;
import com.quavonex.purchase.ui.settlement.CourseSettlementNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.PurchaseRoutes;
import testsupport.Ui;

/** Buy a course (settlement, invite code, order, payment that stays unpaid) and my course orders. */
@RunWith(RobolectricTestRunner.class)
public class CourseSettlementTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        PurchaseTestSession.loginNewUser();
    }

    /** The intent ActivityJumpUtil.jumpToSettlement builds for /purchase/courseSettlement. */
    private static CourseSettlementNewActivity openSettlement(int courseId) {
        // buy_type 1 and use_points_tag 0 stay the same for every test. Only course_id varies: 101
        // places its order without an address, and 102 needs one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseSettlementNewActivity.class)
                .putExtra("course_id", courseId).putExtra("buy_type", 1).putExtra("use_points_tag", 0);
        CourseSettlementNewActivity activity = Robolectric.buildActivity(CourseSettlementNewActivity.class, intent)
                .setup().get();
        Ui.settle(1500);
        return activity;
    }

    /**
     * Called afresh for each check, because the text changes after every settle.
     */
    private static String text(CourseSettlementNewActivity activity) {
        return Ui.visibleText(activity.getWindow().getDecorView());
    }

    @Test
    public void buyCourseWithInviteCodeCreatesUnpaidOrderAndOpensPayment() {
        CourseSettlementNewActivity activity = openSettlement(101);
        // 299 less the special discount 20
        assertTrue(text(activity), text(activity).contains("￥279"));
        // Without points or an invite code neither deduction row shows; the invite code entry does.
        assertFalse(activity.findViewById(R.id.tvDeductedFromPoints).isShown());
        assertFalse(activity.findViewById(R.id.tvDeductedFromInviteCode).isShown());
        assertTrue(activity.findViewById(R.id.inputInviteCode).isShown());

        // The entry opens a dialog fragment tagged "invite code", and requireView throws if the
        // click did not show it.
        activity.findViewById(R.id.inputInviteCode).performClick();
        Ui.settle(300);
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("invite code").requireView();
        ((EditText) dialog.findViewById(R.id.etInput)).setText("TEACH50");
        dialog.findViewById(R.id.btnConfirm).performClick();
        Ui.settle(1500);
        // TEACH50 takes 50 off: 279 - 50 = 229, and the deduction row shows -￥50.
        assertTrue(text(activity), text(activity).contains("￥229") && text(activity).contains("-￥50"));

        ((EditText) activity.findViewById(R.id.etSchool)).setText("Test University");
        ((EditText) activity.findViewById(R.id.etQQ)).setText("1234567");
        activity.findViewById(R.id.btnSettlement).performClick();
        Ui.settle(1500);

        // btnSettlement creates the order and starts PaymentActivity, which carries the new
        // order's number as order_no.
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        String orderNo = payment.getStringExtra("order_no");
        assertNotNull(orderNo);

        // My orders list it as unpaid until the payment notice arrives.
        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        Ui.settle(2000);
        String list = Ui.visibleText(orders.getWindow().getDecorView());
        assertTrue(list, list.contains("行政职业能力测验精讲") && list.contains("待付款"));
        // A new OrderListActivity is built after markPaid because the earlier one has already
        // loaded its list, and the paid order then reads 已完成.
        PurchaseRoutes.markPaid(orderNo);
        OrderListActivity again = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        Ui.settle(2000);
        assertTrue(Ui.visibleText(again.getWindow().getDecorView()).contains("已完成"));
    }

    @Test
    public void wrongInviteCodeIsRefusedAndPriceStays() {
        CourseSettlementNewActivity activity = openSettlement(101);
        activity.findViewById(R.id.inputInviteCode).performClick();
        Ui.settle(300);
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("invite code").requireView();
        ((EditText) dialog.findViewById(R.id.etInput)).setText("NOPE");
        dialog.findViewById(R.id.btnConfirm).performClick();
        Ui.settle(1500);
        // A refused code leaves the quote at 279.
        assertTrue(text(activity), text(activity).contains("￥279"));
    }

    @Test
    public void courseWithDeliveryNeedsAnAddress() {
        CourseSettlementNewActivity activity = openSettlement(102);
        ((EditText) activity.findViewById(R.id.etSchool)).setText("Test University");
        ((EditText) activity.findViewById(R.id.etQQ)).setText("1234567");
        activity.findViewById(R.id.btnSettlement).performClick();
        Ui.settle(500);
        // getNextStartedActivity returns null when nothing was started, so no payment screen
        // opened. The empty order list shows that no order was created either.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(com.quavonex.purchase.network.Network.getInstance().getPurchaseApi()
                .getMyOrder(0, 1, 20).blockingFirst().data.isEmpty());
    }

    @Test
    public void addressAddedWithAPickedAreaLetsTheDeliveryCourseBeOrdered() {
        CourseSettlementNewActivity activity = openSettlement(102);
        activity.findViewById(R.id.tvAddAddress).performClick();
        Ui.settle(300);
        Intent add = shadowOf(activity).getNextStartedActivity();
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class, add).setup().get();
        Ui.settle(1500);
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13912345678");
        ((EditText) form.findViewById(R.id.et_address)).setText("中关村大街1号");
        // Tapping the area opens a picker tagged "address". Confirming it unchanged keeps its
        // current selection, which later leads the settlement's address line ahead of the street.
        form.findViewById(R.id.tv_area).performClick();
        Ui.settle(300);
        form.getSupportFragmentManager().findFragmentByTag("address").requireView().findViewById(R.id.tv_confirm).performClick();
        Ui.settle(300);
        form.findViewById(R.id.btn_confirm).performClick();
        Ui.settle(1500);
        // Saving finishes the form with a result, which the next step delivers to the settlement
        // against the same intent it started.
        assertTrue(form.isFinishing());

        shadowOf(activity).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Ui.settle(300);
        assertTrue(text(activity), text(activity).contains("北京市北京市海淀区中关村大街1号"));
        // With an address chosen, settling now yields an order number.
        assertNotNull(PurchaseTestSession.settle(activity));
    }

    @Test
    public void deletingTheChosenAddressInTheListLeavesTheSettlementWithoutOne() {
        // An address the user saved before, as the address form sends it.
        com.quavonex.purchase.network.Network.getInstance().getPurchaseApi()
                .addAddress("张三", "13912345678", "北京市北京市海淀区", "中关村大街1号", 110108, 1).blockingFirst();
        // The address saved through the API is picked up by the settlement when it opens, without
        // a visit to the list.
        CourseSettlementNewActivity activity = openSettlement(102);
        assertTrue(text(activity), text(activity).contains("中关村大街1号"));
        // addressLayout opens the address list, where manage mode shows item_delete, and the
        // delete is confirmed in the dialog fragment tagged "delete" with the common module's
        // positive_button.
        activity.findViewById(R.id.addressLayout).performClick();
        Ui.settle(300);
        Intent open = shadowOf(activity).getNextStartedActivity();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, open).setup().get();
        Ui.settle(1500);
        list.findViewById(R.id.tv_manage).performClick();
        Ui.settle(300);
        list.findViewById(R.id.item_delete).performClick();
        Ui.settle(300);
        list.getSupportFragmentManager().findFragmentByTag("delete").requireView()
                .findViewById(com.quavonex.common.R.id.positive_button).performClick();
        Ui.settle(1500);

        // Once the list's result is passed back and its chosen address is gone, the settlement
        // shows tvAddAddress again.
        shadowOf(activity).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        Ui.settle(1500);
        assertTrue(activity.findViewById(R.id.tvAddAddress).isShown());
    }
}
