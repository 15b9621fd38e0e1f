/*
 * Keeps the current user id in one process-wide instance: login stores it, logout sets it back to
 * null, and getUserId returns whatever is held, null before any login.
 */
package com.quavonex.player;

import android.content.Context;

/**
 * 保利威下载的当前用户：登录后下载记录按用户区分，退出后清空。
 */
class PolyvUserClient {
    private static final PolyvUserClient INSTANCE = new PolyvUserClient();
    private String userId;

    static PolyvUserClient getInstance() {
        return INSTANCE;
    }

    void login(String userId, Context context) {
        this.userId = userId;
    }

    void logout(Context context) {
        userId = null;
    }

    String getUserId() {
        return userId;
    }
}
