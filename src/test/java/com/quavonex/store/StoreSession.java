package com.quavonex.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quavonex.common.app.App;

import java.util.concurrent.TimeUnit;

import backend.Backend;
import backend.State;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A fresh logged-in user for each store test (the store stand-in keeps cart, orders and coupons per user). */
final class StoreSession {
    /**
     * Counts logins across all tests in the JVM, so each call gets its own thousand-block of
     * numbers.
     */
    private static int next;

    private StoreSession() {
    }

    /** Logs a new user in through the stand-in's login route, hands the cookie to the app, returns the user. */
    static JsonObject loginNewUser() throws Exception {
        // With next = 1: 13600000000 + 1000 + the nanoTime remainder, e.g. 13600001234; the
        // remainder keeps numbers apart across runs that restart the counter.
        String phone = String.valueOf(13600000000L + (++next) * 1000 + System.nanoTime() % 1000);
        JsonObject user = Backend.state().addUser(phone, phone, "学员" + next, State.hash("abc12345"));
        // Only the name=value pair before the first ";" of Set-Cookie is kept; attributes such as
        // Path are dropped.
        App.getInstance().setCookie(post("token/loginForEasemob",
                new FormBody.Builder().add("username", phone).add("password", State.hash("abc12345")).build())
                .split(";")[0]);
        return user;
    }

    /** Posts to the stand-in as the app does (with the session cookie); returns the Set-Cookie header. */
    static String post(String path, FormBody body) throws Exception {
        // Each post builds its own client with a 10 s call timeout, so a route that never answers
        // fails the test rather than hanging it.
        Request.Builder request = new Request.Builder().url("https://www.edu-app.example/mobileApp/" + path).post(body);
        String cookie = App.getInstance().getCookie();
        // Before the first login there is no cookie, and no Cookie header is sent.
        if (cookie != null && !cookie.isEmpty()) {
            request.header("Cookie", cookie);
        }
        try (Response response = new OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build()
                .newCall(request.build()).execute()) {
            // Null when the route sets no cookie; try-with-resources closes the response.
            return response.header("Set-Cookie");
        }
    }

    /** Clicks the list row (or the view itself) that shows the given text. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Climbs to the row that is a direct child of a RecyclerView; outside a list it reaches
        // the root, and then the text view itself is clicked.
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        (v.getParent() instanceof RecyclerView ? v : find(root, text)).performClick();
    }

    private static View find(View v, String text) {
        // Hidden subtrees are skipped, so text on a page that is not shown is never matched.
        if (!v.isShown()) {
            return null;
        }
        // contentEquals compares the whole text; a view whose text only contains it does not
        // match.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
