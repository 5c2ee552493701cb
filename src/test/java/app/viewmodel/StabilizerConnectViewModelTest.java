package app.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.device.DeviceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gimbal's link events reach the connection model through the device manager. */
@RunWith(RobolectricTestRunner.class)
public class StabilizerConnectViewModelTest {

    /**
     * The tests announce a connection of no gimbal, which only this model is to hear: the app's other
     * listeners (the connection manager an earlier test made) stand aside meanwhile.
     */
    private java.util.List<Object> others;

    @org.junit.Before
    public void standAside() {
        others = new java.util.ArrayList<>(DeviceManager.getInstance().stabilizerListeners);
        DeviceManager.getInstance().stabilizerListeners.removeAll(others);
    }

    /** The tests announce a connection that never was: announce its end, so later tests start unlinked. */
    @After
    public void announceTheDisconnection() {
        DeviceManager.getInstance().notifyConnection(null, false, null);
        DeviceManager.getInstance().stabilizerListeners.addAll(others);
    }

    @Test
    public void aConnectedGimbalEndsTheAutoConnectWindow() {
        StabilizerConnectViewModel model = new StabilizerConnectViewModel();
        model.registerListener();
        model.connected = true;
        model.connecting = true;

        DeviceManager.getInstance().notifyConnection(null, true, null);

        assertFalse(model.connected);
        assertFalse(model.connecting);
        model.unregisterListener();
    }

    @Test
    public void anUnregisteredModelHearsNothing() {
        StabilizerConnectViewModel model = new StabilizerConnectViewModel();
        model.registerListener();
        model.unregisterListener();
        model.connected = true;

        DeviceManager.getInstance().notifyConnection(null, true, null);

        assertTrue(model.connected);
    }
}
