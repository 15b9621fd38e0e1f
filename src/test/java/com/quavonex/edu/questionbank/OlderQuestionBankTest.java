package com.quavonex.edu.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quavonex.edu.questionbank.answer.AnswerCardFragment;
import com.quavonex.edu.questionbank.answer.practice.QuestionPracticeActivity;
import com.quavonex.edu.questionbank.catalog.QuestionCatalogActivity;
import com.quavonex.edu.questionbank.result.AnswerResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Ui;

/** J23: the older tab's chapter practice: catalogue, a section answered and handed in, the server's score. */
@RunWith(RobolectricTestRunner.class)
public class OlderQuestionBankTest {

    @Test
    @Config(qualifiers = "h2000dp")
    public void sectionIsPractisedAndScored() {
        QuestionBankTests.login();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QuestionBankFragment tab = QuestionBankFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Ui.settle(1500);
        tab.requireView().findViewById(R.id.tvChapterPractice).performClick();
        Ui.settle(300);
        QuestionCatalogActivity catalog = QuestionBankTests.next(QuestionCatalogActivity.class, 1500);
        RecyclerView list = catalog.findViewById(R.id.recyclerView);
        QuestionBankTests.click(list, 0);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_practice_section_practice).performClick();
        Ui.settle(1000);

        // apple → 苹果 (right); the other two are left open; hand in from the answer card.
        QuestionPracticeActivity practice = QuestionBankTests.next(QuestionPracticeActivity.class, 1500);
        RecyclerView pages = (RecyclerView) ((ViewPager2) practice.findViewById(R.id.viewPager)).getChildAt(0);
        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Ui.visibleText(page).contains("apple 的意思是？"));
        QuestionBankTests.click(page.findViewById(R.id.recyclerView), 0);
        practice.findViewById(R.id.ivAnswerCard).performClick();
        Ui.settle(500);
        for (Fragment f : practice.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnswerCardFragment) f.requireView().findViewById(R.id.btnSubmit).performClick();
        }
        Ui.settle(1500);

        AnswerResultActivity result = QuestionBankTests.next(AnswerResultActivity.class, 500);
        assertEquals("1/道", ((TextView) result.findViewById(R.id.tvCorrectCount)).getText().toString());
        assertEquals("3/道", ((TextView) result.findViewById(R.id.tvTotalCount)).getText().toString());
        assertEquals("33", ((TextView) result.findViewById(R.id.tvAccuracy)).getText().toString());
    }
}
