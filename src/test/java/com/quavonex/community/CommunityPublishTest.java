/*
 * Publishes posts with an image and a circle through both publish screens, then checks the result
 * through the API's list of the user's posts. Only the opening of the gallery goes through the UI.
 * The new screen gets its image by calling the picture selector's result listener directly. The
 * older screen gets it by answering its pending activity-for-result with ImagePicker items. A
 * freshly written 40×40 PNG gives both screens a real file to upload.
 */
package com.quavonex.community;

import static com.quavonex.community.CommunityTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.quavonex.common.app.App;
import com.quavonex.community.network.Network;
import com.quavonex.community.network.model.PostItem;
import com.quavonex.community.ui.CommunityHomeFragment;
import com.quavonex.community.ui.publish.CommunityPublishActivity;
import com.quavonex.community.ui.publish.CommunityPublishNewActivity;
import com.quavonex.community.ui.publish.SelectCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import testsupport.Ui;

/** Publishing a post with an image and a circle on both publish screens. */
@RunWith(RobolectricTestRunner.class)
public class CommunityPublishTest {

    /**
     * Writes a blank 40×40 RGB image as PNG to a new temp file; callers use its path, and one test
     * relies on its .png suffix.
     */
    private static File png() throws Exception {
        File file = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Presses the add-photo cell and "gallery" in the photo dialog the screen shows. */
    private static void gallery(FragmentActivity activity) {
        // Advances the main-looper clock a second, so the picker's guard sees enough time since
        // the last click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the picker ignores "double clicks"
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L); // kept from an earlier test, whose clock ran on
        // Grants the storage permission on the app, so opening the gallery is not held up by a
        // permission request.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView images = activity.findViewById(R.id.recyclerView);
        // The add cell is the adapter's last item: with no image the count is 1 and that cell is
        // position 0.
        View cell = images.getLayoutManager().findViewByPosition(images.getAdapter().getItemCount() - 1);
        (cell.hasOnClickListeners() ? cell : ((ViewGroup) cell).getChildAt(0)).performClick();
        Ui.settle(300);
        // The photo dialog is found by content, not tag: any DialogFragment whose view has a
        // gallery view gets it pressed.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView().findViewById(R.id.gallery) != null) {
                f.getView().findViewById(R.id.gallery).performClick();
            }
        }
        Ui.settle(300);
    }

    /** Picks the test's image from the new publish screen's gallery. */
    private static void pickImage(CommunityPublishNewActivity publish) throws Exception {
        gallery(publish);
        // Builds the selection with the temp PNG as its real path and hands it to the listener in
        // the selector's config; that listener must be in place, which gallery() is run first to
        // bring about.
        LocalMedia picked = new LocalMedia();
        picked.setRealPath(png().getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(picked);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    private static PostItem myLatestPost() {
        // First page of 20 of the user's posts; index 0 is taken as the post just published.
        return Network.INSTANCE.getApi().getUserPostList(null, 1, 20).blockingFirst().data.getPostList().get(0);
    }

    /**
     * A post from the tab carries its text, the chosen circle's name and one picture, and shows in
     * the recommended feed.
     */
    @Test
    public void publishFromTheTabSendsTextImageAndCircle() throws Exception {
        login("发帖人");
        CommunityHomeFragment tab = openTab();
        tab.requireView().findViewById(R.id.iv_publish).performClick();
        CommunityPublishNewActivity publish = next(CommunityPublishNewActivity.class);
        pickImage(publish);
        click(publish, R.id.tvSelectCircle);
        SelectCircleActivity circles = next(SelectCircleActivity.class);
        click(circles.getWindow().getDecorView(), "学习打卡", 0);
        // Passes the circle picker's result back to the publish screen by hand, since Robolectric
        // does not deliver results between activities by itself.
        shadowOf(publish).receiveResult(circles.getIntent(), shadowOf(circles).getResultCode(), shadowOf(circles).getResultIntent());
        ((TextView) publish.findViewById(R.id.etInput)).setText("第一次发帖");
        click(publish, R.id.tvPublish);
        // Upload and publish run asynchronously; settling lets them complete so the screen can
        // finish.
        Ui.settle(1500);
        assertTrue(publish.isFinishing());

        PostItem post = myLatestPost();
        assertEquals("第一次发帖", post.getContent());
        assertEquals("学习打卡", post.getCircleName());
        assertEquals(1, post.getPictures().size());
        assertTrue(text(feed(openTab(), 1)).contains("第一次发帖"));
    }

    /**
     * A publish refused for blank text must not leave its image attached: once the image is
     * deleted, the text-only post has no pictures.
     */
    @Test
    public void textOnlyPostAfterARefusedPostWithAnImageCarriesNoImage() throws Exception {
        login("改主意的人");
        CommunityHomeFragment tab = openTab();
        tab.requireView().findViewById(R.id.iv_publish).performClick();
        CommunityPublishNewActivity publish = next(CommunityPublishNewActivity.class);
        pickImage(publish);
        ((TextView) publish.findViewById(R.id.etInput)).setText("  ");
        // Two spaces count as no text, so the screen stays open even with an image.
        click(publish, R.id.tvPublish);
        assertFalse(publish.isFinishing());

        // The image is removed and text typed: the post goes out with the text alone.
        RecyclerView images = publish.findViewById(R.id.recyclerView);
        // Position 0 is the picked image; its delete view removes it before the second try.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
        Ui.settle(300);
        ((TextView) publish.findViewById(R.id.etInput)).setText("只发文字");
        click(publish, R.id.tvPublish);
        assertTrue(publish.isFinishing());
        PostItem post = myLatestPost();
        assertEquals("只发文字", post.getContent());
        assertEquals(0, post.getPictures().size());
    }

    @Test
    public void olderPublishScreenSendsThePickedImageAndRefusesEmptyText() throws Exception {
        login("老版本用户");
        CommunityPublishActivity.start(openTab().requireActivity());
        CommunityPublishActivity publish = next(CommunityPublishActivity.class);
        // With no text and no image the screen refuses to publish and stays open.
        click(publish, R.id.tvPublish);
        assertFalse(publish.isFinishing());

        gallery(publish);
        ImageItem item = new ImageItem();
        item.path = png().getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The gallery press started the picker for a result; that request is answered with the
        // picker's result code and the items extra.
        Intent request = shadowOf(publish).getNextStartedActivityForResult().intent;
        shadowOf(publish).receiveResult(request, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        ((TextView) publish.findViewById(R.id.etInput)).setText("附一张错题照片");
        click(publish, R.id.tvPublish);
        Ui.settle(1500);
        assertTrue(publish.isFinishing());
        PostItem post = myLatestPost();
        assertEquals("附一张错题照片", post.getContent());
        // The stored picture path keeps the temp file's .png suffix.
        assertTrue(post.getPictures().get(0).endsWith(".png"));
    }
}
