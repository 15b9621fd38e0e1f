// Stand-in for Aliyun whiteboard SDK: something that frees what it holds.
package com.aliyun.whiteboard.utils;

public interface IDestroyable {
    void destroy();
}
