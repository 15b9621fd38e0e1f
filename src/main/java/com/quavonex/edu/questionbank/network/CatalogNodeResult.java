package com.quavonex.edu.questionbank.network;

import com.quavonex.edu.questionbank.catalog.CatalogNode;

import java.util.List;

/** The flat node list of a practice mode; the view models build the tree from pid. */
public class CatalogNodeResult {
    /**
     * Null, not empty, when the response carries no list field.
     */
    private List<CatalogNode> list;

    public List<CatalogNode> getList() {
        return list;
    }
}
