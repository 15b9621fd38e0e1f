/*
 * Covers the older question-bank tab, hosted in a plain AppCompatActivity. Its chapter practice
 * goes from the catalogue to one section handed in with questions left open, followed by the
 * server's score. The wrong book and collected list that result from one practice are checked as
 * well. practise opens the first section and answers its first question; handIn submits from the
 * AnswerCardFragment and confirms the AlertDialog. review opens a list from the tab and returns
 * the visible text of its first section's review. These tests use the answer package's screens and
 * AnswerResultActivity rather than the newer question ones.
 */
package com.quavonex.edu.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quavonex.edu.questionbank.answer.AnswerCardFragment;
import com.quavonex.edu.questionbank.answer.practice.QuestionPracticeActivity;
import com.quavonex.edu.questionbank.answer.review.QuestionReviewActivity;
import com.quavonex.edu.questionbank.catalog.QuestionCatalogActivity;
import com.quavonex.edu.questionbank.collected.MyCollectedActivity;
import com.quavonex.edu.questionbank.result.AnswerResultActivity;
import com.quavonex.edu.questionbank.wrong.WrongCollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Ui;

/** The older tab's chapter practice (catalogue, a section answered and handed in, the server's score), wrong book
 * and collected list. */
@RunWith(RobolectricTestRunner.class)
public class OlderQuestionBankTest {

    @Test
    @Config(qualifiers = "h2000dp")
    public void sectionIsPractisedAndScored() {
        // apple → 苹果 (right); the other two are left open; hand in from the answer card.
        QuestionPracticeActivity practice = practise(openTab(), 0);
        handIn(practice);

        AnswerResultActivity result = QuestionBankTests.next(AnswerResultActivity.class, 500);
        // One right out of three gives the texts 1/道 and 3/道, and an accuracy of 1/3 as a whole
        // percent, 33.
        assertEquals("1/道", ((TextView) result.findViewById(R.id.tvCorrectCount)).getText().toString());
        assertEquals("3/道", ((TextView) result.findViewById(R.id.tvTotalCount)).getText().toString());
        assertEquals("33", ((TextView) result.findViewById(R.id.tvAccuracy)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void wrongAndCollectedQuestionsAreListedAndReviewed() {
        // apple → 香蕉 (wrong); the cat question collected; handed in.
        QuestionBankFragment tab = openTab();
        // Option 1 answers the apple question wrongly.
        QuestionPracticeActivity practice = practise(tab, 1);
        ((ViewPager2) practice.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        Ui.settle(300);
        practice.findViewById(R.id.ivCollect).performClick();
        // The settle lets the collect request finish before the hand-in.
        Ui.settle(1000);
        handIn(practice);

        // The older tab's wrong book and collected list each review their own question.
        String wrong = review(tab, R.id.tvWrongQuestion, WrongCollectionActivity.class);
        // The wrong book's review shows the apple stem and its analysis but not the collected cat
        // question; the collected list shows the reverse.
        assertTrue(wrong, wrong.contains("apple 的意思是？") && wrong.contains("apple 意为苹果。"));
        assertFalse(wrong, wrong.contains("cat 的意思是狗。"));
        String collected = review(tab, R.id.tvAllCollected, MyCollectedActivity.class);
        assertTrue(collected, collected.contains("cat 的意思是狗。"));
        assertFalse(collected, collected.contains("apple 的意思是？"));
    }

    /** Opens the list (wrong or collected) from the tab and the review of its first section; its text. */
    private static String review(QuestionBankFragment tab, int entry, Class<? extends AppCompatActivity> screen) {
        // entry is the tab's view id for the list, and screen is the activity class expected to
        // start from it.
        tab.requireView().findViewById(entry).performClick();
        Ui.settle(300);
        AppCompatActivity lists = QuestionBankTests.next(screen, 2000);
        RecyclerView list = lists.findViewById(R.id.recyclerView);
        // Row 0 is clicked first; the section's review button is then taken from the row at
        // position 1.
        QuestionBankTests.click(list, 0);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_practice_section_review).performClick();
        Ui.settle(300);
        // The decor view's visible text is returned, so the asserts see stem and analysis
        // together.
        return Ui.visibleText(QuestionBankTests.next(QuestionReviewActivity.class, 2000).getWindow().getDecorView());
    }

    /** The older tab of a new logged-in user, as a host activity shows it. */
    private static QuestionBankFragment openTab() {
        // Each test logs in before building the host, so the tab loads for that user.
        QuestionBankTests.login();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QuestionBankFragment tab = QuestionBankFragment.newInstance();
        // commitNow attaches the tab at once, and the settle that follows lets it load its data.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Ui.settle(1500);
        return tab;
    }

    /** Chapter practice of the first section; the first question answered with the option at the index. */
    private static QuestionPracticeActivity practise(QuestionBankFragment tab, int option) {
        tab.requireView().findViewById(R.id.tvChapterPractice).performClick();
        Ui.settle(300);
        QuestionCatalogActivity catalog = QuestionBankTests.next(QuestionCatalogActivity.class, 1500);
        RecyclerView list = catalog.findViewById(R.id.recyclerView);
        QuestionBankTests.click(list, 0);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_practice_section_practice).performClick();
        Ui.settle(1000);

        QuestionPracticeActivity practice = QuestionBankTests.next(QuestionPracticeActivity.class, 1500);
        // ViewPager2 holds its pages in an inner RecyclerView, its child 0; position 0 is the
        // first question.
        RecyclerView pages = (RecyclerView) ((ViewPager2) practice.findViewById(R.id.viewPager)).getChildAt(0);
        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        // The first question must be the apple one, since the option indexes callers pass assume
        // it.
        assertTrue(Ui.visibleText(page).contains("apple 的意思是？"));
        // option is the adapter position of the choice in the question's option list.
        QuestionBankTests.click(page.findViewById(R.id.recyclerView), option);
        return practice;
    }

    private static void handIn(QuestionPracticeActivity practice) {
        practice.findViewById(R.id.ivAnswerCard).performClick();
        Ui.settle(500);
        // The answer card here is a fragment of the activity, and its submit button is found in
        // its view rather than in a tagged dialog.
        for (Fragment f : practice.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnswerCardFragment) f.requireView().findViewById(R.id.btnSubmit).performClick();
        }
        Ui.settle(300);
        // Questions are left open, so the hand-in is confirmed.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The settle lets the submission finish so that the result screen is the next one started.
        Ui.settle(1500);
    }
}
