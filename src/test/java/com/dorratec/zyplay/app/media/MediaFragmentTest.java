/*
 * Seeds files into the first camera/album folder on emulated external storage, each with a chosen
 * modification time. It then opens the main screen on its media tab, with AlbumLibrary serving
 * MediaStore queries, and advances the main looper until the adapter shows the expected day
 * groups. The public static helpers put, putPicture, await and openMediaTab are reused by the
 * other tests here. The test selects the older photo and confirms the delete. It then answers the
 * resulting IntentSender request with RESULT_OK and checks that only the video is left.
 */
package com.dorratec.zyplay.app.media;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;

import com.dorratec.common.util.TimeUtil;
import com.dorratec.permission.Permission;
import com.dorratec.playcommon.dialog.ChooseDialog;
import com.dorratec.zyplay.app.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.media3.StoragePaths;

/** The main screen's media tab (position 1): the app's photos and videos by day, one selected and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MediaFragmentTest {

    /**
     * One day in milliseconds, used to back-date a file so it falls into a different day group
     * from a file stamped now.
     */
    static final long DAY = TimeUnit.DAYS.toMillis(1);

    /**
     * Writes three placeholder bytes under name and stamps the file's modification time with time,
     * so the album lists it by name, extension and day; putPicture overwrites these bytes when
     * real image data is needed.
     */
    public static File put(String name, long time) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), StoragePaths.getCameraAndAlbumPaths()[0]);
        // mkdirs returns false for a folder that already exists, so isDirectory is checked first;
        // the test fails only if the folder is neither there nor creatable.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // setLastModified reports failure by returning false, and an unchanged time would put the
        // file in today's group, so the result is asserted.
        assertTrue(file.setLastModified(time));
        return file;
    }

    /**
     * Polls done; between checks it sleeps 20 ms of wall-clock time and runs 600 ms of the main
     * looper's virtual time, so delayed and posted work can finish; it fails with "timed out" once
     * WAIT_MS of real time has passed.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (!done.getAsBoolean()) {
            // The deadline is only checked after a false result, so a condition that is already
            // true returns at once even past the deadline.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        }
    }

    /** A real small JPEG picture. */
    public static File putPicture(String name, long time) throws Exception {
        File file = put(name, time);
        // ImageIO replaces the placeholder bytes with an 8x8 RGB JPEG (all black, since a new
        // BufferedImage is zero-filled).
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // Writing the image resets the modification time to now, so it is stamped again.
        assertTrue(file.setLastModified(time));
        return file;
    }

    public static MainActivity openMediaTab() {
        // Registers AlbumLibrary under the MediaStore authority, so the tab's media queries are
        // answered by it.
        Robolectric.setupContentProvider(AlbumLibrary.class, MediaStore.AUTHORITY);
        // Granting the storage permissions up front lets the tab load straight away instead of
        // showing its permission hint.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.VIDEO_AND_IMAGES_STORAGE.PERMISSIONS);
        // The "position" extra 1 selects the media tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 1);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void listsByDaySelectsAndDeletes() throws Exception {
        long now = System.currentTimeMillis();
        File old = put("a.jpg", now - 3 * DAY);
        File recent = put("b.mp4", now);
        MainActivity main = openMediaTab();
        MediaFragment media = main.mediaFragment;
        // Two groups are expected because the two files are three days apart.
        await(() -> media.adapter.getGroupCount() == 2);

        // Group 0 holds the older file. Each expected key is formatted from the modification time
        // cut to whole seconds (123456 ms becomes 123000 ms).
        assertEquals(TimeUtil.formatDate(main, old.lastModified() / 1000 * 1000), media.adapter.mediaGroups.getKeyAt(0));
        assertEquals(TimeUtil.formatDate(main, recent.lastModified() / 1000 * 1000), media.adapter.mediaGroups.getKeyAt(1));
        // The .mp4 file in the second group is marked as a video.
        assertTrue(media.adapter.mediaGroups.getValueAt(1, 0).isVideo);

        media.binding.q.performClick();                       // manage: selection mode
        // Group 0, item 0 is the back-dated photo.
        media.adapter.dispatchItemClick(0, 0);                // the photo
        // Selection is held by the presenter, which the fragment exposes as its presenter field.
        assertEquals(1, ((MediaPresenter) media.presenter).selectedMedia.size());
        media.binding.o.performClick();                       // delete
        // Idling lets the confirmation dialog attach; the lookup that follows uses its class name
        // as the tag.
        ShadowLooper.idleMainLooper();
        ChooseDialog confirm = (ChooseDialog) main.getSupportFragmentManager().findFragmentByTag(ChooseDialog.class.getName());
        // Choice 0 confirms the deletion.
        confirm.choose(0);

        // The delete goes through an IntentSender request; the test answers it with RESULT_OK
        // under the same request code, through the activity result registry.
        ShadowActivity.IntentSenderRequest request = shadowOf(main).getLastIntentSenderRequest();
        main.getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, new Intent());
        // The photo's day group disappears once the deletion has been processed.
        await(() -> media.adapter.getGroupCount() == 1);
        assertFalse(old.exists());
        // The one item left is the video.
        assertEquals(recent.getPath(), media.adapter.getAllMedia().get(0).path);
    }
}
