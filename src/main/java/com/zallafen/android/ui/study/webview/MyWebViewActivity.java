package com.zallafen.android.ui.study.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quavonex.common.ui.web.WebViewActivity;

/**
 * Opens the page given as "weburl" in common's web page screen; "type" tells where it was opened from.
 */
public class MyWebViewActivity extends WebViewActivity {

    public static void start(Context context, String url, int type) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra("weburl", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, so the extra "url" already holds the address when the
        // parent screen is created. A missing "weburl" leaves "url" null.
        getIntent().putExtra("url", getIntent().getStringExtra("weburl"));
        super.onCreate(savedInstanceState);
    }
}
