/*
 * Exercises the exam centre against the fake backend: each test logs in a fresh user, opens
 * ExamCenterActivity and reaches its tabs by title. takeExam starts the free paper, sets answers
 * directly on the question data and AnswerManager, submits from the answer card, and reads the
 * stored score back through the API. Later assertions open the result, rank, review and collected
 * screens that the centre's rows start. Other tests cover the subject filter, submission when time
 * runs out, and the split-screen and leave-screen checks. Helpers build each started intent into
 * an activity and settle the looper before asserting.
 */
package com.quavonex.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.quavonex.common.app.App;
import com.quavonex.edu.questionbank.network.model.QuestionData;
import com.quavonex.edu.questionbank.question.AnswerManager;
import com.quavonex.edu.questionbank.question.QuestionFragmentAdapter;
import com.quavonex.examination.network.Network;
import com.quavonex.examination.ui.ExamCenterActivity;
import com.quavonex.examination.ui.question.ExamQuestionActivity;
import com.quavonex.examination.ui.rank.ExamRankActivity;
import com.quavonex.examination.ui.result.ExamResultActivity;
import com.quavonex.examination.ui.result.ExamSubmitResultActivity;
import com.quavonex.examination.ui.review.ExamQuestionReviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import backend.Backend;
import testsupport.Ui;

/** Mock exams: exam centre, taking an exam, the server's computed result and rank, review, collected, overdue. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * Static counter, so each test in the run gets its own phone number and user name.
     */
    private static int next;
    private ExamCenterActivity centre;

    @Before
    public void login() {
        Backend.start();
        // Example: the third test gives 13600003000 plus the clock's last three digits. Because of
        // the 1000 step, consecutive tests never share a number.
        String phone = String.valueOf(13600000000L + (++next) * 1000 + System.nanoTime() % 1000);
        JsonObject user = Backend.state().addUser(phone, phone, "考生" + next, "x");
        // The login session is set as the app's cookie, so its requests act for this user.
        App.getInstance().setCookie(Backend.COOKIE + "=" + Backend.state().login(user));
        centre = Robolectric.buildActivity(ExamCenterActivity.class).setup().get();
        // Settling lets the centre's first requests and layout finish before a test reads its
        // lists.
        Ui.settle(2500);
    }

    @Test
    public void submittedExamShowsComputedScoreAndRank() throws Exception {
        takeExam();
        RecyclerView taken = page("已考试");
        assertEquals(1, taken.getAdapter().getItemCount());
        String text = Ui.visibleText(item(taken, 0));
        // 70 is 40 + 30 for the two right answers, and one seeded score is higher.
        assertTrue(text, text.contains("70分") && text.contains("第2名"));

        Activity result = open(click(taken, 0, R.id.item_check_result));
        assertEquals("70", text(result, R.id.tvScore));
        assertEquals("100", text(result, R.id.totalScore));
        // Seeded candidates scored 100 and 70: one higher score gives rank 2.
        assertEquals("第2名", text(result, R.id.tvRank));
        // With one wrong answer, the wrong-answer review button is shown.
        assertEquals(View.VISIBLE, result.findViewById(R.id.btnCheckError).getVisibility());

        Activity rank = open(click(taken, 0, R.id.item_check_rank));
        assertEquals(ExamRankActivity.class, rank.getClass());
        assertEquals("第2名", text(rank, R.id.tvRank));
        assertEquals("70分", text(rank, R.id.tvScore));
        // Three rows: the two seeded candidates and this user.
        assertEquals(3, ((RecyclerView) rank.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void allRightExamOffersNoWrongAnswerReview() throws Exception {
        // Answering 5013 with options 0 and 2 makes all three answers right, for the full 100.
        takeExam("100分", "0", "2");
        Activity result = open(click(page("已考试"), 0, R.id.item_check_result));
        assertEquals(View.GONE, result.findViewById(R.id.btnCheckError).getVisibility());
    }

    @Test
    public void reviewShowsAllOrWrongQuestionsAndACollectedOneIsListed() throws Exception {
        takeExam();
        Activity result = open(click(page("已考试"), 0, R.id.item_check_result));
        result.findViewById(R.id.btnCheck).performClick();
        Ui.settle(300);
        // The full review holds all three questions of the paper.
        assertEquals(3, questions(open(shadowOf(result).getNextStartedActivity())).size());
        result.findViewById(R.id.btnCheckError).performClick();
        Ui.settle(300);
        Activity wrong = open(shadowOf(result).getNextStartedActivity());
        // Only 5013 was answered wrongly, so the wrong-answer review holds just that question.
        assertEquals(5013, questions(wrong).get(0).getId());
        assertEquals(1, questions(wrong).size());
        wrong.findViewById(R.id.tvCollect).performClick();
        Ui.settle(1500);
        // The collect button stays selected once collecting has gone through.
        assertTrue(wrong.findViewById(R.id.tvCollect).isSelected());

        centre.findViewById(R.id.tvCollected).performClick();
        Ui.settle(300);
        Activity collected = open(shadowOf(centre).getNextStartedActivity());
        RecyclerView list = collected.findViewById(R.id.recyclerView);
        assertTrue(Ui.visibleText(item(list, 0)).contains("专升本英语模拟卷一"));
        item(list, 0).findViewById(R.id.item_check_question).performClick();
        Ui.settle(300);
        // The collected list starts its review for a result, so the intent is taken from that
        // queue.
        Activity review = open(shadowOf(collected).getNextStartedActivityForResult().intent);
        assertEquals(5013, questions(review).get(0).getId());
    }

    @Test
    public void overduePaperIsListedWithItsAnswersButNoScore() throws Exception {
        RecyclerView overdue = page("已过期");
        assertEquals(1, overdue.getAdapter().getItemCount());
        assertTrue(Ui.visibleText(item(overdue, 0)).contains("专升本英语往年卷"));
        Activity result = open(click(overdue, 0, R.id.item_check_result));
        // An overdue paper shows a score of 0, yet its review still opens its questions, starting
        // with 5031.
        assertEquals("0", text(result, R.id.tvScore));
        result.findViewById(R.id.btnCheck).performClick();
        Ui.settle(300);
        Activity review = open(shadowOf(result).getNextStartedActivity());
        assertEquals(5031, questions(review).get(0).getId());
    }

    @Test
    public void subjectChoiceFiltersTheList() {
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which is the position
        // by default, so f0 is the first tab's page.
        Fragment first = centre.getSupportFragmentManager().findFragmentByTag("f0");
        first.requireView().findViewById(R.id.tvSelectSubject).performClick();
        Ui.settle(300);
        View sheet = dialog(first.getChildFragmentManager().findFragmentByTag("subject")).requireView();
        // Picks the third subject in the sheet; after confirming, the waiting list holds just that
        // subject's paper, with a buy button.
        item(sheet.findViewById(R.id.projectRecyclerView), 2).performClick();
        sheet.findViewById(R.id.btnConfirm).performClick();
        Ui.settle(1500);
        RecyclerView list = page("待考试");
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Ui.visibleText(item(list, 0)).contains("专升本数学冲刺卷"));
        assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.item_buy).getVisibility());
        // The chosen subject's name is shown cut short with an ellipsis.
        assertEquals("专升本数...", ((TextView) first.requireView().findViewById(R.id.tvSelectSubject)).getText().toString());
    }

    @Test
    public void timeOverSubmitsTheAnswersGiven() {
        ExamQuestionActivity exam = startExam().get();
        answer(exam, 5011, "0");
        // Idling 61 minutes runs past the time limit, and the time-over dialog appears. Only 5011
        // was answered, so the score is 40.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        dialog(exam, "time over").requireView().findViewById(R.id.btnConfirm).performClick();
        Ui.settle(2500);
        assertSubmitted(exam, "40分");
    }

    @Test
    public void splitScreenIsRefusedAndTheThirdLeaveSubmitsTheExam() {
        ActivityController<ExamQuestionActivity> controller = startExam();
        ExamQuestionActivity exam = controller.get();
        answer(exam, 5012, "1");
        // Entering multi-window and resuming brings up the window dialog; leaving multi-window and
        // reporting the change removes it.
        shadowOf(exam).setInMultiWindowMode(true);
        controller.pause().resume();
        Ui.settle(300);
        dialog(exam, "window");
        shadowOf(exam).setInMultiWindowMode(false);
        exam.onMultiWindowModeChanged(false, exam.getResources().getConfiguration());
        Ui.settle(300);
        assertNull(exam.getSupportFragmentManager().findFragmentByTag("window"));

        // The first two leaves each show only a warning; the third brings up the submit dialog.
        // Only 5012 was answered, so the score is 30.
        for (int leave = 1; leave <= 2; leave++) {
            controller.pause().stop().restart().resume();
            Ui.settle(300);
            // A warning only: the user waits out its countdown and closes it.
            dialog(exam, "detected").dismiss();
            Ui.settle(300);
        }
        controller.pause().stop().restart().resume();
        Ui.settle(300);
        dialog(exam, "submit").requireView().findViewById(R.id.btnConfirm).performClick();
        Ui.settle(2500);
        assertSubmitted(exam, "30分");
    }

    /** Starts the free paper, answers 5011 and 5012 right (40 + 30 points) and 5013 wrong, submits from the card. */
    private void takeExam() {
        takeExam("70分", "1");
    }

    /** The same with these options for 5013. */
    private void takeExam(String score, String... options) {
        ExamQuestionActivity exam = startExam().get();
        answer(exam, 5011, "0");
        answer(exam, 5012, "1");
        // 5013 takes every option given: the first replaces any answer and the rest are added.
        answer(exam, 5013, options);
        exam.findViewById(R.id.ivAnswerCard).performClick();
        Ui.settle(300);
        dialog(exam, "card").requireView().findViewById(R.id.tvSubmit).performClick();
        Ui.settle(2500);
        assertSubmitted(exam, score);
    }

    private static void assertSubmitted(Activity exam, String score) {
        assertEquals(ExamSubmitResultActivity.class.getName(),
                shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
        // The score is read back from the API, so the check sees what the server stored rather
        // than what a screen shows.
        assertEquals(score, Network.INSTANCE.getApi().getSubjectExam(2, "[]").blockingFirst().data.getRecords().get(0).getScoreString());
    }

    /** Clicks 开始考试 on the free paper in the centre's first list and confirms the start dialog. */
    private ActivityController<ExamQuestionActivity> startExam() {
        RecyclerView list = page("待考试");
        // Two papers are waiting; row 0 is the free paper, with id 501.
        assertEquals(2, list.getAdapter().getItemCount());
        Intent intent = click(list, 0, R.id.item_start);
        assertEquals(501, intent.getIntExtra("exam_id", 0));
        ActivityController<ExamQuestionActivity> controller = Robolectric.buildActivity(ExamQuestionActivity.class, intent).setup();
        Ui.settle(2500);
        // Confirming the start dialog begins the exam.
        dialog(controller.get(), "dialog").requireView().findViewById(R.id.btnConfirm).performClick();
        Ui.settle(300);
        return controller;
    }

    /** Taps the centre's tab with this title and returns the list of its page. */
    private RecyclerView page(String title) {
        tap(centre.findViewById(R.id.tabLayout), title);
        Ui.settle(1500);
        // After the tab tap, the pager's current item gives the index that names the page's
        // fragment, "f" plus the index.
        int index = ((ViewPager2) centre.findViewById(R.id.viewPager)).getCurrentItem();
        return centre.getSupportFragmentManager().findFragmentByTag("f" + index).requireView().findViewById(R.id.recyclerView);
    }

    /**
     * Depth-first search that clicks the first TextView whose text equals the title and stops
     * there; returns false when no view matches.
     */
    private static boolean tap(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root.performClick();
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tap(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static View item(RecyclerView list, int position) {
        // Measures and lays out the list at 1000 by 4000 so its rows have view holders before one
        // is looked up.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks a button of a list row and returns the screen it started. */
    private Intent click(RecyclerView list, int position, int id) {
        item(list, position).findViewById(id).performClick();
        Ui.settle(300);
        // The next started intent is read from the centre, because the list rows sit inside its
        // fragments.
        return shadowOf(centre).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // The class named in the intent is built, so one helper opens any screen the tests reach.
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()),
                intent).setup().get();
        Ui.settle(2000);
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static List<QuestionData> questions(Activity exam) {
        assertTrue(exam instanceof ExamQuestionReviewActivity || exam instanceof ExamQuestionActivity);
        // The unchecked cast through List<?> turns the adapter's data into a List<QuestionData>.
        return (List<QuestionData>) (List<?>) ((QuestionFragmentAdapter) ((ViewPager2) exam.findViewById(R.id.viewPager)).getAdapter()).getData();
    }

    /** What the choice page does on a click: the question takes the option (and a multiple choice's further ones) and AnswerManager keeps it for upload. */
    private static void answer(ExamQuestionActivity exam, int questionId, String... options) {
        // Every question with the id is answered; with no match, nothing changes.
        for (QuestionData q : questions(exam)) {
            if (q.getId() == questionId) {
                q.changeAnswer(options[0]);
                for (int i = 1; i < options.length; i++) {
                    q.addAnswer(options[i]);
                }
                AnswerManager.INSTANCE.addUserAnswer(q);
            }
        }
    }

    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        return dialog(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /**
     * Fails the test when the fragment is missing, then casts it.
     */
    private static DialogFragment dialog(Object fragment) {
        assertNotNull(fragment);
        return (DialogFragment) fragment;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
