// Stand-in for Aliyun RoomPaaS SDK: registers the native modules a service needs; here there is no native layer to register with.
package com.aliyun.roompaas.base;

import com.alibaba.dingpaas.base.DPSModuleInfo;

import java.util.ArrayList;
import java.util.List;

public class ModuleRegister {
    private static final List<DPSModuleInfo> MODULES = new ArrayList<>();

    public static synchronized void registerLwpModule(DPSModuleInfo moduleInfo) {
        if (moduleInfo != null && !MODULES.contains(moduleInfo)) {
            MODULES.add(moduleInfo);
        }
    }
}
