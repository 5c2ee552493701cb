/*
 * Tests MediaHub's key-frame detection under two codec settings, and how it handles a recording
 * started with neither an output path nor a file descriptor. The failure test counts onFailure
 * calls in a one-element array, because an anonymous class can change an array element but cannot
 * reassign a captured local. It expects exactly one failure, with a null path, and the hub left
 * not recording.
 */
package app.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.recording.OutputCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Recording the camera's stream: key frames are told from the NAL type; no output means failure. */
@RunWith(RobolectricTestRunner.class)
public class MediaHubTest {

    @Test
    public void keyFramesAreH264IdrOrH265Irap() {
        MediaHub hub = new MediaHub();
        // Each array is a start code followed by a NAL header byte. The first pair uses a
        // four-byte start code and the second pair a three-byte one, so isKeyFrame must accept
        // both lengths.
        hub.setVideoCodec(0);
        assertTrue(hub.isKeyFrame(new byte[]{0, 0, 0, 1, 0x65, 1}));
        assertFalse(hub.isKeyFrame(new byte[]{0, 0, 0, 1, 0x41, 1}));
        hub.setVideoCodec(1);
        assertTrue(hub.isKeyFrame(new byte[]{0, 0, 1, 0x26, 1}));   // IDR_W_RADL (19)
        assertFalse(hub.isKeyFrame(new byte[]{0, 0, 1, 0x02, 1}));  // TRAIL_R (1)
    }

    @Test
    public void aRecordingWithoutOutputFails() {
        final int[] failures = {0};
        MediaHub hub = new MediaHub().setOutputPath(null).setOutputFd(null).setOutputCallback(new OutputCallback() {
            @Override
            public void onOutputPath(String path) {
            }

            @Override
            public void onProgress(long progress) {
            }

            @Override
            public void onFailure(String path, Throwable throwable, int code) {
                failures[0]++;
                assertNull(path);
            }
        });
        // The failure is counted right after start returns, so the failure callback is expected to
        // run synchronously inside prepare or start.
        hub.prepare().start();
        assertEquals(1, failures[0]);
        assertFalse(hub.isRecording());
    }
}
