/*
 * Carries the document ID and room number for a download request as public mutable strings with
 * matching getters and a toString that prints both.
 */
package com.alibaba.dingpaas.doc;

public final class DownloadDocReq {
    public DownloadDocReq(
        /*的ID*/String docId,
        /*直播间号*/String roomId)
    {
        this.docId = docId;
        this.roomId = roomId;
    }

    /**
     * Leaves both fields null for later direct assignment.
     */
    public DownloadDocReq() {
    }

    /*的ID*/
    public String docId;

    /*直播间号*/
    public String roomId;

    /*的ID*/
    public String getDocId() { return docId; }

    /*直播间号*/
    public String getRoomId() { return roomId; }

    @Override
    public String toString() {
        return "DownloadDocReq{" +
            "docId=" + docId + "," +
            "roomId=" + roomId +
        "}";
    }
}
