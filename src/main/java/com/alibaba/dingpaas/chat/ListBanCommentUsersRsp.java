/*
 * Muted-user list that ListBanUsersCb.onSuccess receives. getItems returns the stored list itself,
 * so a caller's changes to it show in this response, and the no-argument constructor leaves items
 * null.
 */
package com.alibaba.dingpaas.chat;

import java.util.ArrayList;

/**
 * <p>
 * 列出所有被禁言用户接口的请求回复
 * </p>
 */
public final class ListBanCommentUsersRsp {
    /**
     * 被禁言用户列表
     */
    public ArrayList<MuteUserItem> items;

    public ListBanCommentUsersRsp(
            ArrayList<MuteUserItem> items) {
        this.items = items;
    }

    public ListBanCommentUsersRsp() {
    }

    /**
     * 被禁言用户列表
     */
    public ArrayList<MuteUserItem> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "ListBanCommentUsersRsp{" +
                "items=" + items +
        "}";
    }
}
