/*
 * Request object for WbManager.reportWhiteboardPageOperate. It describes an operation on a page
 * group of one whiteboard, with a page number, a page size and a type. All fields are public, so a
 * caller can use the no-argument constructor and assign only the fields it needs.
 */
package com.alibaba.dingpaas.wb;

public final class ReportWhiteboardPageOperateReq {

    public String whiteboardId;

    public String operate;

    public String pageGroup;

    /**
     * Starts at 0 when the no-argument constructor is used.
     */
    public int pageNumber = 0;

    /**
     * Defaults to 1, not 0. For example, new ReportWhiteboardPageOperateReq() prints pageNumber=0
     * and pageSize=1 in toString.
     */
    public int pageSize = 1;

    public String type;

    public ReportWhiteboardPageOperateReq(
        String whiteboardId,
        String operate,
        String pageGroup,
        int pageNumber,
        int pageSize,
        String type) {
        this.whiteboardId = whiteboardId;
        this.operate = operate;
        this.pageGroup = pageGroup;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.type = type;
    }

    public ReportWhiteboardPageOperateReq() {
    }

    public String getWhiteboardId() {
        return whiteboardId;
    }

    public String getOperate() {
        return operate;
    }

    public String getPageGroup() {
        return pageGroup;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ReportWhiteboardPageOperateReq{" +
                "whiteboardId=" + whiteboardId + "," +
                "operate=" + operate + "," +
                "pageGroup=" + pageGroup + "," +
                "pageNumber=" + pageNumber + "," +
                "pageSize=" + pageSize + "," +
                "type=" + type +
            "}";
    }

}
