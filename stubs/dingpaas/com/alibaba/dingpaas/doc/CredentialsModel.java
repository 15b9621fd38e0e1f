// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): temporary storage credentials.
package com.alibaba.dingpaas.doc;

public final class CredentialsModel {
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
}
