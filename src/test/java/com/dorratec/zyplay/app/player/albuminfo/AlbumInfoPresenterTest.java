/*
 * Passes an AlbumInfo with five fields set to AlbumInfoPresenter.bindAlbumInfo, then checks which
 * show method each field reached. The proxy view records the first argument of each show call
 * under its method name.
 */
package com.dorratec.zyplay.app.player.albuminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import album.AlbumInfo;

/** The viewer's info sheet: the file's fields go to their rows. */
@RunWith(RobolectricTestRunner.class)
public class AlbumInfoPresenterTest {

    @Test
    public void theInfoSheetShowsTheFilesFields() {
        // Keyed by method name; a method called more than once keeps its last argument.
        Map<String, Object> shown = new HashMap<>();
        AlbumInfoContract.AlbumInfoView view = (AlbumInfoContract.AlbumInfoView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{AlbumInfoContract.AlbumInfoView.class},
                (proxy, method, args) -> {
                    // Only show methods are recorded; any other call is ignored and returns null.
                    if (method.getName().startsWith("show")) {
                        // This assumes every show method takes at least one argument.
                        shown.put(method.getName(), args[0]);
                    }
                    return null;
                });
        // Each field gets a distinct value, so a field passed to the wrong row fails its check.
        AlbumInfo info = new AlbumInfo();
        info.date = "2024-05-01 10:00";
        info.device = "Phone camera";
        info.size = "4.2 MB";
        info.name = "VID_0001.mp4";
        info.location = "Shenzhen";

        new AlbumInfoPresenter(view).bindAlbumInfo(info);

        assertEquals("2024-05-01 10:00", shown.get("showDate"));
        assertEquals("Phone camera", shown.get("showCamera"));
        assertEquals("4.2 MB", shown.get("showSize"));
        // The file name is passed to showFormat.
        assertEquals("VID_0001.mp4", shown.get("showFormat"));
        assertEquals("Shenzhen", shown.get("showLocation"));
        // The device row comes from the live connection, not the file; it is always filled in.
        assertTrue(shown.containsKey("showDevice"));
    }
}
