/*
 * Checks the Permission groups. It covers which manifest permissions the media and record groups
 * hold, how a result pair of request code and granted flag maps back to its group, how two results
 * merge, and which names match a group.
 */
package com.dorratec.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import androidx.core.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which manifest permissions each group asks for, and how request results are read. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Test
    public void albumAsksForPicturesAndVideosOnNewSystems() {
        // MEDIA and VIDEO_AND_IMAGES_STORAGE are the same constant, so either name requests
        // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO.
        assertSame(Permission.MEDIA, Permission.VIDEO_AND_IMAGES_STORAGE);
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO},
                Permission.VIDEO_AND_IMAGES_STORAGE.PERMISSIONS);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, Permission.RECORD.PERMISSIONS);
    }

    @Test
    public void resultPairsMapBackToTheirPermission() {
        Pair<Integer, Boolean> camera = new Pair<>(Permission.CAMERA.requestCode, true);
        assertSame(Permission.CAMERA, Permission.fromPair(camera));
        // A request code that belongs to no group, here -5, maps to null.
        assertNull(Permission.fromPair(new Pair<>(-5, true)));
        assertTrue(Permission.matchesRequestCode(Permission.CAMERA.requestCode, camera));
        assertFalse(Permission.matchesRequestCode(Permission.AUDIO.requestCode, camera));
    }

    @Test
    public void mergedResultIsGrantedOnlyWhenBothAre() {
        Pair<Integer, Boolean> yes = new Pair<>(110, true);
        Pair<Integer, Boolean> no = new Pair<>(110, false);
        // Both pairs share code 110. The merge stays granted only when both are granted.
        assertEquals(Boolean.TRUE, Permission.mergeResults(yes, yes).second);
        assertEquals(Boolean.FALSE, Permission.mergeResults(yes, no).second);
    }

    @Test
    public void nameMatchesEnumNameOrManifestName() {
        // A group matches by its enum name or by one of its manifest names. The camera's manifest
        // name does not match AUDIO.
        assertTrue(Permission.matchesName("CAMERA", Permission.CAMERA));
        assertTrue(Permission.matchesName(Manifest.permission.ACCESS_FINE_LOCATION, Permission.LOCATION_GROUP));
        assertFalse(Permission.matchesName(Manifest.permission.CAMERA, Permission.AUDIO));
    }
}
