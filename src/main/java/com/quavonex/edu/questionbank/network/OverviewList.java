package com.quavonex.edu.questionbank.network;

import com.quavonex.edu.questionbank.OverviewListItem;

import java.util.List;

/** A group of the overview: type 1 recent practice, type 2 collected. */
public class OverviewList {
    /**
     * Stays 0 when absent, which matches neither type 1 nor type 2.
     */
    private int type;
    private List<OverviewListItem> list;

    public int getType() {
        return type;
    }

    public List<OverviewListItem> getList() {
        return list;
    }
}
