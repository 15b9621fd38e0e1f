/*
 * Opens section 2, a reading passage whose one page holds a choice child and a completion child,
 * and checks that each child is scored on its own. One wrong choice and one right blank give 1
 * right, 1 wrong and 0 open. tvNext moves between the children inside the page rather than to
 * another page.
 */
package com.quavonex.edu.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.quavonex.edu.questionbank.question.practice.QuestionPracticeActivity;
import com.quavonex.edu.questionbank.result.SubmitResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Ui;

/** A reading passage with a choice and a completion child question; each child is judged on its own. */
@RunWith(RobolectricTestRunner.class)
public class ReadingComprehensionTest {

    @Test
    public void childQuestionsOfPassageAreAnsweredAndScored() {
        QuestionPracticeActivity practice = QuestionBankTests.openPractice(QuestionBankTests.openTab(), 2);
        View page = QuestionBankTests.page(practice, 0);
        assertTrue(Ui.visibleText(page).contains("Tom has a red bike."));
        // Before the analysis a child question shows none of its parts (the explanation's audio bar).
        assertFalse(QuestionBankTests.child(page, 0).findViewById(R.id.progress).isShown());
        // What colour is the bike? → blue (wrong); then the next child: Tom rides to school (right).
        QuestionBankTests.choose(QuestionBankTests.child(page, 0), 1);
        // tvNext moves to the second child inside the same page, so child 1 is taken from the same
        // page view.
        practice.findViewById(R.id.tvNext).performClick();
        Ui.settle(600);
        QuestionBankTests.fill(QuestionBankTests.child(page, 1), "school");
        practice.findViewById(R.id.ivAnswerCard).performClick();
        Ui.settle(500);
        QuestionBankTests.dialog(practice, "card").findViewById(R.id.tvSubmit).performClick();
        Ui.settle(2000);

        SubmitResultActivity result = QuestionBankTests.next(SubmitResultActivity.class, 500);
        // Both children are answered, so the counts are 1, 1 and 0, with the passage itself not
        // counted as a third question.
        assertEquals("1", ((TextView) result.findViewById(R.id.tvCorrectCount)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tvIncorrectCount)).getText().toString());
        assertEquals("0", ((TextView) result.findViewById(R.id.tvUnansweredCount)).getText().toString());
    }
}
