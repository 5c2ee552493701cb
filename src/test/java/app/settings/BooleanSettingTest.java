/*
 * Checks that settings notify their listeners only when the value really changes, for a boolean
 * setting starting at true and for a contrast setting.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A setting tells its listeners only when its value really changes. */
@RunWith(RobolectricTestRunner.class)
public class BooleanSettingTest {

    @Test
    public void anUnchangedValueNotifiesNobody() {
        BooleanSetting setting = new BooleanSetting(true);
        List<Boolean> heard = new ArrayList<>();
        setting.addListener((value, status) -> heard.add(value));

        // Setting the value already held, true, must leave the listener silent.
        setting.set(true);
        assertTrue(heard.isEmpty());

        setting.set(false);
        assertEquals(1, heard.size());
        assertEquals(false, setting.getValue());
    }

    @Test
    public void aFloatSettingSkipsTheSameValue() {
        ContrastSetting setting = new ContrastSetting();
        List<Float> heard = new ArrayList<>();
        setting.addListener((value, status) -> heard.add(value));

        // 0f brings no event, so the single expected event comes from the first 0.5f, and the
        // second 0.5f is a repeat that is skipped.
        setting.set(0f);
        setting.set(0.5f);
        setting.set(0.5f);
        assertEquals(1, heard.size());
        assertEquals(0.5f, setting.get(), 0f);
    }
}
