/*
 * Extends the common ActivityJumpUtil with a jump that opens CommunityForwardActivity, passing the
 * context, launcher, resource id and cover straight through unchanged.
 */
package com.quavonex.community;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.quavonex.community.ui.forward.CommunityForwardActivity;

public class ActivityJumpUtil extends com.quavonex.common.ui.ActivityJumpUtil {


    public static void jumpToForward(Context context, ActivityResultLauncher<Intent> these, int resourceId,String cover) {
        CommunityForwardActivity.start(context, these, resourceId,cover);
    }
}
