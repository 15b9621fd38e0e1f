package com.zallafen.android;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.quavonex.common.app.App;

import java.io.File;

import backend.Backend;
import testsupport.Ui;

/**
 * The app's start under Robolectric: the backend stand-in, then the manifest's MAIN/LAUNCHER activity;
 * prints the screen's visible text and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so the test follows whichever activity is
        // marked as launcher without naming it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so the first screen is laid
        // out before it is read.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        Ui.settle(3000);
        View root = activity.getWindow().getDecorView();
        String text = Ui.visibleText(root);
        File png = Ui.savePng(root, "start");
        System.out.println("== " + screen.getName() + " ==\n" + text + "== screenshot: " + png.getAbsolutePath());
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The screen text is the failure message, so a failure shows what appeared instead of
        // Home.
        assertTrue(text, text.contains("Home"));
    }
}
