/*
 * Practises two questions, both answered wrong, collects the first, and leaves with progress
 * saved. The collected list must then hold the first question. The wrong book holds it until it is
 * removed in review, while the second question stays. review and openSection share one route from
 * the tab: open the list activity, click its first catalog row, then press review on the row at
 * position 1.
 */
package com.quavonex.edu.questionbank;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.edu.questionbank.collected.CollectedQuestionActivity;
import com.quavonex.edu.questionbank.question.practice.QuestionPracticeActivity;
import com.quavonex.edu.questionbank.question.review.QuestionReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Ui;

/** A question collected while practising is in the collected list; a wrong one leaves the wrong book. */
@RunWith(RobolectricTestRunner.class)
public class CollectedWrongQuestionTest {

    @Test
    public void collectedQuestionIsListedAndWrongQuestionIsRemoved() {
        NewQuestionBankFragment tab = QuestionBankTests.openTab();
        QuestionPracticeActivity practice = QuestionBankTests.openPractice(tab);
        // apple → 香蕉 (wrong) and collected; colours: "run" (wrong); then leave saving the progress.
        QuestionBankTests.choose(QuestionBankTests.page(practice, 0), 1);
        practice.findViewById(R.id.tvCollect).performClick();
        Ui.settle(1000);
        // The collect view shows selected once the collect request has settled.
        assertTrue(practice.findViewById(R.id.tvCollect).isSelected());
        QuestionBankTests.choose(QuestionBankTests.page(practice, 1), 1);
        practice.onBackPressed();
        Ui.settle(300);
        QuestionBankTests.dialog(practice, "exit").findViewById(R.id.positive_button).performClick();
        Ui.settle(1500);

        // Opens the collected list from the tab and reads its first section's review text.
        String collected = review(tab, R.id.collectedLayout);
        assertTrue(collected, collected.contains("apple 的意思是？"));

        tab.requireView().findViewById(R.id.wrongQuestionLayout).performClick();
        Ui.settle(300);
        // Reached by clicking the wrong-book entry above, so this review shows the wrong
        // questions.
        QuestionReviewActivity wrong = openSection();
        assertTrue(Ui.visibleText(wrong.getWindow().getDecorView()).contains("apple 的意思是？"));
        wrong.findViewById(R.id.tvRemoveWrong).performClick();
        Ui.settle(1500);

        // The colours question stays in the wrong book; apple is gone from it.
        String after = review(tab, R.id.wrongQuestionLayout);
        assertTrue(after, after.contains("下列哪些是颜色？"));
        assertFalse(after, after.contains("apple 的意思是？"));
    }

    /** Opens the list (collected or wrong) from the tab and the review of its first section; its text. */
    private static String review(NewQuestionBankFragment tab, int entry) {
        // entry is the tab view to press, collectedLayout or wrongQuestionLayout; both lead to the
        // same list activity.
        tab.requireView().findViewById(entry).performClick();
        Ui.settle(300);
        return Ui.visibleText(openSection().getWindow().getDecorView());
    }

    private static QuestionReviewActivity openSection() {
        CollectedQuestionActivity list = QuestionBankTests.next(CollectedQuestionActivity.class, 2000);
        RecyclerView catalog = list.findViewById(R.id.recyclerView);
        // Clicks the first catalog row; the code then expects a row at position 1 whose review
        // view opens the section.
        QuestionBankTests.click(catalog, 0);
        catalog.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_practice_section_review).performClick();
        Ui.settle(300);
        return QuestionBankTests.next(QuestionReviewActivity.class, 2000);
    }
}
