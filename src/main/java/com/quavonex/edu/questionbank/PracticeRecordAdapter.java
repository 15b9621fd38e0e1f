/*
 * Binds each OverviewListItem to an item_practice_record row: a progress bar and accuracy text
 * from getAccuracy, the item's title, and its correct/total count.
 */
package com.quavonex.edu.questionbank;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class PracticeRecordAdapter extends BaseQuickAdapter<OverviewListItem, BaseViewHolder> {

    public PracticeRecordAdapter(@Nullable List<OverviewListItem> data) {
        super(R.layout.item_practice_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OverviewListItem item) {
        ProgressBar progress = helper.getView(R.id.item_catalog_section_progress);
        // The bar truncates the float while the text below rounds it. An accuracy of 77.78 sets
        // the bar to 77 but shows the text "正确率78%".
        progress.setProgress((int)item.getAccuracy());
        // Locale.CHINA fixes the number format regardless of the device locale, and %% prints a
        // literal percent sign.
        helper.setText(R.id.item_catalog_section_accuracy, String.format(Locale.CHINA, "正确率%.0f%%", item.getAccuracy()));
        helper.setText(R.id.item_catalog_section_name, item.getTitle())
                .setText(R.id.item_catalog_section_count, String.format(Locale.CHINA, "%d/%d道", item.getCorrectCount(), item.getTotalCount()));
    }

}
