/*
 * Checks FirmwareViewModel.check against a StubServer whose DeviceRoutes publish a release for
 * serial 4 at version 1.8. check returns a pair of the device and a sparse array of firmware keyed
 * by serial, and also posts results to the model's LiveData fields, which the tests read after
 * idling the main looper. A device at 1.7 gets an update, and one at 1.8 gets an empty array and
 * no update info. With the server stopped, check returns null and the request result is false.
 */
package app.rx.handlers2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import androidx.core.util.Pair;

import com.dorratec.device.data.local.entity.DeviceInfo;
import com.dorratec.device.data.local.entity.FirmwareInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.device.rx.FirmwareVersion;
import server.AppHosts;
import server.DeviceRoutes;
import server.StubServer;

/** The shared firmware state's check against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareViewModelTest {
    private StubServer server;
    private DeviceRoutes device;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        device = DeviceRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        // server is null after the unreachable-server test stops it, so teardown must not stop it
        // a second time.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Builds a device whose serial, 4, matches the published release, so only the version decides
     * the outcome.
     */
    private static DeviceInfo deviceAt(double version) {
        DeviceInfo info = new DeviceInfo();
        info.setSerial(4);
        info.setVer(new FirmwareVersion(version));
        info.setDeviceName("Gimbal");
        return info;
    }

    @Test
    public void aNewerReleaseIsReportedAsAnUpdate() {
        device.publish(new DeviceRoutes.Release(4, 1.8, "http://127.0.0.1/fw.bin", "Fixes"));
        FirmwareViewModel model = new FirmwareViewModel();

        Pair<DeviceInfo, SparseArray<FirmwareInfo>> result = model.check(deviceAt(1.7), false);
        // check returns its result directly; idling the main looper lets the values it posts reach
        // the LiveData fields before they are read.
        ShadowLooper.idleMainLooper();

        // The array is keyed by serial, so get(4) is the release for this device.
        assertEquals(1.8, result.second.get(4).getVer().getValue(), 1e-9);
        assertTrue(model.hasNewVersion.getValue());
        assertTrue(model.requestResult.getValue());
        assertEquals(1.8, model.getLatestVersion().getValue().getValue(), 1e-9);
        // updateInfo holds the same pair that check returned.
        assertEquals(result, model.updateInfo.getValue());
    }

    @Test
    public void anUpToDateDeviceHasNoUpdate() {
        device.publish(new DeviceRoutes.Release(4, 1.8, "http://127.0.0.1/fw.bin", "Fixes"));
        FirmwareViewModel model = new FirmwareViewModel();

        Pair<DeviceInfo, SparseArray<FirmwareInfo>> result = model.check(deviceAt(1.8), false);
        ShadowLooper.idleMainLooper();

        assertEquals(0, result.second.size());
        assertFalse(model.hasNewVersion.getValue());
        // With no update, updateInfo is left unset while hasNewVersion becomes false.
        assertNull(model.updateInfo.getValue());
    }

    @Test
    public void anUnreachableServerIsReportedAsAFailedRequest() {
        FirmwareViewModel model = new FirmwareViewModel();
        // Stopping the server before check makes the request fail; server is set to null so
        // tearDown skips it.
        server.stop();
        server = null;

        assertNull(model.check(deviceAt(1.7), false));
        ShadowLooper.idleMainLooper();

        assertFalse(model.requestResult.getValue());
        // A failed request leaves hasNewVersion unset, null rather than the false seen for an
        // up-to-date device.
        assertNull(model.hasNewVersion.getValue());
    }
}
