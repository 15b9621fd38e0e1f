/*
 * Model for one teaching resource; the parsed fields are read-only, and only selected can change,
 * through setSelected.
 */
package com.zallafen.android.ui.course.detail.resource;

/**
 * 教学资源：富文本、PDF或题库。
 */
public class ResourceItem {
    /** 1 富文本 2 PDF 3 题库 */
    private int type;
    private String name;
    private String content;
    private String filePath;
    /**
     * Boxed, so absent ids stay null rather than 0.
     */
    private Integer catalogId;
    private Integer catalogType;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getFilePath() {
        return filePath;
    }

    public Integer getCatalogId() {
        return catalogId;
    }

    public Integer getCatalogType() {
        return catalogType;
    }

    /**
     * Type 1 and any unknown type make both isPdf and isQuestionBank false, so rich text is
     * recognized only by neither check being true.
     */
    public boolean isPdf() {
        return type == 2;
    }

    public boolean isQuestionBank() {
        return type == 3;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
