/*
 * Tree adapter for a downloaded course's catalogue with a chapter provider and a section provider.
 * getItemType returns 1 for Section nodes and 0 for everything else, and setMode reaches only the
 * section provider.
 */
package com.quavonex.common.ui.download.downloaded;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.quavonex.common.ui.download.downloaded.provider.ChapterProvider;
import com.quavonex.common.ui.download.downloaded.provider.SectionProvider;

import java.util.List;

public class CourseAdapter extends BaseNodeAdapter {

    /**
     * Mode value compared against by CourseDownloadedActivity; it is a public static that is not
     * final.
     */
    public static int MANAGE_MODE = 1;
    private SectionProvider sectionProvider;

    public CourseAdapter() {
        addNodeProvider(new ChapterProvider());

        sectionProvider = new SectionProvider();
        addNodeProvider(sectionProvider);
    }

    public void setMode(int mode) {
        sectionProvider.setMode(mode);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        if (node instanceof Section) {
            return 1;
        }
        return 0;
    }
}
