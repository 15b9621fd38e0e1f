// Stand-in for Aliyun RoomPaaS SDK: receives activity results.
package com.aliyun.roompaas.base;

import android.content.Intent;

public interface IActivityResult {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
