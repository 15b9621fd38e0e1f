/*
 * Checks that a section practised and left with its progress saved appears in the records, and
 * that its review shows the answer given beside the right one. The path runs as one chain: the tab
 * opens the practice, and the exit dialog saves the progress. The tab's records entry then opens
 * RecordsActivity, and the section's review button opens QuestionReviewActivity.
 */
package com.quavonex.edu.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.edu.questionbank.catalog.RecordsActivity;
import com.quavonex.edu.questionbank.question.practice.QuestionPracticeActivity;
import com.quavonex.edu.questionbank.question.review.QuestionReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Ui;

/** A section practised and left is in the practice records; its review shows the answer given. */
@RunWith(RobolectricTestRunner.class)
public class PracticeRecordsTest {

    @Test
    public void practisedSectionIsInRecordsAndReviewed() {
        NewQuestionBankFragment tab = QuestionBankTests.openTab();
        QuestionPracticeActivity practice = QuestionBankTests.openPractice(tab);
        // apple → 香蕉 (wrong); then leave saving the progress.
        QuestionBankTests.choose(QuestionBankTests.page(practice, 0), 1);
        practice.onBackPressed();
        Ui.settle(300);
        // The exit dialog's positive button keeps the progress, and the 1.5 s settle lets that
        // save finish before the records are opened.
        QuestionBankTests.dialog(practice, "exit").findViewById(R.id.positive_button).performClick();
        Ui.settle(1500);

        tab.requireView().findViewById(R.id.tvAllRecords).performClick();
        Ui.settle(300);
        RecordsActivity records = QuestionBankTests.next(RecordsActivity.class, 2000);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Row 0 is clicked first; the section row is then looked up at position 1.
        QuestionBankTests.click(list, 0);
        String text = Ui.visibleText(list);
        // One of three questions was answered, so the section reads 已练习1/3道.
        assertTrue(text, text.contains("第一节 单词辨析") && text.contains("已练习1/3道"));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_practice_section_review).performClick();
        Ui.settle(300);

        QuestionReviewActivity review = QuestionBankTests.next(QuestionReviewActivity.class, 2000);
        View page = QuestionBankTests.page(review, 0);
        assertTrue(Ui.visibleText(page).contains("apple 意为苹果。"));
        // Option index 1 shows as B, against the right answer A.
        assertEquals("B", ((TextView) page.findViewById(R.id.tvMyAnswer)).getText().toString());
        assertEquals("A", ((TextView) page.findViewById(R.id.tvCorrectAnswer)).getText().toString());
    }
}
