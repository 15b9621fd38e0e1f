/*
 * Request object for WbManager.getWhiteboardPageInfo. It names the whiteboard to query and carries
 * a URL-generation flag. Both fields are public and mutable, so the getters and toString read
 * whatever value was assigned last.
 */
package com.alibaba.dingpaas.wb;

public final class GetWhiteboardPageInfoReq {

    public String whiteboardId;

    /**
     * Stays false when the no-argument constructor is used and the field is never set.
     */
    public boolean isGenerateUrl = false;

    public GetWhiteboardPageInfoReq() {
    }

    public GetWhiteboardPageInfoReq(
        String whiteboardId,
        boolean isGenerateUrl) {
        this.whiteboardId = whiteboardId;
        this.isGenerateUrl = isGenerateUrl;
    }

    public String getWhiteboardId() {
        return whiteboardId;
    }

    public boolean getIsGenerateUrl() {
        return isGenerateUrl;
    }

    @Override
    public String toString() {
        return "GetWhiteboardPageInfoReq{" +
                "whiteboardId=" + whiteboardId + "," +
                "isGenerateUrl=" + isGenerateUrl +
            "}";
    }

}
