// Stand-in for Aliyun RoomPaaS SDK: comment order.
package com.aliyun.roompaas.chat;

public enum CommentSortType {
    TIME_ASC,
    TIME_DESC
}
