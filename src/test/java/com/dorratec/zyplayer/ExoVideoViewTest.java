/*
 * Checks that the view can be started again after stop: one clip is registered with the shadow
 * media player, played, stopped and started, and the view must then report playing.
 */
package com.dorratec.zyplayer;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The view plays one source through the platform player. */
@RunWith(RobolectricTestRunner.class)
public class ExoVideoViewTest {

    @Test
    public void startAfterStopPlaysTheSourceAgain() {
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("file:///clips/a.mp4");
        // Registers a 1000 ms clip with no preparation delay for this URI, so the shadow player
        // can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ExoVideoView view = new ExoVideoView(app);
        view.setVideoURI(uri);
        view.start();
        ShadowLooper.idleMainLooper();

        view.stop();
        view.start();
        // Runs whatever the restart queued on the main looper before isPlaying is read.
        ShadowLooper.idleMainLooper();

        assertTrue(view.isPlaying());
    }
}
