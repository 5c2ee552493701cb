package com.dorratec.zyplay.app.cam.player;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorratec.device.net.entities.FileList;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;
import com.dorratec.zyplayer.ExoVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import server.StubRequest;
import wificam.CameraStandIn;

/** Remote playback: a video of the camera's album opens in the player, which reads its detail from the camera and plays its url. */
@RunWith(RobolectricTestRunner.class)
public class CamPlayerActivityTest {
    private CameraStandIn camera;
    private ActivityController<CamPlayerActivity> controller;

    @Before
    public void setUp() throws Exception {
        camera = CameraStandIn.start();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        camera.close();
    }

    @Test
    public void aCameraVideoPlaysFromItsDetailUrl() throws Exception {
        CameraStandIn.CamFile file = camera.addFile("video", "MOV0001.MP4", new byte[]{1, 2, 3});
        FileList.ExFile exFile = new FileList.ExFile();
        exFile.setId(file.id);
        exFile.setName(file.name);
        exFile.setType(file.type);
        exFile.setSize(file.data.length);
        exFile.setThumbnail("thumbnails?id=" + file.id);
        CamAlbumData data = new CamAlbumData(exFile);
        data.setSourceType(AlbumPlayerPresenter.SOURCE_REMOTE);

        Application app = RuntimeEnvironment.getApplication();
        // The intent that CamPlayerActivity.start builds for the album list.
        Intent opened = new Intent(app, CamPlayerActivity.class);
        opened.putExtra(CamPlayerActivity.EXTRA_ALBUM_DATA, (android.os.Parcelable) data);

        // Created and resumed, its window not yet attached: on a phone Retrofit answers the detail on
        // the main thread; under the JVM host it answers on OkHttp's thread, where an attached view
        // tree would refuse the player's changes (CalledFromWrongThreadException) at random.
        controller = Robolectric.buildActivity(CamPlayerActivity.class, opened).create().start().postCreate(null).resume();
        CamPlayerActivity activity = controller.get();
        CamPlayerFragment fragment = (CamPlayerFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CamPlayerFragment.class.getSimpleName());
        assertNotNull(fragment);
        for (long end = System.currentTimeMillis() + WAIT_MS; videoUri(fragment.videoView) == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        assertTrue(askedForDetail(file.id));
        assertEquals(View.VISIBLE, fragment.videoView.getVisibility());
        assertEquals(AlbumPlayerPresenter.CAMERA_BASE_URL + "videos?id=" + file.id, String.valueOf(videoUri(fragment.videoView)));
    }

    private boolean askedForDetail(String id) {
        for (StubRequest request : camera.server.received) {
            if (request.path.endsWith("/v1/file/detail") && id.equals(request.param("id"))) {
                return true;
            }
        }
        return false;
    }

    private static Uri videoUri(ExoVideoView view) throws Exception {
        Field field = ExoVideoView.class.getDeclaredField("uri");
        field.setAccessible(true);
        return (Uri) field.get(view);
    }
}
