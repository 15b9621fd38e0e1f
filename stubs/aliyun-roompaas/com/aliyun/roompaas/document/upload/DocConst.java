// Stand-in for Aliyun RoomPaaS SDK: document upload constants.
package com.aliyun.roompaas.document.upload;

public interface DocConst {
}
