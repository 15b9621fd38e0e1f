/*
 * Models one node of a question catalog tree, filled by Gson and shown through an expandable node
 * adapter. A node with children is a chapter, and its correct, total and answered counts are
 * summed recursively from its children and cached in fields that start at -1. A node without
 * children reports its own counts. updateData copies fresh progress from a newly fetched node,
 * including those caches, so figures can change without rebuilding the tree.
 */
package com.quavonex.edu.questionbank.network.model;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;
import com.quavonex.common.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CatalogNode extends BaseExpandNode {
    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_SECTION = 1;
    public static final int TYPE_ROOT_SECTION = 2;
    /**
     * A level of 1 marks a root node; see isRoot and getItemType.
     */
    private int id, level;
    @SerializedName("parentId")
    private int parentId;
    private String name;
    private List<CatalogNode> childList = new ArrayList<>();
    // 答对题数
    @SerializedName("rightCount")
    private int correctCount;
    // 答错题数
    @SerializedName("errorCount")
    private int incorrectCount;
    // 半对题数
    @SerializedName("incorrectCount")
    private int incompleteCorrectCount;
    /**
     * Leaf-level counts. Chapters ignore these and derive their totals from their children
     * instead.
     */
    private int answeredCount;
    private int questionCount;
    private int recordId, questionErrorCount, questionCollectCount;
    private int submitStatus;
    private int goodsId;
    private int unlockType;
    private int goodsType;

    private int isBuy;
    private double price;

    // 本节的排序
    private int sort;

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    /**
     * 是否被选中
     */
    private boolean isSelected;

    /**
     * 缓存
     */
    private int totalCorrectCount = -1, totalCount = -1, totalAnsweredCount = -1;


    @Override
    public List<BaseNode> getChildNode() {
        // Returns a new list typed as BaseNode, so changes to it do not touch childList. A null
        // childList gives an empty list.
        return childList == null ? new ArrayList<BaseNode>() : new ArrayList<BaseNode>(childList);
    }


    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getParentId() {
        return parentId;
    }

    public List<CatalogNode> getChildList() {
        return childList;
    }

    public boolean isRoot() {
        return this.level == 1;
    }

    public boolean isLeaf() {
        // Any node without children is a leaf, whether it is a root section or a plain section.
        return getItemType() != TYPE_CHAPTER;
    }

    public int getTotalCorrectCount() {
        if (isLeaf()) {
            return correctCount;
        }
        // A chapter sums its children once and keeps the result. For example, children with 3 and
        // 5 correct give 8, and later calls return 8 without recursing until updateData overwrites
        // the cache.
        if (totalCorrectCount == -1) {
            totalCorrectCount = 0;
            for (CatalogNode chapter : childList) {
                totalCorrectCount += chapter.getTotalCorrectCount();
            }
        }
        return totalCorrectCount;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public int getTotalCount() {
        if (isLeaf()) {
            return questionCount;
        }
        if (totalCount == -1) {
            totalCount = 0;
            for (CatalogNode chapter : childList) {
                totalCount += chapter.getTotalCount();
            }
        }
        return totalCount;
    }

    public int getTotalAnsweredCount() {
        if (isLeaf()) {
            return answeredCount;
        }
        if (totalAnsweredCount == -1) {
            totalAnsweredCount = 0;
            for (CatalogNode chapter : childList) {
                totalAnsweredCount += chapter.getTotalAnsweredCount();
            }
        }
        return totalAnsweredCount;
    }

    public float getAccuracy() {
        if (getTotalCount() > 0) {
            // Gives the correct share of the whole subtree as a percentage; for example, 8 correct
            // of 20 questions gives 40.0. An empty subtree returns 0 instead of producing NaN from
            // 0/0.
            return getTotalCorrectCount() * 100.0f / getTotalCount();
        } else {
            return 0;
        }
    }

    public int getQuestionErrorCount() {
        return questionErrorCount;
    }

    public int getQuestionCollectCount() {
        return questionCollectCount;
    }

    public int getItemType() {
        // Each call to getChildNode builds a fresh copy. No children means a section, and level 1
        // turns it into a root section.
        if (getChildNode() == null || getChildNode().isEmpty()) {
            return isRoot() ? TYPE_ROOT_SECTION : TYPE_SECTION;
        } else
            return TYPE_CHAPTER;
    }

    /**
     * 排序数字
     */
    public int getSort() {
        return sort;
    }

    /**
     * 给子节点排序
     */
    public void sortChild() {
        if (childList != null) {
            // Sorts only this level, in place and by ascending sort value. Grandchildren keep
            // their order until sortChild runs on them.
            Collections.sort(childList, (o1, o2) -> o1.getSort() - o2.getSort());
        }
    }

    public int getRecordId() {
        return recordId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getStatus() {
        return submitStatus;
    }

    public void updateData(CatalogNode newNode) {
        this.recordId = newNode.recordId;
        this.answeredCount = newNode.answeredCount;
        // Cached totals are copied along with the raw counts. A -1 from a source that never
        // computed its totals therefore makes this node's next getter sum its own children again.
        this.totalAnsweredCount = newNode.totalAnsweredCount;
        this.questionCount = newNode.questionCount;
        this.totalCount = newNode.totalCount;
        this.correctCount = newNode.correctCount;
        this.totalCorrectCount = newNode.totalCorrectCount;
        this.submitStatus = newNode.submitStatus;
        this.unlockType = newNode.unlockType;
        this.price = newNode.price;
        this.isBuy = newNode.isBuy;
    }

    public String getPrice() {
        // Formats the price with a yuan sign prefix through StringUtil.numberFormat.
        return StringUtil.numberFormat("￥%s", price);
    }

    public boolean isBuy() {
        // Only a stored value of exactly 1 counts as bought.
        return isBuy == 1;
    }

    public int getUnlockType() {
        return unlockType;
    }
}
