/*
 * Request passed to RoomManager.kickRoomUser that names the user to remove and gives a block time,
 * both held in public fields.
 */
package com.alibaba.dingpaas.room;

/**
 * 踢出房间用户请求
**/
public final class KickRoomUserReq {

    /**
     * 需要踢出的用户id
    **/
    public String kickUserId;

    /**
     * 封禁时间
    **/
    public int blockTime = 0;

    /**
     * Leaves kickUserId null and blockTime 0.
     */
    public KickRoomUserReq() {
    }

    public KickRoomUserReq(
            String kickUserId,
            int blockTime) {
        // Values are stored unchecked, so a null id or a negative blockTime is forwarded as given.
        this.kickUserId = kickUserId;
        this.blockTime = blockTime;
    }

    public String getKickUserId() {
        return kickUserId;
    }

    public int getBlockTime() {
        return blockTime;
    }

    @Override
    public String toString() {
        // A default instance prints as KickRoomUserReq{kickUserId=null,blockTime=0}.
        final StringBuilder sb = new StringBuilder("KickRoomUserReq{");
        sb.append("kickUserId=");
        sb.append(this.kickUserId);
        sb.append(",");
        sb.append("blockTime=");
        sb.append(this.blockTime);
        sb.append("}");
        return sb.toString();
    }

}
