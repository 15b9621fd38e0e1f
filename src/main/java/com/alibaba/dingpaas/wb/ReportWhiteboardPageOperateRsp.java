/*
 * Response for WbManager.reportWhiteboardPageOperate, shaped like GetWhiteboardPageInfoRsp: a page
 * list and an intra-page resource list of PageInfoModel. The getters return the stored list
 * references.
 */
package com.alibaba.dingpaas.wb;

import java.util.ArrayList;

public final class ReportWhiteboardPageOperateRsp {

    public ArrayList<PageInfoModel> pageList;

    public ArrayList<PageInfoModel> intraPageResourceList;

    public ReportWhiteboardPageOperateRsp(
        ArrayList<PageInfoModel> pageList,
        ArrayList<PageInfoModel> intraPageResourceList) {
        this.pageList = pageList;
        this.intraPageResourceList = intraPageResourceList;
    }

    /**
     * Leaves both lists null, and toString then prints them as "null".
     */
    public ReportWhiteboardPageOperateRsp() {
    }

    public ArrayList<PageInfoModel> getPageList() {
        return pageList;
    }

    public ArrayList<PageInfoModel> getIntraPageResourceList() {
        return intraPageResourceList;
    }

    @Override
    public String toString() {
        return "ReportWhiteboardPageOperateRsp{" +
                "pageList=" + pageList + "," +
                "intraPageResourceList=" + intraPageResourceList +
            "}";
    }

}
