/*
 * Holds the data for the group-buy detail screen as read by Gson: a nested goods block, a nested
 * group block, the group status, the members and the joined tag. Callers use only the flat getters
 * on the outer class. These reach into a nested block and return a default when that block is
 * missing, so a partial response yields empty text or zero instead of an exception. The three
 * status checks compare one integer with 1, 0 and -1, so at most one is true, and any other value
 * makes all three false.
 */
package com.quavonex.purchase.ui.groupbuy.detail;

import com.google.gson.annotations.SerializedName;
import com.quavonex.purchase.ui.groupbuy.GroupBuyMember;

import java.util.List;

public class GroupBuyDetail {

    @SerializedName("commodityInfo")
    private GoodsInfo goodsInfo;

    @SerializedName("groupInfo")
    private GroupInfo groupInfo;

    @SerializedName("groupStatus")
    private int groupState; // 团购状态: 1成功，0拼团中，-1失败

    @SerializedName("groupUsers")
    private List<GroupBuyMember> memberList; // 拼团成员列表

    @SerializedName("hasJoined")
    private int joinedTag;  // 是否参团tag：1是，0否

    public String getGoodsCover() {
        if (goodsInfo == null) return "";
        return goodsInfo.getCover();
    }

    public String getGoodsName() {
        if (goodsInfo == null) return "";
        return goodsInfo.getTitle();
    }

    public double getGoodsPrice() {
        if (goodsInfo == null) return 0;
        return goodsInfo.getPrice();
    }

    public int getGroupScale() {
        if (groupInfo == null) return 0;
        return groupInfo.getGroupScale();
    }

    public int getRemainCount() {
        if (groupInfo == null) return 0;
        return groupInfo.getRemainCount();
    }

    public String getEndTime() {
        if (groupInfo == null) return "";
        return groupInfo.getEndTime();
    }

    /**
     * Returns the raw list, which is null when the key is absent; the activity checks for this
     * before copying.
     */
    public List<GroupBuyMember> getMemberList() {
        return memberList;
    }

    public boolean hasJoined() {
        return joinedTag == 1;
    }

    public boolean isGroupSuccess() {
        return groupState == 1;
    }

    public boolean isGrouping() {
        return groupState == 0;
    }

    public boolean isGroupFail() {
        return groupState == -1;
    }

    /**
     * With no goods block this returns 2, which is passed unchanged to the join and initiate
     * screens.
     */
    int getUsePointsTag() {
        if (goodsInfo == null) return 2;
        return goodsInfo.usePointsTag;
    }
    public int getGroupId() {
        if (groupInfo == null) return 0;
        return groupInfo.getId();
    }

    public int getGoodsId() {
        if (goodsInfo == null) return 0;
        return goodsInfo.getGoodsId();
    }

    /**
     * A missing goods block gives 1, which the activity's course button routes like its first
     * case, with goods id 0.
     */
    public int getGoodsType() {
        if (goodsInfo == null) return 1;
        return goodsInfo.goodsType;
    }
    public String getGroupLeader() {
        if (groupInfo == null) return "";
        return groupInfo.getGroupLeader();
    }

    /**
     * Only the outer class reads this block. remainCount is the server's own figure and is not
     * derived from the scale and the member count.
     */
    static class GroupInfo {

        private int id;

        @SerializedName(value = "initiatorName")
        private String groupLeader; // 团长昵称

        @SerializedName("groupCondition")
        private int groupScale; // 团规模

        @SerializedName("conditionDifference")
        private int remainCount; // 剩余人数

        @SerializedName("overTime")
        private String endTime; // 结束时间

        public int getGroupScale() {
            return groupScale;
        }

        public int getRemainCount() {
            return remainCount;
        }

        public String getEndTime() {
            return endTime;
        }

        int getId() {
            return id;
        }

        String getGroupLeader() {
            return groupLeader;
        }
    }

    /**
     * goodsId and goodsType have no annotation, so Gson reads keys of exactly those names. The
     * outer class reads goodsType and usePointsTag as fields directly, which Java allows for a
     * nested class's private members. The separate id field is not used by getGoodsId.
     */
    static class GoodsInfo {

        private int id;

        private int goodsId;

        private int goodsType;

        @SerializedName("name")
        private String title; // 商品名

        @SerializedName("coverPath")
        private String cover;  // 封面

        @SerializedName("price")
        private double price; // 现价

        @SerializedName("unlockType")
        private int usePointsTag; // 使用积分tag

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public double getPrice() {
            return price;
        }

        int getId() {
            return id;
        }

        int getGoodsId() {
            return goodsId;
        }
    }


}
