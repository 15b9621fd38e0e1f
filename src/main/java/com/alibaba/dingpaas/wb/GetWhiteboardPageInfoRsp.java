/*
 * Response holding two lists of PageInfoModel entries, a page list and an intra-page resource
 * list. The getters return the stored list objects themselves, so a caller that changes a returned
 * list also changes this response.
 */
package com.alibaba.dingpaas.wb;

import java.util.ArrayList;

public final class GetWhiteboardPageInfoRsp {

    public ArrayList<PageInfoModel> pageList;

    public ArrayList<PageInfoModel> intraPageResourceList;

    public GetWhiteboardPageInfoRsp(
        ArrayList<PageInfoModel> pageList,
        ArrayList<PageInfoModel> intraPageResourceList) {
        this.pageList = pageList;
        this.intraPageResourceList = intraPageResourceList;
    }

    /**
     * With this constructor both lists stay null, and toString prints each of them as "null".
     */
    public GetWhiteboardPageInfoRsp() {
    }

    public ArrayList<PageInfoModel> getPageList() {
        return pageList;
    }

    public ArrayList<PageInfoModel> getIntraPageResourceList() {
        return intraPageResourceList;
    }

    @Override
    public String toString() {
        return "GetWhiteboardPageInfoRsp{" +
                "pageList=" + pageList + "," +
                "intraPageResourceList=" + intraPageResourceList +
            "}";
    }

}
