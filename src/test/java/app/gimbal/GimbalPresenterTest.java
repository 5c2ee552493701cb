package app.gimbal;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.StandInGimbal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.GimbalStandIn;
import device.GimbalStandInClient;

/** The speed sliders turn the gimbal stand-in on their own axis. */
@RunWith(RobolectricTestRunner.class)
public class GimbalPresenterTest {
    private final StandInGimbal gimbal = new StandInGimbal();

    @After
    public void disconnect() {
        gimbal.disconnect();
    }

    @Test
    public void eachSpeedSliderTurnsItsOwnAxis() throws Exception {
        gimbal.connect();
        GimbalStandIn standIn = GimbalStandInClient.device().getGimbal();
        standIn.plugBox(true);     // the gimbal reports itself ready
        await(DeviceManager::isReady);
        // Built only after readiness, so its speed commands reach a device that is ready.
        GimbalPresenter presenter = new GimbalPresenter(null);

        presenter.setPanSpeed(80);
        // Waits until either axis moves, so the assertions that follow can tell which one did.
        await(() -> standIn.angles()[2] != 0 || standIn.angles()[0] != 0);
        assertNotEquals(0f, standIn.angles()[2], 0f);   // yaw turns
        assertEquals(0f, standIn.angles()[0], 0f);      // pitch stays

        standIn.holdAt(0, 0, 0);
        presenter.setTiltSpeed(20);
        await(() -> standIn.angles()[2] != 0 || standIn.angles()[0] != 0);
        assertNotEquals(0f, standIn.angles()[0], 0f);
        assertEquals(0f, standIn.angles()[2], 0f);
    }
}
