package com.quavonex.edu.questionbank.wrong.provider;

import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.catalog.CatalogNode;

/** A first-level node without children (view type 2), drawn like a section. */
public class RootSectionProvider extends SectionProvider {
    /**
     * Binding is inherited from SectionProvider, so this layout must carry the same view ids.
     */
    @Override
    public int getItemViewType() {
        return CatalogNode.TYPE_ROOT_SECTION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_question_catalog_root_section;
    }
}
