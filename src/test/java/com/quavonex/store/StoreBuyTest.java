package com.quavonex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavonex.store.ui.StoreActivity;
import com.quavonex.store.ui.goods.detail.GoodsDetailActivity;
import com.quavonex.store.ui.order.pay.StorePaymentActivity;
import com.quavonex.store.ui.order.submit.SubmitOrderActivity;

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

/** J28 browse and buy: store home, goods detail, SKU choice, order submission, payment that stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class StoreBuyTest {
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        user = StoreSession.loginNewUser();
        StoreSession.post("mallReceiveAddress/addReceiveAddress", new FormBody.Builder()
                .add("receiveName", "张三").add("receivePhone", "13912345678").add("address", "北京市北京市海淀区")
                .add("addressInfo", "学院路1号").add("areaId", "110108").add("isDefault", "1").build());
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Ui.settle(1500);
        return activity;
    }

    private static String text(Activity activity) {
        return Ui.visibleText(activity.getWindow().getDecorView());
    }

    @Test
    public void buyChosenSpecCreatesUnpaidOrderPricedFromGoodsAndCount() {
        // /store/store, as ActivityJumpUtil.jumpToStore navigates
        StoreActivity store = open(StoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class));
        assertTrue(text(store), text(store).contains("热门教材"));
        StoreSession.clickText(store.getWindow().getDecorView(), "一级建造师教材全套");
        Intent detailIntent = shadowOf(store).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        GoodsDetailActivity detail = open(GoodsDetailActivity.class, detailIntent);
        detail.findViewById(R.id.tvPurchase).performClick();
        Ui.settle(500);
        View sku = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("sku")).requireDialog()
                .getWindow().getDecorView();
        StoreSession.clickText(sku, "2026版");
        sku.findViewById(R.id.ivAddCount).performClick();
        Ui.settle(300);
        sku.findViewById(R.id.tvPurchase).performClick();
        Ui.settle(500);

        Intent submitIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), submitIntent.getComponent().getClassName());
        SubmitOrderActivity submit = open(SubmitOrderActivity.class, submitIntent);
        // 2 x 128 (the 2026 edition), free shipping
        assertTrue(text(submit), text(submit).contains("256") && text(submit).contains("张三"));
        submit.findViewById(R.id.btnSubmitOrder).performClick();
        Ui.settle(1500);

        Intent payIntent = shadowOf(submit).getNextStartedActivity();
        assertEquals(StorePaymentActivity.class.getName(), payIntent.getComponent().getClassName());
        JsonArray orders = StoreRoutes.orders(user);
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(order.get("tradeNo").getAsString(), payIntent.getStringExtra("order_no"));
        assertEquals(256.0, order.get("commodityPrices").getAsDouble(), 0.001);
        assertEquals(202, order.getAsJsonArray("list").get(0).getAsJsonObject().get("specsId").getAsInt());

        StorePaymentActivity pay = open(StorePaymentActivity.class, payIntent);
        assertTrue(text(pay), text(pay).contains("256"));
        assertEquals(0, order.get("isPay").getAsInt());
    }
}
