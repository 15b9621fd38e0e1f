/*
 * Request for the muted-user listing, carrying only the topic id. The no-argument constructor
 * leaves topicId null rather than empty, and toString prints it as "null".
 */
package com.alibaba.dingpaas.chat;

/**
 * <p>
 * 列出所有被禁言用户接口的请求参数
 * </p>
 */
public final class ListBanCommentUsersReq {
    /**
     * 话题ID
     */
    public String topicId;

    public ListBanCommentUsersReq(
            String topicId) {
        this.topicId = topicId;
    }

    public ListBanCommentUsersReq() {
    }

    /**
     * 话题ID
     */
    public String getTopicId() {
        return topicId;
    }

    @Override
    public String toString() {
        return "ListBanCommentUsersReq{" +
                "topicId=" + topicId +
        "}";
    }
}
