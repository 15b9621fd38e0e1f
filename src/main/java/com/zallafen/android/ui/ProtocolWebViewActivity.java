/*
 * Opens the shared web page screen for a titled page: start puts the title and address in the
 * intent's "title" and "url" extras, and onCreate shows that title once the base screen is
 * created.
 */
package com.zallafen.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavonex.common.ui.web.WebViewActivity;

/**
 * The user agreement and privacy policy pages: common's web page screen, titled with the page's name.
 */
public class ProtocolWebViewActivity extends WebViewActivity {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, ProtocolWebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Android requires this flag when an activity is started from a non-Activity context such
        // as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
    }
}
