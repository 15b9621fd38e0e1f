/*
 * Route target for "/chat/live". It initialises IM, copies the live-session extras from its intent
 * into LiveActivity.start and finishes immediately, so it never shows a screen of its own.
 */
package com.quavonex.chat.ui.live.aliyun;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavonex.chat.IMHelper;
import com.quavonex.common.app.App;
import com.quavonex.common.bean.StickyMessage;

import java.util.List;

@Route(path = "/chat/live")
public class LiveBridgeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IMHelper.getInstance().init(App.getInstance());
        // Unchecked cast of the serializable "liveNews" extra; when the extra is absent the list
        // is null and is passed on as null.
        List<StickyMessage> list = (List<StickyMessage>) getIntent().getSerializableExtra("liveNews");
        Log.d("ccc", "LiveBridgeActivity.onCreate: list = "+list);
        // These lines only log the titles and change nothing.
        if (list != null) {
            if (!list.isEmpty()) {
                Log.d("ccc", "LiveBridgeActivity.onCreate:1 title = "+list.get(0).getTitle());
            }
            for(StickyMessage stickyMessage: list) {
                Log.d("ccc", "LiveBridgeActivity.onCreate:2 title = "+stickyMessage.getTitle());
            }
        }
        LiveActivity.start(this, getIntent().getStringExtra("live_url"),
                getIntent().getStringExtra("teacher_name"),
                getIntent().getStringExtra("teacher_avatar"),
                getIntent().getStringExtra("chat_room_id"),
                getIntent().getStringExtra("live_duration"),
                list, getIntent().getBooleanExtra("is_muted", false));
        // Finishing here keeps the bridge off the back stack.
        this.finish();
    }
}
