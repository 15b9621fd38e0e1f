/*
 * Describes one page entry: its group, two page numbers, a type and a URL. Instances fill the
 * lists of both GetWhiteboardPageInfoRsp and ReportWhiteboardPageOperateRsp. All fields are public
 * and can be set directly.
 */
package com.alibaba.dingpaas.wb;

public final class PageInfoModel {

    public String group;

    /**
     * Both page numbers start at 0 under the no-argument constructor, so an entry whose numbers
     * were never set reads as page 0.
     */
    public int whiteboardPage = 0;

    public int groupPage = 0;

    public String type;

    public String url;

    public PageInfoModel(
        String group,
        int whiteboardPage,
        int groupPage,
        String type,
        String url) {
        this.group = group;
        this.whiteboardPage = whiteboardPage;
        this.groupPage = groupPage;
        this.type = type;
        this.url = url;
    }

    public PageInfoModel() {
    }

    public String getGroup() {
        return group;
    }

    public int getWhiteboardPage() {
        return whiteboardPage;
    }

    public int getGroupPage() {
        return groupPage;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "PageInfoModel{" +
                "group=" + group + "," +
                "whiteboardPage=" + whiteboardPage + "," +
                "groupPage=" + groupPage + "," +
                "type=" + type + "," +
                "url=" + url +
            "}";
    }

}
