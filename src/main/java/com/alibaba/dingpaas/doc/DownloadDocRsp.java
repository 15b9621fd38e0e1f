/*
 * Holds the result of a download lookup: the document's ID and type, the bucket and object naming
 * where it is stored in OSS, and a credentials object, all as public mutable fields with getters.
 */
package com.alibaba.dingpaas.doc;

public final class DownloadDocRsp {
    public DownloadDocRsp(
        /*ID*/String docId,
        /*OSS存储bucket名*/String ossBucket,
        /*OSS中的object名*/String ossObject,
        /*类型：PPT、WORD、IMAGE、MP4、H5*/String docType,
        /*凭证信息*/CredentialsModel credentials)
    {
        this.docId = docId;
        this.ossBucket = ossBucket;
        this.ossObject = ossObject;
        this.docType = docType;
        // The credentials reference is stored as given, so later changes to that object show
        // through this response.
        this.credentials = credentials;
    }

    public DownloadDocRsp() {
    }

    /*ID*/
    public String docId;

    /*OSS存储bucket名*/
    public String ossBucket;

    /*OSS中的object名*/
    public String ossObject;

    /*类型：PPT、WORD、IMAGE、MP4、H5*/
    public String docType;

    /*凭证信息*/
    public CredentialsModel credentials;

    /*ID*/
    public String getDocId() { return docId; }

    /*OSS存储bucket名*/
    public String getOssBucket() { return ossBucket; }

    /*OSS中的object名*/
    public String getOssObject() { return ossObject; }

    /*类型：PPT、WORD、IMAGE、MP4、H5*/
    public String getDocType() { return docType; }

    /*凭证信息*/
    public CredentialsModel getCredentials() { return credentials; }

    @Override
    public String toString() {
        // Appends credentials through its own toString, or the word null when it is unset.
        return "DownloadDocRsp{" +
            "docId=" + docId + "," +
            "ossBucket=" + ossBucket + "," +
            "ossObject=" + ossObject + "," +
            "docType=" + docType + "," +
            "credentials=" + credentials +
        "}";
    }
}
