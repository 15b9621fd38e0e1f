// Stand-in for Aliyun DingPaaS SDK (bundled in RoomPaaS): the room module of a user. The native room layer is not here, so there is no room manager.
package com.alibaba.dingpaas.room;

public class RoomModule {
    private static final RoomModule INSTANCE = new RoomModule();

    public static RoomModule getRoomModule(String uid) {
        return INSTANCE;
    }

    /** Always null: room calls go through the in-process room channel instead. */
    public RoomManager getRoomManager(String roomId) {
        return null;
    }
}
