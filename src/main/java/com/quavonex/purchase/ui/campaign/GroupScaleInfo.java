package com.quavonex.purchase.ui.campaign;

/**
 * One group size of a group-buy campaign with its price; selected marks the size picked in the
 * initiate sheet.
 */
public class GroupScaleInfo {
    /**
     * scale and discountPrice are held as strings, so any comparison or arithmetic needs parsing
     * first.
     */
    private String scale;
    private String discountPrice;
    private boolean selected;

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Setting one entry does not clear the others.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
