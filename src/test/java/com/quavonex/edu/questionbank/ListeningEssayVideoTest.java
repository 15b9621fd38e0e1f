/*
 * Opens a four-page practice section through QuestionBankTests and answers every kind of question
 * on it: a listening page with stem audio and a child choice, a completion page, an essay with
 * text and an uploaded photo, and a choice question with an analysis video. It then hands the
 * section in from the answer card and checks the result screen's counts. Two further tests check
 * that photos saved on earlier visits survive a new one, and that the listening page's fragment
 * can be collected once the user moves on. addPhoto acts out the gallery flow by answering the
 * picker's launch with a PNG the test writes itself.
 */
package com.quavonex.edu.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.quavonex.common.app.App;
import com.quavonex.common.dialog.SelectPhotoDialog;
import com.quavonex.edu.questionbank.question.fragment.BaseQuestionFragment;
import com.quavonex.edu.questionbank.question.practice.QuestionPracticeActivity;
import com.quavonex.edu.questionbank.result.SubmitResultActivity;
import com.quavonex.player.PolyvPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;

import backend.Backend;
import testsupport.Ui;

/**
 * One section serves a listening question (stem audio, a child question), a completion question, an essay
 * answered with text and an uploaded photo, and a question explained by a video; handed in and scored.
 */
@RunWith(RobolectricTestRunner.class)
public class ListeningEssayVideoTest {

    /**
     * The h2000dp qualifier gives the test a screen 2000dp tall.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void sectionOfEveryTypeIsAnsweredAndScored() throws IOException {
        QuestionPracticeActivity practice = QuestionBankTests.openPractice(QuestionBankTests.openTab(), 4);

        // Listening: the stem audio plays; Where is Tom going? → park (right).
        View listening = QuestionBankTests.page(practice, 0);
        listening.findViewById(R.id.ivPlayAudio).performClick();
        // Idling the main looper for 3.5 s advances the audio, and its progress label reads 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:03", ((TextView) listening.findViewById(R.id.tvProgress)).getText().toString());
        QuestionBankTests.choose(QuestionBankTests.child(listening, 0), 1);

        // Completion: blue (right) and red (wrong): partly right.
        QuestionBankTests.fill(QuestionBankTests.page(practice, 1), "blue", "red");

        // Essay: a text and a photo from the gallery, uploaded to OSS with the service's STS token.
        View essay = QuestionBankTests.page(practice, 2);
        ((EditText) essay.findViewById(R.id.etInput)).setText("My hometown is Hangzhou.");
        RecyclerView images = essay.findViewById(R.id.recyclerView);
        // After addPhoto, the adapter holds the uploaded URL, not the local path.
        addPhoto(practice, essay, "hometown.png");
        String url = (String) ((BaseQuickAdapter<?, ?>) images.getAdapter()).getData().get(0);
        assertTrue(url, url.contains("appUpload/") && url.endsWith("hometown.png"));
        // The part of the URL from appUpload/ onward is the key under which the fake backend
        // stored the file.
        assertTrue(Backend.state().files.containsKey(url.substring(url.indexOf("appUpload/"))));

        // A choice question explained by a video: answered, then the analysis video plays.
        View video = QuestionBankTests.page(practice, 3);
        QuestionBankTests.choose(video, 0);
        practice.findViewById(R.id.tvAnalysis).performClick();
        Ui.settle(1500);
        video.findViewById(R.id.ivPlayVideo).performClick();
        Ui.settle(1000);
        ViewGroup playerLayout = video.findViewById(R.id.playerLayout);
        // The test takes the layout's last child as the player view and checks that it plays.
        assertTrue(((PolyvPlayerView) playerLayout.getChildAt(playerLayout.getChildCount() - 1)).isPlaying());

        practice.findViewById(R.id.ivAnswerCard).performClick();
        Ui.settle(500);
        QuestionBankTests.dialog(practice, "card").findViewById(R.id.tvSubmit).performClick();
        Ui.settle(2000);
        SubmitResultActivity result = QuestionBankTests.next(SubmitResultActivity.class, 500);
        assertEquals("3", ((TextView) result.findViewById(R.id.tvCorrectCount)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tvIncorrectCount)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void savedPhotoStaysWhenAnotherIsAdded() throws IOException {
        NewQuestionBankFragment tab = QuestionBankTests.openTab();
        // Each round opens the section afresh, adds one photo to the essay and leaves through the
        // exit dialog; the final visit must then list both photos.
        for (String name : new String[] {"first.png", "second.png"}) {
            QuestionPracticeActivity practice = QuestionBankTests.openPractice(tab, 4);
            addPhoto(practice, QuestionBankTests.page(practice, 2), name);
            practice.onBackPressed();
            Ui.settle(300);
            QuestionBankTests.dialog(practice, "exit").findViewById(R.id.positive_button).performClick();
            Ui.settle(1500);
        }
        QuestionPracticeActivity practice = QuestionBankTests.openPractice(tab, 4);
        RecyclerView images = QuestionBankTests.page(practice, 2).findViewById(R.id.recyclerView);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) images.getAdapter()).getData().size());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void listeningPageLeftBehindIsReleased() {
        QuestionPracticeActivity practice = QuestionBankTests.openPractice(QuestionBankTests.openTab(), 4);
        QuestionBankTests.page(practice, 0);
        // The weak reference lets the test see whether anything still holds the listening page
        // after the user pages on.
        WeakReference<BaseQuestionFragment> listening = new WeakReference<>(current(practice));
        for (int i = 1; i < 4; i++) {
            QuestionBankTests.page(practice, i);
        }
        // System.gc is only a request, so it is retried up to twenty times with the looper
        // settling in between; the loop stops early once the page is gone.
        for (int i = 0; i < 20 && listening.get() != null; i++) {
            System.gc();
            Ui.settle(50);
        }
        assertNull(listening.get());
    }

    /** Adds a photo from the gallery to the essay on the page, as the user does. */
    private static void addPhoto(QuestionPracticeActivity practice, View essay, String name) throws IOException {
        RecyclerView images = essay.findViewById(R.id.recyclerView);
        // The add-photo footer (inside the list's footer row).
        ((ViewGroup) images.getChildAt(images.getChildCount() - 1)).getChildAt(0).performClick();
        Ui.settle(300);
        // The gallery flow needs this permission, granted on the application before the gallery
        // button is pressed.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The photo sheet is a child fragment of the resumed page, and its gallery button starts
        // the picker.
        for (Fragment f : current(practice).getChildFragmentManager().getFragments()) {
            if (f instanceof SelectPhotoDialog) ((SelectPhotoDialog) f).requireDialog().findViewById(R.id.gallery).performClick();
        }
        Ui.settle(300);
        // The picker returns a photo of the test's own (earlier launches for a result are skipped).
        ShadowActivity.IntentForResult picker = shadowOf(practice).getNextStartedActivityForResult();
        while (!picker.intent.getComponent().getClassName().equals(ImageGridActivity.class.getName())) {
            picker = shadowOf(practice).getNextStartedActivityForResult();
        }
        ImageItem photo = new ImageItem();
        // The photo is written into the cache directory so that the picker result points at a real
        // file.
        photo.path = photo(new File(App.getInstance().getCacheDir(), name));
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(photo);
        // The reply uses the picker's own result code and extra, with a list holding the one item,
        // so the page handles it as a real pick.
        shadowOf(practice).receiveResult(picker.intent, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        Ui.settle(2000);
    }

    /**
     * The resumed question fragment is the page on screen; an AssertionError is thrown when none
     * is resumed.
     */
    private static BaseQuestionFragment current(QuestionPracticeActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseQuestionFragment && f.isResumed()) return (BaseQuestionFragment) f;
        }
        throw new AssertionError("no question page");
    }

    /**
     * Writes an 8 by 8 ARGB PNG at quality 100 and returns its path.
     */
    private static String photo(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
