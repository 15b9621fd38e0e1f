/*
 * Gson-mapped, Serializable model of one marketing campaign, whose integer type is tested by
 * isTimeLimitedDiscount (1), isDeduction (2) and isGroupBuy (3). The Deduction and GroupBuy
 * details keep their tiers as strings. Each string holds either one value or, when that detail's
 * own type is 2, a JSON array of strings. Their getters parse these on every call and return
 * lists, and a size method pairs the two lists of each. Group entries describe individual groups
 * of a group purchase.
 */
package com.quavonex.common.bean;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MarketingCampaign implements Serializable {
    /**
     * Has no SerializedName, so Gson reads it from the JSON key id.
     */
    private int id;

    @SerializedName("campaignType")
    private int type;

    @SerializedName("campaignTitle")
    private String title;

    @SerializedName("campaignSummary")
    private String summary;

    @SerializedName("advanceNotice")
    private int forecastTag;

    @SerializedName("startTime")
    private String startTime;

    @SerializedName("endTime")
    private String endTime;

    @SerializedName("timedDiscount")
    private TimeLimitedDiscount timeLimitedDiscount;

    @SerializedName("purchaseReduction")
    private Deduction deduction;

    @SerializedName("groupPurchase")
    private GroupBuy groupBuy;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        // Never null: a missing summary becomes an empty string.
        return summary == null ? "":summary;
    }

    public int getForecastTag() {
        return forecastTag;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public TimeLimitedDiscount getTimeLimitedDiscount() {
        return timeLimitedDiscount;
    }

    public Deduction getDeduction() {
        return deduction;
    }

    public GroupBuy getGroupBuy() {
        return groupBuy;
    }

    public boolean isTimeLimitedDiscount() {
        return type == 1;
    }

    public boolean isDeduction() {
        return type == 2;
    }

    public boolean isGroupBuy() {
        return type == 3;
    }

    public boolean campaignStarted() {
        // Parses startTime with TimeUtils' default pattern and compares it with the current clock;
        // true only once the start is strictly in the past.
        long start = TimeUtils.string2Millis(startTime);
        return start < System.currentTimeMillis();
    }

    public class TimeLimitedDiscount implements Serializable {
        @SerializedName("timedDiscountPrice")
        private double discountPrice;

        public double getDiscountPrice() {
            return discountPrice;
        }
    }

    public class Deduction implements Serializable {
        @SerializedName("reductionType")
        private int type;

        /**
         * Has no SerializedName, so Gson maps it from the JSON key conditionType.
         */
        private int conditionType;

        @SerializedName("conditionValue")
        private String conditionAmount;

        @SerializedName("reductionValue")
        private String deductionAmount;

        public int getType() {
            return type;
        }

        public int getConditionType() {
            return conditionType;
        }

        public String getConditionAmount() {
            return conditionAmount;
        }

        public String getDeductionAmount() {
            return deductionAmount;
        }

        /**
         * With type 2, conditionAmount holds a JSON string array that is parsed anew on each call;
         * any other type wraps the raw string in a one-element list.
         */
        public List<String> getConditions() {
            if (type == 2) {
                return new Gson().fromJson(conditionAmount,
                        new TypeToken<List<String>>(){}.getType());
            } else {
                List<String> conditions = new ArrayList<>();
                conditions.add(conditionAmount);
                return conditions;
            }
        }

        /**
         * Same rule as getConditions, applied to deductionAmount.
         */
        public List<String> getDeductions() {
            if (type == 2) {
                return new Gson().fromJson(deductionAmount,
                        new TypeToken<List<String>>(){}.getType());
            } else {
                List<String> deductions = new ArrayList<>();
                deductions.add(deductionAmount);
                return deductions;
            }
        }

        /**
         * Counts the tiers usable in pairs, parsing both strings again. With conditions
         * ["100","200","300"] and deductions ["10","30"] it returns 2.
         */
        public int getSize() {
            return Math.min(getConditions().size(), getDeductions().size());
        }
    }

    public class GroupBuy implements Serializable {

        @SerializedName("groupType")
        private int type;

        @SerializedName("groupPurchaseCount")
        private int participantsCount;

        @SerializedName("groupCondition")
        private String discountCondition;

        @SerializedName("groupPrice")
        private String discountPrice;

        @SerializedName("groupUserList")
        private List<Group> list;

        public int getType() {
            return type;
        }

        public int getParticipantsCount() {
            return participantsCount;
        }

        /**
         * Smaller of the two parsed lists, so any index below it is valid in both; for a type
         * other than 2 it is 1.
         */
        public int getGroupTypeSize() {
            return Math.min(getDiscountCondition().size(), getDiscountPrice().size());
        }

        /**
         * Type 2 parses discountCondition as a JSON string array; otherwise the single string is
         * wrapped in a one-element list.
         */
        public List<String> getDiscountCondition() {
            if (type == 2) {
                return new Gson().fromJson(discountCondition,
                        new TypeToken<List<String>>(){}.getType());
            } else {
                List<String> conditions = new ArrayList<>();
                conditions.add(discountCondition);
                return conditions;
            }
        }

        /**
         * Same rule as getDiscountCondition, applied to discountPrice.
         */
        public List<String> getDiscountPrice() {
            if (type == 2) {
                return new Gson().fromJson(discountPrice,
                        new TypeToken<List<String>>(){}.getType());
            } else {
                List<String> discountPrices = new ArrayList<>();
                discountPrices.add(discountPrice);
                return discountPrices;
            }
        }

        public List<Group> getList() {
            return list;
        }

        public class Group implements Serializable {
            private int id;

            private int campaignId;

            /**
             * Shares the JSON key groupCondition with GroupBuy's discountCondition, but is read
             * here as an int.
             */
            @SerializedName("groupCondition")
            private int groupScale;

            @SerializedName("isAnonymous")
            private int anonymousTag;

            @SerializedName("initiatorName")
            private String leaderName;

            @SerializedName("initiatorProfile")
            private String leaderAvatar;

            @SerializedName("conditionDifference")
            private int remainCount;

            @SerializedName("userCount")
            private int memberCount;

            public int getId() {
                return id;
            }

            public int getCampaignId() {
                return campaignId;
            }

            public String getLeaderName() {
                // Anonymous groups and a missing name both show the fixed anonymous label.
                if (isAnonymous()) return "匿名";
                return leaderName == null ? "匿名":leaderName;
            }

            public String getLeaderAvatar() {
                // Returns an empty string rather than null, both for anonymous groups and for a
                // missing avatar.
                if (isAnonymous()) return "";
                return leaderAvatar == null ? "":leaderAvatar;
            }

            public int getMemberCount() {
                return memberCount;
            }

            public int getGroupScale() {
                return groupScale;
            }

            public int getRemainCount() {
                return remainCount;
            }

            public boolean isAnonymous() {
                // Only the value 1 counts as anonymous; any other value shows the leader.
                return anonymousTag == 1;
            }
        }
    }
}
