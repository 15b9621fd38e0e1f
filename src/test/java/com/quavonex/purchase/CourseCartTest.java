package com.quavonex.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavonex.common.bean.MarketingCampaign;
import com.quavonex.common.ui.pay.PaymentActivity;
import com.quavonex.purchase.network.PurchaseApi;
import com.quavonex.purchase.ui.cart.ShoppingCartActivity;
import com.quavonex.purchase.ui.cart.settlement.CartSettlement;
import com.quavonex.purchase.ui.cart.settlement.CartSettlementActivity;
import com.zallafen.android.network.Network;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.List;

import backend.Backend;
import testsupport.Ui;

/** J18 the course cart: courses added from a course page, select all, settle and an unpaid order; coupon rules; the campaign block. */
@RunWith(RobolectricTestRunner.class)
public class CourseCartTest {
    private PurchaseApi api;
    private List<Integer> cartIds;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        api = com.quavonex.purchase.network.Network.getInstance().getPurchaseApi();
        PurchaseTestSession.loginNewUser();
        // What the course page's 加入购物车 sends.
        cartIds = Network.getInstance().getAppApi().addToCart("[101,102]", 1).blockingFirst().data;
    }

    @Test
    public void selectAllQuotesTheCartAndSettlingOpensPayment() {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class)).setup().get();
        Ui.settle(1500);
        cart.findViewById(R.id.selectAll).performClick();
        Ui.settle(1500);
        // 299 + 699 less the 20 special discount of the first course
        assertEquals("￥978.0", ((TextView) cart.findViewById(R.id.tvPrice)).getText().toString());

        cart.findViewById(R.id.btnBuy).performClick();
        Intent intent = shadowOf(cart).getNextStartedActivity();
        CartSettlementActivity settlement = Robolectric.buildActivity(CartSettlementActivity.class, intent).setup().get();
        Ui.settle(1500);
        assertEquals("978.0", ((TextView) settlement.findViewById(R.id.tvFinalPrice)).getText().toString());
        settlement.findViewById(R.id.btnSubmitOrder).performClick();
        Ui.settle(1500);
        Intent payment = shadowOf(settlement).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals("待付款", api.getMyOrder(0, 1, 20).blockingFirst().data.get(0).getOrderState());
    }

    @Test
    public void couponCountsOnlyOnceReceivedAndAboveItsThreshold() {
        assertTrue(api.getCartSettlement(cartIds.toString(), null).blockingFirst().data.getAvailableCouponList().isEmpty());
        assertTrue(api.getCoupon(11).blockingFirst().isSuccess());
        assertEquals("已领取过该优惠券", api.getCoupon(11).blockingFirst().msg);

        // 279 alone is below the coupon's 500 threshold.
        assertTrue(api.getCartSettlement("[" + cartIds.get(0) + "]", null).blockingFirst().data.getAvailableCouponList().isEmpty());
        CartSettlement both = api.getCartSettlement(cartIds.toString(), null).blockingFirst().data;
        int record = both.getAvailableCouponList().get(0).getId();
        CartSettlement withCoupon = api.getCartSettlement(cartIds.toString(), record).blockingFirst().data;
        assertEquals(60.0, withCoupon.getDeductedFromCoupon(), 0.001);
        assertEquals(918.0, withCoupon.getTotalPrice(), 0.001);
    }

    @Test
    public void campaignRouteHandsTheCoursePageItsGroupBuyBlock() {
        List<MarketingCampaign> campaigns = new Gson().fromJson("[{\"id\":8,\"campaignType\":3,\"startTime\":\"2025-01-01 00:00:00\","
                + "\"endTime\":\"2099-01-01 00:00:00\",\"groupPurchase\":{\"groupType\":2,\"groupCondition\":\"[2,3]\",\"groupPrice\":\"[259,239]\",\"groupUserList\":[]}}]",
                new TypeToken<List<MarketingCampaign>>() { }.getType());
        // What the older course pages' introduction does once it has its course's campaigns.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/campaign/fragment")
                .withInt("course_id", 103).withInt("coupon_tag", 0).withDouble("original_price", 399)
                .withSerializable("campaign", (Serializable) campaigns).navigation();
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        page.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        String text = Ui.visibleText(page.getWindow().getDecorView());
        assertTrue(text, text.contains("2人团") && text.contains("259") && text.contains("原价：399.0"));
    }
}
