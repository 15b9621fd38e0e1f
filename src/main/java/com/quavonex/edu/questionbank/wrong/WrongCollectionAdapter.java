/*
 * Renders the catalog tree of wrong-answer nodes with three item providers, and each node's own
 * item type picks the provider that draws its row.
 */
package com.quavonex.edu.questionbank.wrong;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.quavonex.edu.questionbank.catalog.CatalogNode;
import com.quavonex.edu.questionbank.wrong.provider.ChapterProvider;
import com.quavonex.edu.questionbank.wrong.provider.RootSectionProvider;
import com.quavonex.edu.questionbank.wrong.provider.SectionProvider;

import java.util.List;

public class WrongCollectionAdapter extends BaseNodeAdapter
{
    public WrongCollectionAdapter(List<BaseNode> data)
    {
        super(data);
        addItemProvider(new ChapterProvider());
        addItemProvider(new SectionProvider());
        addItemProvider(new RootSectionProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int i) {
        // Every node in the data must be a CatalogNode, or this cast throws ClassCastException,
        // and the type returned has to match one of the registered providers.
        CatalogNode catalogNode = (CatalogNode) data.get(i);
        return catalogNode.getItemType();
    }
}
