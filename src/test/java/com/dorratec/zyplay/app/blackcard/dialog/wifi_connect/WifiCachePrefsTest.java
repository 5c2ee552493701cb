package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The black card remembers each camera Wi-Fi's password by SSID; the reconnect reads it back, and a
 * network never joined reads as empty (which sends the dialog to its failed state).
 */
@RunWith(RobolectricTestRunner.class)
public class WifiCachePrefsTest {

    @Test
    public void passwordIsKeptPerSsid() {
        WifiCachePrefs.saveWifiPassword("CAM-1", "secret1");
        WifiCachePrefs.saveWifiPassword("CAM-2", "secret2");
        assertEquals("secret1", WifiCachePrefs.getWifiPassword("CAM-1"));
        assertEquals("secret2", WifiCachePrefs.getWifiPassword("CAM-2"));
    }

    @Test
    public void unknownSsidReadsEmpty() {
        assertEquals("", WifiCachePrefs.getWifiPassword("NEVER-JOINED"));
    }
}
