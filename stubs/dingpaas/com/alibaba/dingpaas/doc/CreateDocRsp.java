// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): where to upload a new document.
package com.alibaba.dingpaas.doc;

public final class CreateDocRsp {
    public String docId;
    public String ossBucket;
    public String ossObject;
    public CredentialsModel credentials;
}
