// Stand-in for Aliyun RoomPaaS SDK: which page of comments to list.
package com.aliyun.roompaas.chat.exposable;

import com.aliyun.roompaas.chat.CommentSortType;

public class CommentParam {
    /** Starts at 1. */
    public int pageNum = 1;
    public int pageSize = 20;
    public CommentSortType sortType = CommentSortType.TIME_ASC;
}
