// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): describes a module of the native layer.
package com.alibaba.dingpaas.base;

public final class DPSModuleInfo {
    public String moduleName;

    public DPSModuleInfo(String moduleName) {
        this.moduleName = moduleName;
    }
}
