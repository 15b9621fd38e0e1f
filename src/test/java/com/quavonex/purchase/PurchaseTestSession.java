package com.quavonex.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.quavonex.common.app.App;
import com.quavonex.common.ui.pay.PaymentActivity;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.State;
import testsupport.Ui;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Logs a fresh user in through the backend stand-in's login route and hands its session cookie to the app. */
public final class PurchaseTestSession {
    private static int next;

    private PurchaseTestSession() {
    }

    public static void loginNewUser() throws Exception {
        // The counter spaces users 1000 apart; for example, the first call gives 13700001000 plus
        // nanoTime mod 1000, so each call in a run gets its own phone.
        String phone = String.valueOf(13700000000L + (++next) * 1000 + System.nanoTime() % 1000);
        Backend.state().addUser(phone, phone, "学员" + next, State.hash("abc12345"));
        // The password field carries the same hash the user was stored with.
        Request request = new Request.Builder()
                .url("https://www.edu-app.example/mobileApp/token/loginForEasemob")
                .post(new FormBody.Builder().add("username", phone).add("password", State.hash("abc12345")).build())
                .build();
        try (Response response = new OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build()
                .newCall(request).execute()) {
            // Only the name=value part before the first semicolon is kept, which drops cookie
            // attributes such as the path.
            App.getInstance().setCookie(response.header("Set-Cookie").split(";")[0]);
        }
    }

    /** Fills the settlement's extra info, taps 结算 and returns the order number the payment screen was opened with. */
    public static String settle(Activity activity) {
        ((EditText) activity.findViewById(R.id.etSchool)).setText("Test University");
        ((EditText) activity.findViewById(R.id.etQQ)).setText("1234567");
        activity.findViewById(R.id.btnSettlement).performClick();
        Ui.settle(1500);
        // The payment screen is taken from the intent the activity started and is never launched,
        // so only its extras are checked.
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
        return payment.getStringExtra("order_no");
    }
}
