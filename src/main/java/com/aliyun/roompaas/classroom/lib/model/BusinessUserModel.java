/*
 * Serializable user record holding an id and a nickname, plus a display color picked by
 * ColorUtil.randomColor once per object.
 */
package com.aliyun.roompaas.classroom.lib.model;

import com.aliyun.roompaas.uibase.util.ColorUtil;

import java.io.Serializable;

/**
 * Description:
 * 用户Model
 */
public class BusinessUserModel implements Serializable {
    public String id;
    public String nick;
    public final int color = ColorUtil.randomColor();

    public BusinessUserModel() {
    }

    public BusinessUserModel(String id, String nick) {
        this.id = id;
        this.nick = nick;
    }
}
