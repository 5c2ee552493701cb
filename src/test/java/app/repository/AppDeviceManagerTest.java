/*
 * Stores one activation through the app database's activation DAO, runs AppDeviceManager's upload
 * against a StubServer with DeviceRoutes, and looks for the activation request among the requests
 * the server received. It checks the request's serial number, activation code and model code. It
 * then checks that the latest stored activation is still this one, with its model name and
 * version.
 */
package app.repository;

import static com.dorratec.zyplay.OnScreen.WAIT_MS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dorratec.device.data.local.entity.ActivationData;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.app.data.db.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.ActivationDao;
import server.AppHosts;
import server.DeviceRoutes;
import server.StubRequest;
import server.StubServer;

/**
 * A stored device activation is sent to the web server by the upload that each start and end of a
 * gimbal session runs (uploadAsync); the server refuses activation, so it stays stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDeviceManagerTest {
    private StubServer server;
    /**
     * The DAO belongs to the default database instance, which outlives each test, so tearDown has
     * to empty it.
     */
    private final ActivationDao activations = AppDatabase.getDefaultInstance().getActivationDao();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        DeviceRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        // Deletes the latest activation until none is left, so records from this test cannot reach
        // the next one.
        for (ActivationData left; (left = activations.getLatestActivation()) != null; ) {
            activations.deleteActivation(left);
        }
        server.stop();
    }

    @Test
    public void aStoredActivationIsSentAndKeptWhileRefused() throws Exception {
        ActivationData activation = new ActivationData(7, "a@example.com", "SN-0042", Model.CRANE2, "Crane 2 #42",
                "1.0", "113.94", "22.53", "CODE-42", "2026-01-02 03:04:05", "1", false, null);
        // Model name and version are set after construction, and the test checks below that they
        // survive the upload.
        activation.setDeviceModelName("Crane 2");
        activation.setDeviceVersion("1.85");
        activations.insertActivations(activation);

        AppDeviceManager.getInstance().uploadAsync();
        StubRequest sent = null;
        // Polls the received requests every 10 ms until one whose path ends in the activation
        // route appears or WAIT_MS passes; if several match, the last one seen is kept.
        for (long end = System.currentTimeMillis() + WAIT_MS; sent == null && System.currentTimeMillis() < end; ) {
            for (StubRequest r : server.received) {
                if (r.path.endsWith("add_app_device_activation_info")) {
                    sent = r;
                }
            }
            Thread.sleep(10);
        }
        assertNotNull(sent);
        assertEquals("SN-0042", sent.param("serialNum"));
        assertEquals("CODE-42", sent.param("activeCode"));
        // The model is sent as its numeric code, not as a name.
        assertEquals(Model.CRANE2.getCode(), sent.intParam("deviceModel", -1));

        ActivationData kept = activations.getLatestActivation();
        assertEquals("SN-0042", kept.getSerialNum());
        assertEquals("Crane 2", kept.getDeviceModelName());
        assertEquals("1.85", kept.getDeviceVersion());
    }
}
