/*
 * Walks through the AI tab's chapter practice. The test opens the catalogue, picks a paper,
 * answers its first question, hands it in through handIn and reads the result screen. It then
 * reopens the catalogue to see the score the service computed. Robolectric only records the
 * activities that are started, so each screen is built by AiTests.start from the recorded intent.
 * The second test expires the AI token before handing in and still expects the result screen.
 * handIn works whether or not the service asks for confirmation.
 */
package com.quavonex.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.ai.network.Network;
import com.quavonex.ai.ui.AiQuestionFragment;
import com.quavonex.ai.ui.catalog.PaperCatalogActivity;
import com.quavonex.ai.ui.question.AiQuestionActivity;
import com.quavonex.ai.ui.result.AiSubmitResultActivity;
import com.quavonex.common.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Ui;

/** The AI tab's chapter practice, answered, submitted and scored by the service. */
@RunWith(RobolectricTestRunner.class)
public class AiPracticeTest {

    @Test
    public void practicePaperIsAnsweredSubmittedAndScored() {
        AiQuestionFragment tab = AiTests.openTab();
        // The tab starts with 高等数学 as its subject.
        assertEquals("高等数学", ((TextView) tab.requireView().findViewById(R.id.tvSelectProject)).getText().toString());

        PaperCatalogActivity catalog = AiTests.clickAndStart(tab.requireView().findViewById(R.id.aiPractice),
                PaperCatalogActivity.class, 2000);
        RecyclerView list = catalog.findViewById(R.id.recyclerView);
        assertTrue(AiTests.text(list), AiTests.text(list).contains("第一章 函数与极限"));
        // Row 0 is clicked first and row 1 next; the second click starts the question screen for a
        // result.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ui.settle(300);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Ui.settle(300);
        Intent paper = shadowOf(catalog).getNextStartedActivityForResult().intent;
        AiQuestionActivity questions = AiTests.start(AiQuestionActivity.class, paper, 2000);

        // The first question is the single choice about sin x / x: the user picks "1" (B, right).
        RecyclerView options = questions.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
        // Option row 1 is choice B, the right answer to the first question.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        Ui.settle(300);
        handIn(questions);

        // The result screen is started from the application context, so it is read from the App's
        // shadow rather than from the question activity's.
        Intent resultIntent = shadowOf(App.getInstance()).getNextStartedActivity();
        AiSubmitResultActivity result = AiTests.start(AiSubmitResultActivity.class, resultIntent, 500);
        assertEquals("1", ((TextView) result.findViewById(R.id.tvCorrectCount)).getText().toString());
        // Five questions in all: one answered correctly and four left open.
        assertEquals("4", ((TextView) result.findViewById(R.id.tvUnansweredCount)).getText().toString());

        // The catalogue now shows the score the service computed: 1 of 5 right.
        PaperCatalogActivity again = AiTests.start(PaperCatalogActivity.class,
                new Intent(App.getInstance(), PaperCatalogActivity.class).putExtra("type", 1), 2000);
        // Row 0 is opened again so that the paper's score row shows.
        RecyclerView list2 = again.findViewById(R.id.recyclerView);
        list2.findViewHolderForAdapterPosition(0).itemView.performClick();
        Ui.settle(300);
        // 1 right out of 5 gives 20 points (1 / 5 × 100).
        assertTrue(AiTests.text(list2), AiTests.text(list2).contains("20分"));
    }

    @Test
    public void answersSubmittedAfterTheTokenExpiredStillShowTheResult() {
        AiTests.openTab();
        AiQuestionActivity questions = AiTests.start(AiQuestionActivity.class,
                new Intent(App.getInstance(), AiQuestionActivity.class).putExtra("paper_id", 102), 2000);
        RecyclerView options = questions.findViewById(R.id.viewPager).findViewById(R.id.recyclerView);
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        Ui.settle(300);
        // The AI token runs out while the user answers; the service then asks for a new login.
        Network.INSTANCE.setToken("expired");
        handIn(questions);

        Intent result = shadowOf(App.getInstance()).getNextStartedActivity();
        // Even with the expired token the flow still reaches the result screen.
        assertEquals(AiSubmitResultActivity.class.getName(), result.getComponent().getClassName());
    }

    /** Hands the paper in from the answer card, confirming when a question is left open. */
    private static void handIn(AiQuestionActivity questions) {
        questions.findViewById(R.id.ivAnswerCard).performClick();
        Ui.settle(500);
        // The answer card dialog is found by its tag "card".
        AiTests.dialog(questions, "card").findViewById(R.id.tvSubmit).performClick();
        Ui.settle(500);
        // The service hands back the answers of an earlier hand-in of this paper, so the question left open here may
        // already be answered; only an open question brings the confirmation.
        if (questions.getSupportFragmentManager().findFragmentByTag("submit") != null) {
            AiTests.dialog(questions, "submit").findViewById(R.id.btnConfirm).performClick();
        }
        // Leaves time for the submission to finish and the result screen to be started.
        Ui.settle(2000);
    }
}
