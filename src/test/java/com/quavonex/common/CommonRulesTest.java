/*
 * Checks the shared rules that other modules build on. ResultObserver routes a ResponseResult by
 * its code. Code 1000 clears the stored cookie and opens the login screen unless the observer opts
 * out. EventUtils delivers posts only by tag. SPUtils stores, overwrites and removes values. Each
 * test builds its own observers and subscribers; the cookie test also changes App's singleton
 * state and the ARouter context, so the order of steps inside it matters.
 */
package com.quavonex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.quavonex.common.app.App;
import com.quavonex.common.network.ResultObserver;
import com.quavonex.common.network.model.ResponseResult;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.Ui;

/** The rules of com.quavonex.common that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    /**
     * Sets the public fields directly, so a test can feed onNext any code without a network call;
     * data may be null, as the failure cases pass.
     */
    private static <T> ResponseResult<T> result(int code, String msg, T data) {
        ResponseResult<T> r = new ResponseResult<>();
        r.code = code;
        r.msg = msg;
        r.data = data;
        return r;
    }

    /** Records what a ResultObserver hands on. */
    private static class Recorder extends ResultObserver<String> {
        /**
         * Callbacks in arrival order, each tagged with its kind, so one assertEquals checks both
         * which callbacks ran and their order.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Returned by checkLogin(); true by default, and the opt-out case sets it false so a lost
         * login is left alone.
         */
        boolean checkLogin = true;

        @Override
        public void onFail(String s) {
            calls.add("fail:" + s);
        }

        @Override
        public void onSuccess(String s) {
            calls.add("success:" + s);
        }

        /**
         * Records the raw code; the assertions expect this after onSuccess or onFail, never
         * before.
         */
        @Override
        protected void onResponse(int code) {
            calls.add("response:" + code);
        }

        @Override
        public boolean checkLogin() {
            return checkLogin;
        }
    }

    /**
     * Code 0 goes to onSuccess with the data, and any other code, here 1001, goes to onFail with
     * msg; in both cases onResponse comes last.
     */
    @Test
    public void resultObserverSendsCodeZeroToSuccessAndOthersToFail() {
        Recorder ok = new Recorder();
        // For example, code 0 with data "data" yields ["success:data", "response:0"].
        ok.onNext(result(0, "success", "data"));
        assertEquals(Arrays.asList("success:data", "response:0"), ok.calls);

        Recorder failed = new Recorder();
        failed.onNext(result(1001, "wrong password", null));
        assertEquals(Arrays.asList("fail:wrong password", "response:1001"), failed.calls);
    }

    /**
     * Code 1000 is the lost-login case. With checkLogin false, the cookie stays and nothing
     * starts. With the default true, the cookie is cleared and the login activity named below
     * starts.
     */
    @Test
    public void lostLoginClearsTheCookieUnlessTheCallerOptsOut() throws Exception {
        // ARouter keeps the Application of its first init (under Robolectric an earlier test's): give it this one.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext",
                RuntimeEnvironment.getApplication());
        // A set cookie makes isLogin() true, so the first half can show it stays true.
        App.getInstance().setCookie("JSESSIONID=abc");
        Recorder optOut = new Recorder();
        optOut.checkLogin = false;
        optOut.onNext(result(1000, "login lost", null));
        // Runs posted main-looper work for 200 ms, so any redirect would have had time to start an
        // activity before the assertion.
        Ui.settle(200);
        assertTrue(App.getInstance().isLogin());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        Recorder lost = new Recorder();
        lost.onNext(result(1000, "login lost", null));
        Ui.settle(200);
        assertFalse(App.getInstance().isLogin());
        assertEquals("com.zallafen.android.ui.login.LoginActivityC",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The cleared cookie is stored as an empty string; the null default passed here would only
        // come back if the key were absent.
        assertEquals("", SPUtils.getString(Constant.SP_KEY_COOKIE, null));
        // The observer still gets onFail and onResponse after the redirect, so screens see the
        // message.
        assertEquals(Arrays.asList("fail:login lost", "response:1000"), lost.calls);
    }

    @Test
    public void eventsReachOnlySubscribersOfTheirTagUntilUnregistered() {
        List<String> got = new ArrayList<>();
        Object subscriber = new Object();
        EventUtils.subscribe(subscriber, "tag-a", new EventUtils.Callback<String>() {
            @Override
            public void onEvent(String s) {
                got.add(s);
            }
        });
        // "other" goes to tag-b, which has no subscriber, and must never reach this callback.
        EventUtils.postEvent("one", "tag-a");
        EventUtils.postEvent("other", "tag-b");
        // Settled before unregistering, so any delivery queued on the main looper runs while the
        // subscriber is still registered.
        Ui.settle(0);
        EventUtils.unregister(subscriber);
        // Posted after unregister, so "two" must not arrive and the list ends as just ["one"].
        EventUtils.postEvent("two", "tag-a");
        Ui.settle(0);
        assertEquals(Arrays.asList("one"), got);
    }

    @Test
    public void spUtilsKeepsValuesAndListsAndForgetsRemovedOnes() {
        SPUtils.putString("name", "value");
        SPUtils.putInt("count", 3);
        assertEquals("value", SPUtils.getString("name", null));
        assertEquals(3, SPUtils.getInt("count", 0));

        SPUtils.putStrListValue("list", Arrays.asList("a", "b", "c"));
        // A second put replaces the list instead of merging: ["a","b","c"] then ["x"] reads back
        // as ["x"].
        SPUtils.putStrListValue("list", Arrays.asList("x"));
        assertEquals(Arrays.asList("x"), SPUtils.getStrListValue("list"));

        SPUtils.remove("name");
        // The null default coming back shows the key itself is gone, not just emptied.
        assertNull(SPUtils.getString("name", null));
    }
}
