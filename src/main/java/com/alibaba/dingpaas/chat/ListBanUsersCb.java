package com.alibaba.dingpaas.chat;

import com.alibaba.dingpaas.base.DPSError;

/**
 * <p>
 * 获取禁言列表的回调响应
 * </p>
 */
public interface ListBanUsersCb {
    /**
     * 成功的回调
     *
     * @param rsp 成功响应，详见ListBanCommentUsersRsp
     */
    void onSuccess(ListBanCommentUsersRsp rsp);

    /**
     * 错误的回调
     *
     * @param error 请求的错误响应，详见DPSError
     */
    void onFailure(DPSError error);
}
