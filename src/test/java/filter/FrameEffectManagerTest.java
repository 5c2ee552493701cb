/*
 * Drives a FrameEffectManager over an editor built on the test application. In-range strength must
 * reach the clip, and out-of-range values must throw IllegalArgumentException while leaving the
 * previous value in place. A manager built with a null editor must leave the clip untouched.
 */
package filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.robolectric.RuntimeEnvironment;

import com.zy.gpunodeslib.ZYVideo;
import com.zy.gpunodeslib.ZYVideoEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.videoeditor.VideoClip;

/** A clip's filter strength: 0..100 only, only once the clip has a LUT, kept on the clip. */
@RunWith(RobolectricTestRunner.class)
public class FrameEffectManagerTest {

    /**
     * JUnit creates a new instance for each test, so every test gets its own manager.
     */
    private final FrameEffectManager effects =
            new FrameEffectManager(new ZYVideoEditor(RuntimeEnvironment.getApplication(), false));

    @Test
    public void strengthIsKeptOnTheClipWithALut() throws IOException {
        // A temporary file holding one byte gives the clip a LUT path that exists and is not
        // empty.
        File lut = File.createTempFile("lut", ".png");
        try (FileOutputStream out = new FileOutputStream(lut)) {
            out.write(1);
        }
        VideoClip clip = new VideoClip().setLutPath(lut.getAbsolutePath());
        effects.setVideoStrength(37, clip, new ZYVideo());
        assertEquals(37, clip.getFilterIntensity());
    }

    @Test
    public void outOfRangeStrengthIsRefused() {
        // Even with a LUT path that does not exist, 101 must throw, and the earlier strength of 10
        // must survive the throw.
        VideoClip clip = new VideoClip().setLutPath("/no/such/lut.png").setStrength(10);
        try {
            effects.setVideoStrength(101, clip, new ZYVideo());
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(10, clip.getFilterIntensity());
        }
    }

    @Test
    public void outOfRangeGlobalEffectIsRefused() {
        try {
            effects.setGlobalEffect("Exposure", 2f);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(0f, effects.effects.get("Exposure"), 0f);
        }
    }

    @Test
    public void noEditorChangesNothing() {
        VideoClip clip = new VideoClip().setStrength(10);
        new FrameEffectManager(null).setVideoStrength(50, clip, new ZYVideo());
        assertEquals(10, clip.getFilterIntensity());
    }
}
