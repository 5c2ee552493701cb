package effects;

import static org.junit.Assert.assertEquals;

import com.zy.gpunodeslib.ZYNativeLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An effect released and set up again draws in a live processing environment. */
@RunWith(RobolectricTestRunner.class)
public class GpuEffectTest {

    @Test
    public void anEffectSetUpAgainAfterReleaseGetsAFreshEnvironment() {
        FocusPeakingEffect effect = new FocusPeakingEffect();
        effect.setEnabled(true);
        effect.init(RuntimeEnvironment.getApplication());
        effect.release();
        effect.init(RuntimeEnvironment.getApplication());

        effect.renderFrame(5, false, 16, 16, new float[16], 0, 1f);

        assertEquals("FocusPeaking", ZYNativeLib.value(effect.environmentHandle, "filter"));
        // Released again so the environment does not outlive the test.
        effect.release();
    }
}
