// Stand-in for Aliyun Queen beauty SDK (libqueen): engine settings.
package com.taobao.android.libqueen;

public class QueenConfig {
    public boolean withContext;
    public boolean toScreen;
    public String cachePath;
}
