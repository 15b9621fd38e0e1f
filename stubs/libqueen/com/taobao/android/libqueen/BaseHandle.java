// Stand-in for Aliyun Queen beauty SDK (libqueen): a resource the engine frees on release.
package com.taobao.android.libqueen;

public abstract class BaseHandle {
    public abstract void release();
}
