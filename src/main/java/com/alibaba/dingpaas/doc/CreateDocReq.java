/*
 * Holds the four strings of a document creation request in public mutable fields, each also
 * readable through a getter, with a field-by-field toString for logging.
 */
package com.alibaba.dingpaas.doc;

public final class CreateDocReq {
    /**
     * Stores the arguments as given, with no checks, so any of them may be null.
     */
    public CreateDocReq(
        /*的名字*/String docName,
        /*类型：PPT、WORD、IMAGE、MP4、H5*/String docType,
        /*直播间号*/String roomId,
        /*预留*/String permission)
    {
        this.docName = docName;
        this.docType = docType;
        this.roomId = roomId;
        this.permission = permission;
    }

    /**
     * Leaves every field null until a caller assigns the public fields directly.
     */
    public CreateDocReq() {
    }

    /*的名字*/
    public String docName;

    /*类型：PPT、WORD、IMAGE、MP4、H5*/
    public String docType;

    /*直播间号*/
    public String roomId;

    /*预留*/
    public String permission;

    /*的名字*/
    public String getDocName() { return docName; }

    /*类型：PPT、WORD、IMAGE、MP4、H5*/
    public String getDocType() { return docType; }

    /*直播间号*/
    public String getRoomId() { return roomId; }

    /*预留*/
    public String getPermission() { return permission; }

    @Override
    public String toString() {
        return "CreateDocReq{" +
            "docName=" + docName + "," +
            "docType=" + docType + "," +
            "roomId=" + roomId + "," +
            "permission=" + permission +
        "}";
    }
}
