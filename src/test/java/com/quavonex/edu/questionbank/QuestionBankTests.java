package com.quavonex.edu.questionbank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quavonex.common.app.App;
import com.quavonex.common.util.SPUtils;
import com.quavonex.edu.questionbank.catalog.QuestionCatalogNewActivity;
import com.quavonex.edu.questionbank.question.fragment.BaseQuestionFragment;
import com.quavonex.edu.questionbank.question.practice.QuestionPracticeActivity;

import org.robolectric.Robolectric;

import backend.Backend;
import backend.State;
import testsupport.Ui;

/** What the question-bank tests share: the logged-in tab as MainActivity hosts it and the screens it starts. */
final class QuestionBankTests {

    private QuestionBankTests() {
    }

    /**
     * Counts logins within the test run, so phones and names differ between tests.
     */
    private static int next;

    /**
     * Logs in a new user of the test's own (no answers, collected or wrong questions left by other tests) who picked
     * the project 专升本英语 earlier.
     */
    static void login() {
        Backend.start();
        // For example, the third login with nanoTime % 1000 = 417 gives 13700003417. The nanoTime
        // part keeps numbers apart in other runs against the same backend state.
        String phone = String.valueOf(13700000000L + (++next) * 1000 + System.nanoTime() % 1000);
        // The password goes in hashed with State.hash.
        JsonObject user = Backend.state().addUser(phone, phone, "学员" + next, State.hash("test1234"));
        // The cookie value is the session that the backend's login returns for this user.
        App.getInstance().setCookie(Backend.COOKIE + "=" + Backend.state().login(user));
        // Stores the username under "ID" as the logged-in user.
        SPUtils.putString("ID", user.get("username").getAsString());
        // Project id and name are set together, as the project the user picked.
        Config.INSTANCE.setProjectId(11);
        Config.INSTANCE.setProjectName("专升本英语");
    }

    /** The tab of a new logged-in user (see login). */
    static NewQuestionBankFragment openTab() {
        login();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewQuestionBankFragment tab = NewQuestionBankFragment.newInstance();
        // commitNow creates the tab's view before the settle runs its requests.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Ui.settle(2000);
        return tab;
    }

    /** From the tab: the chapter-practice module, its first chapter opened, practice of its first section. */
    static QuestionPracticeActivity openPractice(NewQuestionBankFragment tab) {
        return openPractice(tab, 1);
    }

    /** As openPractice, for the section at the given row below the opened first chapter. */
    static QuestionPracticeActivity openPractice(NewQuestionBankFragment tab, int section) {
        RecyclerView modules = tab.requireView().findViewById(R.id.moduleRecyclerView);
        // Module 0 is chapter practice. The click opens its catalogue.
        click(modules, 0);
        QuestionCatalogNewActivity catalog = next(QuestionCatalogNewActivity.class, 2000);
        RecyclerView list = catalog.findViewById(R.id.recyclerView);
        click(list, 0);
        // Row 0 is the chapter the click opened, and its sections follow from row 1.
        list.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.item_practice_section_practice).performClick();
        Ui.settle(1000);
        return next(QuestionPracticeActivity.class, 2000);
    }

    /** The child question at the index on a page of a question with child questions. */
    static View child(View page, int index) {
        RecyclerView children = (RecyclerView) ((androidx.viewpager2.widget.ViewPager2) page.findViewById(R.id.viewPager)).getChildAt(0);
        return children.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Types the answers into the blanks of a completion question (page or child). */
    static void fill(View question, String... answers) {
        RecyclerView blanks = question.findViewById(R.id.recyclerView);
        for (int i = 0; i < answers.length; i++) {
            ((android.widget.EditText) blanks.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.item_completion_question_blank)).setText(answers[i]);
        }
        Ui.settle(300);
    }

    static void click(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Ui.settle(500);
    }

    /** Starts the next activity of the type the app launched (earlier launches of other screens are skipped). */
    static <T extends Activity> T next(Class<T> type, long settle) {
        // Each call takes the next started intent, so the ones skipped here are used up.
        Intent intent = shadowOf(App.getInstance()).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(App.getInstance()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no " + type.getSimpleName() + " was started");
        }
        // Robolectric records launches without starting them, so the screen is built from the
        // captured intent.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Ui.settle(settle);
        return activity;
    }

    /** The question page the user sees (the pager resumes only the current one). */
    static View page(FragmentActivity activity, int index) {
        ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        Ui.settle(500);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseQuestionFragment && f.isResumed()) {
                return f.requireView();
            }
        }
        throw new AssertionError("no question page " + index);
    }

    /** Picks the options (by index) of the question on the page. */
    static void choose(View page, int... options) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        for (int option : options) {
            click(list, option);
        }
    }

    /**
     * Dialogs are looked up by their fragment tag, such as "exit" or "card".
     */
    static View dialog(FragmentActivity activity, String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog().getWindow()
                .getDecorView();
    }
}
