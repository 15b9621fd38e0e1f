// Stand-in for PolyV live scenes (cloud-class demo module): the live room screen; here it shows the channel and viewer.
package com.easefun.polyv.livecloudclass.scenes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.easefun.polyv.livecloudclass.Info;
import com.easefun.polyv.livecommon.module.utils.result.PLVLaunchResult;
import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVLCCloudClassActivity extends Activity {

    private static final String EXTRA_CHANNEL_ID = "channelId";
    private static final String EXTRA_VIEWER_NAME = "viewerName";

    public static PLVLaunchResult launchLive(Activity activity, String channelId, PLVLiveChannelType channelType,
                                             String viewerId, String viewerName, String viewerAvatar) {
        if (activity == null || TextUtils.isEmpty(channelId) || channelType == null) {
            return PLVLaunchResult.error("直播参数错误");
        }
        // viewerId and viewerAvatar are dropped here, while PolyV's launchLive uses them as the
        // viewer's identity in the room.
        Intent intent = new Intent(activity, PLVLCCloudClassActivity.class)
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putExtra(EXTRA_VIEWER_NAME, viewerName);
        activity.startActivity(intent);
        return PLVLaunchResult.success();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("直播间 " + getIntent().getStringExtra(EXTRA_CHANNEL_ID)
                + "\n讲师：" + Info.name
                + "\n观众：" + getIntent().getStringExtra(EXTRA_VIEWER_NAME));
        setContentView(text);
    }
}
