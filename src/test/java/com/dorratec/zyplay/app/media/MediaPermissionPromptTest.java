/*
 * Opens the media tab without storage access and taps its hint, then checks that exactly the album
 * permissions were requested. It then grants them and hands the result to the EasyPermissionHelp
 * fragment that asked, waiting until the seeded file is listed. tearDown destroys the activity and
 * drains the main looper after each test.
 */
package com.dorratec.zyplay.app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.dorratec.permission.EasyPermissionHelp;
import com.dorratec.permission.Permission;
import com.dorratec.zyplay.app.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The media tab without storage access: its hint asks for the album permissions; once granted, the album loads. */
@RunWith(RobolectricTestRunner.class)
public class MediaPermissionPromptTest {

    /**
     * Kept in a field so tearDown can close the activity.
     */
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        // The field stays null if the test failed before building the activity.
        if (main != null) {
            // Steps the activity from resumed down to destroyed in lifecycle order.
            main.pause().stop().destroy();
        }
        // Runs work posted during teardown so it does not leak into the next test.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theHintAsksForThePermissionAndAGrantLoadsTheAlbum() throws Exception {
        MediaFragmentTest.put("e.jpg", System.currentTimeMillis());
        // Unlike openMediaTab, no permissions are granted here, so the tab starts without access.
        Robolectric.setupContentProvider(AlbumLibrary.class, MediaStore.AUTHORITY);
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 1)).setup();
        MediaFragment media = main.get().mediaFragment;

        media.binding.k.performClick();                       // "no permission" hint
        // Lets the permission request be dispatched before it is read back.
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        assertNotNull("no permission prompt", asked);
        String[] wanted = Permission.VIDEO_AND_IMAGES_STORAGE.PERMISSIONS;
        // Same permissions, in the same order.
        assertArrayEquals(wanted, asked.requestedPermissions);

        // the user allows it: the answer goes to the permission helper that asked (EasyPermissionHelp)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(wanted);
        int[] granted = new int[wanted.length];
        // One PERMISSION_GRANTED per requested permission, at matching indexes.
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // The helper lives in the media fragment's child fragment manager under its fixed tag.
        EasyPermissionHelp helper = (EasyPermissionHelp) media.getChildFragmentManager()
                .findFragmentByTag(EasyPermissionHelp.PERMISSION_HELPER_TAG);
        assertTrue(helper.tipDialog.isAdded());               // the prompt's tip
        // The result is handed to the helper by hand, with its own request code and the
        // permissions it asked for.
        helper.onRequestPermissionsResult(EasyPermissionHelp.REQUEST_CODE, asked.requestedPermissions, granted);
        MediaFragmentTest.await(() -> media.adapter.getGroupCount() == 1);
        assertEquals(1, media.adapter.getAllMedia().size());
    }
}
