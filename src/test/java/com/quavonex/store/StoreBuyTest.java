/*
 * Drives the store's buying screens under Robolectric, with the backend started and a new user
 * logged in for each test, and that user given one default receiving address. Each test opens a
 * screen with open, clicks its views and lets the UI settle. It then takes the intent that screen
 * started from its shadow and opens the next screen from that intent, so the whole flow is chained
 * by hand. Results are checked twice: in the visible text of each screen, and in the orders or
 * points that StoreRoutes reads back for the user.
 */
package com.quavonex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavonex.store.ui.StoreActivity;
import com.quavonex.store.ui.goods.cart.ShoppingCartActivity;
import com.quavonex.store.ui.goods.detail.GoodsDetailActivity;
import com.quavonex.store.ui.personal.StorePersonalCenterActivity;
import com.quavonex.store.ui.personal.collected.CollectedGoodsActivity;
import com.quavonex.store.ui.order.pay.PaySuccessActivity;
import com.quavonex.store.ui.order.pay.StorePaymentActivity;
import com.quavonex.store.ui.order.submit.SubmitCartOrderActivity;
import com.quavonex.store.ui.order.submit.SubmitOrderActivity;
import com.quavonex.store.ui.order.submit.SubmitPointOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import backend.StoreRoutes;
import okhttp3.FormBody;
import testsupport.Ui;

/** Browse and buy: store home, goods detail, SKU choice, order submission, payment that stays unpaid; points goods; cart; collected goods. */
@RunWith(RobolectricTestRunner.class)
public class StoreBuyTest {
    /**
     * The user logged in by setUp; StoreRoutes takes it to read that user's orders and to give or
     * read points.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        user = StoreSession.loginNewUser();
        // The default address is added before any screen opens, because the order screens show its
        // receiver and the first test checks for that name.
        StoreSession.post("mallReceiveAddress/addReceiveAddress", new FormBody.Builder()
                .add("receiveName", "张三").add("receivePhone", "13912345678").add("address", "北京市北京市海淀区")
                .add("addressInfo", "学院路1号").add("areaId", "110108").add("isDefault", "1").build());
    }

    /**
     * setup() takes the activity through create, start and resume; the 1500 ms settle then gives
     * its first loads time to land before callers read or click anything.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Ui.settle(1500);
        return activity;
    }

    /**
     * Reads the text of the whole window from its decor view; tests pass it both as the condition
     * and as the assertion message, so a failure prints what the screen showed.
     */
    private static String text(Activity activity) {
        return Ui.visibleText(activity.getWindow().getDecorView());
    }

    /** The goods page opened from the store home. */
    private static GoodsDetailActivity goodsPage(StoreActivity store, String goods) {
        // Under Robolectric the click only records the start intent, so the goods page is built
        // here from that recorded intent.
        StoreSession.clickText(store.getWindow().getDecorView(), goods);
        return open(GoodsDetailActivity.class, shadowOf(store).getNextStartedActivity());
    }

    /** Presses the button on the goods page, then the same button in the SKU dialog that it opens. */
    private static void pressWithSku(GoodsDetailActivity detail, int button) {
        detail.findViewById(button).performClick();
        // The first click opens the dialog tagged sku, and this settle lets it attach before the
        // lookup below; without it the fragment lookup could return null.
        Ui.settle(500);
        ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("sku")).requireDialog()
                .findViewById(button).performClick();
    }

    @Test
    public void buyChosenSpecCreatesUnpaidOrderPricedFromGoodsAndCount() {
        // /store/store, as ActivityJumpUtil.jumpToStore navigates
        StoreActivity store = open(StoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class));
        // The home screen has loaded once its section heading is visible.
        assertTrue(text(store), text(store).contains("热门教材"));
        StoreSession.clickText(store.getWindow().getDecorView(), "一级建造师教材全套");
        Intent detailIntent = shadowOf(store).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        GoodsDetailActivity detail = open(GoodsDetailActivity.class, detailIntent);
        // On the goods page, tvPurchase opens the SKU dialog rather than going straight to the
        // order screen.
        detail.findViewById(R.id.tvPurchase).performClick();
        Ui.settle(500);
        View sku = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("sku")).requireDialog()
                .getWindow().getDecorView();
        // Picks the 2026 edition, which the stored order later shows as spec 202.
        StoreSession.clickText(sku, "2026版");
        // One tap raises the count from 1 to 2, giving the 2 x 128 = 256 checked below.
        sku.findViewById(R.id.ivAddCount).performClick();
        Ui.settle(300);
        // The dialog's own tvPurchase confirms the spec and count and starts the order screen.
        sku.findViewById(R.id.tvPurchase).performClick();
        Ui.settle(500);

        Intent submitIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), submitIntent.getComponent().getClassName());
        SubmitOrderActivity submit = open(SubmitOrderActivity.class, submitIntent);
        // 2 x 128 (the 2026 edition), free shipping
        assertTrue(text(submit), text(submit).contains("256") && text(submit).contains("张三"));
        // neither points nor a coupon take anything off: no "-￥0" deduction rows, and no points switch
        assertFalse(text(submit), text(submit).contains("-￥0"));
        // The points switch exists in the layout but must not be shown when points take nothing
        // off.
        assertFalse(submit.findViewById(R.id.sbPointDeduction).isShown());
        submit.findViewById(R.id.btnSubmitOrder).performClick();
        Ui.settle(1500);

        Intent payIntent = shadowOf(submit).getNextStartedActivity();
        assertEquals(StorePaymentActivity.class.getName(), payIntent.getComponent().getClassName());
        // Exactly one order exists. Its tradeNo is what the payment screen receives as order_no,
        // its commodityPrices is 256 and its first item carries spec 202.
        JsonArray orders = StoreRoutes.orders(user);
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(order.get("tradeNo").getAsString(), payIntent.getStringExtra("order_no"));
        assertEquals(256.0, order.get("commodityPrices").getAsDouble(), 0.001);
        assertEquals(202, order.getAsJsonArray("list").get(0).getAsJsonObject().get("specsId").getAsInt());

        StorePaymentActivity pay = open(StorePaymentActivity.class, payIntent);
        assertTrue(text(pay), text(pay).contains("256"));
        // isPay 0: opening the payment screen alone does not pay the order.
        assertEquals(0, order.get("isPay").getAsInt());
    }

    /**
     * h2000dp gives a 2000dp-tall screen, so more of each page lays out inside the window.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void pointsGoodsAreBoughtWithPointsAlone() {
        // 500 points: enough for one 300-point notebook but not for two.
        StoreRoutes.givePoints(user, 500);
        StoreActivity store = open(StoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class));
        GoodsDetailActivity detail = goodsPage(store, "建造师备考笔记本");
        pressWithSku(detail, R.id.tvPurchase);
        Ui.settle(300);

        Intent submitIntent = shadowOf(detail).getNextStartedActivity();
        // Points goods lead to their own submission screen, not to SubmitOrderActivity.
        assertEquals(SubmitPointOrderActivity.class.getName(), submitIntent.getComponent().getClassName());
        SubmitPointOrderActivity submit = open(SubmitPointOrderActivity.class, submitIntent);
        // the notebook costs 300 points; 500 are enough
        assertEquals("300", ((TextView) submit.findViewById(R.id.tvFinalPrice)).getText().toString());
        submit.findViewById(R.id.btnSubmitOrder).performClick();
        Ui.settle(1500);

        // Read after submitting, this is the only order the user has.
        JsonObject order = StoreRoutes.orders(user).get(0).getAsJsonObject();
        Intent success = shadowOf(submit).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        // A points order is paid at once with no money (paidPrice 0), and the success screen gets
        // its id as order_id.
        assertEquals(1, order.get("isPay").getAsInt());
        assertEquals(0.0, order.get("paidPrice").getAsDouble(), 0.001);
        assertEquals(order.get("id").getAsInt(), success.getIntExtra("order_id", 0));
        // Giving 0 points is used here to read the balance, 500 - 300 = 200.
        assertEquals(200, StoreRoutes.givePoints(user, 0));

        // 200 points left: a second notebook can't be bought
        TextView again = open(SubmitPointOrderActivity.class, submitIntent).findViewById(R.id.btnSubmitOrder);
        // The submit button itself shows the shortage and is disabled.
        assertEquals("积分不足", again.getText().toString());
        assertFalse(again.isEnabled());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void cartOpenedFromTheGoodsPageSettlesTheChosenGoods() {
        StoreActivity store = open(StoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class));
        GoodsDetailActivity detail = goodsPage(store, "建筑实务真题卷");
        // Adding to the cart also goes through the SKU dialog, confirmed with the dialog's
        // tvAddToCart.
        pressWithSku(detail, R.id.tvAddToCart);
        Ui.settle(1000);
        // tvShoppingCart on the goods page opens the cart that now holds the goods.
        detail.findViewById(R.id.tvShoppingCart).performClick();
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, shadowOf(detail).getNextStartedActivity());
        assertTrue(text(cart), text(cart).contains("建筑实务真题卷"));

        // Ticks the item's checkbox; btnBuy below goes on to the cart order screen for the ticked
        // goods.
        cart.findViewById(R.id.item_shopping_cart_cb).performClick();
        Ui.settle(1000);
        cart.findViewById(R.id.btnBuy).performClick();
        Ui.settle(500);
        SubmitCartOrderActivity submit = open(SubmitCartOrderActivity.class, shadowOf(cart).getNextStartedActivity());
        // The total can arrive after a fixed settle would end, so this waits until 45.9 appears.
        Ui.settleUntil(() -> text(submit).contains("45.9"));
        // 39.9 and 6 for shipping
        assertTrue(text(submit), text(submit).contains("建筑实务真题卷") && text(submit).contains("45.9"));
    }

    @Test
    public void tieredDeductionWithoutTiersLeavesTheGoodsPageShown() {
        // Opened directly with goods 105. The page must still show the goods name, and its
        // discountLayout must stay visible.
        GoodsDetailActivity detail = open(GoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goods_id", 105));
        assertTrue(text(detail), text(detail).contains("建造师章节练习册"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.discountLayout).getVisibility());
    }

    @Test
    public void collectedGoodsAreListedInThePersonalCentre() {
        StoreActivity store = open(StoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class));
        // Collects the goods from its page; the store screen stays live and is used again below.
        goodsPage(store, "建筑实务真题卷").findViewById(R.id.tvCollect).performClick();
        Ui.settle(1000);
        // The personal centre is started from the store home, and its collected row leads to the
        // collected-goods list.
        store.findViewById(R.id.ivPersonalCenter).performClick();
        Activity centre = open(StorePersonalCenterActivity.class, shadowOf(store).getNextStartedActivity());
        centre.findViewById(R.id.collectedLayout).performClick();
        CollectedGoodsActivity collected = open(CollectedGoodsActivity.class, shadowOf(centre).getNextStartedActivity());
        // The collected list shows the goods name together with its 历年真题 text.
        assertTrue(text(collected), text(collected).contains("建筑实务真题卷") && text(collected).contains("历年真题"));
    }
}
