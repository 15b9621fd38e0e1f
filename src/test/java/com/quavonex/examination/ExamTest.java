package com.quavonex.examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quavonex.common.app.App;
import com.quavonex.edu.questionbank.network.model.QuestionData;
import com.quavonex.edu.questionbank.question.AnswerManager;
import com.quavonex.examination.network.Network;
import com.quavonex.examination.network.model.ExaminationItem;
import com.quavonex.examination.ui.ExamCenterActivity;
import com.quavonex.examination.ui.question.ExamQuestionActivity;
import com.quavonex.examination.ui.result.ExamResultActivity;
import com.quavonex.examination.ui.result.ExamSubmitResultActivity;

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

/** J24 mock exams: exam centre, starting an exam, answering, submitting and the server's computed result. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    private static int next;

    @Before
    public void login() {
        Backend.start();
        String phone = String.valueOf(13600000000L + (++next) * 1000 + System.nanoTime() % 1000);
        JsonObject user = Backend.state().addUser(phone, phone, "考生" + next, "x");
        App.getInstance().setCookie(Backend.COOKIE + "=" + Backend.state().login(user));
    }

    @Test
    public void examCentreStartAnswerSubmitShowsComputedScoreAndRank() {
        ExamQuestionActivity exam = startExamFromCentre();
        // 5011 and 5012 right (40 + 30 points), the multiple choice 5013 wrong.
        answer(exam, 5011, "0");
        answer(exam, 5012, "1");
        answer(exam, 5013, "1");
        exam.findViewById(R.id.ivAnswerCard).performClick();
        Ui.settle(300);
        dialog(exam, "card").requireView().findViewById(R.id.tvSubmit).performClick();
        Ui.settle(2500);
        Intent submitted = shadowOf(exam).getNextStartedActivity();
        assertEquals(ExamSubmitResultActivity.class.getName(), submitted.getComponent().getClassName());

        ExaminationItem taken = Network.INSTANCE.getApi().getSubjectExam(2, "[]").blockingFirst().data.getRecords().get(0);
        assertEquals("70分", taken.getScoreString());
        ExamResultActivity result = Robolectric.buildActivity(ExamResultActivity.class,
                new Intent(App.getInstance(), ExamResultActivity.class).putExtra("exam_id", taken.getId())).setup().get();
        Ui.settle(2000);
        assertEquals("70", text(result, R.id.tvScore));
        assertEquals("100", text(result, R.id.totalScore));
        // Seeded candidates scored 100 and 70: one higher score gives rank 2.
        assertEquals("第2名", text(result, R.id.tvRank));
        assertEquals(View.VISIBLE, result.findViewById(R.id.btnCheckError).getVisibility());
    }

    @Test
    public void timeOverSubmitsTheAnswersGiven() {
        ExamQuestionActivity exam = startExamFromCentre();
        answer(exam, 5011, "0");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        dialog(exam, "time over").requireView().findViewById(R.id.btnConfirm).performClick();
        Ui.settle(2500);
        assertEquals(ExamSubmitResultActivity.class.getName(),
                shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
        assertEquals("40分", Network.INSTANCE.getApi().getSubjectExam(2, "[]").blockingFirst().data.getRecords().get(0).getScoreString());
    }

    private static ExamQuestionActivity startExamFromCentre() {
        return startExamControllerFromCentre().get();
    }

    /** Opens the exam centre, clicks 开始考试 on the free paper and confirms the start dialog. */
    private static ActivityController<ExamQuestionActivity> startExamControllerFromCentre() {
        ExamCenterActivity centre = Robolectric.buildActivity(ExamCenterActivity.class).setup().get();
        Ui.settle(2500);
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_start).performClick();
        Ui.settle(300);
        Intent intent = shadowOf(centre).getNextStartedActivity();
        assertEquals(501, intent.getIntExtra("exam_id", 0));
        ActivityController<ExamQuestionActivity> controller = Robolectric.buildActivity(ExamQuestionActivity.class, intent).setup();
        Ui.settle(2500);
        dialog(controller.get(), "dialog").requireView().findViewById(R.id.btnConfirm).performClick();
        Ui.settle(300);
        return controller;
    }

    /** What the choice page does on a click: the question takes the option and AnswerManager keeps it for upload. */
    @SuppressWarnings("unchecked")
    private static void answer(ExamQuestionActivity exam, int questionId, String option) {
        List<QuestionData> questions = (List<QuestionData>) (List<?>) ((com.quavonex.edu.questionbank.question.QuestionFragmentAdapter)
                ((androidx.viewpager2.widget.ViewPager2) exam.findViewById(R.id.viewPager)).getAdapter()).getData();
        for (QuestionData q : questions) {
            if (q.getId() == questionId) {
                q.changeAnswer(option);
                AnswerManager.INSTANCE.addUserAnswer(q);
            }
        }
    }

    private static DialogFragment dialog(androidx.fragment.app.FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
