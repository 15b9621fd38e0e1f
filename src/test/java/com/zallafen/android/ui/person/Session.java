package com.zallafen.android.ui.person;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.quavonex.common.app.App;
import com.quavonex.common.util.MD5Util;
import com.quavonex.common.util.SPUtils;
import com.zallafen.android.R;
import com.zallafen.android.network.Network;
import com.zallafen.android.ui.login.LoginActivityC;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.State;
import testsupport.Ui;

/** Logs a user in through the app's own login call (its client keeps the session cookie). */
public final class Session {
    /**
     * Counts users made in this run; it feeds the low digits of newUser's phone numbers.
     */
    private static int next;

    private Session() {
    }

    public static void login(String phone, String password) {
        Backend.start();
        // The password is hashed with shaEncrypt before it is sent, as the app's login call
        // expects.
        Network.getInstance().getLoginApi()
                .login(phone, MD5Util.shaEncrypt(password), "android", "test", "test", "00:00")
                .blockingFirst();
        // Success is judged by the app's login state, not by the response, so a refused login
        // fails right here.
        if (!App.getInstance().isLogin()) {
            throw new IllegalStateException("login of " + phone + " failed");
        }
    }

    public static void loginTestUser() {
        login("13800138000", "test1234");
    }

    /** Logs the phone in on the app's login screen, which stores the login as the app keeps it. */
    public static void loginOnScreen(String phone, String password) {
        // Built and settled so the screen is ready before its fields are filled.
        Activity login = Robolectric.buildActivity(LoginActivityC.class).setup().get();
        Ui.settle(1500);
        ((EditText) login.findViewById(R.id.etAccount)).setText(phone);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        // The button is disabled until the checkbox is ticked. It is ticked only when needed,
        // because a second tap would untick it.
        if (!login.findViewById(R.id.btnLogin).isEnabled()) {
            login.findViewById(R.id.checkbox).performClick();
        }
        login.findViewById(R.id.btnLogin).performClick();
        Ui.settle(2000);
        // Success is judged by the stored "ID", which the screen's login writes and Session.login
        // does not.
        if (!phone.equals(SPUtils.getString("ID", ""))) {
            throw new IllegalStateException("login of " + phone + " failed");
        }
    }

    /** Registers a fresh user (password abc12345) in the stand-in and returns its phone. */
    public static String newUser() {
        // The counter keeps numbers apart within a run, and the time part varies between runs.
        // Example: next 1 and nanoTime % 100000 = 12345 give 13900000000 + 1 + 1234500 =
        // 13901234501. The result always has 11 digits.
        String phone = String.valueOf(13900000000L + (++next) + System.nanoTime() % 100000 * 100);
        // The phone doubles as the account name, and the password is stored in its hashed form.
        Backend.state().addUser(phone, phone, "新学员", State.hash("abc12345"));
        return phone;
    }

    /** Registers a fresh user in the stand-in, logs it in and returns its phone. */
    public static String loginNewUser() {
        String phone = newUser();
        login(phone, "abc12345");
        return phone;
    }

    /** Chooses "gallery" in the photo dialog the screen shows and hands back one picked PNG as the picker would. */
    public static void pickImage(FragmentActivity activity) throws Exception {
        // Granted first, so choosing the gallery goes straight to the picker without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Ui.settle(300);
        // Taps the gallery in every dialog fragment that shows one.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null
                    && fragment.getView().findViewById(R.id.gallery) != null) {
                fragment.getView().findViewById(R.id.gallery).performClick();
            }
        }
        // Throws if no activity was started for a result, meaning the gallery tap did not lead to
        // the picker.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        File file = File.createTempFile("pick", ".png");
        // A real 40×40 PNG in a temp file, so the screen can read and upload it.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Answered with the picker's own result code and extra, holding one item.
        shadowOf(activity).receiveResult(request, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        Ui.settle(2000);
    }
}
