/*
 * Exercises SpcModeAdapter's list loaders, which fill getData() with sport modes. The
 * camera-dependent list follows the version held by the ParamManager singleton when it is loaded,
 * so the test sets that version before each load. tearDown puts the version back to the one the
 * second load uses, so later tests in the same process see that setting.
 */
package spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.capture.mode.DefaultSportMode;
import app.capture.mode.SpcMode;

import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import params.ParamManager;

/** The sport mode switch's lists: the Gopro list has the GOPRO_5 mode only for that camera. */
@RunWith(RobolectricTestRunner.class)
public class SpcModeAdapterTest {

    @After
    public void tearDown() {
        ParamManager.Companion.getInstance().setGoproVersion(GoproVersion.GOPRO_6);
    }

    @Test
    public void goproListDependsOnTheCamera() {
        SpcModeAdapter adapter = new SpcModeAdapter();
        ParamManager.Companion.getInstance().setGoproVersion(GoproVersion.GOPRO_5);
        // With the fifth version set the list holds three modes. Reloading after switching to the
        // sixth leaves two, so each load replaces the data rather than appending to it.
        adapter.loadGoproModes();
        assertEquals(3, adapter.getData().size());
        ParamManager.Companion.getInstance().setGoproVersion(GoproVersion.GOPRO_6);
        adapter.loadGoproModes();
        assertEquals(2, adapter.getData().size());
        // After the reload, the first entry is a DefaultSportMode.
        assertTrue(adapter.getData().get(0) instanceof DefaultSportMode);
    }

    @Test
    public void spcListsHoldTheModesFourToNine() {
        SpcModeAdapter adapter = new SpcModeAdapter();
        adapter.loadStandardModes();
        assertEquals(3, adapter.getData().size());
        for (int i = 0; i < 3; i++) {
            // The standard list carries the values 4, 5 and 6 in that order.
            assertEquals(4 + i, adapter.getData().get(i).getValue());
        }
        adapter.loadBasicModes();
        assertEquals(3, adapter.getData().size());
        for (int i = 0; i < 3; i++) {
            SpcMode mode = adapter.getData().get(i);
            // The basic list is checked through getMode, not getValue, and carries 7, 8 and 9 in
            // order.
            assertEquals(7 + i, mode.getMode());
        }
    }
}
