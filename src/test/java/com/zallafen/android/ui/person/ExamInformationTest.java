/*
 * The personal and exam information form is tested against the backend's stored user: a full form
 * with an avatar saves and shows again, a code login with an incomplete profile opens the form
 * with its prompt, and missing fields stop the submit. Screens open through SettingsActivityTest's
 * helpers, and Backend.state() reads what was stored. Pickers are confirmed at their first entry,
 * so the expected city and year are whatever those first entries are.
 */
package com.zallafen.android.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.quavonex.common.app.App;
import com.zallafen.android.R;
import com.zallafen.android.ui.person.information.ExamInformationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;

import backend.Backend;
import testsupport.Ui;

/** Personal and exam information, opened from the mine tab's profile header and after a login that lacks it. */
@RunWith(RobolectricTestRunner.class)
public class ExamInformationTest {

    @Before
    public void startBackend() {
        Backend.start();
    }

    private static FragmentActivity open() {
        // The cast to FragmentActivity gives access to the support fragment manager that
        // confirmPicker and the dialog lookups use.
        return (FragmentActivity) SettingsActivityTest.open(ExamInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExamInformationActivity.class));
    }

    /** Confirms the picker the screen shows; it opens on its first entry. */
    private static void confirmPicker(FragmentActivity activity) {
        // Every dialog fragment with a tvConfirm view is confirmed. Fragments whose view is null
        // are skipped, because their views are not built.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null
                    && fragment.getView().findViewById(R.id.tvConfirm) != null) {
                fragment.getView().findViewById(R.id.tvConfirm).performClick();
            }
        }
        Ui.settle(300);
    }

    @Test
    public void informationWithAvatarIsSavedAndShownAgain() throws Exception {
        String phone = Session.loginNewUser();
        FragmentActivity activity = open();
        SettingsActivityTest.click(activity, R.id.ivAvatar);
        // Session.pickImage supplies the avatar for the image pick the avatar click started.
        Session.pickImage(activity);
        SettingsActivityTest.type(activity, R.id.etNickname, "小张");
        RecyclerView categories = activity.findViewById(R.id.recyclerView);
        // The backend offers two categories, and the first is selected.
        assertEquals(2, categories.getAdapter().getItemCount());
        categories.getLayoutManager().findViewByPosition(0).performClick();
        SettingsActivityTest.type(activity, R.id.etSchool, "示范大学");
        SettingsActivityTest.click(activity, R.id.tvCity);
        confirmPicker(activity);
        SettingsActivityTest.click(activity, R.id.tvYear);
        confirmPicker(activity);
        // A complete form finishes the screen once confirmed.
        SettingsActivityTest.click(activity, R.id.btnConfirm);
        assertTrue(activity.isFinishing());

        JsonObject user = Backend.state().user(phone);
        // The year is read from the clock when the test runs, matching the picker's first entry,
        // so the expected exam date changes with the year.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        // The selected category is stored as the string "[1]".
        assertEquals("[1]", user.get("majorId").getAsString());
        assertEquals("南京", user.get("schoolAddress").getAsString());
        assertEquals(year, user.get("examDate").getAsString());
        // The avatar was uploaded, and the stored profile path points under appUpload/.
        assertTrue(user.get("profilePath").getAsString().contains("appUpload/"));

        // A second form, opened fresh, must load the saved nickname, year and selected category
        // from the backend.
        FragmentActivity again = open();
        assertEquals("小张", ((TextView) again.findViewById(R.id.etNickname)).getText().toString());
        assertEquals(year, ((TextView) again.findViewById(R.id.tvYear)).getText().toString());
        assertTrue(((RecyclerView) again.findViewById(R.id.recyclerView)).getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.name).isSelected());
    }

    @Test
    public void codeLoginWithAnIncompleteProfileOpensTheForm() throws Exception {
        // Logging out first makes the route open the login screen. The new user is registered but
        // not logged in.
        App.getInstance().logout();
        String phone = Session.newUser();
        // ARouter keeps the Application of its first init (under Robolectric an earlier test's): give it this one.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext",
                RuntimeEnvironment.getApplication());
        // The login route goes through ARouter, whose context was just set, so the start lands in
        // the application's queue.
        ARouter.getInstance().build("/app/login").navigation();
        Ui.settle(500);
        Activity login = SettingsActivityTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        SettingsActivityTest.click(login, R.id.tvCodeLogin);
        // The code login screen is started for a result from the login screen.
        Activity code = SettingsActivityTest.nextForResult(login);
        SettingsActivityTest.type(code, R.id.etMobile, phone);
        SettingsActivityTest.click(code, R.id.btnGetCode);
        SettingsActivityTest.type(code, R.id.etVerifyCode, "246810");
        SettingsActivityTest.click(code, R.id.btnLogin);
        // Idling 200 simulated ms runs short delayed tasks that settling alone may leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Ui.settle(1500);
        assertTrue(App.getInstance().isLogin());

        // After login with an incomplete profile, the next start is the form, flagged with
        // show_dialog.
        Intent information = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(information.getBooleanExtra("show_dialog", false));
        FragmentActivity form = (FragmentActivity) SettingsActivityTest.open(information);
        assertEquals(ExamInformationActivity.class, form.getClass());
        // The prompt is the fragment added under the tag "dialog".
        Fragment dialog = form.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(Ui.visibleText(dialog.requireView()).contains("请补充完善个人资料"));
    }

    @Test
    public void formRulesStopTheSubmit() {
        String phone = Session.loginNewUser();
        Activity activity = open();
        // The first submit has nothing filled in and the second only a nickname. Neither finishes
        // the screen or stores a school name.
        SettingsActivityTest.click(activity, R.id.btnConfirm);
        SettingsActivityTest.type(activity, R.id.etNickname, "小张");
        SettingsActivityTest.click(activity, R.id.btnConfirm);
        assertFalse(activity.isFinishing());
        assertFalse(Backend.state().user(phone).has("schoolName"));
    }
}
