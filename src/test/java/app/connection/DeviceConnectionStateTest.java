/*
 * Sends command codes through the CommandNotifier singleton and checks a DeviceConnectionState,
 * which starts disconnected. It turns connected on 29, back to disconnected on 18, ignores other
 * codes such as 7, and stops following commands after dispose().
 */
package app.connection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.control.CommandNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gimbal link's state follows the commands 29 (connected) and 18 (disconnected). */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectionStateTest {

    @Test
    public void followsConnectCommandsUntilDisposed() {
        DeviceConnectionState state = new DeviceConnectionState();
        assertFalse(state.isConnected());

        CommandNotifier.getInstance().notifyCommand(29);
        assertTrue(state.isConnected());
        // Any other code leaves the state unchanged.
        CommandNotifier.getInstance().notifyCommand(7);
        assertTrue(state.isConnected());
        CommandNotifier.getInstance().notifyCommand(18);
        assertFalse(state.isConnected());

        // After dispose, a 29 no longer reaches the state, so it stays disconnected.
        state.dispose();
        CommandNotifier.getInstance().notifyCommand(29);
        assertFalse(state.isConnected());
    }
}
