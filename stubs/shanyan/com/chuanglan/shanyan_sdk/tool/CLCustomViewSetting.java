// Stand-in for ShanYan one-key login: a custom view for the auth page; the page never opens here,
// so the settings are only taken.
package com.chuanglan.shanyan_sdk.tool;

import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class CLCustomViewSetting {

    public void setView(View view) {
    }

    public void setFinish(boolean finish) {
    }

    public void setMargins(int left, int top, int right, int bottom) {
    }

    public void setShanYanCustomInterface(ShanYanCustomInterface customInterface) {
    }
}
