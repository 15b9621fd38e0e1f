/*
 * Opens the report dialog from the first question's report button. Submitting with neither a tag
 * nor a note must keep the dialog open, while picking a tag served by the service and submitting
 * must close it. The dialog fragment is tagged report in the resumed question page's child
 * fragment manager, so that page is found first.
 */
package com.quavonex.edu.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.quavonex.edu.questionbank.question.fragment.BaseQuestionFragment;
import com.quavonex.edu.questionbank.question.practice.QuestionPracticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Ui;

/** A question is reported with a tag the service serves; nothing is sent without a tag or a note. */
@RunWith(RobolectricTestRunner.class)
public class ReportQuestionTest {

    @Test
    public void questionIsReportedWithTag() {
        QuestionPracticeActivity practice = QuestionBankTests.openPractice(QuestionBankTests.openTab());
        QuestionBankTests.page(practice, 0).findViewById(R.id.btnReport).performClick();
        Ui.settle(500);
        // pages stays null if no question page is resumed, and the lookup below then fails.
        FragmentManager pages = null;
        for (Fragment f : practice.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseQuestionFragment && f.isResumed()) pages = f.getChildFragmentManager();
        }
        // The decor view is taken once; the same views serve after the first submit, because the
        // dialog stays open.
        View dialog = ((DialogFragment) pages.findFragmentByTag("report")).requireDialog().getWindow().getDecorView();
        // Neither a tag nor a note: nothing is sent, the dialog stays.
        dialog.findViewById(R.id.tvSubmit).performClick();
        Ui.settle(1000);
        assertNotNull(pages.findFragmentByTag("report"));

        // Chip 1 of the group must read 答案有误 before it is clicked.
        Chip tag = (Chip) ((ChipGroup) dialog.findViewById(R.id.chipGroup)).getChildAt(1);
        assertEquals("答案有误", tag.getText().toString());
        tag.performClick();
        dialog.findViewById(R.id.tvSubmit).performClick();
        Ui.settle(1000);
        // The service took the report: the dialog closes.
        assertNull(pages.findFragmentByTag("report"));
    }
}
