/*
 * Copies the document id, OSS bucket, object key and STS credentials out of either a
 * create-document or a download-document response into one holder, so the upload manager can set
 * up its OSS client the same way for both paths.
 */
package com.aliyun.roompaas.document.model;

import com.alibaba.dingpaas.doc.CreateDocRsp;
import com.alibaba.dingpaas.doc.CredentialsModel;
import com.alibaba.dingpaas.doc.DownloadDocRsp;

/**
 * OSS能力访问必须的数据
 *
 * @see CreateDocRsp#credentials
 * @see CreateDocRsp#ossBucket
 * @see CreateDocRsp#ossObject
 */
public class OssAccessVitalBean {
    /**
     * 文档id
     * @see DownloadDocRsp#docId
     * @see CreateDocRsp#docId
     */
    public String docId;
    public String ossBucket;
    public String ossObject;

    public CredentialsModel credentials;

    /**
     * A null response yields an empty bean with every field null rather than null itself, so
     * callers can read fields without checking.
     */
    public static OssAccessVitalBean convert(CreateDocRsp it) {
        OssAccessVitalBean data = new OssAccessVitalBean();
        if (it == null) {
            return data;
        }

        data.docId = it.docId;
        data.ossBucket = it.ossBucket;
        data.ossObject = it.ossObject;

        data.credentials = it.credentials;
        return data;
    }

    public static OssAccessVitalBean convert(DownloadDocRsp it) {
        OssAccessVitalBean data = new OssAccessVitalBean();
        if (it == null) {
            return data;
        }

        data.docId = it.docId;
        data.ossBucket = it.ossBucket;
        data.ossObject = it.ossObject;

        data.credentials = it.credentials;
        return data;
    }

}
