/*
 * Tests the speed presenter against a proxy view that logs each call as its method name, plus the
 * argument when there is exactly one, and against a real PermissionUtil as its sensor helper.
 * Every test starts in normal mode. Seek events before and after enabling max mode must land in
 * separate helper fields. Angles fed to the helper must reach the view as text setters without
 * switching the max-speed state on.
 */
package app.sensor.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Motion control by the phone: the seek bars set the speeds of the mode on show (normal or max),
 * and the phone's averaged angles are shown in that mode only.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private final PermissionUtil helper = new PermissionUtil();
    private SpeedPresenter presenter;

    @Before
    public void setUp() {
        SpeedContract.View2 view = (SpeedContract.View2) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{SpeedContract.View2.class},
                (proxy, method, args) -> {
                    // A no-argument call has null args and is logged by name alone, while a
                    // one-argument call is logged like "setSpeedText(-3)". Returning null is the
                    // answer for every view method.
                    calls.add(method.getName() + (args != null && args.length == 1 ? "(" + args[0] + ")" : ""));
                    return null;
                });
        presenter = new SpeedPresenter(view);
        presenter.setSensorHelper(helper);
        // Normal mode first, so the opening seek of 30 goes to highSpeed and only the seek after
        // enableMaxSpeedMode goes to maxModeHighSpeed.
        presenter.setMaxSpeedMode(false);
    }

    @Test
    public void seekBarsSetTheSpeedsOfTheModeOnShow() {
        presenter.onHighSpeedSeek(30);
        presenter.enableMaxSpeedMode();
        presenter.onHighSpeedSeek(70);
        assertEquals(30, helper.highSpeed);
        assertEquals(70, helper.maxModeHighSpeed);
        assertTrue(helper.maxMode);
    }

    @Test
    public void anglesAreShownInTheModeOnShow() {
        // Drops the calls made during setup, so the checks below see only what onAngles caused.
        calls.clear();
        // The expected strings show whole numbers reaching the view: 12f becomes the target speed
        // text "12", 5f the low speed text and -3f the speed text.
        helper.onAngles(12f, 5f, -3f);
        assertTrue(calls.contains("setTargetSpeedText(12)"));
        assertTrue(calls.contains("setLowSpeedText(5)"));
        assertTrue(calls.contains("setSpeedText(-3)"));
        assertFalse(calls.contains("setMaxSpeedState(true)"));
    }
}
