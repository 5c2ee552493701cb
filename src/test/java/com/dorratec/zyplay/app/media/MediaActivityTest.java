/*
 * Opens MediaActivity the way a camera screen would and deletes one item through the album's
 * selection mode. Two files are written to storage, AlbumLibrary is registered as the MediaStore
 * provider and the storage permissions are granted. A plain host activity then calls
 * MediaActivity.launch, and the recorded intent starts the album. Confirming the delete leads to
 * an intent-sender request, whose result the test dispatches as RESULT_OK, as the user's approval
 * would.
 */
package com.dorratec.zyplay.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.dorratec.permission.Permission;
import com.dorratec.playcommon.dialog.ChooseDialog;
import com.dorratec.zyplay.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** The album that the camera screens open (MediaActivity.launch): items selected and deleted. */
@RunWith(RobolectricTestRunner.class)
public class MediaActivityTest {

    private ActivityController<Activity> host;
    private ActivityController<MediaActivity> album;

    @After
    public void tearDown() {
        // The album is taken down before its host, then the looper runs whatever the teardown
        // posted.
        if (album != null) {
            album.pause().stop().destroy();
        }
        if (host != null) {
            host.pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anItemIsSelectedAndDeleted() throws Exception {
        long now = System.currentTimeMillis();
        // The photo is dated two days before the video, which is now.
        File photo = MediaFragmentTest.put("c.jpg", now - 2 * MediaFragmentTest.DAY);
        File video = MediaFragmentTest.put("d.mp4", now);
        // The provider is registered after the files exist and before the album queries it.
        Robolectric.setupContentProvider(AlbumLibrary.class, MediaStore.AUTHORITY);
        // Granted up front, so the album can read storage without asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.VIDEO_AND_IMAGES_STORAGE.PERMISSIONS);
        host = Robolectric.buildActivity(Activity.class).setup();
        MediaActivity.launch(host.get());
        // launch only records the start request, so the album is built from the intent the host
        // was asked to start.
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        album = Robolectric.buildActivity(MediaActivity.class, intent).setup();
        MediaFragment media = (MediaFragment) album.get().getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(media.presenter.isInnerAlbum());
        // Two groups are expected for the two files dated two days apart; the wait lets the query
        // finish.
        MediaFragmentTest.await(() -> media.adapter.getGroupCount() == 2);

        media.binding.q.performClick();                       // manage: selection mode
        media.adapter.dispatchItemClick(0, 0);                // the photo
        assertEquals(album.get().getString(R.string.media_selected, 1), media.binding.r.getText().toString());
        media.binding.o.performClick();                       // delete
        ShadowLooper.idleMainLooper();
        ChooseDialog confirm = (ChooseDialog) album.get().getSupportFragmentManager()
                .findFragmentByTag(ChooseDialog.class.getName());
        // The first option of the confirmation dialog is chosen.
        confirm.choose(0);

        ShadowActivity.IntentSenderRequest request = shadowOf(album.get()).getLastIntentSenderRequest();
        // The provider's call has already deleted the file; reporting RESULT_OK for the pending
        // request lets the album finish the delete and reload, down to one group.
        album.get().getActivityResultRegistry().dispatchResult(request.requestCode, Activity.RESULT_OK, new Intent());
        MediaFragmentTest.await(() -> media.adapter.getGroupCount() == 1);
        assertFalse(photo.exists());
        assertEquals(video.getPath(), media.adapter.getAllMedia().get(0).path);
        // Once the delete is done, the title is expected to read the album name again instead of
        // the selected count.
        assertEquals(album.get().getString(R.string.media_album), media.binding.r.getText().toString());
    }
}
