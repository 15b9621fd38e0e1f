/*
 * Takes the first section of the new tab through answering, submitting, scoring and review, then
 * returns to the catalogue to see the progress counted. The hand-in goes from the card dialog to a
 * submit dialog, which must be confirmed because a question is left open, and then to the result
 * screen. The result's check button opens the review of the same paper.
 */
package com.quavonex.edu.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.edu.questionbank.catalog.QuestionCatalogNewActivity;
import com.quavonex.edu.questionbank.question.practice.QuestionPracticeActivity;
import com.quavonex.edu.questionbank.question.review.QuestionReviewActivity;
import com.quavonex.edu.questionbank.result.SubmitResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Ui;

/** Practise a section from the question-bank tab, submit with a question left open, see the score and
 * the review. */
@RunWith(RobolectricTestRunner.class)
public class QuestionPracticeTest {

    @Test
    public void sectionIsAnsweredSubmittedAndScored() {
        NewQuestionBankFragment tab = QuestionBankTests.openTab();
        QuestionPracticeActivity practice = QuestionBankTests.openPractice(tab);

        // apple → 苹果 (right); colours: only "run" (wrong); the true/false question is left open.
        QuestionBankTests.choose(QuestionBankTests.page(practice, 0), 0);
        QuestionBankTests.choose(QuestionBankTests.page(practice, 1), 1);
        practice.findViewById(R.id.ivAnswerCard).performClick();
        Ui.settle(500);
        QuestionBankTests.dialog(practice, "card").findViewById(R.id.tvSubmit).performClick();
        Ui.settle(500);
        // With a question left open a submit dialog follows the card, and its confirm button sends
        // the answers.
        QuestionBankTests.dialog(practice, "submit").findViewById(R.id.btnConfirm).performClick();
        Ui.settle(2000);

        SubmitResultActivity result = QuestionBankTests.next(SubmitResultActivity.class, 500);
        assertEquals("1", ((TextView) result.findViewById(R.id.tvCorrectCount)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tvIncorrectCount)).getText().toString());
        // Right, wrong and open are 1 each over the three questions.
        assertEquals("1", ((TextView) result.findViewById(R.id.tvUnansweredCount)).getText().toString());

        // The review of the handed-in paper shows the answer given beside the right one, with the analysis.
        result.findViewById(R.id.btnCheck).performClick();
        // Page 1 of the review is the colours question.
        View page = QuestionBankTests.page(QuestionBankTests.next(QuestionReviewActivity.class, 2000), 1);
        assertTrue(Ui.visibleText(page).contains("red 与 blue 是颜色。"));
        assertEquals("B", ((TextView) page.findViewById(R.id.tvMyAnswer)).getText().toString());
        // Choice answers show as option letters: the one chosen, B, against the right pair, AC.
        assertEquals("AC", ((TextView) page.findViewById(R.id.tvCorrectAnswer)).getText().toString());

        // The service counted the submitted answers: the catalogue shows 2 of 3 answered.
        RecyclerView modules = tab.requireView().findViewById(R.id.moduleRecyclerView);
        // Module 0 is the one practised, so its catalogue carries the section's progress.
        QuestionBankTests.click(modules, 0);
        QuestionCatalogNewActivity catalog = QuestionBankTests.next(QuestionCatalogNewActivity.class, 2000);
        RecyclerView list = catalog.findViewById(R.id.recyclerView);
        QuestionBankTests.click(list, 0);
        String text = Ui.visibleText(list);
        // Two of three are counted as practised: the wrong answer counts, the open question does
        // not.
        assertTrue(text, text.contains("已练习2/3道"));
    }
}
