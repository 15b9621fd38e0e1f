/*
 * Abstract board event listener that keeps the last document data string and reads the permission
 * and replay flags from its JSON, so subclasses can ask whether the board is read-only or in
 * replay.
 */
package com.aliyun.roompaas.whiteboard.js;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.whiteboard.BoardEventListener;

public abstract class BoardEventListenerImpl implements BoardEventListener {

    private int permission; // 是否可读写
    private boolean replay;
    private String docData;

    public void updateDocData(String docData) {
        this.docData = docData;
        // A key missing from the JSON leaves the earlier flag value in place, and a null parse
        // result skips both updates.
        JSONObject jsonObject = JSON.parseObject(docData);
        if (jsonObject != null && jsonObject.containsKey("permission")) {
            permission = jsonObject.getInteger("permission");
        }
        if (jsonObject != null && jsonObject.containsKey("replay")) {
            replay = jsonObject.getBoolean("replay");
        }
    }

    public boolean isReadOnly() {
        return permission == 1;
    }

    public boolean isReplay() {
        return replay;
    }
}
