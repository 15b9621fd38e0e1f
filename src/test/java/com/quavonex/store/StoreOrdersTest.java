/*
 * Drives the store's order and after-sales screens under Robolectric against a local backend, and
 * checks both what the screens show and the backend's stored records. setUp gives every test one
 * logged-in user with a default address and one paid order of two units of item 102. Tests then
 * move that order on through StoreRoutes (ship) or plain posts (receipt, after-sales) before
 * opening screens. Screens are chained: a click is followed by next(), which takes the intent the
 * screen started and checks its target, then by open(), which builds that target from the intent.
 * Assertions on orders and requests read the JsonObjects taken from StoreRoutes, which the
 * screens' requests are expected to change.
 */
package com.quavonex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quavonex.store.ui.StoreActivity;
import com.quavonex.store.ui.aftersale.AfterSaleActivity;
import com.quavonex.store.ui.aftersale.delivery.SubmitExpressageInfoActivity;
import com.quavonex.store.ui.aftersale.detail.AfterSaleOrderDetailActivity;
import com.quavonex.store.ui.aftersale.list.AfterSaleListActivity;
import com.quavonex.store.ui.aftersale.list.AfterSaleOrderAdapter;
import com.quavonex.store.ui.aftersale.refund.RefundActivity;
import com.quavonex.store.ui.order.detail.StoreOrderDetailActivity;
import com.quavonex.store.ui.order.evaluate.EvaluateGoodsActivity;
import com.quavonex.store.ui.order.list.StoreOrderListActivity;
import com.quavonex.store.ui.order.logistics.LogisticsInformationActivity;
import com.quavonex.store.ui.order.pay.StorePaymentActivity;
import com.quavonex.store.ui.order.submit.PurchaseAgainActivity;
import com.quavonex.store.ui.personal.StorePersonalCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.StoreRoutes;
import okhttp3.FormBody;
import testsupport.Ui;

/** Orders and after-sales: a paid order through delivery, receipt, logistics, review, buying again and after-sales. */
@RunWith(RobolectricTestRunner.class)
public class StoreOrdersTest {
    /**
     * The account from StoreSession.loginNewUser; StoreRoutes reads this user's orders, addresses,
     * cart and refunds through it.
     */
    private JsonObject user;
    /**
     * The user's first order, paid in setUp. Tests use its id and tradeNo for routes and intents,
     * and assert its status fields after the screens have acted.
     */
    private JsonObject order;

    /** A paid order of two exam papers (39.9 each, 6 freight), as the submit screen would post it. */
    @Before
    public void setUp() throws Exception {
        // Started before every test, so each test's login and posts below reach the backend's
        // routes.
        Backend.start();
        user = StoreSession.loginNewUser();
        // Adds the one address the order needs, with isDefault 1. The order below names it by the
        // id the backend gave it.
        StoreSession.post("mallReceiveAddress/addReceiveAddress", new FormBody.Builder()
                .add("receiveName", "李四").add("receivePhone", "13912345678").add("address", "北京市北京市朝阳区")
                .add("addressInfo", "建国路2号").add("areaId", "110105").add("isDefault", "1").build());
        // Creates the order as the submit screen would: 2 of item 102, no message, sent to the
        // first kept address.
        StoreSession.post("mallOrderAndSettlement/creatOrder", new FormBody.Builder().add("itemId", "102").add("num", "2")
                .add("leaveWord", "").add("receiveAddressId", StoreRoutes.kept(user, "addresses").get(0).getAsJsonObject().get("id").getAsString()).build());
        // Index 0 is the only order the user has at this point.
        order = StoreRoutes.orders(user).get(0).getAsJsonObject();
        // Paid by trade number on the backend side, so no payment screen is involved.
        StoreRoutes.markPaid(order.get("tradeNo").getAsString());
    }

    /**
     * Builds the activity from the given intent and takes it through setup (create, start, resume,
     * visible), then settles so its first requests are answered before a test reads the screen.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Ui.settle(1500);
        return activity;
    }

    /**
     * Robolectric removes the intent from the started queue, so each call sees the next one. A
     * screen that started nothing gives a null intent and fails here.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Opens the detail screen of the setUp order by its numeric id under the order_id extra.
     */
    private StoreOrderDetailActivity detail() {
        return open(StoreOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreOrderDetailActivity.class).putExtra("order_id", order.get("id").getAsInt()));
    }

    /** The merchant ships and the user confirms receipt. */
    /** Reviews the order's first goods from its detail screen and submits the review. */
    private EvaluateGoodsActivity review(StoreOrderDetailActivity detail) throws Exception {
        ((RecyclerView) detail.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.item_order_goods_evaluate).performClick();
        // The click only queues the start of the review screen; settling lets that happen before
        // next() looks for it.
        Ui.settle(300);
        EvaluateGoodsActivity evaluate = open(EvaluateGoodsActivity.class, next(detail, EvaluateGoodsActivity.class));
        ((EditText) ((RecyclerView) evaluate.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.item_evaluate_goods_input))
                .setText("题目很全");
        // Submits the one review typed into the first row; callers then expect the screen to be
        // finishing.
        evaluate.findViewById(R.id.btnSubmit).performClick();
        Ui.settle(1500);
        return evaluate;
    }

    /**
     * Brings the order to received: the merchant ships it with a company and a number, then the
     * user's confirmReceipt post names the order by id.
     */
    private void received() throws Exception {
        StoreRoutes.ship(order.get("tradeNo").getAsString(), "顺丰速运", "SF1001");
        StoreSession.post("mallOrderAndSettlement/confirmReceipt", new FormBody.Builder().add("id", order.get("id").getAsString()).build());
    }

    /**
     * A shipped order's detail shows its express company and number. The logistics row opens
     * LogisticsInformationActivity with the same order_id.
     */
    @Test
    public void shippedOrderShowsItsExpressAndOpensTheLogistics() {
        StoreRoutes.ship(order.get("tradeNo").getAsString(), "顺丰速运", "SF1001");
        StoreOrderDetailActivity detail = detail();
        assertEquals("SF1001", ((TextView) detail.findViewById(R.id.tvExpressageNo)).getText().toString());
        assertEquals("顺丰速运", ((TextView) detail.findViewById(R.id.tvCompanyName)).getText().toString());
        detail.findViewById(R.id.logisticsStateLayout).performClick();
        Ui.settle(300);
        // The logistics screen is handed the order's numeric id, not its trade number.
        Intent logistics = next(detail, LogisticsInformationActivity.class);
        assertEquals(order.get("id").getAsInt(), logistics.getIntExtra("order_id", 0));
        open(LogisticsInformationActivity.class, logistics);
    }

    /**
     * The h2000dp qualifier gives a screen 2000dp tall, so more of the long detail screen is laid
     * out at once.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void receivedGoodsAreReviewed() throws Exception {
        received();
        StoreOrderDetailActivity detail = detail();
        EvaluateGoodsActivity evaluate = review(detail);

        assertTrue(evaluate.isFinishing());
        // isEvaluate on the stored order turns 1 once the review is in.
        assertEquals(1, order.get("isEvaluate").getAsInt());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void goodsReviewedMeanwhileCountAsReviewed() throws Exception {
        // Same flow, but the commodity already has a review of this order when the screen submits.
        // The screen must still finish as it does on a first review.
        received();
        StoreOrderDetailActivity detail = detail();
        // the review is already in (sent from another screen) when this one is submitted
        StoreSession.post("mallCommodity/issueComment", new FormBody.Builder().add("orderId", order.get("id").getAsString())
                .add("commodityId", "102").add("content", "不错").add("imgPath", "").build());
        EvaluateGoodsActivity evaluate = review(detail);

        assertTrue(evaluate.isFinishing());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void receivedOrderIsBoughtAgainAtTodaysPrice() throws Exception {
        // Buying again from a received order prices it afresh. Its submit creates a second order
        // and opens payment for it.
        received();
        StoreOrderDetailActivity detail = detail();
        detail.findViewById(R.id.btnPurchaseAgain).performClick();
        Ui.settle(300);
        PurchaseAgainActivity again = open(PurchaseAgainActivity.class, next(detail, PurchaseAgainActivity.class));
        // 2 x 39.9 + 6 freight
        assertEquals("￥85.8", ((TextView) again.findViewById(R.id.tvFinalPrice)).getText().toString());
        again.findViewById(R.id.btnSubmitOrder).performClick();
        Ui.settle(1500);

        Intent pay = next(again, StorePaymentActivity.class);
        // Index 1 is the order just made; index 0 is the one from setUp.
        JsonObject second = StoreRoutes.orders(user).get(1).getAsJsonObject();
        assertEquals(second.get("tradeNo").getAsString(), pay.getStringExtra("order_no"));
        assertEquals(85.8, second.get("paidPrice").getAsDouble(), 0.001);
        // The purchase went straight to an order, so nothing is left in the cart.
        assertEquals(0, StoreRoutes.kept(user, "cart").size());
    }

    @Test
    public void agreedReturnGetsTheExpressOfTheSentBackGoods() throws Exception {
        // Applies for a return (type 2) of item 102 after receipt, then sets the request to the
        // agreed state by hand.
        received();
        StoreSession.post("mallRefund/applyAfterSales", new FormBody.Builder().add("orderId", order.get("id").getAsString())
                .add("commodityId", "102").add("type", "2").add("reason", "缺页").add("voucherImg", "").build());
        // The user's only after-sales request, read back so its fields can be set and checked.
        JsonObject request = StoreRoutes.kept(user, "refunds").get(0).getAsJsonObject();
        request.addProperty("status", 3); // the merchant agrees to take the goods back
        // Goes from the list to the request detail to the express form, each opened from the
        // intent the screen before started.
        AfterSaleListActivity list = open(AfterSaleListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AfterSaleListActivity.class));
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Ui.settle(300);
        AfterSaleOrderDetailActivity afterSale = open(AfterSaleOrderDetailActivity.class, next(list, AfterSaleOrderDetailActivity.class));
        afterSale.findViewById(R.id.btnDeliveryNumber).performClick();
        Ui.settle(300);
        SubmitExpressageInfoActivity express = open(SubmitExpressageInfoActivity.class, next(afterSale, SubmitExpressageInfoActivity.class));
        ((EditText) express.findViewById(R.id.etCompanyName)).setText("中通快递");
        ((EditText) express.findViewById(R.id.etExpressageNo)).setText("ZT2002");
        express.findViewById(R.id.btnSubmit).performClick();
        Ui.settle(1500);

        assertTrue(express.isFinishing());
        // Submitting the express moves the request from 3 to 5. It stores company and number,
        // joined by one space, as the logistics state.
        assertEquals(5, request.get("status").getAsInt());
        assertEquals("中通快递 ZT2002", request.getAsJsonObject("logisticsInfo").get("state").getAsString());
    }

    @Test
    public void shippedOrderIsReceivedFromThePersonalCentre() {
        StoreRoutes.ship(order.get("tradeNo").getAsString(), "顺丰速运", "SF1001");
        // Opens the personal centre from the store's icon. The one shipped order makes the
        // wait-for-receiving badge read 1.
        StoreActivity store = open(StoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class));
        store.findViewById(R.id.ivPersonalCenter).performClick();
        Ui.settle(300);
        StorePersonalCenterActivity centre = open(StorePersonalCenterActivity.class, next(store, StorePersonalCenterActivity.class));
        assertEquals("1", ((TextView) centre.findViewById(R.id.tvWaitForReceivingBadge)).getText().toString());
        centre.findViewById(R.id.waitForReceivingLayout).performClick();
        Ui.settle(300);

        StoreOrderListActivity list = open(StoreOrderListActivity.class, next(centre, StoreOrderListActivity.class));
        // The order list holds one fragment per tab, and the test takes the first row of the one
        // whose tab_index argument is 3. If no fragment matches, row stays null and the checks
        // below fail.
        View row = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("tab_index", -1) == 3) {
                row = ((RecyclerView) f.requireView().findViewById(R.id.recyclerView)).getChildAt(0);
            }
        }
        // The row is checked by the goods name it shows before its confirm-receipt button is
        // pressed.
        assertTrue(Ui.visibleText(row), Ui.visibleText(row).contains("建筑实务真题卷"));
        row.findViewById(R.id.item_order_list_confirm_receipt).performClick();
        Ui.settle(1000);
        // Confirming from the row sets orderStatus to 4 on the stored order.
        assertEquals(4, order.get("orderStatus").getAsInt());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void refundBeforeShippingGivesBackThePaidPriceWithFreight() {
        // Refunds an order that has not shipped, from the after-sales button in the detail row.
        // The refund screen offers the whole paid price with freight.
        StoreOrderDetailActivity detail = open(StoreOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreOrderDetailActivity.class).putExtra("order_id", order.get("id").getAsInt()));
        ((RecyclerView) detail.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.item_order_goods_after_sale).performClick();
        Ui.settle(300);
        AfterSaleActivity afterSale = open(AfterSaleActivity.class, next(detail, AfterSaleActivity.class));
        afterSale.findViewById(R.id.refund).performClick();
        Ui.settle(300);
        RefundActivity refund = open(RefundActivity.class, next(afterSale, RefundActivity.class));
        // 2 x 39.9 + 6 freight, since nothing has shipped
        assertTrue(Ui.visibleText(refund.getWindow().getDecorView()), Ui.visibleText(refund.getWindow().getDecorView()).contains("85.8"));
        ((EditText) refund.findViewById(R.id.etInput)).setText("不想要了");
        refund.findViewById(R.id.btnSubmit).performClick();
        Ui.settle(1500);

        // Submitting opens the after-sales list. The stored request is a refund (type 1) of 85.8,
        // and the order is flagged isRefund 1.
        next(refund, AfterSaleListActivity.class);
        JsonObject request = StoreRoutes.kept(user, "refunds").get(0).getAsJsonObject();
        assertEquals(85.8, request.get("price").getAsDouble(), 0.001);
        assertEquals(1, request.get("type").getAsInt());
        assertEquals(1, order.get("isRefund").getAsInt());
    }

    /** Twenty-one after-sales: a page of twenty and a last page of one, which scrolling down adds. */
    @Test
    public void afterSaleListShowsItsLastPage() throws Exception {
        // Makes 21 paid orders, each with one refund request. Round 0 reuses the setUp order; each
        // later round first creates a one-unit order to the setUp order's address.
        for (int i = 0; i < 21; i++) {
            if (i > 0) {
                StoreSession.post("mallOrderAndSettlement/creatOrder", new FormBody.Builder().add("itemId", "102").add("num", "1")
                        .add("leaveWord", "").add("receiveAddressId", order.getAsJsonObject("receiveAddress").get("id").getAsString()).build());
            }
            // Order i is read by position, which takes the list to be in the order the orders were
            // made.
            JsonObject o = StoreRoutes.orders(user).get(i).getAsJsonObject();
            StoreRoutes.markPaid(o.get("tradeNo").getAsString());
            StoreSession.post("mallRefund/applyAfterSales", new FormBody.Builder().add("orderId", o.get("id").getAsString())
                    .add("commodityId", "102").add("type", "1").add("reason", "不想要了").add("voucherImg", "").build());
        }
        AfterSaleListActivity list = open(AfterSaleListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AfterSaleListActivity.class));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Scrolling to the last row of the first page asks for the next page. With 20 on the first
        // page, the next one holds the 21st.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Ui.settle(1500);

        // The adapter's data is counted, not the laid-out rows, so rows off screen count too.
        assertEquals(21, ((AfterSaleOrderAdapter) rows.getAdapter()).getData().size());
    }
}
