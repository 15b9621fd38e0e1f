/*
 * Result of the batch feed lookup: a list of FeedInfoModel entries. The no-argument constructor
 * leaves the list null, and getFeedInfoList hands back the same list object rather than a copy.
 */
package com.alibaba.dingpaas.content;

import java.util.ArrayList;

/**
 * <p>
 * 批量获取内容详情 getFeedInfoList 的返回结构
 * </p>
 */
public final class GetFeedInfoListRsp {
    /**
     * 内容详情列表
     */
    public ArrayList<FeedInfoModel> feedInfoList;

    public GetFeedInfoListRsp(
            ArrayList<FeedInfoModel> feedInfoList) {
        this.feedInfoList = feedInfoList;
    }

    public GetFeedInfoListRsp() {
    }

    /**
     * 内容详情列表
     */
    public ArrayList<FeedInfoModel> getFeedInfoList() {
        return feedInfoList;
    }

    @Override
    public String toString() {
        return "GetFeedInfoListRsp{" +
                "feedInfoList=" + feedInfoList +
        "}";
    }
}
