/*
 * Result of the single feed lookup, wrapping one FeedInfoModel. The no-argument constructor leaves
 * feedInfo null, so readers should check it before use.
 */
package com.alibaba.dingpaas.content;

/**
 * <p>
 * 获取内容详情 getFeedInfo 的返回结构
 * </p>
 */
public final class GetFeedInfoRsp {
    /**
     * 内容详情
     */
    public FeedInfoModel feedInfo;

    public GetFeedInfoRsp(
            FeedInfoModel feedInfo) {
        this.feedInfo = feedInfo;
    }

    public GetFeedInfoRsp() {
    }

    /**
     * 内容详情
     */
    public FeedInfoModel getFeedInfo() {
        return feedInfo;
    }

    @Override
    public String toString() {
        return "GetFeedInfoRsp{" +
                "feedInfo=" + feedInfo +
        "}";
    }
}
