/*
 * Holds one node of a question catalog tree read from JSON, with its practice statistics kept in a
 * nested Data object and its children in childList. The expandable-node base lets a tree adapter
 * show and expand nodes. The item type is worked out on each call from whether the node has
 * children and whether its level is 1, so it changes when children are added or removed. The
 * statistic getters return 0 when Data is absent, except the record id, which returns -1.
 */
package com.quavonex.edu.questionbank.catalog;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CatalogNode extends BaseExpandNode {

    public static final int TYPE_CHAPTER = 0;
    public static final int TYPE_SECTION = 1;
    public static final int TYPE_ROOT_SECTION = 2;

    private int id;
    private String name;
    private int level;
    private int sort;

    @SerializedName("pid")
    private int parentId;

    @SerializedName("vo")
    private Data data;
    private List<CatalogNode> childList = new ArrayList<>();

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public int getGoodsId() {
        if (data == null) return 0;
        else return data.goodsId;
    }

    public int getGoodsType() {
        if (data == null) return 0;
        else return data.goodsType;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns a new copy on each call, so a caller that changes the returned list leaves
        // childList untouched.
        return childList == null ? null : new ArrayList<>(childList);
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

    /**
     * Level 1 marks a top-level node, as read from the JSON level field.
     */
    public boolean isRoot() {
        return level == 1;
    }

    public boolean isLeaf() {
        // A childless root (TYPE_ROOT_SECTION) is not counted as a leaf.
        return getItemType() == TYPE_SECTION;
    }

    public int getCorrectCount() {
        if (data == null) return 0;
        return data.correctCount;
    }

    public int getIncorrectCount() {
        if (data == null) return 0;
        return data.incorrectCount;
    }

    public int getTotalCount() {
        if (data == null) return 0;
        return data.totalCount;
    }

    public float getAccuracy() {
        if (data == null) return 0;
        return data.getAccuracy();
    }

    /**
     * Children take priority over level. A level 1 node with an empty childList gives
     * TYPE_ROOT_SECTION, a level 2 node with none gives TYPE_SECTION, and a node at any level with
     * children gives TYPE_CHAPTER.
     */
    public int getItemType() {
        if (getChildNode() != null && !getChildNode().isEmpty()) {
            return TYPE_CHAPTER;
        } else if (isRoot()) {
            return TYPE_ROOT_SECTION;
        } else {
            return TYPE_SECTION;
        }
    }

    public int getSort() {
        return sort;
    }

    public void sortChild() {
        if (childList != null) {
            // Orders only the direct children, ascending by sort, and does not recurse into
            // grandchildren.
            Collections.sort(childList, (o1, o2) -> o1.getSort() - o2.getSort());
        }
    }

    public int getStatus() {
        if (data == null) return 0;
        return data.status;
    }

    public int getRecordId() {
        // recordId is boxed, so a field missing from the JSON stays null and is reported as -1
        // rather than 0.
        if (data == null || data.recordId == null) return -1;
        else return data.recordId;
    }

    static class Data {
        private int goodsId;
        private int goodsType;
        @SerializedName("rightCount")
        private int correctCount;
        @SerializedName("incorrectCount")
        private int incompleteCorrectCount;
        @SerializedName("errorCount")
        private int incorrectCount;
        @SerializedName("questionCount")
        private int totalCount;
        private Integer recordId;
        private int status;

        public float getAccuracy() {
            // Gives a percentage. For example, 3 correct out of 4 questions gives 300 / 4 = 75.0,
            // and a total of 0 or less gives 0 instead of dividing.
            if (totalCount <= 0) return 0;
            return correctCount * 100F / totalCount;
        }
    }
}
