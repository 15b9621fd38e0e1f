/*
 * Wraps the catalogList array of a catalog response. getList returns null when that field is
 * absent.
 */
package com.quavonex.edu.questionbank.network.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatalogListResult {
    @SerializedName("catalogList")
    private List<CatalogNode> list;

    public List<CatalogNode> getList() {
        return list;
    }
}
