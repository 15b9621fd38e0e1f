/*
 * Covers the course cart under Robolectric against the test backend: the quote for selected
 * courses, settling with a coupon, deleting a selected course, and the campaign fragment reached
 * through an ARouter route. setUp starts the backend, logs in a new user and adds courses 101 and
 * 102 to that user's cart through the app module's API, so every test begins with the same
 * two-course cart. The purchase module's PurchaseApi is kept for claiming coupons and for reading
 * orders back. Prices are checked as the screens quote them, first for the cart and then again at
 * settlement.
 */
package com.quavonex.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavonex.common.bean.MarketingCampaign;
import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.purchase.network.PurchaseApi;
import com.quavonex.purchase.ui.cart.ShoppingCartActivity;
import com.quavonex.purchase.ui.cart.settlement.CartSettlementActivity;
import com.quavonex.purchase.ui.cart.settlement.CouponDialogFragment;
import com.quavonex.purchase.ui.order.OrderItem;
import com.zallafen.android.network.Network;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Serializable;
import java.util.List;

import backend.Backend;
import testsupport.Ui;

/** The course cart: courses added from a course page, select all, settle with a coupon and an unpaid order; the campaign block. */
@RunWith(RobolectricTestRunner.class)
public class CourseCartTest {
    /**
     * Set in setUp after the backend starts, and used by the tests for direct backend calls.
     */
    private PurchaseApi api;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // The fully qualified name is needed because the imported Network belongs to the app
        // module and is used for the cart below.
        api = com.quavonex.purchase.network.Network.getInstance().getPurchaseApi();
        PurchaseTestSession.loginNewUser();
        // What the course page's 加入购物车 sends.
        Network.getInstance().getAppApi().addToCart("[101,102]", 1).blockingFirst();
    }

    @Test
    public void selectAllQuotesTheCartAndSettlingWithACouponOpensPayment() {
        // What the cart's 领券 sheet sends: coupon 11, 60 off from 500, for these courses.
        api.getCoupon(11).blockingFirst();
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class)).setup().get();
        Ui.settle(1500);
        // Select all checks both cart rows and requotes, and tvPrice is read after that quote
        // settles.
        cart.findViewById(R.id.selectAll).performClick();
        Ui.settle(1500);
        // 299 + 699 less the 20 special discount of the first course
        assertEquals("￥978.0", ((TextView) cart.findViewById(R.id.tvPrice)).getText().toString());

        // btnBuy hands the selected courses to CartSettlementActivity. Before any coupon, its
        // final price matches the cart quote (978.0, without the ￥ sign), and its coupon row
        // counts the one coupon claimed above.
        cart.findViewById(R.id.btnBuy).performClick();
        Intent intent = shadowOf(cart).getNextStartedActivity();
        CartSettlementActivity settlement = Robolectric.buildActivity(CartSettlementActivity.class, intent).setup().get();
        Ui.settle(1500);
        assertEquals("978.0", ((TextView) settlement.findViewById(R.id.tvFinalPrice)).getText().toString());
        assertEquals("有1个可用优惠券", ((TextView) settlement.findViewById(R.id.tvCouponAmount)).getText().toString());

        // Picking the coupon in the sheet quotes again with it; the order is submitted with it.
        settlement.findViewById(R.id.tvCouponAmount).performClick();
        Ui.settle(500);
        // The sheet is found as the CouponDialogFragment among the settlement's fragments, and
        // get() throws if the click did not add it.
        View sheet = settlement.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CouponDialogFragment).findFirst().get().requireView();
        RecyclerView coupons = sheet.findViewById(R.id.recyclerView);
        // Like any list here, the coupon list must be laid out before row 0 has a holder.
        coupons.measure(0, 0);
        coupons.layout(0, 0, 1000, 2000);
        // Row 0 is the claimed coupon, and confirming requotes with it: 978 - 60 = 918.
        coupons.findViewHolderForAdapterPosition(0).itemView.performClick();
        sheet.findViewById(R.id.btnConfirm).performClick();
        Ui.settle(1500);
        assertEquals("优惠60.0", ((TextView) settlement.findViewById(R.id.tvCouponAmount)).getText().toString());
        assertEquals("918.0", ((TextView) settlement.findViewById(R.id.tvFinalPrice)).getText().toString());

        // Submitting opens PaymentActivity while the order stays 待付款 at the coupon price 918,
        // because nothing pays it here.
        settlement.findViewById(R.id.btnSubmitOrder).performClick();
        Ui.settle(1500);
        Intent payment = shadowOf(settlement).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        OrderItem order = api.getMyOrder(0, 1, 20).blockingFirst().data.get(0);
        assertEquals("待付款", order.getOrderState());
        assertEquals(918.0, order.getPrice(), 0.001);
    }

    @Test
    public void deletingTheSelectedCourseClearsItsPriceAndCount() {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class)).setup().get();
        Ui.settle(1500);
        // The list is laid out so its row views exist. item_shopping_cart_cb finds the first
        // matching checkbox in view order, which selects one of the two courses.
        RecyclerView list = cart.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // One of the two courses selected, then deleted through 管理.
        list.findViewById(R.id.item_shopping_cart_cb).performClick();
        Ui.settle(1500);
        assertEquals("结算(1)", ((TextView) cart.findViewById(R.id.btnBuy)).getText().toString());
        // cbManage switches to manage mode before btnDelete is clicked, and the AlertDialog that
        // btnDelete raises is confirmed with its positive button.
        cart.findViewById(R.id.cbManage).performClick();
        cart.findViewById(R.id.btnDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle(1500);
        // With the selected course removed, nothing stays selected, so the count drops to 0 and
        // tvPrice is emptied instead of showing ￥0.
        assertEquals("结算(0)", ((TextView) cart.findViewById(R.id.btnBuy)).getText().toString());
        assertEquals("", ((TextView) cart.findViewById(R.id.tvPrice)).getText().toString());
    }

    @Test
    public void campaignRouteHandsTheCoursePageItsGroupBuyBlock() {
        // Gson builds the list as an ArrayList, which is Serializable, so the cast passed to
        // withSerializable holds.
        List<MarketingCampaign> campaigns = new Gson().fromJson("[{\"id\":8,\"campaignType\":3,\"startTime\":\"2025-01-01 00:00:00\","
                + "\"endTime\":\"2099-01-01 00:00:00\",\"groupPurchase\":{\"groupType\":2,\"groupCondition\":\"[2,3]\",\"groupPrice\":\"[259,239]\",\"groupUserList\":[]}}]",
                new TypeToken<List<MarketingCampaign>>() { }.getType());
        // What the older course pages' introduction does once it has its course's campaigns.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/campaign/fragment")
                .withInt("course_id", 103).withInt("coupon_tag", 0).withDouble("original_price", 399)
                .withSerializable("campaign", (Serializable) campaigns).navigation();
        // navigation() returns the fragment for the route rather than starting a screen, and
        // commitNow attaches it so its view exists before the text is read. original_price is
        // passed as a double, so it shows as 原价：399.0 beside the 2-member group at 259.
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        String text = Ui.visibleText(page.getWindow().getDecorView());
        assertTrue(text, text.contains("2人团") && text.contains("259") && text.contains("原价：399.0"));
    }
}
