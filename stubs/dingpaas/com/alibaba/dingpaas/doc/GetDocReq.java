// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS).
package com.alibaba.dingpaas.doc;

public class GetDocReq {
}
