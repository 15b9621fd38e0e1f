/*
 * Helpdesk chat screen built on the SDK's BaseChatActivity; start passes the service IM account
 * and a fixed title as intent extras.
 */
package com.quavonex.chat.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.helpdesk.easeui.ui.BaseChatActivity;
import com.quavonex.chat.CustomServiceHelper;

public class CustomServiceActivity extends BaseChatActivity {

    public static void start(Context context, String serviceIMNumber) {
        Intent intent = new Intent(context, CustomServiceActivity.class);
        intent.putExtra("extra_service_im_number", serviceIMNumber);
        intent.putExtra("extra_title_name", "客服");
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the helpdesk session whenever this screen is destroyed, through
        // CustomServiceHelper.logout.
        CustomServiceHelper.getInstance().logout();
    }
}
