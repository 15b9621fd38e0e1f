/*
 * Tests the consult flow, which runs through a bridge activity before reaching the customer
 * service chat. consult() logs in to Backend with a direct HTTP call and puts the session cookie
 * on App. It then stores the user ID, calls jumpToConsult, checks that the bridge was started and
 * builds the bridge from that intent. Each test first stores an IM password and then checks what
 * the bridge did: open the chat, or close with nothing started.
 */
package com.quavonex.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.quavonex.chat.ui.custom.CustomBridgeActivity;
import com.quavonex.chat.ui.custom.CustomServiceActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.ui.ActivityJumpUtil;
import com.quavonex.common.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.State;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import testsupport.Ui;

/** Customer service: the consult button opens the bridge, which logs into the IM and opens the chat screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomServiceTest {

    private CustomBridgeActivity consult() throws Exception {
        Backend.start();
        // Logs in over HTTP with the password passed through State.hash, so the app's cookie comes
        // from a real login response.
        Request request = new Request.Builder()
                .url("https://www.edu-app.example/mobileApp/token/loginForEasemob")
                .post(new FormBody.Builder().add("username", "13800138000").add("password", State.hash("test1234")).build())
                .build();
        try (Response response = new OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build()
                .newCall(request).execute()) {
            // Only the part before the first ';' of Set-Cookie is kept; for example, "S=abc;
            // Path=/" becomes "S=abc".
            App.getInstance().setCookie(response.header("Set-Cookie").split(";")[0]);
        }
        // The stored ID is the same phone number used to log in.
        SPUtils.putString("ID", "13800138000");
        ActivityJumpUtil.jumpToConsult();
        Application app = RuntimeEnvironment.getApplication();
        // jumpToConsult starts the bridge from the application, so the intent is read from the
        // application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomBridgeActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<CustomBridgeActivity> controller = Robolectric.buildActivity(CustomBridgeActivity.class, intent).setup();
        Ui.settle(1000);
        return controller.get();
    }

    @Test
    public void consultOpensServiceChat() throws Exception {
        // With a non-empty IM password the bridge can log into the IM and go on to the chat.
        SPUtils.putString("sp_key_im_password", "im-secret");
        CustomBridgeActivity bridge = consult();
        Intent chat = shadowOf(bridge).getNextStartedActivity();
        assertEquals(CustomServiceActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("客服", chat.getStringExtra("extra_title_name"));
        // The bridge finishes itself after handing over to the chat screen.
        assertTrue(bridge.isFinishing());
    }

    @Test
    public void withoutImPasswordTheBridgeJustCloses() throws Exception {
        // An empty IM password stops the bridge before any chat screen is opened.
        SPUtils.putString("sp_key_im_password", "");
        CustomBridgeActivity bridge = consult();
        assertNull(shadowOf(bridge).getNextStartedActivity());
        // The bridge closes even though nothing was started.
        assertTrue(bridge.isFinishing());
    }
}
