// Stand-in for PolyV live scenes: logs in to a live channel. There is no live service here: a complete request logs in to a
// three-screen (PPT) channel, one with an empty field fails.
package com.plv.livescenes.feature.login;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.plv.livescenes.config.PLVLiveChannelType;

public class PLVSceneLoginManager implements IPLVSceneLoginManager {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loginLiveNew(String appId, String appSecret, String userId, String channelId,
                             OnLoginListener<PLVLiveLoginResult> listener) {
        handler.post(() -> {
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(userId)
                    || TextUtils.isEmpty(channelId)) {
                listener.onLoginFailed("missing login parameter", null);
            } else {
                listener.onLoginSuccess(new PLVLiveLoginResult(PLVLiveChannelType.PPT));
            }
        });
    }
}
