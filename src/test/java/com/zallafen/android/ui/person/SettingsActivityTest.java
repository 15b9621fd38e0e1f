/*
 * Robolectric tests of the settings screen and of the screens it leads to: push switch, logout,
 * password change by SMS code or by old password, moving to a new number, cancelling the account,
 * the information lists and about us. Helpers build each activity to the resumed state, follow the
 * intent a screen just started with or without a request for a result, and settle after clicks.
 * Outcomes are checked in SPUtils, in App's login state and in the records of Backend.state().
 * MineFragmentTest reuses open.
 */
package com.zallafen.android.ui.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import com.quavonex.common.app.App;
import com.quavonex.common.util.SPUtils;
import com.zallafen.android.R;
import com.zallafen.android.ui.person.setting.ChangePassWordActivity;
import com.zallafen.android.ui.person.setting.SettingsActivity;
import com.zallafen.android.ui.person.setting.about.AboutUsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.State;
import testsupport.Ui;

/** Account settings, opened from the mine tab's settings icon. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Before
    public void startBackend() {
        Backend.start();
    }

    /**
     * setup() takes the activity through create, start and resume before the 1500 ms settle; the
     * Intent overload and MineFragmentTest.mineTab both end up here.
     */
    static Activity open(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        Ui.settle(1500);
        return activity;
    }

    /** Opens the screen the given activity started last, with the intent it built. */
    static Activity next(Activity from) throws Exception {
        // The returned intent is removed from Robolectric's record, so two calls of next on one
        // screen follow two different starts.
        return open(shadowOf(from).getNextStartedActivity());
    }

    static Activity nextForResult(Activity from) throws Exception {
        // For screens started for a result: only the recorded intent is used, and its request code
        // is dropped.
        return open(shadowOf(from).getNextStartedActivityForResult().intent);
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        // The intent must be explicit, since its component's class name picks the activity class;
        // Class.forName's checked exception is why these helpers throw Exception.
        return open((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    static Activity settings() {
        return open(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Every click is followed by a 1500 ms settle, so callers assert only after it.
        Ui.settle(1500);
    }

    /**
     * Unlike ShellJobsTest.type, nothing settles after the text; callers that need a pause add one
     * themselves, as before btnConfirm and the second btnModify.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void pushFollowsTheSwitchAndLogoutEndsTheSession() {
        Session.loginNewUser();
        // Push starts off, so the first tap on the switch has a known direction.
        SPUtils.putBoolean("sp_key_push_enable", false);
        Activity activity = settings();
        click(activity, R.id.sbPush);
        // Read with default false, so only a stored true passes; the next check reads with default
        // true, so only a stored false passes.
        assertTrue(SPUtils.getBoolean("sp_key_push_enable", false));
        click(activity, R.id.sbPush);
        assertFalse(SPUtils.getBoolean("sp_key_push_enable", true));

        click(activity, R.id.btnLogout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle(1500);
        assertFalse(App.getInstance().isLogin());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guestsSeeNoAccountRows() {
        App.getInstance().logout();
        Activity activity = settings();
        // Without a login, the change-password and logout rows must be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvModifyPassword).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnLogout).getVisibility());
    }

    @Test
    public void passwordIsResetWithTheSmsCode() throws Exception {
        // loginNewUser returns the new user's phone, which is then typed into the change screen.
        String phone = Session.loginNewUser();
        Activity settings = settings();
        click(settings, R.id.tvModifyPassword);
        Activity change = next(settings);
        type(change, R.id.etMobile, phone);
        click(change, R.id.btnGetCode);
        type(change, R.id.etVerifyCode, "246810");
        type(change, R.id.etPassword, "newpass88");
        // A 1200 ms settle after the last entry and before confirming.
        Ui.settle(1200);
        click(change, R.id.btnConfirm);
        // The stored password must now match the hash of the new one, and the change must end the
        // session.
        assertTrue(Backend.state().passwordMatches(Backend.state().user(phone), State.hash("newpass88")));
        assertFalse(App.getInstance().isLogin());
    }

    @Test
    public void oldPasswordScreenChangesThePassword() {
        String phone = Session.loginNewUser();
        Activity change = open(ChangePassWordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePassWordActivity.class));
        // A wrong old password first: the refused change must leave the session in place.
        type(change, R.id.etOldPassword, "wrong000");
        type(change, R.id.etNewPassword, "second22");
        type(change, R.id.etConfirmPassword, "second22");
        click(change, R.id.btnModify);
        assertTrue(App.getInstance().isLogin());

        // Only the old-password field is retyped; the new and confirm fields still hold second22.
        type(change, R.id.etOldPassword, "abc12345");
        Ui.settle(1100);
        click(change, R.id.btnModify);
        assertTrue(Backend.state().passwordMatches(Backend.state().user(phone), State.hash("second22")));
        assertFalse(App.getInstance().isLogin());
        // requestLines must return an empty list for the new password's hash.
        assertEquals(Collections.emptyList(), Backend.state().requestLines(State.hash("second22")));
    }

    @Test
    public void phoneNumberIsMovedAfterBothCodes() throws Exception {
        String phone = Session.loginNewUser();
        // Stores the new user's phone under the ID key in SPUtils before settings opens.
        SPUtils.putString("ID", phone);
        Activity settings = settings();
        click(settings, R.id.tvBindMobile);
        // The first screen verifies the current number with a code; its next step starts the
        // screen for the new number, also for a result.
        Activity bind = nextForResult(settings);
        click(bind, R.id.btnGetCode);
        type(bind, R.id.etVerifyCode, "246810");
        click(bind, R.id.btnNext);
        Activity update = nextForResult(bind);
        // Keeps the first ten characters and swaps the eleventh so the new number always differs:
        // a final 7 becomes 8, anything else becomes 7, e.g. 13800138000 gives 13800138007. The
        // phone needs at least eleven characters.
        String newPhone = phone.substring(0, 10) + (phone.charAt(10) == '7' ? "8" : "7");
        type(update, R.id.etMobile, newPhone);
        click(update, R.id.btnGetCode);
        type(update, R.id.etVerifyCode, "246810");
        click(update, R.id.btnModify);
        // Looking up the old and the new number must give the same stored user, and the move must
        // end the session.
        assertEquals(Backend.state().user(phone), Backend.state().user(newPhone));
        assertFalse(App.getInstance().isLogin());
    }

    @Test
    public void cancelledAccountCanNoLongerLogIn() throws Exception {
        String phone = Session.loginNewUser();
        Activity settings = settings();
        click(settings, R.id.tvCancelAccount);
        Activity cancel = nextForResult(settings);
        assertTrue(((TextView) cancel.findViewById(R.id.tvAccount)).getText().toString().startsWith("账户名"));
        // The confirm panel, and its button, show only after the first step.
        assertFalse(cancel.findViewById(R.id.btnConfirm).isShown());
        click(cancel, R.id.btnCancelAccount);
        // The first step must reveal the confirm panel.
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.confirmLayout).getVisibility());
        click(cancel, R.id.btnConfirm);
        // Confirming must remove the user from the backend, log out and return RESULT_OK to
        // settings.
        assertNull(Backend.state().user(phone));
        assertFalse(App.getInstance().isLogin());
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
    }

    @Test
    public void infoListsShowCollectedFieldsAndSharedSdks() throws Exception {
        Session.loginTestUser();
        Activity settings = settings();
        click(settings, R.id.tvInfoList);
        Activity info = next(settings);
        // The collected-information list must have eight rows, and its text must show the nickname
        // as collected.
        assertEquals(8, ((RecyclerView) info.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        String text = Ui.visibleText(info.getWindow().getDecorView());
        assertTrue(text.contains("信息名称：昵称") && text.contains("收集情况：已收集"));
        // Settings is still alive after the info screen started, so its SDK row can be tapped on
        // the same activity.
        click(settings, R.id.tvSdkList);
        Activity sdk = next(settings);
        assertEquals("第三方信息共享清单", ((TextView) sdk.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(Ui.visibleText(sdk.getWindow().getDecorView()).contains("第三方主体：天翼数字生活科技有限公司"));
    }

    @Test
    public void aboutUsShowsTheServersPage() {
        Activity about = open(AboutUsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class));
        assertEquals("在线学习", ((TextView) about.findViewById(R.id.tvName)).getText().toString());
    }
}
