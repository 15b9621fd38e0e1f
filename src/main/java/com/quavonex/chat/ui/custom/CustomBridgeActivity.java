/*
 * Launcher screen with no layout: it configures the helpdesk client and hands itself to
 * CustomServiceHelper, which finishes it once the chat opens or the attempt fails.
 */
package com.quavonex.chat.ui.custom;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavonex.chat.CustomServiceHelper;

public class CustomBridgeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomServiceHelper.getInstance().init();
        CustomServiceHelper.getInstance().startCustomService(this);
    }
}
