/*
 * Drives the question-bank tab end to end for an exam-mode module. The first paper of the second
 * module is opened, and the test checks that its analysis entry is hidden. Both questions are then
 * answered and the paper is handed in from the answer card. Finally the result screen's counts are
 * checked. Every click is followed by Ui.settle, so that the click's work has run before the next
 * view or activity is looked up.
 */
package com.quavonex.edu.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.edu.questionbank.catalog.QuestionCatalogNewActivity;
import com.quavonex.edu.questionbank.question.exam.QuestionExamActivity;
import com.quavonex.edu.questionbank.result.SubmitResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Ui;

/** A paper of an exam-mode module is answered without the analysis and handed in for the server's score. */
@RunWith(RobolectricTestRunner.class)
public class ExamModeTest {

    @Test
    public void paperIsAnsweredInExamModeAndScored() {
        NewQuestionBankFragment tab = QuestionBankTests.openTab();
        // Adapter position 1 picks the second module; the rest of the test relies on that module
        // opening papers in exam mode.
        QuestionBankTests.click(tab.requireView().findViewById(R.id.moduleRecyclerView), 1);
        QuestionCatalogNewActivity catalog = QuestionBankTests.next(QuestionCatalogNewActivity.class, 2000);
        RecyclerView papers = catalog.findViewById(R.id.recyclerView);
        // Only the first paper's practice button is pressed; its row has to be bound, so the
        // catalogue list must already have laid out.
        papers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_practice_section_practice).performClick();
        Ui.settle(1000);

        QuestionExamActivity exam = QuestionBankTests.next(QuestionExamActivity.class, 2000);
        // Here the analysis entry is not shown; the practice screens of the other tests do open
        // it.
        assertFalse(exam.findViewById(R.id.tvAnalysis).isShown());
        // book → books (right); "I am a student." → 错误 (wrong).
        QuestionBankTests.choose(QuestionBankTests.page(exam, 0), 0);
        QuestionBankTests.choose(QuestionBankTests.page(exam, 1), 1);
        exam.findViewById(R.id.ivAnswerCard).performClick();
        Ui.settle(500);
        // Both questions carry an answer, and unlike QuestionPracticeTest no submit dialog is
        // confirmed before the result screen is expected.
        QuestionBankTests.dialog(exam, "card").findViewById(R.id.tvSubmit).performClick();
        Ui.settle(2000);

        SubmitResultActivity result = QuestionBankTests.next(SubmitResultActivity.class, 500);
        // One right, one wrong and none open gives the counts 1, 1 and 0 as the service scores the
        // two choices.
        assertEquals("1", ((TextView) result.findViewById(R.id.tvCorrectCount)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tvIncorrectCount)).getText().toString());
        assertEquals("0", ((TextView) result.findViewById(R.id.tvUnansweredCount)).getText().toString());
    }
}
