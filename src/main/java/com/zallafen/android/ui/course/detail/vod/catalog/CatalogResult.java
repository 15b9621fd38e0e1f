/*
 * Holds a list of catalog nodes as one parsed result, read through a getter.
 */
package com.zallafen.android.ui.course.detail.vod.catalog;

import java.util.List;

public class CatalogResult {
    private List<CatalogNode> list;

    public List<CatalogNode> getList() {
        return list;
    }
}
