/*
 * Tests coupons through the store screens, with the backend started and a new user logged in for
 * each test. Some tests take coupons by posting straight to the receiveCoupon route and then check
 * the screens. Others click through the coupon centre. Outcomes are read back with
 * StoreRoutes.kept(user, "coupons") as the user's held coupons and with StoreRoutes.orders for the
 * paid price. The last-page test adds entries to the list that StoreRoutes.coupons returns and
 * removes them again in a finally block.
 */
package com.quavonex.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavonex.store.ui.coupon.center.CouponCenterActivity;
import com.quavonex.store.ui.coupon.detail.CouponDetailActivity;
import com.quavonex.store.ui.coupon.mine.MyCouponActivity;
import com.quavonex.store.ui.order.submit.SubmitOrderActivity;
import com.quavonex.store.ui.personal.StorePersonalCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.StoreRoutes;
import okhttp3.FormBody;
import testsupport.Ui;

/** Coupons: taking one in the coupon centre, where it applies, presenting it to another user, and a list's last page. */
@RunWith(RobolectricTestRunner.class)
public class StoreCouponTest {
    /**
     * The user logged in by setUp; kept and orders read this user's coupons and orders.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        user = StoreSession.loginNewUser();
    }

    /**
     * Builds the activity through setup() and gives its first loads 1500 ms before returning it.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Ui.settle(1500);
        return activity;
    }

    /**
     * Takes any view, so a single layout such as couponLayout can be checked on its own as well as
     * the whole window.
     */
    private static String text(View view) {
        return Ui.visibleText(view);
    }

    /**
     * Checks which screen was started, so wrong navigation fails here instead of inside open.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void couponTakenInTheCentreShowsInMyCoupons() {
        // The personal centre is opened directly; couponLayout leads to My Coupons and getCoupon
        // leads on to the coupon centre.
        StorePersonalCenterActivity centre = open(StorePersonalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StorePersonalCenterActivity.class));
        centre.findViewById(R.id.couponLayout).performClick();
        Ui.settle(300);
        MyCouponActivity mine = open(MyCouponActivity.class, next(centre, MyCouponActivity.class));
        mine.findViewById(R.id.getCoupon).performClick();
        Ui.settle(300);
        CouponCenterActivity coupons = open(CouponCenterActivity.class, next(mine, CouponCenterActivity.class));
        // The first item_coupon_get row in the centre; clicking it takes that coupon for the user.
        View row = coupons.findViewById(R.id.item_coupon_get);
        assertTrue(text(coupons.getWindow().getDecorView()), text(coupons.getWindow().getDecorView()).contains("满100减20"));
        row.performClick();
        Ui.settle(1000);

        // The user now holds exactly one coupon.
        assertEquals(1, StoreRoutes.kept(user, "coupons").size());
        // A newly built My Coupons screen loads the list again and shows the taken coupon.
        MyCouponActivity again = open(MyCouponActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class));
        assertTrue(text(again.getWindow().getDecorView()), text(again.getWindow().getDecorView()).contains("满100减20"));
    }

    @Test
    public void couponAppliesFromItsThresholdAndComesOffTheTotal() throws Exception {
        // Takes coupon 1 directly. The address is added because the order screen needs a receiver
        // before the order can be submitted.
        StoreSession.post("mallMarketingCoupon/receiveCoupon", new FormBody.Builder().add("id", "1").build());
        StoreSession.post("mallReceiveAddress/addReceiveAddress", new FormBody.Builder().add("receiveName", "王五")
                .add("receivePhone", "13912345678").add("address", "北京市北京市海淀区").add("addressInfo", "学院路3号")
                .add("areaId", "110108").add("isDefault", "1").build());
        // Goods 502, type 10, count 2; the second screen below reuses this intent with other
        // extras.
        Intent under = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("goods_id", 502).putExtra("goods_type", 10).putExtra("goods_count", 2);
        // 2 x 39.9 = 79.8, below 100
        assertTrue(text(open(SubmitOrderActivity.class, under).findViewById(R.id.tvCouponAmount)).contains("暂无可用优惠券"));

        // A copy of the same intent switched to one piece of goods 501 in spec 202: 128 reaches
        // the 100 threshold, so the coupon can be chosen.
        SubmitOrderActivity submit = open(SubmitOrderActivity.class, new Intent(under).putExtra("goods_id", 501)
                .putExtra("goods_count", 1).putExtra("variation_id", 202).putExtra("variation_name", "2026版"));
        // Tapping the coupon amount opens the sheet tagged coupon, where the coupon is ticked and
        // confirmed.
        submit.findViewById(R.id.tvCouponAmount).performClick();
        Ui.settle(500);
        View sheet = ((DialogFragment) submit.getSupportFragmentManager().findFragmentByTag("coupon")).requireDialog()
                .getWindow().getDecorView();
        StoreSession.clickText(sheet, "满100减20");
        sheet.findViewById(R.id.btnConfirm).performClick();
        Ui.settle(1000);
        // 128 - 20 = 108 now shows as the total.
        assertTrue(text(submit.getWindow().getDecorView()), text(submit.getWindow().getDecorView()).contains("108"));
        // the coupon's row shows what it takes off
        assertTrue(text(submit.getWindow().getDecorView()), text(submit.findViewById(R.id.couponLayout)).contains("-￥20"));
        submit.findViewById(R.id.btnSubmitOrder).performClick();
        Ui.settle(1500);

        // The stored order was paid at 108, and the coupon's usingStatus has changed to 1.
        assertEquals(108.0, StoreRoutes.orders(user).get(0).getAsJsonObject().get("paidPrice").getAsDouble(), 0.001);
        assertEquals(1, StoreRoutes.kept(user, "coupons").get(0).getAsJsonObject().get("usingStatus").getAsInt());
    }

    @Test
    public void couponListsShowTheirLastPage() throws Exception {
        // StoreRoutes.coupons returns the list itself, so the copies with ids 2 to 21 make 21
        // coupons. The finally block trims it back to its first entry so later tests see one
        // coupon again.
        JsonArray coupons = StoreRoutes.coupons();
        for (int id = 2; id <= 21; id++) {
            JsonObject c = coupons.get(0).getAsJsonObject().deepCopy();
            c.addProperty("couponId", id);
            coupons.add(c);
        }
        try {
            for (int id = 1; id <= 21; id++) {
                // Takes all 21 coupons, so My Coupons also has 21 entries to page through.
                StoreSession.post("mallMarketingCoupon/receiveCoupon", new FormBody.Builder().add("id", String.valueOf(id)).build());
            }
            // 21 coupons are two pages of 20: loading more adds the last one
            for (Class<? extends Activity> type : new Class[]{CouponCenterActivity.class, MyCouponActivity.class}) {
                // The same paging check runs on both the coupon centre and My Coupons.
                RecyclerView list = open(type, new Intent(RuntimeEnvironment.getApplication(), type)).findViewById(R.id.recyclerView);
                for (int i = 0; i < 3; i++) {
                    // Scrolling to the last loaded row asks the list for its next page; three
                    // passes with settles leave time for the second page of one coupon to arrive.
                    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                    Ui.settle(1000);
                }
                assertEquals(21, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
            }
        } finally {
            while (coupons.size() > 1) {
                coupons.remove(1);
            }
        }
    }

    @Test
    public void presentingNeedsARegisteredPhoneAndMovesTheCoupon() throws Exception {
        // The friend logs in first and the giver last. The coupon taken next and the screens below
        // then belong to the giver, as the kept(giver) checks show.
        JsonObject friend = StoreSession.loginNewUser();
        JsonObject giver = StoreSession.loginNewUser();
        StoreSession.post("mallMarketingCoupon/receiveCoupon", new FormBody.Builder().add("id", "1").build());
        MyCouponActivity mine = open(MyCouponActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class));
        StoreSession.clickText(mine.getWindow().getDecorView(), "满100减20");
        CouponDetailActivity detail = open(CouponDetailActivity.class, next(mine, CouponDetailActivity.class));

        // First an unregistered number, then the friend's: the coupon has to stay after the first
        // attempt and move after the second.
        for (String phone : new String[]{"13700000001", friend.get("phone").getAsString()}) {
            detail.findViewById(R.id.tvPresent).performClick();
            Ui.settle(300);
            // The present button opens a dialog, taken here as the latest one, with an input for
            // the phone and a confirm button.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.input)).setText(phone);
            dialog.findViewById(R.id.confirm).performClick();
            Ui.settle(1000);
            // an unknown phone leaves the coupon where it was
            assertEquals(phone.equals("13700000001") ? 1 : 0, StoreRoutes.kept(giver, "coupons").size());
        }
        // After the second attempt the friend holds the coupon that the giver gave up.
        assertEquals(1, StoreRoutes.kept(friend, "coupons").size());
    }
}
