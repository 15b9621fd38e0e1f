// Stand-in for Aliyun RoomPaaS SDK: one page of a list.
package com.aliyun.roompaas.base.model;

import java.util.ArrayList;
import java.util.List;

public class PageModel<T> {
    public List<T> list = new ArrayList<>();
    public int total;
    public boolean hasMore;
}
